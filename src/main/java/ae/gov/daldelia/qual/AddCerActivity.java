/*
 * Collects one language certificate for the signed-in student, either a new one or an existing one
 * passed in under the "CertificateObject" extra, and posts it to a web service. The spinner of
 * certificate types comes from the local database, and its position (SelecteddType) picks the
 * default marks, the plus/minus bounds and the type ID that is sent. Picked images are kept in
 * AllImages and uploaded only after the certificate post succeeds, stamped with the certificate ID
 * the server returns. The sequence is: save button, then validation, then the post (tag 33), then
 * the image upload (tag 333), then the details screen opens.
 */
package ae.gov.daldelia.qual;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.talrolor.controller.AppUtilty;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.zenvatro.DBReader;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;
import ae.gov.daldelia.personal.StuInfoImageObject;
import ae.gov.selvevia.SpinnerCostumAdapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Handles every callback itself: view clicks, spinner selection, the camera/gallery choice dialog,
 * the date picker and async task completion. Callbacks tell their requests apart by view ID,
 * request code or connection tag.
 */
public class  AddCerActivity extends Activity implements View.OnClickListener
,AppAsync.OnTaskCompleted ,AdapterView.OnItemSelectedListener,DialogInterface.OnClickListener,DatePickerDialog.OnDateSetListener{

	 EditText conversationet,totalgradeet,writinget,readinget,listeninget,centernoet,cernoet;
	 TextView conversationtv,totalgradetv,writingtv,readingtv ,listeningtv ,cerpictv,cerdatepicker,alerttv;
	 
	 RelativeLayout relativeMain,relativeSubMain;
	 
	 Button savecerbtn,minuslistenIV,pluslistenIV,
	 minusreadingIV,plusreadingIV,minuswritingIV,pluswritingIV,
	 minustotalgradeIV,plustotalgradeIV,minusconversationIV,plusconversationIV;
	 
	 ImageView ImgViewCerPic,imageViewDegreeAttach;

 
 	/**
 	 * Mark counters shown in the five edit texts. Only the plus/minus buttons, setCertificatesData
 	 * and setSelectedData change them. Save sends the edit texts' text, not these ints.
 	 */
 	int ListeningMark,ReadingMark, WritingMark,ConversationMark,TotalMark;
	
     /**
      * Request codes for startActivityForResult. onActivityResult compares against CAMERA_REQUEST
      * and GALLERY_PICTURE.
      */
     protected static final int CAMERA_REQUEST = 0;
	 protected static final int GALLERY_PICTURE = 1;
	 protected static final int DIALOG_ATTACH_SCHOOL = 11;
	 protected static final int DIALOG_ATTACH_LANGUAGE = 12;
	 
	 
	  Spinner cer;
	  TextView certv;
	  
  	  Context context;
  	  TextView title;
 	  /**
 	   * Index into AllCertificates for the current spinner position. The mark bounds and the
 	   * certificate type ID sent on save are read from this index.
 	   */
 	  int SelecteddType=0;
 	  /**
 	   * Holds which image view opened the picker, DIALOG_ATTACH_SCHOOL or DIALOG_ATTACH_LANGUAGE.
 	   * It is set before the choice dialog so that onActivityResult knows which view and image
 	   * type to update.
 	   */
 	  int SelectedImage=0;
 	  /**
 	   * Pending uploads, with at most one entry per image type ("16" or "10"). A second pick of
 	   * the same type replaces the first.
 	   */
 	  ArrayList<StuInfoImageObject> AllImages=new ArrayList<StuInfoImageObject>();
 	  CertificateObject selectedCer=new CertificateObject();
 	  ArrayList<CerTypeObject> AllCerTypes=new ArrayList<CerTypeObject>();
 	 /**
 	  * Set only when editing. It lets the first onItemSelected after setSelection keep the saved
 	  * marks instead of overwriting them with the type's defaults.
 	  */
 	 boolean isFirstOpenWithEdit=false;
 	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		setContentView(R.layout.addingcer);
		
		initControls();
		initData();
		setFonts();
		// A missing extra means a new certificate, which is replaced by an empty CertificateObject
		// below. A present one switches the screen to edit mode.
		selectedCer=(CertificateObject) getIntent().getSerializableExtra("CertificateObject");
		// Must be loaded before setSpinnerData and setSelectedData, because both index into it.
		AllCertificates=DBReader.getInstance().getCertificatesItems(context);
		setSpinnerData();
		cer.setOnItemSelectedListener(this);
		if(selectedCer==null)
			selectedCer=new CertificateObject();
		else{
			// Runs after the listener is attached. The flag is raised afterwards, so the selection
			// callback caused by setSelection finds it set.
			setSelectedData();
			isFirstOpenWithEdit=true;
		}
		
		// array_warnings is indexed by spinner position, so the cer_types resource needs at least
		// as many entries as there are certificates.
		setalarm(cer.getSelectedItemPosition());
	}
 /**
  * Loaded in initData from R.array.cer_types. Must be filled before setalarm is first called.
  */
 private String[] array_warnings;
    /**
     * Shows the warning text whose index matches the given spinner position.
     */
    public void setalarm(Integer position) {
		alerttv.setText(array_warnings[position]);
	}

	/**
	 * Spinner rows follow the order of AllCertificates, so a spinner position and a list index
	 * always refer to the same certificate.
	 */
	private void setSpinnerData(){
 		ArrayList<String> stringData=new ArrayList<String>();
 		for (int i = 0; i < AllCertificates.size(); i++) {
 			stringData.add(AllCertificates.get(i).getCertificateName());
		}
 		SpinnerCostumAdapter adapter= new SpinnerCostumAdapter(context, R.layout.spinner_label,R.id.label, stringData);
 		cer.setAdapter(adapter);
 	}
 	
 	/**
 	 * Must run after initControls, since it attaches listeners to the views found there.
 	 */
 	private void initData() {
 		ListeningMark=0;
 		ReadingMark=0;
 		WritingMark=0;
 		ConversationMark=0;
 		TotalMark=0;
 		pluslistenIV.setOnClickListener(this);
 		minuslistenIV.setOnClickListener(this);
 		plusreadingIV.setOnClickListener(this);
 		minusreadingIV.setOnClickListener(this);
 		pluswritingIV.setOnClickListener(this);
 		minuswritingIV.setOnClickListener(this);
 		plusconversationIV.setOnClickListener(this);
 		minusconversationIV.setOnClickListener(this);
 		plustotalgradeIV.setOnClickListener(this);
 		minustotalgradeIV.setOnClickListener(this);
 		ImgViewCerPic.setOnClickListener(this);
 		imageViewDegreeAttach.setOnClickListener(this);
 		savecerbtn.setOnClickListener(this);
 		cerdatepicker.setOnClickListener(this);
 		 array_warnings = getResources().getStringArray(R.array.cer_types);
 	}

 	/**
 	 * Binds every view from R.layout.addingcer. All other methods assume these fields are
 	 * non-null, so it must run first in onCreate.
 	 */
 	private void initControls() {
 		
 		certv=(TextView) findViewById(R.id.certv);
 		ImgViewCerPic=(ImageView) findViewById(R.id.cerattachIV);
 		imageViewDegreeAttach =(ImageView) findViewById(R.id.imageViewDegreeAttach);
 		title=(TextView) findViewById(R.id.title);
 		cerdatepicker=(TextView) findViewById(R.id.cerdatepicker);
 		cerpictv=(TextView) findViewById(R.id.cerpictv);
 		listeningtv =(TextView) findViewById(R.id.listeningtv);
 		readingtv=(TextView) findViewById(R.id.readingtv);
 		writingtv=(TextView) findViewById(R.id.writingtv);
 		conversationtv=(TextView) findViewById(R.id.conversationtv);
 		totalgradetv=(TextView) findViewById(R.id.totalgradetv);
 		alerttv=(TextView) findViewById(R.id.alerttv);
 		
 		centernoet=(EditText) findViewById(R.id.centernoet);
 		cernoet=(EditText) findViewById(R.id.cernoet);
 		listeninget=(EditText) findViewById(R.id.listeninget);
 		readinget=(EditText) findViewById(R.id.readinget);
 		writinget=(EditText) findViewById(R.id.writinget);
 		conversationet=(EditText) findViewById(R.id.conversationet);
 		totalgradeet=(EditText) findViewById(R.id.totalgradeet);
 		savecerbtn=(Button) findViewById(R.id.savecerbtn);
 		
 		cer=(Spinner) findViewById(R.id.cerspinner);
 		
 		pluslistenIV =(Button) findViewById(R.id.addlistenIV);
 		minuslistenIV =(Button) findViewById(R.id.minuslistenIV);
 		plusreadingIV =(Button) findViewById(R.id.plusreadingIV);
 		minusreadingIV =(Button) findViewById(R.id.minusreadingIV);
 		pluswritingIV =(Button) findViewById(R.id.pluswritingIV);
 		minuswritingIV =(Button) findViewById(R.id.minuswritingIV);
 		plusconversationIV =(Button) findViewById(R.id.plusconversationIV);
 		minusconversationIV =(Button) findViewById(R.id.minusconversationIV);
 		plustotalgradeIV =(Button) findViewById(R.id.plustotalgradeIV);
 		minustotalgradeIV =(Button) findViewById(R.id.minustotalgradeIV);
 		relativeMain=(RelativeLayout) findViewById(R.id.main_layout);
 		relativeMain=(RelativeLayout) findViewById(R.id.cerinfolayout);
		
 	}

 	/**
 	 * Applies the same app font to every label, edit text and button.
 	 */
 	private void setFonts() {
 		savecerbtn.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		certv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		cerdatepicker.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		cerpictv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		listeningtv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		readingtv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		writingtv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		conversationtv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		totalgradetv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		centernoet.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		cernoet.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		listeninget.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		readinget.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		writinget.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		conversationet.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		totalgradeet.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		title.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 		alerttv.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
 	}
 	
 	
 	
 	public Integer calculations(Integer input){
 		return input;
 	}
 	
 	/**
 	 * Certificate types read from DBReader in onCreate. Each one carries a name, a type ID, and
 	 * default, minimum and maximum values for the five marks.
 	 */
 	ArrayList<CerOperatorObject> AllCertificates;
 	/**
 	 * Fills the five mark fields and counters with the defaults of the certificate at the given
 	 * position, then updates the warning text. For example, a type whose listening default is 5
 	 * shows "5" and sets ListeningMark to 5.
 	 */
 	private void setCertificatesData(int position){
 		listeninget.setText(""+AllCertificates.get(position).getDefultValueListen());
 		readinget.setText(""+AllCertificates.get(position).getDefultValueRead());
 		writinget.setText(""+AllCertificates.get(position).getDefultValueWrite());
 		conversationet.setText(""+AllCertificates.get(position).getDefultValueConversation());
 		totalgradeet.setText(""+AllCertificates.get(position).getDefultValueTotal());
 		
 		ListeningMark = AllCertificates.get(position).getDefultValueListen();
 		ReadingMark = AllCertificates.get(position).getDefultValueRead();
 		WritingMark = AllCertificates.get(position).getDefultValueWrite();
 		ConversationMark = AllCertificates.get(position).getDefultValueConversation();
 		TotalMark = AllCertificates.get(position).getDefultValueTotal();
 		setalarm(position);
 	}
 	
 	/**
 	 * Dispatches clicks by view ID. The plus/minus buttons step a mark by one within the limits of
 	 * the selected certificate type.
 	 */
 	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			// Both image views open the same two-choice dialog. Only SelectedImage differs, and
			// that decides which view and image type the result goes to.
			case R.id.imageViewDegreeAttach:
				SelectedImage =DIALOG_ATTACH_SCHOOL;
				CharSequence[]  cameraChoices = {"التقاط صورة من الكاميرا","اختيار صورة من الاستوديو"};
				AppDrawer.getInstance().showDialog(context, getResources().getString(R.string.pickimage), cameraChoices,AddCerActivity.this);
				break;
			case R.id.cerdatepicker:
				AppDrawer.getInstance().showDatePicker(context,"التاريخ",AddCerActivity.this);
				break;
			case R.id.cerattachIV:
				SelectedImage=DIALOG_ATTACH_LANGUAGE;
				cameraChoices = new CharSequence[] {"التقاط صورة من الكاميرا","اختيار صورة من الاستوديو"};
				AppDrawer.getInstance().showDialog(context, getResources().getString(R.string.pickimage), cameraChoices,AddCerActivity.this);
				break;
			
			// Each plus is allowed only while the mark is strictly below the maximum. With a
			// maximum of 9, a mark of 8 becomes 9, and a further click does nothing.
			case R.id.addlistenIV:
				if(AllCertificates.get(SelecteddType).getMaxValueListen() > ListeningMark) {
					ListeningMark++;
					listeninget.setText("" + ListeningMark);
				}
				break;
			// Each minus is allowed only while the mark is strictly above the minimum. With a
			// minimum of 0, a mark of 1 becomes 0, and a further click does nothing.
			case R.id.minuslistenIV:
				if(AllCertificates.get(SelecteddType).getMinValueListen() < ListeningMark) {
					ListeningMark--;
					listeninget.setText("" + ListeningMark);
				}
				break;
			case R.id.plusreadingIV:
				if(AllCertificates.get(SelecteddType).getMaxValueRead() > ReadingMark) {
					ReadingMark++;
					readinget.setText("" + ReadingMark);
				}
				break;
			case R.id.minusreadingIV:
				if(AllCertificates.get(SelecteddType).getMinValueRead() < ReadingMark) {
					ReadingMark--;
					readinget.setText("" + ReadingMark);
				}
				break;
			case R.id.pluswritingIV:
				if(AllCertificates.get(SelecteddType).getMaxValueWrite() > WritingMark) {
					WritingMark++;
					writinget.setText("" + WritingMark);
				}
				break;
			case R.id.minuswritingIV:
				if(AllCertificates.get(SelecteddType).getMinValueWrite() < WritingMark) {
					WritingMark--;
					writinget.setText("" + WritingMark);
				}
				break;
			case R.id.plusconversationIV:
				if(AllCertificates.get(SelecteddType).getMaxValueConversation() > ConversationMark) {
					ConversationMark++;
					conversationet.setText("" + ConversationMark);
				}
				break;
			case R.id.minusconversationIV:
				if(AllCertificates.get(SelecteddType).getMinValueConversation() < ConversationMark) {
					ConversationMark--;
					conversationet.setText("" + ConversationMark);
				}
				break;
			case R.id.plustotalgradeIV:
				if(AllCertificates.get(SelecteddType).getMaxValueTotal() > TotalMark) {
					TotalMark++;
					totalgradeet.setText("" + TotalMark);
				}
				break;
			case R.id.minustotalgradeIV:
				if(AllCertificates.get(SelecteddType).getMinValueTotal() < TotalMark) {
					TotalMark--;
					totalgradeet.setText("" + TotalMark);
				}
				break;
			case R.id.savecerbtn:
				saveForm();
				break;
			default:
				break;
		}
	}
 	
 	/**
 	 * Checks run in order and stop at the first failure, which shows a toast. The order is: date
 	 * set, no empty edit text in main_layout, none in cerinfolayout, then a certificate image.
 	 */
 	private boolean isValidToSaveForm(){
 		
 		boolean valid	= false;
 		// A colon appears only once the label has been filled as "label : date" by onDateSet or
 		// setSelectedData. Its absence means no date was chosen, so the picker is reopened.
 		if(!cerdatepicker.getText().toString().contains(":")){
 			AppDrawer.getInstance().showToast(context, "اختر التاريخ");
 			AppDrawer.getInstance().showDatePicker(context,"التاريخ",AddCerActivity.this);
 			return valid;
 		}
 		String message="";
 		// AppUtilty returns a message for the first empty edit text it finds in the layout, or
 		// null when all are filled.
 		message	= AppUtilty.getInstance().isEmptyEditText(this, R.id.main_layout);
 		if (message!=null){
 			AppDrawer.getInstance().showToast(context, message);
 		} else{
 			message	= AppUtilty.getInstance().isEmptyEditText(this, R.id.cerinfolayout);
 			if (message!=null){
 				AppDrawer.getInstance().showToast(context, message);
 			} else{
 			// A newly picked type "10" image, or an already stored s_file from edit mode,
 			// satisfies the image requirement. The type "16" image is not required.
 			if(getImageIndex("10")==-1&& selectedCer.getS_file().trim().isEmpty())
 				AppDrawer.getInstance().showToast(context, getResources().getString(R.string.choose_img_certificate));
 			else
 				valid =true;
 			}
 		}
 	 
		return valid;
	
 	}
 	
 	
 	
 	/**
 	 * Does nothing without a connection or when validation fails. Otherwise it posts once, and the
 	 * result arrives in onTaskCompleted under tag 33.
 	 */
 	private void saveForm(){
 		if(AppInternetConnections.getInstance().isInternetOn(context)){
 			List<NameValuePair>params;
 			if(isValidToSaveForm()){
					// An ID that trims to empty means a new certificate, which goes to the insert
					// endpoint. Any other ID is also passed to the edit endpoint.
					if(selectedCer.getID().trim().isEmpty()){
 						// The date is the text after the colon of the label, trimmed. "label :
 						// 2xxx/03/07" gives "2xxx/03/07".
 						params =AppWebService.getInstance().postAddCertificateAPI(context, ""+AllCertificates.get(SelecteddType).getCertificateID()
 								, centernoet.getText().toString(), cerdatepicker.getText().toString().split(":")[1].trim()
 								, cernoet.getText().toString(), listeninget.getText().toString()
 								, readinget.getText().toString(), writinget.getText().toString()
 								, conversationet.getText().toString(), totalgradeet.getText().toString());
 						new AppAsync(AddCerActivity.this, 33, "https://scholarships.example/s/WebserviceScholarship/Scholarships.asmx/InsertCertificates", context, AppAsync.PostMethod,params).execute();
 					}else{
 						params =AppWebService.getInstance().postEditCertificateAPI(context,""+AllCertificates.get(SelecteddType).getCertificateID()
 								, centernoet.getText().toString(), cerdatepicker.getText().toString().split(":")[1].trim()
 								, cernoet.getText().toString(), listeninget.getText().toString()
 								, readinget.getText().toString(), writinget.getText().toString()
 								, conversationet.getText().toString(), totalgradeet.getText().toString(),selectedCer.getID());
 						new AppAsync(AddCerActivity.this, 33, "https://scholarships.example/s/WebserviceScholarship/Scholarships.asmx/EditCertificates", context, AppAsync.PostMethod,params).execute();
 					}
				}
 			
 			
 			
 		}
 	}
 	
 	/**
 	 * Rebuilds every pending image with the returned certificate ID in place of the student number
 	 * stored at pick time, keeping path, type and extension. It then uploads them all under tag
 	 * 333.
 	 */
 	private void setImageID(String ID){
 		for (int i = 0; i < AllImages.size(); i++) {
 			AllImages.set(i, new StuInfoImageObject(AllImages.get(i).getPath(), AllImages.get(i).getType()
 					,ID, AllImages.get(i).getFileExtention()));
 		}
 	
 		new AppAsync(AddCerActivity.this, AppAsync.FileMethod, 333, AllImages, context).execute();
 	}
 	
 	
 	/**
 	 * A null result is ignored for every tag, so a failed request leaves the screen open with
 	 * nothing shown.
 	 */
 	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
 		if(result!=null)
 			switch (ConnectionType) {
			// Rebuilds the spinner from a server type list. The certificate list used by the
			// buttons and save is left unchanged.
			case 31:
				AllCerTypes=AppParser.getInstance().getCertificatesTypes(result);
				ArrayList<String>All=new ArrayList<String>();
				for (int i = 0; i < AllCerTypes.size(); i++) {
					All.add(AllCerTypes.get(i).getCerName());
				}
				SpinnerCostumAdapter adapter= new SpinnerCostumAdapter(context, R.layout.spinner_label,R.id.label, All);
		 		cer.setAdapter(adapter);
				break;
				
			// After a successful post, images are uploaded only if any were picked. Otherwise the
			// screen confirms and closes at once.
			case 33:
				if(AppParser.getInstance().isSuccess(result)){
					if(AllImages.size()>0)
						setImageID(AppParser.getInstance().getCerID(result).trim());
					else{
						AppDrawer.getInstance().showToast(context, "تم اضافه الشهادة");
						finish();
					}
				}
				break;
			// Only the exact trimmed text "OK" counts as success. The screen then shows a toast,
			// opens CerDetailsactivity and finishes.
			case 333:
				if(result.trim().equals("OK")){
					AppDrawer.getInstance().showToast(context, "تم اضافه الشهاده مع المرفقات بنجاح");
					Intent n =new Intent(this,CerDetailsactivity.class);
					startActivity(n);
					finish();
				}
			

				break;

			default:
				break;
			}
 	}
 	
 	
 	/**
 	 * Copies the stored certificate into the form: its type as the spinner position, the date
 	 * label, the numbers, both images loaded by Picasso, and the five marks.
 	 */
 	private void setSelectedData(){
 		if(selectedCer!=null){
 			// An s_kind that matches no type ID falls back to position 0.
 			SelecteddType=getCerTypeIndex(selectedCer.getS_kind().trim());
 			cer.setSelection(SelecteddType);
			if(!selectedCer.getS_date().trim().isEmpty())
 				cerdatepicker.setText("التاريخ     : "+selectedCer.getS_date());
			
			centernoet.setText(selectedCer.getS_center_no());
 			cernoet.setText(selectedCer.getS_licence_no());
 			if(!selectedCer.getS_file().trim().isEmpty()){
 				
 				Picasso.with(context)
			    .load(AppUtilty.getInstance().encodeUrl(selectedCer.getS_file().trim()))
			    .into(ImgViewCerPic);
 				
 			}
 				
 			if(!selectedCer.getS_file2().trim().isEmpty()){
 				
 				Picasso.with(context)
			    .load(AppUtilty.getInstance().encodeUrl(selectedCer.getS_file2().trim()))
			    .into(imageViewDegreeAttach);
				
 			}
 			listeninget.setText(selectedCer.getS_l1());
 			readinget.setText(selectedCer.getS_l2());
 			writinget.setText(selectedCer.getS_l3());
 			conversationet.setText(selectedCer.getS_l4());
 			totalgradeet.setText(selectedCer.getS_l5());
 			
 			// Stored marks may be decimal text. They are parsed as float and truncated, so "6.5"
 			// becomes 6, and the fields are then rewritten with the whole number. A value that is
 			// not numeric throws here.
 			ListeningMark =(int) Float.parseFloat(selectedCer.getS_l1().trim());
 			ReadingMark =(int) Float.parseFloat(selectedCer.getS_l2().trim());
 			WritingMark =(int) Float.parseFloat(selectedCer.getS_l3().trim());
 			ConversationMark =(int) Float.parseFloat(selectedCer.getS_l4().trim());
 			TotalMark	=(int) Float.parseFloat(selectedCer.getS_l5().trim());
 			listeninget.setText(""+ListeningMark);
 			readinget.setText(""+ReadingMark);
 			writinget.setText(""+WritingMark);
 			conversationet.setText(""+ConversationMark);
 			totalgradeet.setText(""+TotalMark);
 		}
 	}

 	/**
 	 * Compares each type ID, formatted as a decimal string, with the given text. It returns the
 	 * first matching index, or 0 when none match.
 	 */
 	private int getCerTypeIndex(String ID){
 		for (int i = 0; i < AllCertificates.size(); i++) {
 			if(String.format("%d", AllCertificates.get(i).getCertificateID()).equals(ID))
 				return i;
 		}
 		return 0;
 	}
 	

	/**
	 * Records the new position. The defaults overwrite the marks unless this is the first
	 * selection while editing an existing certificate with a non-empty first mark.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
       SelecteddType=position;
       if(selectedCer.getS_l1().isEmpty())
    	   setCertificatesData(position);
       else if (!isFirstOpenWithEdit)
    	   setCertificatesData(position);
       else
    	   isFirstOpenWithEdit=false; // the saved type's own selection keeps the saved marks; later choices set the defaults
	}

 	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	
	/**
	 * Returns the index of the first picked image of the given type, or -1.
	 */
	private int getImageIndex(String Type){
		for (int i = 0; i < AllImages.size(); i++) {
			if(Type.equals(AllImages.get(i).getType()))
				return i;
		}
		return -1;
	}
	/**
	 * An Intent that is null, as when a pick is cancelled, leaves the images and views untouched.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (data != null) {
			String picturePath;
			// A null path from keepThumbnail stops processing before any list change.
			if (requestCode == CAMERA_REQUEST) {
				// The camera hands back only a thumbnail, no Uri: it is kept in a file, to be uploaded as a picked picture is
				picturePath = AppUtilty.getInstance().keepThumbnail(this, data, "camera" + SelectedImage + ".jpg");
				if (picturePath == null) {
					AppDrawer.getInstance().showToast(context, "خطا في الكاميرا يرجى رفع الصورة من الاستوديو");
					return;
				}
			} else {
				// The gallery Uri is resolved to a file path through the MediaStore DATA column.
				// This path is what gets decoded and uploaded later.
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				picturePath = cursor.getString(columnIndex);
				cursor.close();
			}

		 	String extention="";
			Bitmap b;
		 	switch(SelectedImage){

			case DIALOG_ATTACH_SCHOOL:
				// The greedy regex removes everything up to the last dot. "/dir/a.b.jpg" gives
				// "jpg", and a path with no dot is left whole.
				extention=picturePath.replaceAll("^.*\\.", "");
				if (requestCode == GALLERY_PICTURE) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// A sample size of 8 decodes one eighth of each side for the preview. A
					// 4000x3000 image becomes 500x375, while the full file path is still what is
					// uploaded.
					options.inSampleSize = 8;
					b = BitmapFactory.decodeFile(picturePath,options);
					imageViewDegreeAttach.setImageBitmap(b);
				} else {
					Bitmap thumb = (Bitmap) data.getExtras().get("data");
					imageViewDegreeAttach.setImageBitmap(thumb);
				}
				// Replaces an existing type "16" entry rather than adding a second one. The owner
				// field holds the stored student number until setImageID swaps in the certificate
				// ID.
				int index=getImageIndex("16");
				if(index==-1)
					AllImages.add(new StuInfoImageObject(picturePath, "16"
						,AppSharedPrefrences.getInstance().getSharedPreferances(this, "KEY_ST_NUM"), extention));
				else
					AllImages.set(index,new StuInfoImageObject(picturePath, "16",
							AppSharedPrefrences.getInstance().getSharedPreferances(this, "KEY_ST_NUM"), extention));
								
				break;
	
			case DIALOG_ATTACH_LANGUAGE:

				extention=picturePath.replaceAll("^.*\\.", "");
				if (requestCode == GALLERY_PICTURE) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 8;
					b = BitmapFactory.decodeFile(picturePath,options);
					ImgViewCerPic.setImageBitmap(b);

				} else {
					Bitmap thumb = (Bitmap) data.getExtras().get("data");
					ImgViewCerPic.setImageBitmap(thumb);
				}
				// Same replace-or-add step as above, for the type "10" image.
				int indexLang=getImageIndex("10");
				if(indexLang==-1)
					AllImages.add(new StuInfoImageObject(picturePath, "10", 
						AppSharedPrefrences.getInstance().getSharedPreferances(this, "KEY_ST_NUM"), extention));
				else
					AllImages.set(indexLang,new StuInfoImageObject(picturePath, "10",
							AppSharedPrefrences.getInstance().getSharedPreferances(this, "KEY_ST_NUM"), extention));
				break;
		 
			default: 
				break;
		}
		}
	}

	
	
	/**
	 * The which values 0 and 1 follow the order of the two choices built in onClick(View): camera
	 * first, gallery second.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		 
		if (which == 0) {
			// App Based Camera Click
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);

		} else if (which == 1) {

			Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(i, GALLERY_PICTURE);
		}
		
	}
	
	
	/**
	 * Writes the date into the label in year/month/day order, with a colon before the date that
	 * isValidToSaveForm and saveForm rely on.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		String day =""+dayOfMonth;
		// DatePicker months start at 0, hence the +1.
		String month=""+(monthOfYear+1);
		String Year =""+year;
		// Pads to two digits: day 7 and monthOfYear 2 give "07" and "03".
		if(day.length()<2)day="0"+day;
		if(month.length()<2)month="0"+month;
		
		String fullDate =Year+"/"+month+"/"+day;
		cerdatepicker.setText("التاريخ     : "+fullDate);
	}

}
