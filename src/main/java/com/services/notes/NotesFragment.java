/*
 * Shows a pull-to-refresh list of notes fetched from a web service. When the view is created, it
 * reads the notes type from the fragment arguments and, if online, posts the student info request.
 * A pull sends the same request. Both requests report to onTaskCompleted, which ends any refresh,
 * parses the result with the stored type, and installs a new adapter. The type must therefore be
 * read before the first request starts, as it is in onCreateView.
 */
package com.services.notes;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.drarito.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class NotesFragment extends Fragment implements AppAsync.OnTaskCompleted,PullToRefreshBase.OnRefreshListener<ListView> {
	String Type;
	PullToRefreshListView list;
	public NotesFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_notes, container,
				false);
		list = (PullToRefreshListView) rootView.findViewById(R.id.listView_notes);
		// The arguments must be set, with this key, by whoever creates the fragment, or this line
		// throws. The value is kept for the parser in onTaskCompleted.
		Type = getArguments().getString("KEY_NOTES_TYPE");
		
		// When offline, no request is made and the list has no adapter until a later pull
		// succeeds.
		if (AppInternetConnections.getInstance().isInternetOn(getActivity())) {

			// The 1 passed as the connection type is not checked in onTaskCompleted.
			new AppAsync(this, 1,
					"https://www.service.example/s/WebserviceScholarship/Scholarships.asmx/GetNotification",
					getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(getActivity()))
					.execute();
		}
		
		// This runs on every view creation, so the current list routes pulls to onRefresh.
		list.setOnRefreshListener(this);
		return rootView;
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// A null result leaves the current list and adapter untouched; a refresh ends either way.
		list.onRefreshComplete();
		if (result!=null) {
			ArrayList<NotesObject> All = AppParser.getInstance().getNotes(
					result, Type);

			// Each result builds a fresh adapter instead of changing the old list, so rows are
			// rebuilt from the parsed data.
			NotesAdapter adapter = new NotesAdapter(All, getActivity());
			list.setAdapter(adapter);
		}



	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label records when this pull started, not when the last load succeeded, for example
		// the date and time the gesture fired.
		String label = DateUtils.formatDateTime(getActivity(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

// Update the LastUpdatedLabel
refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
// All three loading labels get the same text, so the header reads the same while pulling, released
// or refreshing.
refreshView.getLoadingLayoutProxy().setPullLabel("جاري التحميل");   // Set pull down label
refreshView.getLoadingLayoutProxy().setRefreshingLabel("جاري التحميل");   // Set only refreshing label
refreshView.getLoadingLayoutProxy().setReleaseLabel("جاري التحميل");    // set release label
		// Same request as the initial load, with an extra false argument; with no connection
		// nothing is sent and the refresh ends.
		if (AppInternetConnections.getInstance().isInternetOn(getActivity())) {

			new AppAsync(this, 1,
					"https://www.service.example/s/WebserviceScholarship/Scholarships.asmx/GetNotification",
					getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(getActivity()), false)
					.execute();
		} else
			refreshView.onRefreshComplete();
	}
}
