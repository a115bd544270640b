/*
 * Shows the student's stored address and contact details. On view creation it binds the text
 * views, then, only when a connection is reported, posts the student info request to the address
 * service on a background task. The reply string comes back to onTaskCompleted, which parses it
 * into an AddressObject and fills the views. Without a connection, or when the reply or the parse
 * result is null, the views keep their layout defaults.
 */
package ae.gov.drarito.fragments;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;
import ae.gov.daldelia.contact.AddressObject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ServicesContactInfoFragment extends Fragment implements AppAsync.OnTaskCompleted
{
	
	FontTextView txtCountry;
	FontTextView txtCity;
	FontTextView txtAddress1;
	FontTextView txtMailBox;
	FontTextView txtPhone1;
	FontTextView txtMobile1;
	FontTextView txtFax;
	FontTextView txtEmail;
	FontTextView txtParentPhone;
	FontTextView txtParentEmail;

	public ServicesContactInfoFragment() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.servicescontactinfo, container, false);
		
		// Views must be bound before the request starts, since the callback writes into them.
		initControls(rootView);
		
		if (AppInternetConnections.getInstance().isInternetOn(getActivity()))
		{
				String URL = "https://www.scholarships.example/s/WebserviceScholarship/Scholarships.asmx/GetAddressRead";
				// 1 is the connection type handed back to onTaskCompleted, which ignores it
				// because this fragment makes only one request.
				new AppAsync(ServicesContactInfoFragment.this, 1, URL, getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(getActivity())).execute();
		}
		
		return rootView;
	}
	
	private void initControls(View rootView)
	{
		// Eight of the ten fields are bound here; txtMailBox and txtFax stay null, so they need
		// binding here before any code writes to them.
		txtCountry = (FontTextView) rootView.findViewById(R.id.country);
		txtCity = (FontTextView) rootView.findViewById(R.id.city);
		txtAddress1 = (FontTextView) rootView.findViewById(R.id.address);
		
		txtPhone1 = (FontTextView) rootView.findViewById(R.id.phone);
		txtMobile1 = (FontTextView) rootView.findViewById(R.id.mobile);
		
		txtEmail = (FontTextView) rootView.findViewById(R.id.email);
		txtParentPhone = (FontTextView) rootView.findViewById(R.id.parentphone);
		txtParentEmail = (FontTextView) rootView.findViewById(R.id.parentsemail);
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType)
	{
		// A null result ends the callback with the views unchanged, and so does a null from the
		// parser.
		if (result != null)
		{
			AddressObject Address = AppParser.getInstance().getAddressService(result);
			if (Address != null)
			{
				txtCountry.setText(Address.getCountryDesc());
				txtCity.setText(Address.getCityDesc());
				txtAddress1.setText(Address.getAdd_Address_desc1());
				txtPhone1.setText(Address.getAdd_phone1());
				txtMobile1.setText(Address.getAdd_mobile1());
				txtEmail.setText(Address.getS_mail());
				txtParentPhone.setText(Address.getParent_phone());
				txtParentEmail.setText(Address.getParent_email());
			}
		}
	}
}
