/*
 * Requests the student's info when the view is created, if the device is online, and turns the
 * reply into the groups of an expandable list. setParentsData builds one group per title in the
 * resource array, asks AppParser for that group's children from the same reply, and attaches a
 * fresh MyInfoAdapter each time.
 */
package com.services.myInfo;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.drarito.R;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class MyInfoFragment extends Fragment implements AppAsync.OnTaskCompleted {

	/**
	 * Reused across replies; setParentsData clears it before refilling.
	 */
	ArrayList<ParentInfoObject> AllParents = new ArrayList<ParentInfoObject>();
	ExpandableListView expList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_my_info, container,
				false);

		expList = (ExpandableListView) rootView
				.findViewById(R.id.expandableListView_my_info);

		if (AppInternetConnections.getInstance().isInternetOn(getActivity())) {
			List<NameValuePair> params = AppWebService.getInstance()
					.postStudentInfoAPI(getActivity());
			new AppAsync(MyInfoFragment.this, 1,
					"https://www.scholarships.example/s/WebserviceScholarship/Scholarships.asmx/GetBank",
					getActivity(), AppAsync.PostMethod, params)
					.execute();
		}

		return rootView;
	}

	private void setParentsData(String json) {
		ParentInfoObject parent;
		AllParents.clear();
		TypedArray Icons = getActivity().getResources().obtainTypedArray(
				R.array.array_my_info_parent_icons);
		String[] Titles = getActivity().getResources().getStringArray(
				R.array.array_my_info_parent_titles);
		// Titles and icons are matched by index, and the type is the index plus one, so i 0 gives
		// type 1 and i 4 gives type 5. An icon array shorter than the title array yields -1 for
		// the missing ids.
		for (int i = 0; i < Titles.length; i++) {
			parent = new ParentInfoObject();
			parent.setParentType(i + 1);
			parent.setParentTitle(Titles[i]);
			parent.setParentIconId(Icons.getResourceId(i, -1));
			 parent.setAllChilds(AppParser.getInstance().getMyInfoChilds(json,
			 parent.getParentType()));
			AllParents.add(parent);
		}
		// A TypedArray must be recycled after use, and every resource id has been read before this
		// point.
		Icons.recycle();
		MyInfoAdapter adapter = new MyInfoAdapter(AllParents, getActivity(),
				expList);
		expList.setAdapter(adapter);
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// A reply that comes once the screen has been left is dropped.
		if (result != null && isAdded()) {
			setParentsData(result);
		}
	}
}
