package ae.gov.drarito.servicesfragments;

import ae.gov.drarito.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The academic services list, twin of FinancialListFragment: opens DynamicFormActivity for
 * whichever row is tapped.
 */
public class AcadamicListFragment extends Fragment {

	ListView services;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.acadamicservices_listview_fragment, container, false);
		services = (ListView) rootView
				.findViewById(R.id.acadamicserviceslistview);

		services.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Intent in = new Intent(getActivity(), DynamicFormActivity.class);
				// Form ids are one-based, so the first row at position 0 opens form 1.
				in.putExtra("formID", (position + 1));
				startActivity(in);

			}
		});

		return rootView;
	}

}
