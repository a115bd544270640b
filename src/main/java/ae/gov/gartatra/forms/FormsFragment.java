/*
 * Shows a filtered list of forms. When the device is online, onCreateView starts an AppAsync GET
 * request, and AppAsync later calls onTaskCompleted with the response text. That method parses the
 * text into FormObject entries with AppParser, keeps only those whose type matches the FORM_TYPE
 * argument, and sets a FormsAdapter on the list. If the device is offline, no request is made and
 * the list never gets an adapter.
 */
package ae.gov.gartatra.forms;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.drarito.R;
import ae.gov.drarito.services.AppConstants;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * FormsFragment responsible for the array and contain the forms and wait for
 * response.
 * **/
public class FormsFragment extends Fragment implements AppAsync.OnTaskCompleted {
	/**
	 * Assigned in onCreateView, which must run before onTaskCompleted can set the adapter on it.
	 */
	ListView list;
	Bundle bundle;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mainView = inflater.inflate(
				R.layout.acadamicservices_listview_fragment, container, false);

		list = (ListView) mainView.findViewById(R.id.acadamicserviceslistview);

		// Request the list of services when online.
		if (AppInternetConnections.getInstance().isInternetOn(getActivity()))
			new AppAsync(
					this,
					1,
					"https://www.services.example/s/WebserviceScholarship/Scholarships.asmx/Get_Services",
					getActivity(), AppAsync.GetMethod, null)
					.execute();
		return mainView;
	}

	/** Customizing the List view. **/
	public void onTaskCompleted(final String result, int ConnectionType) {

		// A null result stops here, so the list keeps no adapter and shows nothing.
		if (result != null) {
			bundle = getArguments();
			// If the FORM_TYPE argument is missing, FORM_ACADMIC is used instead.
			int FormType = bundle.getInt(AppConstants.FORM_TYPE, AppConstants.FORM_ACADMIC);

			ArrayList<FormObject> formsKeys = AppParser.getInstance()
					.getFormsType(result);

			final FormsAdapter adapter = new FormsAdapter(getActivity(),
					filterServices(formsKeys, FormType));

			list.setAdapter(adapter);
		}
	}

	/** FilterServices, filter the different services. **/
	public ArrayList<FormObject> filterServices(ArrayList<FormObject> all,
			int servicesType) {
		// Builds a new list in input order and leaves the input untouched; the result is empty
		// when nothing matches. For example, types [1, 2, 1] with servicesType 1 keep the entries
		// at indexes 0 and 2.
		ArrayList<FormObject> formObjects = new ArrayList<FormObject>();
		for (int i = 0; i < all.size(); i++) {
			if (all.get(i).getFormType() == servicesType)
			{
				formObjects.add(all.get(i));
			}
		}

		return formObjects;
	}

}
