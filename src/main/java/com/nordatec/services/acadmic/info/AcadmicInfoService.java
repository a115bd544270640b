/*
 * Fragment that looks up either academic results or finance records for a chosen part and year,
 * picking the mode from the "KEY_INFO_TYPE" argument. When created while online, it posts a year
 * request, and the asynchronous reply arrives in onTaskCompleted, which fills both spinners.
 * Spinner selections only record positions. Tapping the search text posts a second request built
 * from those positions, and its reply is parsed into rows for the result list. Each reply is
 * routed by the tag constant handed to AppAsync with its request.
 */
package com.nordatec.services.acadmic.info;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;
import ae.gov.selvevia.SpinnerCostumAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

public class AcadmicInfoService extends Fragment implements AppAsync.OnTaskCompleted,
		AdapterView.OnItemSelectedListener, View.OnClickListener {

	Spinner spnYear, spnPart;
	ListView listSearchResult;
	LinearLayout linearSearch;
	FontTextView txtTitle, tvSearch;
	ArrayList<AcadmicPartObject> AllParts;
	ArrayList<String> AllYears;
	ArrayList<AcadmicResultObject> AllResults;
	/**
	 * Last chosen spinner positions; they stay 0 until a selection arrives and index AllYears and
	 * AllParts when searching.
	 */
	int YearIndex = 0, PartIndex = 0;
	String tag;
	Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.acadmic_info_fragment,
				container, false);
		context = getActivity();
		spnYear = (Spinner) rootView.findViewById(R.id.spinner_year);
		spnPart = (Spinner) rootView.findViewById(R.id.spinner_part);
		listSearchResult = (ListView) rootView
				.findViewById(R.id.listView_search_result);
		linearSearch = (LinearLayout) rootView
				.findViewById(R.id.linearLayout_search);
		txtTitle = (FontTextView) rootView.findViewById(R.id.textView_title);
		tvSearch = (FontTextView) rootView.findViewById(R.id.tvSearch);
		tvSearch.setOnClickListener(this);
		linearSearch.setOnClickListener(this);
		// "1" selects academic mode; any other value, including the "" default for a missing key,
		// selects finance mode.
		tag = getArguments().getString("KEY_INFO_TYPE", "");
		// Reads tag, so it has to come after the argument is read.
		setTitle();
		// With no connection nothing is requested, so AllParts stays null and search taps are
		// ignored.
		if (AppInternetConnections.getInstance().isInternetOn(context)) {
			// Both branches call the same year endpoint; only the year-type constant in the posted
			// body differs.
			if (tag.equals("1")) {
				new AppAsync(this, AppConstants.API_TAG_GET_ACADIMIC_YEAR,
						"https://portal.example/s/WebserviceScholarship/Scholarships.asmx/Getyear", context,
						AppAsync.PostMethod, AppWebService.getInstance()
								.postGetAcadmicYearAPI(context, AppConstants.API_YEAR_TYPE_ACADMIC)).execute();
			} else {
				new AppAsync(this, AppConstants.API_TAG_GET_ACADIMIC_YEAR,
						"https://portal.example/s/WebserviceScholarship/Scholarships.asmx/Getyear", context,
						AppAsync.PostMethod,
						AppWebService.getInstance()
								.postGetAcadmicYearAPI(context, AppConstants.API_YEAR_TYPE_MONEY)).execute();
			}
		}
		return rootView;
	}

	private void setTitle() {
		if (tag.equals("1")) {
			txtTitle.setText(context.getResources().getString(
					R.string.acadmic_label));
		} else {
			txtTitle.setText(context.getResources()
					.getString(R.string.bank_label));
		}
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// A null reply is dropped, leaving the current spinners and list as they were.
		if (result != null) {
			switch (ConnectionType) {
			case AppConstants.API_TAG_GET_ACADIMIC_YEAR:
				// One year reply carries both the parts and the years, parsed separately from the
				// same text.
				AllParts = AppParser.getInstance().getAcadmicParts(result);
				AllYears = AppParser.getInstance().getAcadmicYears(result);
				setSpinnerData();

				break;
			case AppConstants.API_TAG_GET_ACADIMIC_RESULT:
				AllResults = AppParser.getInstance().getAcadmicResult(context,
						result);

				// The grades flag decides whether the adapter adds its trailing subjects row, and
				// the whole raw reply goes along so that row can pass it on.
				boolean ishave = AppParser.getInstance().isHaveGrades(result);

				AcadmicResultAdapter adapter = new AcadmicResultAdapter(
						context, AllResults, ishave, result);
				listSearchResult.setAdapter(adapter);

				break;
			case AppConstants.API_TAG_GET_BANK_RESULT:

				ArrayList<BankInfoServiceObject> All = AppParser.getInstance().getBankService(result);

				BankInfoResultAdapter adapter2 = new BankInfoResultAdapter(
						FilterFinanacalData(All), context);
				listSearchResult.setAdapter(adapter2);
				break;

			}

		}
	}

	/**
	 * Part names are added in AllParts order, so spinner position i matches AllParts index i when
	 * the search request is built; listeners are attached only after both adapters are set.
	 */
	private void setSpinnerData() {
		ArrayList<String> Data = new ArrayList<String>();

		for (int i = 0; i < AllParts.size(); i++) {
			Data.add(AllParts.get(i).getPartName());
		}
		SpinnerCostumAdapter adapter = new SpinnerCostumAdapter(context,
				R.layout.spinner_label, R.id.label, Data);
		spnPart.setAdapter(adapter);

		SpinnerCostumAdapter adapter2 = new SpinnerCostumAdapter(context,
				R.layout.spinner_label, R.id.label, AllYears);
		spnYear.setAdapter(adapter2);

		spnPart.setOnItemSelectedListener(this);
		spnYear.setOnItemSelectedListener(this);

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Both spinners share this listener, so the source is told apart by view id.
		if (parent.getId() == R.id.spinner_year) {
			YearIndex = position;
		} else if (parent.getId() == R.id.spinner_part) {
			PartIndex = position;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	// Marks each entry as a group header when its object id differs from the previous entry
	private ArrayList<FinanceGroupObject> FilterFinanacalData(
			ArrayList<BankInfoServiceObject> AllChilds) {
		// Example: object ids 5,5,7,7,7 give header flags true,false,true,false,false; only
		// neighbours are compared, so a repeated id that is not adjacent starts another header.
		ArrayList<FinanceGroupObject> AllParents = new ArrayList<FinanceGroupObject>();

		for (int i = 0; i < AllChilds.size(); i++) {
			FinanceGroupObject group = new FinanceGroupObject();

			if (i > 0) {
				if (AllChilds.get(i - 1).getObjectID() == AllChilds.get(i)
						.getObjectID()) {
					group.setParent(false);

				} else {
					group.setParent(true);
				}

			} else {
				// The first entry has no predecessor, so it always starts a group.
				group.setParent(true);
			}
			group.setBankObject(AllChilds.get(i));
			AllParents.add(group);
		}

		return AllParents;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvSearch:
			// Nothing to search for until the semesters and years have arrived, or when none came.
			if (AllParts == null || AllParts.isEmpty() || AllYears.isEmpty()) {
				break;
			}
			// Both modes post the same body built from the trimmed part id and the year at the
			// stored spinner positions; only the endpoint and reply tag differ, and the tag picks
			// the parsing branch in onTaskCompleted.
			if (tag.equals("1")) {
				new AppAsync(this, AppConstants.API_TAG_GET_ACADIMIC_RESULT,
						"https://portal.example/s/WebserviceScholarship/Scholarships.asmx/GetAcadimic", context,
						AppAsync.PostMethod, AppWebService.getInstance()
								.postGetAcadmicResultAPI(context,
										AllParts.get(PartIndex).getID().trim(),
										AllYears.get(YearIndex))).execute();
			} else {
				new AppAsync(
						this,
						AppConstants.API_TAG_GET_BANK_RESULT,
						"https://portal.example/s/WebserviceScholarship/Scholarships.asmx/GetFinance",
						context,
						AppAsync.PostMethod,
						AppWebService.getInstance().postGetAcadmicResultAPI(
								context,
								AllParts.get(PartIndex).getID().trim(),
								AllYears.get(YearIndex))).execute();

			}
			break;

		default:
			break;
		}

	}

}
