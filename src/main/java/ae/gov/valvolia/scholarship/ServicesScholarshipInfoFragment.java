/*
 * Loads two parts of read-only scholarship information one after the other and shows them in a
 * ListView through ScholarShipAdapter. When online, onCreateView posts the first request. Its
 * reply replaces AllItems and, if it reports success, triggers the second request with the same
 * post body. The second reply is appended, blank header entries are inserted and the adapter is
 * set. If the device is offline or the first reply does not report success, the list never gets an
 * adapter.
 */
package ae.gov.valvolia.scholarship;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.drarito.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class ServicesScholarshipInfoFragment extends Fragment implements AppAsync.OnTaskCompleted {
    ListView listScholarShips;
    /**
     * The first reply replaces this list and the second reply extends it, so the order of items
     * must line up with the key array in ScholarShipAdapter.
     */
    ArrayList<String> AllItems = new ArrayList<>();

    public ServicesScholarshipInfoFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.servicesscholarshipinfo, container, false);

        listScholarShips = (ListView) rootView.findViewById(R.id.listView_main);

        if (AppInternetConnections.getInstance().isInternetOn(getActivity())) {
            new AppAsync(ServicesScholarshipInfoFragment.this,
                    AppConstants.API_TAG_GET_SCHOLAR_INFO_1,
                    "https://www.scholarship.example/s/WebserviceScholarship/Scholarships.asmx/GetInfoReadOnly", getActivity(),
                    AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(getActivity())).execute();
        }

        return rootView;
    }

    @Override
    public void onTaskCompleted(String result, int connectionType) {
        // A reply that comes once the tab has been left is dropped.
        if (result != null && isAdded()) {
            switch (connectionType) {
                case AppConstants.API_TAG_GET_SCHOLAR_INFO_1:
                    // Replaces any earlier content, so the first part always comes before the
                    // second.
                    AllItems = AppParser.getInstance().getScholarInfo1(result);

                    // The second request is sent only when the first reply reports success.
                    if (AppParser.getInstance().isSuccess(result)) {
                        new AppAsync(ServicesScholarshipInfoFragment.this,
                                AppConstants.API_TAG_GET_SCHOLAR_INFO_2,
                                "https://www.scholarship.example/s/WebserviceScholarship/Scholarships.asmx/GetInfo2ReadOnly", getActivity(),
                                AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(getActivity())).execute();
                    }
                    break;

                case AppConstants.API_TAG_GET_SCHOLAR_INFO_2:
                    AllItems.addAll(AppParser.getInstance().getScholarInfo2(result));

                    // blank entries for the two section header rows
                    AllItems.add(0, "");
                    // The insert at 10 counts positions in the list that already has the blank at
                    // 0, so rows 1 to 9 show the first nine parsed items. The list needs at least
                    // nine items at this point, because ArrayList.add throws when the index is
                    // greater than the size.
                    AllItems.add(10, "");
                    ScholarShipAdapter adapter = new ScholarShipAdapter(getActivity(), AllItems);
                    listScholarShips.setAdapter(adapter);
                    break;

            }
        }
    }
}
