/*
 * Runs a screen whose add and preview buttons open other activities and whose checkbox switches
 * between certificate controls and a reason spinner with a save button. On creation it binds the
 * views, applies one font to the texts and, when online, posts a request. That single reply is
 * parsed twice: into AllResons, which fills the spinner, and into a saved state that sets the
 * checkbox and the selected reason. Checking the box shows the reason controls. Unchecking it
 * shows the certificate controls and posts an update of "0" and "0", while the save button posts
 * the selected reason's ID with "1".
 */
package ae.gov.daldelia.qual;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.drarito.R;
import ae.gov.selvevia.SpinnerCostumAdapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class RegQualifecationsFragment extends Fragment implements View.OnClickListener, AppAsync.OnTaskCompleted,
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

/**
 * Null until the first reasons reply arrives; each reply replaces it, and spinner positions map to
 * its indices one-to-one.
 */
ArrayList<ResonObject> AllResons;
TextView addcer;
TextView addqual;
TextView addwork;
TextView btnNoRequiredField;
TextView certitle;
ImageView imgAddCertificate;
ImageView imgPreviewCertificate;
CheckBox langcer;
TextView precer;
TextView prequal;
TextView prework;
TextView qualtitle;
Spinner spnResons;
TextView thatsfortv;
View viewCertificateSeperator;
TextView worktitle;
/**
 * Index into AllResons, kept equal to the spinner's selected position by onItemSelected; it starts
 * at 0.
 */
int SelectedResonIndex = 0;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceState) {
View rootView = inflater.inflate(R.layout.regqualinfo,
	container, false);

// Must run before initFonts and the listener wiring below, which dereference the fields it
// assigns.
initContrrols(rootView);

initFonts();
addqual.setOnClickListener(this);
imgAddCertificate.setOnClickListener(this);
imgPreviewCertificate.setOnClickListener(this);
addcer.setOnClickListener(this);
addwork.setOnClickListener(this);
prequal.setOnClickListener(this);
btnNoRequiredField.setOnClickListener(this);
langcer.setOnCheckedChangeListener(this);
precer.setOnClickListener(this);
prework.setOnClickListener(this);

// Reasons and the saved state load only when online. Offline, AllResons stays null and the spinner
// stays empty until the save button asks again.
if(AppInternetConnections.getInstance().isInternetOn(getActivity())){
	new AppAsync(this, AppConstants.API_TAG_GET_RESONS,
			"https://www.sch.example/s/WebserviceScholarship/Scholarships.asmx/CheckNoNeed", getActivity(), 
			AppAsync.PostMethod, 
			AppWebService.getInstance().postStudentInfoAPI(getActivity())).execute();
}
langcer.setOnCheckedChangeListener(this);
return rootView;
}


private void initFonts() {

String fontPath = "fonts/gess.ttf";
Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
	fontPath);

addqual.setTypeface(tf);
addcer.setTypeface(tf);
addwork.setTypeface(tf);
thatsfortv.setTypeface(tf);
qualtitle.setTypeface(tf);
certitle.setTypeface(tf);
worktitle.setTypeface(tf);
prequal.setTypeface(tf);
precer.setTypeface(tf);
prework.setTypeface(tf);
langcer.setTypeface(tf);
btnNoRequiredField.setTypeface(tf);
}

private void initContrrols(View rootView) {
addqual = (TextView) rootView.findViewById(R.id.addnewqual);
addcer = (TextView) rootView.findViewById(R.id.addnewcer);
addwork = (TextView) rootView.findViewById(R.id.addwork);
thatsfortv = (TextView) rootView.findViewById(R.id.thatsfortv);
qualtitle = (TextView) rootView.findViewById(R.id.qualtitletv);
certitle = (TextView) rootView.findViewById(R.id.certitletv);
worktitle = (TextView) rootView.findViewById(R.id.workdatatitle);
prequal = (TextView) rootView.findViewById(R.id.previewqual);
precer = (TextView) rootView.findViewById(R.id.previewcer);
prework = (TextView) rootView.findViewById(R.id.previewwork);
btnNoRequiredField = (TextView) rootView.findViewById(R.id.norequiresavetv);
viewCertificateSeperator = rootView.findViewById(R.id.semiseperator);
imgAddCertificate = (ImageView) rootView.findViewById(R.id.imageView_add_cer);
imgPreviewCertificate = (ImageView) rootView.findViewById(R.id.imageView_preview_cer);
spnResons = (Spinner) rootView.findViewById(R.id.thatsforspinner);
langcer = (CheckBox) rootView.findViewById(R.id.nonrequirecheckBox);

// Registers the fragment so SelectedResonIndex follows the spinner, including selections made by
// setSelection after a reply.
spnResons.setOnItemSelectedListener(this);
}

@Override
public void onClick(View v) {
Intent i;
switch (v.getId()) {
case R.id.addnewqual:
	i = new Intent(getActivity(), AddQualActivity.class);
	// The cast picks the Serializable overload of putExtra, so the extra key exists with a null
	// value.
	i.putExtra("QualificationObject", (QualificationObject) null);
	startActivity(i);

break;

case R.id.previewqual:
	i = new Intent(getActivity(),
			acadamicQualDetalisActivity.class);
	startActivity(i);

break;
case R.id.norequiresavetv:
	if(AppInternetConnections.getInstance().isInternetOn(getActivity()) && (AllResons == null || AllResons.isEmpty())){
		// the reasons never came (offline at start or a failed reply): they are asked for again
		new AppAsync(this, AppConstants.API_TAG_GET_RESONS,
				"https://www.sch.example/s/WebserviceScholarship/Scholarships.asmx/CheckNoNeed", getActivity(), 
				AppAsync.PostMethod, 
				AppWebService.getInstance().postStudentInfoAPI(getActivity())).execute();
	}
	else if(AppInternetConnections.getInstance().isInternetOn(getActivity())){
		// Reached only when online with at least one reason loaded, so the list lookup has
		// entries. The index comes from the spinner built from that same list: for example, with
		// reasons whose IDs are "3" and "7" and position 1 selected, this sends "7" with "1".
		new AppAsync(this, AppConstants.API_TAG_SAVE_RESON,
				"https://www.sch.example/s/WebserviceScholarship/Scholarships.asmx/UpdateNoNeed", getActivity(), 
				AppAsync.PostMethod, 
				AppWebService.getInstance().postSaveResonAPI(getActivity(), AllResons.get(SelectedResonIndex).getID(), "1")).execute();
	}
	break;
case R.id.addnewcer:
	i = new Intent(getActivity(), AddCerActivity.class);
	startActivity(i);
break;
case R.id.previewcer:
	i = new Intent(getActivity(), CerDetailsactivity.class);
	startActivity(i);

break;
case R.id.addwork:
	Intent intent = new Intent(getActivity(), AddWorkActivity.class);
	// Same explicit null extra as for qualifications, here through WorkObject's Serializable
	// overload.
	intent.putExtra("WorkObject", (WorkObject) null);
	startActivity(intent);
break;
case R.id.previewwork:
	i = new Intent(getActivity(), WorkDetailsActivity.class);
	startActivity(i);

break;
default:
break;
}

}

@Override
public void onTaskCompleted(String result, int ConnectionType) {
// A null reply is ignored, so the spinner and checkbox keep whatever they showed.
if(result !=null){
	switch (ConnectionType) {
	case AppConstants.API_TAG_GET_RESONS:
		AllResons = AppParser.getInstance().getResons(result);
		ArrayList<String> All = new ArrayList<String>();
		// Texts are added in list order, which is what lets a spinner position double as an
		// AllResons index.
		for(int i=0; i<AllResons.size(); i++){
			All.add(AllResons.get(i).getResonText());
		}
		SpinnerCostumAdapter adapter = new SpinnerCostumAdapter(
		        getActivity(),
		        R.layout.spinner_label,
		        R.id.label,
		        All);
		
		spnResons.setAdapter(adapter);
		
		// The saved state is parsed from the same reply as the reasons; an ID of "-1" leaves the
		// checkbox untouched.
		NoNeedObject object = AppParser.getInstance().getNoNeed(result);
		
		if(!object.getID().equals("-1")){
			if(object.getNo_need().equals("0")){
				// If the box was checked, this change fires onCheckedChanged, which runs
				// showCertificateView(false) and posts the "0" update.
				langcer.setChecked(false);
			}
			else{
				langcer.setChecked(true);
				// If the box was already checked, setChecked does not fire the listener, so this
				// direct call still shows the reason controls.
				showCertificateView(true);
				// The saved reason is trimmed before matching, and an unknown one falls back to the
				// first reason.
				spnResons.setSelection(getResonIndex(object.getReasons().trim()));
			}
		}
		
		break;
	case AppConstants.API_TAG_SAVE_RESON:
		if(AppParser.getInstance().isSuccess(result)){
			// Only a successful reply shows the toast; a failed save gives no feedback.
			AppDrawer.getInstance().showToast(getActivity(), "تم الحفظ بنجاح");
		}
		break;

	default:
		break;
	}
}
}
/**
 * Linear search by exact, case-sensitive ID; with duplicate IDs the first wins. It needs AllResons
 * non-null, which holds because it is only called from the reasons reply after the list is filled.
 */
private int getResonIndex(String ID){
	for(int i=0; i<AllResons.size(); i++){
		if(AllResons.get(i).getID().equals(ID)){
			return i;
		}
	}
	return 0;
}
@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	// Runs for user taps and for setChecked in the reply handler alike, so programmatic changes
	// also post updates.
	showCertificateView(isChecked);
}


private void showCertificateView(boolean isChecked) {
// INVISIBLE rather than GONE keeps each hidden view's space, so the layout does not shift when the
// two groups swap.
if(isChecked){
	thatsfortv.setVisibility(View.VISIBLE);
	spnResons.setVisibility(View.VISIBLE);
	btnNoRequiredField.setVisibility(View.VISIBLE);
	
	imgAddCertificate.setVisibility(View.INVISIBLE);
	imgPreviewCertificate.setVisibility(View.INVISIBLE);
	viewCertificateSeperator.setVisibility(View.INVISIBLE);
	addcer.setVisibility(View.INVISIBLE);
	precer.setVisibility(View.INVISIBLE);
	
}
else{
	thatsfortv.setVisibility(View.INVISIBLE);
	spnResons.setVisibility(View.INVISIBLE);
	btnNoRequiredField.setVisibility(View.INVISIBLE);
	
	imgAddCertificate.setVisibility(View.VISIBLE);
	imgPreviewCertificate.setVisibility(View.VISIBLE);
	viewCertificateSeperator.setVisibility(View.VISIBLE);
	addcer.setVisibility(View.VISIBLE);
	precer.setVisibility(View.VISIBLE);
	
	// Each uncheck, when online, posts reason "0" with flag "0"; offline the views change but
	// nothing is saved.
	if(AppInternetConnections.getInstance().isInternetOn(getActivity())){
		new AppAsync(this, AppConstants.API_TAG_SAVE_RESON,
				"https://www.sch.example/s/WebserviceScholarship/Scholarships.asmx/UpdateNoNeed", getActivity(), 
				AppAsync.PostMethod, 
				AppWebService.getInstance().postSaveResonAPI(getActivity(), "0", "0")).execute();
	}
	
	
}
}


@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
	long id) {
SelectedResonIndex = position;
}

@Override
public void onNothingSelected(AdapterView<?> parent) {
}

}
