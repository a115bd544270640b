/*
 * Shows and edits the user's contact details in a form of text boxes and five spinners. When a
 * connection is up, creating the view posts a contact-info request, and onTaskCompleted parses the
 * address, countries and cities from that one reply. It then fills the country spinner and text
 * boxes and requests postal codes, whose reply fills the three code spinners and selects the saved
 * codes. Selecting a country rebuilds FilterdCities and the city adapter. saveForm sends the
 * entries at CountrySpinnerIndex and CitySpinnerIndex, and the reply is reported by a toast.
 */
package ae.gov.daldelia.contact;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;
import ae.gov.selvevia.PostalCodeObject;
import ae.gov.selvevia.SpinnerCostumAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class RegContactInfoFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener ,AppAsync.OnTaskCompleted {
	/**
	 * Request codes handed to AppAsync and received back as ConnectionType; they sit in the same
	 * switch as AppConstants tags, so an equal value would be a duplicate case label and fail to
	 * compile.
	 */
	public static final int GET_ADDRESS = 12;
	public static final int SAVE_ADDRESS = 13;
 TextView countrytv,citytv;
 EditText addresset,phonenumberet,mobilenumberet,emailet,faxet,ponumet,parentmobileet,parentemailet
 ;
 Spinner spnCountries ,spnCities,spnCode1,spnCode3,spnCode5;
 Button savecontactinfoinfo;
 ArrayList<CountryObject>AllCountries=new ArrayList<CountryObject>();
 ArrayList<CityObject>AllCities=new ArrayList<CityObject>();
 /**
  * Replaced by a new list on every filterCities call; CitySpinnerIndex and getCityIndex positions
  * refer to this list, not to AllCities.
  */
 ArrayList<CityObject>FilterdCities=new ArrayList<CityObject>();
 AddressObject Address;
 /**
  * Both indexes start at 0 and are updated only by onItemSelected.
  */
 int CountrySpinnerIndex=0;
 int CitySpinnerIndex=0;
 /**
  * Set when the loaded address has a city, and cleared by the first country-selection callback,
  * which uses it to reselect the saved city after that callback has rebuilt the city adapter.
  */
 boolean isFirstOpenWithEdit=false;
 ArrayList<PostalCodeObject>AllPostals=new ArrayList<PostalCodeObject>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The views must be found before setFonts runs, because setFonts dereferences every field
		// that initControlls assigns.
		View rootView=initControlls(inflater,container);
		setFonts();
		// With no connection no request is made, so Address stays null and every spinner stays
		// without an adapter.
		if(AppInternetConnections.getInstance().isInternetOn(getActivity())){
			new AppAsync(this, GET_ADDRESS, "https://www.sch.drarito.gov.ae/s/WebserviceScholarship/Scholarships.asmx/GetContactInfo", getActivity(), AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(getActivity())).execute();
		}
		return rootView;
	}

	private void setFonts() {
		countrytv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		citytv.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		addresset.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		phonenumberet.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		mobilenumberet.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		emailet.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		faxet.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		ponumet.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		parentmobileet.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		savecontactinfoinfo.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		parentemailet.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
	}

	private View initControlls(LayoutInflater inflater, ViewGroup container) {
	
		// attachToRoot is false because onCreateView must return the view unattached and let the
		// fragment manager add it to the container.
		View rootView = inflater.inflate(
				R.layout.regcontactinfo, container,
				false);
        countrytv=(TextView)rootView.findViewById(R.id.countrytv);
        citytv=(TextView)rootView.findViewById(R.id.citytv);
        addresset=(EditText)rootView.findViewById(R.id.addresset);
        phonenumberet=(EditText)rootView.findViewById(R.id.phonenumberet);
        mobilenumberet=(EditText)rootView.findViewById(R.id.mobilenumberet);
        emailet=(EditText)rootView.findViewById(R.id.emailet);
        faxet=(EditText)rootView.findViewById(R.id.faxet);
        ponumet=(EditText)rootView.findViewById(R.id.ponumet);
        parentmobileet=(EditText)rootView.findViewById(R.id.parentmobileet);
        parentemailet=(EditText)rootView.findViewById(R.id.parentemailet);
        spnCountries=(Spinner)rootView.findViewById(R.id.countryspinner);
        spnCities=(Spinner)rootView.findViewById(R.id.cityspinner);
        spnCode1=(Spinner)rootView.findViewById(R.id.phonepostalspinner);
        spnCode3=(Spinner)rootView.findViewById(R.id.mobilepostalspinner);
        spnCode5=(Spinner)rootView.findViewById(R.id.parentmobilespinner);
        savecontactinfoinfo=(Button)rootView.findViewById(R.id.savecontactinfoinfo);
        
        savecontactinfoinfo.setOnClickListener(this);
        // Only the country and city spinners get this listener; the three code spinners are read
        // only when saving.
        spnCountries.setOnItemSelectedListener(this);
        spnCities.setOnItemSelectedListener(this);
        
		return rootView;
	}

	/**
	 * Example: a saved country at position 3 whose city ID sits at index 2 of its filtered list.
	 * The callback for position 3 rebuilds the city list, finds the flag set, selects index 2 and
	 * clears the flag. Later country changes keep whatever city selection the new adapter gives.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		//Country Spinner
		if(parent.getId()==R.id.countryspinner){
			// The country spinner gets an adapter only in the GET_ADDRESS branch, after Address is
			// assigned, so Address is set whenever this branch runs.
			filterCities(AllCountries.get(position).getID());
			CountrySpinnerIndex=position;
			if(Address.getAdd_city().isEmpty()){
				filterCities(AllCountries.get(position).getID());
				CountrySpinnerIndex=position;
			}else{
				if(isFirstOpenWithEdit){
					isFirstOpenWithEdit=false;
					spnCities.setSelection(getCityIndex(Address.getAdd_city()));
				}
			}
		}else if(parent.getId()==R.id.cityspinner){
			// A position in FilterdCities, which saveForm uses to pick the city ID.
			CitySpinnerIndex=position;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.savecontactinfoinfo:
			saveForm();
			break;

		default:
			break;
		}
		
	}
	/**
	 * Fails when the address is empty but the phone is filled, or when mobile, parent mobile,
	 * parent email, email, fax or PO number is empty, or while the phone codes of request 1 are
	 * not loaded. An empty address with an empty phone passes.
	 */
	private boolean isValidToSave() {
		boolean isValid=true;
		if ((addresset.getText().toString().isEmpty()&&!phonenumberet.getText().toString().isEmpty())
				||mobilenumberet.getText().toString().isEmpty()
				||parentmobileet.getText().toString().isEmpty()
				||parentemailet.getText().toString().isEmpty()
				||emailet.getText().toString().isEmpty()
				||faxet.getText().toString().isEmpty()
				||ponumet.getText().toString().isEmpty()	
				||spnCode1.getSelectedItem()==null
				) {
			AppDrawer.getInstance().showToast(getActivity(),getActivity().getResources().getString(R.string.pleasefillfields));
			isValid=false;
		}
		return isValid;
	}
	private void saveForm() {
		// With no connection nothing is sent and no message is shown. isValidToSave waits for the
		// postal spinners of request 1, filled after the countries; a country without cities is
		// sent without a city.
		if(AppInternetConnections.getInstance().isInternetOn(getActivity())&&isValidToSave()){
			// getPostalID turns each displayed postal name back into its ID, giving an empty
			// string when no name matches.
			List<NameValuePair> postParams = AppWebService.getInstance()
				    .postAddressAPI(getActivity(), AllCountries.get(CountrySpinnerIndex).getID(), FilterdCities.isEmpty()?"":FilterdCities.get(CitySpinnerIndex).getID(), addresset.getText().toString(), phonenumberet.getText().toString(), mobilenumberet.getText().toString(), 
				    		parentmobileet.getText().toString(), parentemailet.getText().toString(), emailet.getText().toString(), getPostalID(spnCode1.getSelectedItem().toString()),
				    		getPostalID(spnCode3.getSelectedItem().toString()), getPostalID(spnCode5.getSelectedItem().toString()), faxet.getText().toString(), ponumet.getText().toString() );
          		// The reply returns to onTaskCompleted under API_TAG_EDIT_STU_ADDRESS.
          		new AppAsync(this, AppConstants.API_TAG_EDIT_STU_ADDRESS, "https://www.sch.drarito.gov.ae/s/WebserviceScholarship/Scholarships.asmx/EditContactInfo", getActivity(), AppAsync.PostMethod, postParams).execute();
    	}
    	
		
		
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// A null result skips every case, so nothing on the form changes and no message is shown.
		if(result!=null){
			switch (ConnectionType) {
			case GET_ADDRESS:
				Address=AppParser.getInstance().getAddress(result);
				AllCountries=AppParser.getInstance().getCountries(result);
				AllCities=AppParser.getInstance().getCities(result);
				// The country adapter must exist before the setSelection call that follows, or
				// there is nothing to select.
				setFormData();
				if(!Address.getAdd_city().equals("")){
					isFirstOpenWithEdit=true;
				}
				// A country or city ID with no match selects position 0. filterCities runs here so
				// that the city list matches the saved country before the city is selected.
				spnCountries.setSelection(getCountryIndex(Address.getAdd_country()));
				filterCities(Address.getAdd_country());
				spnCities.setSelection(getCityIndex(Address.getAdd_city()));
				addresset.setText(Address.getAdd_Address_desc1());
				parentemailet.setText(Address.getParent_email());
				phonenumberet.setText(Address.getAdd_phone1());
				mobilenumberet.setText(Address.getAdd_mobile1());
				emailet.setText(Address.getS_mail());
				parentmobileet.setText(Address.getParent_phone());
				faxet.setText(Address.getFax());
				ponumet.setText(Address.getPOnum());
				// The stored preference wins over the server's email unless it holds the
				// NoDataSaved value.
				String email=AppSharedPrefrences.getInstance().getSharedPreferances(getActivity(), "KEY_USER_EMAIL");
				if(!email.equals("NoDataSaved")){
					emailet.setText(email);
				}
				// Requested only after the address is parsed, because case API_TAG_POSTAL reads the saved
				// postal IDs from Address.
				new AppAsync(this, AppConstants.API_TAG_POSTAL, "https://www.sch.drarito.gov.ae/s/WebserviceScholarship/Scholarships.asmx/GetPostalCode", getActivity(), AppAsync.GetMethod, null).execute();
				
				break;
			case AppConstants.API_TAG_EDIT_STU_ADDRESS:
				if(AppParser.getInstance().isSuccess(result)){
					// On success the action bar is also switched to navigation item at index 2; on
					// failure the form stays as it is.
					AppDrawer.getInstance().showToast(getActivity(), "تم الحفظ");
					getActivity().getActionBar().setSelectedNavigationItem(2);
				}else{
					AppDrawer.getInstance().showToast(getActivity(), "خطأ في الحفظ");
				}
				break;
			case AppConstants.API_TAG_POSTAL:
				// The saved codes are selected only after setSpinnerPostalCodes, because the
				// spinners have no adapter before then.
				AllPostals=AppParser.getInstance().getPostalCodes(result);
				setSpinnerPostalCodes();
				spnCode1.setSelection(getPostalIndex(Address.getCode01()));
				spnCode3.setSelection(getPostalIndex(Address.getCode03()));
				spnCode5.setSelection(getPostalIndex(Address.getCode05()));
				break;
			default:
				break;
			}
		}
		
	}

	/**
	 * Names are added in AllPostals order, so spinner position i is AllPostals index i, which
	 * getPostalIndex and getPostalID rely on.
	 */
	private void setSpinnerPostalCodes() {
		ArrayList<String>SpinnerData=new ArrayList<String>();
		for (int i = 0; i < AllPostals.size(); i++) {
			SpinnerData.add(AllPostals.get(i).getPostalName());
		}
		SpinnerCostumAdapter adpter=new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, SpinnerData);
		spnCode1.setAdapter(adpter);
		spnCode3.setAdapter(adpter);
		spnCode5.setAdapter(adpter);
	}

	/**
	 * Matches on display name and returns the first hit, so two postal entries with the same name
	 * both map to the first one's ID.
	 */
	private String getPostalID(String Postal) {
		for (int i = 0; i < AllPostals.size(); i++) {
			if(AllPostals.get(i).getPostalName().equals(Postal)){
			return	AllPostals.get(i).getPostalID();
			}
		}
		return "";
	}
	/**
	 * Searches FilterdCities rather than AllCities, so the index fits the city spinner's current
	 * adapter; an ID that is not found, or an empty list, gives 0.
	 */
	private int getCityIndex(String CityID){
		for (int i = 0; i < FilterdCities.size(); i++) {
			if(FilterdCities.get(i).getID().equals(CityID)){
				return i;
			}
		}
		return 0;
	}
	/**
	 * Returns the first matching position in AllPostals, or 0 when the ID is absent.
	 */
	private int getPostalIndex(String postalID){
		for (int i = 0; i < AllPostals.size(); i++) {
			if(AllPostals.get(i).getPostalID().equals(postalID)){
				return i;
			}
		}
		return 0;
	}
	/**
	 * Returns the first matching position in AllCountries, or 0 when the ID is absent, including
	 * an empty add_country.
	 */
	private int getCountryIndex(String CountryID) {
		for (int i = 0; i < AllCountries.size(); i++) {
			if(AllCountries.get(i).getID().equals(CountryID)){
				return i;
			}
		}
		return 0;
	}

	private void setFormData() {
		setSpinnersData();
	}

	/**
	 * Country names go in AllCountries order, so a spinner position indexes AllCountries directly.
	 */
	private void setSpinnersData() {
		ArrayList<String>CountriesString=new ArrayList<String>();
		for (int i = 0; i < AllCountries.size(); i++) {
			CountriesString.add(AllCountries.get(i).getCountryName());
		}
		SpinnerCostumAdapter CountryAdapter=new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, CountriesString);
		spnCountries.setAdapter(CountryAdapter);
		
	}

	/**
	 * Example: cities whose CountryIDs are 1, 2 and 1, filtered for country 1, give FilterdCities
	 * holding the first and third city at spinner positions 0 and 1. A new list and a new adapter
	 * are built on every call.
	 */
	private void filterCities(String CountryID) {
		FilterdCities=new ArrayList<CityObject>();
		for (int i = 0; i < AllCities.size(); i++) {
			if(AllCities.get(i).getCountryID().equals(CountryID)){
				FilterdCities.add(AllCities.get(i));
			}
		}	
		ArrayList<String>CitiesString=new ArrayList<String>();
		for (int i = 0; i < FilterdCities.size(); i++) {
			CitiesString.add(FilterdCities.get(i).getCityName());
		}
		SpinnerCostumAdapter CityAdapter=new SpinnerCostumAdapter(getActivity(), R.layout.spinner_label, R.id.label, CitiesString);
		spnCities.setAdapter(CityAdapter);
	}

}
