/*
 * Lists the services a student has applied for. onCreateView finds the list view and, when a
 * connection is reported, starts an AppAsync POST request with code 1 that carries the body from
 * postStudentInfoAPI. onTaskCompleted uses AppParser to turn the response text into
 * AppliedServiceObject items and binds them to the list through an AppliedServicesAdpater.
 */
package ae.gov.drarito.servicesfragments;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.gartatra.forms.AppliedServiceObject;
import ae.gov.gartatra.forms.AppliedServicesAdpater;
import ae.gov.drarito.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

public class AppliedServicesListFragment extends Fragment implements
		AppAsync.OnTaskCompleted {

	ListView list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mainView = inflater.inflate(
				R.layout.acadamicservices_listview_fragment, container, false);
		list = (ListView) mainView
				.findViewById(R.id.acadamicserviceslistview);

		// When offline, no request starts and the list keeps no adapter, so it shows no rows.
		if (AppInternetConnections.getInstance().isInternetOn(getActivity())) {
			new AppAsync(
					this,
					1,
					"https://www.scholarships.example/s/WebserviceScholarship/Scholarships.asmx/GetStudentServices",
					getActivity(), AppAsync.PostMethod,
					AppWebService.getInstance().postStudentInfoAPI(
							getActivity())).execute();
		}

		return mainView;
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// A null result leaves the list as it was; ConnectionType is not checked because only one
		// request is started.
		if (result != null) {
			ArrayList<AppliedServiceObject> All = AppParser.getInstance()
					.getAppliedServices(result);
			AppliedServicesAdpater adapter = new AppliedServicesAdpater(All,
					getActivity());

			list.setAdapter(adapter);

		}

	}
}
