/*
 * Shows a student's qualifications in an expandable list loaded from a web service. onCreateView
 * inflates the layout and keeps the list view. Only when the device reports a connection does it
 * start an AppAsync POST request with code 1, whose body comes from postStudentInfoAPI. The
 * response arrives in onTaskCompleted, which parses the same text three times into education,
 * certificate and work lists and binds a new adapter built from them. With no connection, or with
 * a null response, the list never gets an adapter and shows no rows.
 */
package ae.gov.drarito.fragments;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.drarito.R;
import ae.gov.drarito.adapter.ServicesQualInfoAdapter;
import ae.gov.drarito.models.qualinfoitem;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;

//=========================================================Fragment Get Quals Info For Student Services=================================================
public class ServiceseQualInfoFragment extends Fragment implements
		AppAsync.OnTaskCompleted {

	ServicesQualInfoAdapter adapter;
	ExpandableListView qualexp;
	private Context context = null;
	private Resources res;
	ArrayList<ServicesQualInfoAdapter.Group> groups = new ArrayList<ServicesQualInfoAdapter.Group>();
	/**
	 * Each of these three lists is replaced, not appended to, by a parsed response; the initial
	 * empty lists are never handed to an adapter.
	 */
	ArrayList<qualinfoitem> eduItems = new ArrayList<qualinfoitem>();
	ArrayList<qualinfoitem> cerItems = new ArrayList<qualinfoitem>();
	ArrayList<qualinfoitem> workItems = new ArrayList<qualinfoitem>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.servicesqualinfo, container, false);

		// Must be assigned before the request starts, since onTaskCompleted calls setAdapter on
		// this view.
		qualexp = (ExpandableListView) rootView
				.findViewById(R.id.expandable_eduinfo);

		if (AppInternetConnections.getInstance().isInternetOn(getActivity())) {
			new AppAsync(
					this,
					1,
					"https://www.scholarships.example/s/WebserviceScholarship/Scholarships.asmx/GetQualificationsReadOnly",
					getActivity(), AppAsync.PostMethod,
					AppWebService.getInstance().postStudentInfoAPI(
							getActivity())).execute();
		}

		return rootView;
	}

	//handle Quals response
	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// ConnectionType is not read, because code 1 is the only request this fragment starts.
		if (result != null) {

			eduItems = AppParser.getInstance().getQualService(result);
			cerItems = AppParser.getInstance().getCerService(result);
			workItems = AppParser.getInstance().getWorkService(result);

			// The three lists must be parsed before the adapter is built, because the constructor
			// and setupGroups both take them.
			adapter = new ServicesQualInfoAdapter(eduItems, cerItems,
					workItems, getActivity());
			adapter.setupGroups(eduItems, cerItems, workItems);
			qualexp.setAdapter(adapter);
		}

	}
}
