/*
 * Collects a student's two scholarship preferences and three supporting images, then sends the
 * final application. On creation it wires twelve picker fields to dialogs and starts three
 * background loads: GetLookUp downloads the picker lists into local DatabaseHandler tables,
 * GetOptions reloads the student's saved choices, and getbachelor shows the stored images and
 * English mark. The picker dialogs are cached by id and rebuilt with removeDialog whenever the
 * list behind them changes, so a country choice narrows the cities and a city choice narrows the
 * universities. Each save button checks its input, turns descriptions into service numbers or
 * encodes a picked bitmap, and posts it under the student number. The final confirmation sends the
 * application and returns to Login when the reply reports success.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// ScholarShip information
public class Regscholarshipinfo extends Activity {
	
	 /**
	  * Shared by FinalSave and the three upload tasks and AttemptOptions: each onPreExecute stores
	  * a new progress dialog here, and each onPostExecute dismisses whatever dialog is stored here
	  * at that moment.
	  */
	 private ProgressDialog pDialog;

	/**** dialog parameters *****/
	String[] array_study_desc = new String[0]; // the pickers' lists are empty until the look-ups arrive
	/**
	 * Each _no array runs parallel to its _desc array: index i holds the service number whose
	 * display text is _desc[i]. GetLookUp fills both from one reply and inserts them pair by pair
	 * into the local tables.
	 */
	String[] array_study_no ;
	String[] array_country_desc = new String[0];
	String[] array_country_no ;
	/**
	 * Unlike the study, country, major and level texts, these start null. GetLookUp fills them
	 * together with array_city_country and array_uni_city, which give each city its country number
	 * and each university its city number for the inserts.
	 */
	String[] array_city_desc ;
	String[] array_city_no ;
	String[] array_city_country ;
	String[] array_uni_desc ;
	String[] array_uni_no;
	String[] array_uni_city;
	String[] array_Specialization_desc = new String[0];
	String[] array_Specialization_no ;
	String[] array_level_desc = new String[0];
	String[] array_level_no ;
	
	//dialog
	static final int DIALO_STYPE = 1;
	/**
	 * Ids run from 1 to 12 with no gaps. GetLookUp's refresh loop removes every id from
	 * DIALO_STYPE to DIALO_MAJOR2, so a new picker id must stay inside that range to be rebuilt
	 * after the look-ups arrive.
	 */
	static final int DIALO_COUNTRY = 2;
	static final int DIALO_CITY = 3;
	static final int DIALO_UNI = 4;
	static final int DIALO_LEVEL = 5;
	static final int DIALO_MAJOR = 6;
	static final int DIALO_STYPE2 = 7;
	static final int DIALO_COUNTRY2 = 8;
	static final int DIALO_CITY2 = 9;
	static final int DIALO_UNI2 = 10;
	static final int DIALO_LEVEL2 = 11;
	static final int DIALO_MAJOR2 = 12;
	
	// controls
	ImageView uniaccept ;
	ImageView englishtestlogo ;
	ImageView ceritificate ;
	TextView typestudy ;
	TextView country ;
	TextView city ;
	TextView univercity ;
	TextView major ;
	TextView level ;
	
	/**
	 * The second-preference fields mirror the first set one to one; they are opened through the
	 * dialogs with suffix 2 and read into the parameters with suffix 2.
	 */
	TextView typestudy2 ;
	TextView country2 ;
	TextView city2 ;
	TextView univercity2 ;
	TextView major2 ;
	TextView level2 ;
	/**
	 * Holds the English test mark; savecebaenglish refuses to upload while it is empty, and
	 * getbachelor fills it from the stored mark9 when that is not 0.
	 */
	EditText englishtest;
	
	//parameters
	String type ;
	/**
	 * These fields hold different forms at different times: GetOptions first stores the service
	 * numbers it downloads and then replaces them with descriptions, while OptionsSave reads
	 * descriptions from the views and replaces them with numbers before sending.
	 */
	String countr ;
	String citY ;
	String uni ;
	String majR ;
	String levl ;
	String type2 ;
	String countr2 ;
	String citY2 ;
	String uni2 ;
	String majR2 ;
	String levl2 ;
	/**
	 * Read from englishtest by savecebaenglish and sent by saveCebaEnglish as the value of column
	 * mark9.
	 */
	String Mark9;
	/**
	 * Set by OptionsSave just before AttemptOptions starts, which sends them as its columns and
	 * values parameters; the two comma lists must name and give the twelve fields in the same
	 * order.
	 */
	String coloumns;
	String values;
	/**
	 * Filled from the FinalResult key of the final-save reply and shown as the text of finalDialog
	 * or finalDialog2.
	 */
	String messege;

	/**
	 * cities and unis back the first preference's city and university pickers, cities2 and unis2
	 * the second's. They stay null until a country or city is picked, or until GetOptions rebuilds
	 * them from the saved choices.
	 */
	String[] cities = null;
	String[] unis = null;
	String[] cities2 = null;
	String[] unis2 = null;
	
	//GetLookUp
	JParser jsonParser = new JParser();
	/**
	 * jsonParser reads the look-up reply with no parameters; jsonParserparam is handed name/value
	 * pairs and is used for every request that carries the student number.
	 */
	JSONParser jsonParserparam = new JSONParser();
	private static final String LOOKUP_DATA = "https://203.0.113.10/Service/Service1.asmx/GetlookupData";


	// Service
private static final String TAG_COUNTRY = "Country";
private static final String TAG_CITY = "City";
private static final String TAG_EMAIL = "StudentEmail";
private static final String TAG_SUCCESS = "Success";
private static final String TAG_LOCA_NO = "l_no";
private static final String TAG_LEVEL = "Level";
private static final String TAG_OCA_DESC = "l_desc";
private static final String TAG_UNIVERCITY = "Univercity";
private static final String TAG_MAJOR = "Main Specialization";
private static final String TAG_STUDY_TYPE = "Type of Study";
private static final String TAG_UNI_CITY = "city_no";
private static final String TAG_CITY_COUNT = "country_no";
private static final String TAG_FINAL_RESULT = "FinalResult";
private static final String TAG_RESULT = "result";

/**
 * Raw arrays of the last replies. GetLookUp's onPostExecute bounds its study, country, major and
 * level insert loops by the lengths of these arrays, which match the parallel arrays built from
 * them.
 */
JSONArray countryarray = null;
JSONArray studyarray = null;
JSONArray cityarray = null;
JSONArray uniarray = null;
JSONArray majorarray = null;
JSONArray levelarray = null;
JSONArray getarray = null;
JSONArray bachelor = null;
JSONArray result = null;

private static final String GET_URL = "https://203.0.113.10/Service/Service1.asmx/GetStudentInfo2";
/**
 * Every save task posts to REGISTER_URL; the table_name, columns and PicturColName parameters
 * decide what is written, and IsScholarship is always sent as "1".
 */
private static String REGISTER_URL = "https://203.0.113.10/Service/Service1.asmx/UpdateInfo";
private static String FINAL_SAVE = "https://203.0.113.10/Service/Service1.asmx/FinalResult";

//Bachelor degree
private static String GET_BACHELOR_URL = "https://203.0.113.10/Service/Service1.asmx/GetStudentBachelor";
/**
 * Keys of a bachelor reply: the English mark and three stored attachment paths. Each up_att_ name
 * is also the PicturColName that one of the upload tasks writes.
 */
static final String TAG_MARK_9 = "mark9";
static final String TAG_ATT_9 ="up_att_9";
static final String TAG_ATT_10 ="up_att_10";
static final String TAG_ATT_6 ="up_att_6";
private ProgressDialog bachelorDialog;

/**
 * Read from the launching intent and sent as st_no in every request; status is read alongside it.
 */
Integer studentidnu;
Integer status;
private ProgressDialog lookupDialog;
private ProgressDialog opitionsDialog;
/**
 * One picked image per attachment: bitmap for the university acceptance, bitmap2 for the English
 * test, bitmap3 for the certificate. Only onActivityResult sets them; the save buttons check them
 * and the upload tasks encode them.
 */
Bitmap bitmap,bitmap2,bitmap3;
/**
 * Base that getbachelor puts in front of each stored attachment path to form the address it loads
 * the image from.
 */
String picurl = "https://203.0.113.10/Service/";

// upload camera and library
protected static final int CAMERA_REQUEST = 0;
/**
 * Request codes come in camera/gallery pairs per attachment: 0 and 1 for the university
 * acceptance, 2 and 3 for the English test, 4 and 5 for the certificate; onActivityResult branches
 * only on these codes.
 */
protected static final int GALLERY_PICTURE = 1;
protected static final int CAMERA_REQUEST2 = 2;
protected static final int GALLERY_PICTURE2 = 3;
protected static final int CAMERA_REQUEST3 = 4;
protected static final int GALLERY_PICTURE3 = 5;
/**
 * pictureActionIntent serves the university-acceptance chooser; pictureActionIntent2 is reused by
 * both the English-test and certificate choosers, whose results are told apart only by request
 * code.
 */
private Intent pictureActionIntent = null;
private Intent pictureActionIntent2 = null;


@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.scolarshipinforeg);
	// On API levels above GINGERBREAD the thread policy is replaced with one that permits
	// everything, so disk or network access made on the main thread is not flagged by StrictMode.
	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
	}
	Intent intent = getIntent();
	// Both values are read with Bundle.getInt, so a missing key yields 0 instead of an error;
	// getExtras itself must return a Bundle or this line throws.
	studentidnu = intent.getExtras().getInt("studentId");
	status = intent.getExtras().getInt("status");
	uniaccept = (ImageView)findViewById(R.id.uniaccept);
	englishtestlogo = (ImageView)findViewById(R.id.englishtest);
	ceritificate = (ImageView)findViewById(R.id.cirteficate);
	typestudy = (TextView) findViewById(R.id.studytypetext);
	country = (TextView) findViewById(R.id.country);
	city = (TextView) findViewById(R.id.city);
	univercity = (TextView) findViewById(R.id.univercity);
	englishtest  = (EditText) findViewById(R.id.englishtestaverage);
	major  = (TextView) findViewById(R.id.major);
	level = (TextView) findViewById(R.id.studystagetext);
	
	typestudy2 = (TextView) findViewById(R.id.studytypetext2);
	country2 = (TextView) findViewById(R.id.country2);
	city2 = (TextView) findViewById(R.id.city2);
	univercity2 = (TextView) findViewById(R.id.univercity2);
	major2  = (TextView) findViewById(R.id.major2);
	level2 = (TextView) findViewById(R.id.studystagetext2);	
		
	typestudy.setOnClickListener(new View.OnClickListener(){
		 
		@Override
		public void onClick(View v) {
					showDialog(DIALO_STYPE); 
				
			}         
	}); 		
	country.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			// A new country makes the old city and university meaningless, so both are cleared
			// before the picker opens; the university and city gates below then refuse until new
			// ones are picked.
			city.setText("");
			univercity.setText("");
				showDialog(DIALO_COUNTRY); 				
			}  
	}); 		
	city.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			univercity.setText("");
			// The university is cleared because it belongs to the city about to be replaced. The
			// city picker opens only when a country is shown and its city list has entries; an
			// empty list shows NOdataDialog and a missing country a toast.
			String checkcount = country.getText().toString();
			if(checkcount.length() != 0){
					if(cities.length != 0){
					showDialog(DIALO_CITY);
					}
					else{
						NOdataDialog();
					}
			}else{
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.choosecountry), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();	
			}
			}  
	}); 		
	univercity.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			// Same gate one level down: a city must be shown and unis must hold at least one
			// university before DIALO_UNI opens.
			String ceckcity = city.getText().toString();
			if(ceckcity.length() != 0){
					if(unis.length != 0){
					showDialog(DIALO_UNI);  
					}
					else
					  {
						NOdataDialog();
					 }
			}else{
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.choosecity), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();	
			}
			}  
	});
			
	major.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
				showDialog(DIALO_MAJOR);    
			}  
	});

	level.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
					showDialog(DIALO_LEVEL);  
			}  
	}); 
	
	typestudy2.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
					showDialog(DIALO_STYPE2); 
			}         
	}); 		
		
	// The second preference repeats the first one's chain with its own fields, arrays and dialog
	// ids, so the two preferences never share a city or university list.
	country2.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			city2.setText("");
			univercity2.setText("");
				showDialog(DIALO_COUNTRY2); 	
			}  
	}); 		
	city2.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			univercity2.setText("");
			String checkcount2 = country2.getText().toString();
			if(checkcount2.length() != 0){
						if(cities2.length != 0){
						showDialog(DIALO_CITY2);
					     }
					else{
						NOdataDialog();
						}
				}else{
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.choosecountry), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();	
			}
			}  
	}); 		
	univercity2.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
			String checkcity2 = city2.getText().toString();
			if(checkcity2.length() != 0){
					if(unis2.length != 0){
					showDialog(DIALO_UNI2);   
					}
					else{
						NOdataDialog();
					}
			}else{
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.choosecity), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();	
			 }
			}  
	});
	
	major2.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
					showDialog(DIALO_MAJOR2);     
			}  
	});

	level2.setOnClickListener(new View.OnClickListener(){
		public void onClick(View v){
					showDialog(DIALO_LEVEL2);  
			}  
	});
	
	// Getlookup data
	new GetLookUp().execute();
	// The three loads are started one after the other. GetOptions turns saved numbers into text
	// through the tables that GetLookUp refills, while getbachelor touches only the images and the
	// mark.
	new GetOptions().execute();
	new getbachelor().execute();

}
protected void onStart()
{
    super.onStart();
   
}
//pick uni accept image	
public void pickuniaccept(View v){					 
	startDialog(); 
	}	

	/**
	 * Offers gallery or camera for the university-acceptance image; the request code chosen here
	 * routes the result to the uniaccept branches of onActivityResult. The "return-data" extra
	 * asks pickers that honour it to include the image data.
	 */
	private void startDialog(){
	AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
	myAlertDialog.setTitle(getResources().getString(R.string.uploadattach));

	myAlertDialog.setMessage(getResources().getString(R.string.attachhow));

	myAlertDialog.setPositiveButton(getResources().getString(R.string.studio), new DialogInterface.OnClickListener() {
	  public void onClick(DialogInterface arg0, int arg1) {
		  pictureActionIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
		  pictureActionIntent.setType("image/*");
		  pictureActionIntent.putExtra("return-data", true);
		  startActivityForResult(pictureActionIntent, GALLERY_PICTURE);
	  }
	});

	myAlertDialog.setNegativeButton(getResources().getString(R.string.camera), new DialogInterface.OnClickListener() {
	  public void onClick(DialogInterface arg0, int arg1) {
		  pictureActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		  startActivityForResult(pictureActionIntent,CAMERA_REQUEST);  
	  }
	});
	myAlertDialog.show();
	}
	
	/**
	 * The buttons are placed so that the positive slot carries the dontagree text and only closes
	 * the dialog, while the negative slot carries the agree text and starts FinalSave.
	 */
	private void savedialog(){
	AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
	myAlertDialog.setMessage(getResources().getString(R.string.finalOK));

	myAlertDialog.setPositiveButton(getResources().getString(R.string.dontagree), new DialogInterface.OnClickListener() {
	  public void onClick(DialogInterface arg0, int arg1) {
		 
	  }
	});
	myAlertDialog.setNegativeButton(getResources().getString(R.string.agree), new DialogInterface.OnClickListener() {
	  public void onClick(DialogInterface arg0, int arg1) {
		  new FinalSave().execute();
		  AlertDialog dialog=myAlertDialog.create();
	      dialog.cancel();
	  }
	});
	myAlertDialog.show();
	}

	  
  /**
   * Routes by request code to one of three image views. Gallery results are decoded from the file
   * path the media store reports for the picked item; camera results come from the Bitmap in the
   * "data" extra. Any other result code leaves the view unchanged.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	  if(requestCode ==GALLERY_PICTURE){  // uni accept
		  if (resultCode == Activity.RESULT_OK){ 
			  
			  if (data != null) {
				  int scale = 2;
				  BitmapFactory.Options o = new BitmapFactory.Options();
				  // inSampleSize 2 makes the decoder return half the width and height, a quarter
				  // of the pixels: a 2000 by 1500 photo decodes as 1000 by 750 before the scale
				  // step below.
				  o.inSampleSize = scale;
				  // The picked URI is queried for its row; the DATA column gives a file path. When
				  // the column is missing the path is null, and a null bitmap ends the method
				  // through the failure toast below.
				  Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
				  if (cursor != null) {
					  cursor.moveToFirst();
					  int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					  String fileSrc = idx < 0 ? null : cursor.getString(idx);
					  bitmap = BitmapFactory.decodeFile(fileSrc, o); // load
					  if (bitmap == null) { // no file on the device for it, or none that decodes
					    Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_SHORT).show();
					    return;
					  }
					  // Forced to 100 by 100, so the aspect ratio is not kept; this small bitmap,
					  // not the original file, is what saveUNIaccept later compresses and uploads.
					  bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
					  uniaccept.setImageBitmap(bitmap);  // display
				  }else{ 
					  // Without a cursor the URI's path is used directly as a file path for the
					  // drawable, and bitmap is left as it was, so saveuniaccept still sees no new
					  // image.
					  BitmapDrawable bmpDrawable = new BitmapDrawable(getResources(), data.getData().getPath());
					  uniaccept.setImageDrawable(bmpDrawable);
				  }
			  }else {
				  Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled), Toast.LENGTH_SHORT);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
			  }
		  } 
		  else if (resultCode == Activity.RESULT_CANCELED) {
			  Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled), Toast.LENGTH_SHORT);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();
		  }

	  }else if (requestCode == CAMERA_REQUEST) { 
		  if(resultCode ==Activity.RESULT_OK) {
			  // A camera result carries its image as a Bitmap under the "data" extra; it is scaled
			  // to 100 by 100 like the gallery image. When extras exist but lack "data", neither
			  // branch runs and the view keeps its image.
			  if (data.hasExtra("data")) {
				  bitmap = (Bitmap) data.getExtras().get("data");
				  bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
				  uniaccept.setImageBitmap(bitmap);
			  } else if (data.getExtras() == null) {
				  Toast.makeText(getApplicationContext(),"No extras to retrieve!", Toast.LENGTH_SHORT).show();
				  BitmapDrawable thumbnail = new BitmapDrawable(getResources(),data.getData().getPath());
				  uniaccept.setImageDrawable(thumbnail); 
			  }
		  }
		  else if (resultCode == Activity.RESULT_CANCELED) {
			  Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled), Toast.LENGTH_SHORT);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();
		  }     
	  }// ceba
		else if(requestCode ==GALLERY_PICTURE2){  // english test
			  if (resultCode == Activity.RESULT_OK){ 
				  
				  if (data != null) {
					  int scale = 2;
					  BitmapFactory.Options o = new BitmapFactory.Options();
					  o.inSampleSize = scale;
					  Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
					  if (cursor != null) {
						  cursor.moveToFirst();
						  int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						  String fileSrc = idx < 0 ? null : cursor.getString(idx);
						  // Same decode path as the acceptance image, filling bitmap2 and the
						  // English-test view; a null result shows the failure toast and returns.
						  bitmap2 = BitmapFactory.decodeFile(fileSrc, o); // load
						  if (bitmap2 == null) { // no file on the device for it, or none that decodes
						    Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_SHORT).show();
						    return;
						  }
						  bitmap2 = Bitmap.createScaledBitmap(bitmap2, 100, 100, false);
						  englishtestlogo.setImageBitmap(bitmap2);  // display
					  }else{ 
						  BitmapDrawable bmpDrawable1 = new BitmapDrawable(getResources(), data.getData().getPath());
						  englishtestlogo.setImageDrawable(bmpDrawable1);
					  }
				  }else {
					  Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled), Toast.LENGTH_SHORT);
					  toast.setGravity(Gravity.CENTER, 0, 0);
					  toast.show();
				  }
			  } 
			  else if (resultCode == Activity.RESULT_CANCELED) {
				  Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled), Toast.LENGTH_SHORT);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
			  }

		  } else if (requestCode == CAMERA_REQUEST2) { 
			  if(resultCode ==Activity.RESULT_OK) {
				  if (data.hasExtra("data")) {
					  bitmap2 = (Bitmap) data.getExtras().get("data");
					  bitmap2 = Bitmap.createScaledBitmap(bitmap2, 100, 100, false);
					  englishtestlogo.setImageBitmap(bitmap2);
				  } else if (data.getExtras() == null) {
					  Toast.makeText(getApplicationContext(),"No extras to retrieve!", Toast.LENGTH_SHORT).show();
					  BitmapDrawable thumbnail1 = new BitmapDrawable(getResources(),data.getData().getPath());
					  englishtestlogo.setImageDrawable(thumbnail1); 
				  }
			  }
			  else if (resultCode == Activity.RESULT_CANCELED) {
				  Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled), Toast.LENGTH_SHORT);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
			  }     
		  }  // extra circuler	 
		else if(requestCode ==GALLERY_PICTURE3){  // certificate
			  if (resultCode == Activity.RESULT_OK){ 
				  
				  if (data != null) {
					  int scale = 2;
					  BitmapFactory.Options o = new BitmapFactory.Options();
					  o.inSampleSize = scale;
					  Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
					  if (cursor != null) {
						  cursor.moveToFirst();
						  int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						  String fileSrc = idx < 0 ? null : cursor.getString(idx);
						  bitmap3 = BitmapFactory.decodeFile(fileSrc, o); // load
						  if (bitmap3 == null) { // no file on the device for it, or none that decodes
						    Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_SHORT).show();
						    return;
						  }
						  double width = (double) bitmap3.getWidth();
						  double height =(double) bitmap3.getHeight();
						  // The certificate keeps its aspect ratio at a width of 400: a 1000 by
						  // 750 decoded bitmap gives (400 / 1000) * 750 = 300, so it becomes 400
						  // by 300. The cast truncates any fraction.
						  int newheight = (int) ((400/width) * height);
						  bitmap3 = Bitmap.createScaledBitmap(bitmap3,400,newheight,false);
						  ceritificate.setImageBitmap(bitmap3);  // display
					  }else{ 
						  BitmapDrawable bmpDrawable1 = new BitmapDrawable(getResources(), data.getData().getPath());
						  ceritificate.setImageDrawable(bmpDrawable1);
					  }
				  }else {
					  Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled), Toast.LENGTH_SHORT);
					  toast.setGravity(Gravity.CENTER, 0, 0);
					  toast.show();
				  }
			  } 
			  else if (resultCode == Activity.RESULT_CANCELED) {
				  Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled), Toast.LENGTH_SHORT);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
			  }

		  } else if (requestCode == CAMERA_REQUEST3) { 
			  if(resultCode ==Activity.RESULT_OK) {
				  if (data.hasExtra("data")) {
					  bitmap3 = (Bitmap) data.getExtras().get("data");
					  // A camera certificate is scaled to a fixed 100 by 100, unlike a gallery
					  // certificate, which keeps its ratio at width 400.
					  bitmap3 = Bitmap.createScaledBitmap(bitmap3, 100, 100, false);
					  ceritificate.setImageBitmap(bitmap3);
				  } else if (data.getExtras() == null) {
					  Toast.makeText(getApplicationContext(),"No extras to retrieve!", Toast.LENGTH_SHORT).show();
					  BitmapDrawable thumbnail1 = new BitmapDrawable(getResources(),data.getData().getPath());
					  ceritificate.setImageDrawable(thumbnail1); 
				  }
			  }
			  else if (resultCode == Activity.RESULT_CANCELED) {
				  Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.canceled), Toast.LENGTH_SHORT);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
			  }     
		  }
}
	
	 
	public void pickenglish(View v){					 
		startDialog1(); 
		}		
		/**
		 * Offers gallery or camera for the English-test image; request codes GALLERY_PICTURE2 and
		 * CAMERA_REQUEST2 send the result into bitmap2 and englishtestlogo.
		 */
		public void startDialog1(){
		AlertDialog.Builder myAlertDialog1 = new AlertDialog.Builder(this);
		myAlertDialog1.setTitle(getResources().getString(R.string.uploadattach));

		myAlertDialog1.setMessage(getResources().getString(R.string.attachhow));

		myAlertDialog1.setPositiveButton(getResources().getString(R.string.studio), new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface arg0, int arg1) {
			  pictureActionIntent2 = new Intent(Intent.ACTION_GET_CONTENT, null);
			  pictureActionIntent2.setType("image/*");
			  pictureActionIntent2.putExtra("return-data", true);
			  startActivityForResult(pictureActionIntent2, GALLERY_PICTURE2);
		  }
		});

		myAlertDialog1.setNegativeButton(getResources().getString(R.string.camera), new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface arg0, int arg1) {
			  pictureActionIntent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			  startActivityForResult(pictureActionIntent2,CAMERA_REQUEST2);  
		  }
		});
		myAlertDialog1.show();
		}
		// circuler
		public void pickcirteficate(View v){					 
			startDialog2(); 
			}	
			
			/**
			 * Offers gallery or camera for the certificate image; request codes GALLERY_PICTURE3
			 * and CAMERA_REQUEST3 send the result into bitmap3 and ceritificate.
			 */
			public void startDialog2(){
			AlertDialog.Builder myAlertDialog1 = new AlertDialog.Builder(this);
			myAlertDialog1.setTitle(getResources().getString(R.string.uploadattach));

			myAlertDialog1.setMessage(getResources().getString(R.string.attachhow));

			myAlertDialog1.setPositiveButton(getResources().getString(R.string.studio), new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface arg0, int arg1) {
				  pictureActionIntent2 = new Intent(Intent.ACTION_GET_CONTENT, null);
				  pictureActionIntent2.setType("image/*");
				  pictureActionIntent2.putExtra("return-data", true);
				  startActivityForResult(pictureActionIntent2, GALLERY_PICTURE3);
			  }
			});

			myAlertDialog1.setNegativeButton(getResources().getString(R.string.camera), new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface arg0, int arg1) {
				  pictureActionIntent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				  startActivityForResult(pictureActionIntent2,CAMERA_REQUEST3);  
			  }
			});
			myAlertDialog1.show();
			}
	
//dialog	
protected Dialog onCreateDialog(int id) {
	// showDialog calls this only the first time an id is shown, so each picker captures the array
	// it holds at that moment; a later change to that array takes effect only after removeDialog
	// for the id. Every list opens with no item checked (-1), and a choice writes its text into
	// the field and dismisses.
	Dialog dialog;
	switch(id) { 
	case DIALO_STYPE:  
	 dialog = new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.studytype))
		.setSingleChoiceItems(array_study_desc,-1, new DialogInterface.OnClickListener(){
			 @Override
			 public void onClick(DialogInterface dialog, int which) 
			 {
				 typestudy.setText(array_study_desc[which]);
				 dialog.dismiss();
			 }
		})
		 .create();
	break;

	case DIALO_COUNTRY:
	 dialog = new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.country))
		.setSingleChoiceItems(array_country_desc,-1, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which){  
			    country.setText(array_country_desc[which]);
			    //get city selected
				DatabaseHandler db = new DatabaseHandler(getApplicationContext());
				final String Countrydesc = country.getText().toString();
				// getAllcities is given the country's description, not its number; the returned
				// list is copied into cities, which both the city picker and the city click gate
				// read.
				List<String> citieslist = db.getAllcities(Countrydesc);
				cities = new String[citieslist.size()];
			    cities = citieslist.toArray(cities);
			    dialog.dismiss();
			    // Dropping the cached city dialog makes the next showDialog build it from the new
			    // cities array instead of showing the previous country's list.
			    removeDialog(DIALO_CITY);
			 }
		})
	    .create();
	 break;
		
	case DIALO_CITY:
	  dialog = new AlertDialog.Builder(this)
	  	.setTitle(getResources().getString(R.string.city))
	  	.setSingleChoiceItems(cities,-1,  new DialogInterface.OnClickListener(){
			@Override
			 public void onClick(DialogInterface dialog, int which){
			    city.setText(cities[which]); // get uni selected
			    DatabaseHandler db = new DatabaseHandler(getApplicationContext());
				final String citydesc = city.getText().toString();
				// The chosen city's description selects its universities, and the result is copied
				// into unis for the university picker and its click gate.
				List<String> unilist = db.getAllunies(citydesc);
				unis = new String[unilist.size()];
				unis = unilist.toArray(unis);	
			    dialog.dismiss();
			    // As with the city picker, the cached university dialog is dropped so the next
			    // opening lists this city's universities.
			    removeDialog(DIALO_UNI);
			 }
		})
		 .create();
	   break;
		   
	case DIALO_UNI:
	  dialog = new AlertDialog.Builder(this)
	  	.setTitle(R.string.uni)
	  	.setSingleChoiceItems(unis,-1, new DialogInterface.OnClickListener(){
	  		@Override
			public void onClick(DialogInterface dialog, int which){
     		    univercity.setText(unis[which]);
			    dialog.dismiss();
			 
			 }
		})
		.create();
	   break; 
	  case DIALO_LEVEL:  
	  dialog = new AlertDialog.Builder(this)
	  .setTitle(getResources().getString(R.string.sstage))
	  .setSingleChoiceItems(array_level_desc,-1, new DialogInterface.OnClickListener(){
		 @Override
		 public void onClick(DialogInterface dialog, int which)  //arraylevel
		 {
			 level.setText(array_level_desc[which]);
			 dialog.dismiss();
		 }
	})
	.create();
	break;     
	case DIALO_MAJOR:
	  dialog = new AlertDialog.Builder(this)
		  .setTitle(getResources().getString(R.string.major))
		  .setSingleChoiceItems(array_Specialization_desc,-1,new DialogInterface.OnClickListener(){
			 
			@Override
			 public void onClick(DialogInterface dialog, int which){   
			    major.setText(array_Specialization_desc[which]);
			    dialog.dismiss();
			 }
		})
	    .create();
	  break;  
	
	// 2nd option
	case DIALO_STYPE2:  
		 dialog = new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.studytype))
			.setSingleChoiceItems(array_study_desc,-1, new DialogInterface.OnClickListener(){
				 @Override
				 public void onClick(DialogInterface dialog, int which) 
				 {
					 typestudy2.setText(array_study_desc[which]);
					 dialog.dismiss();
				 }
			})
			 .create();
		break;

        // Same chain as the first preference, writing cities2 and unis2 and dropping DIALO_CITY2
        // and DIALO_UNI2 so the second preference's pickers are rebuilt.
        case DIALO_COUNTRY2:
		 dialog = new AlertDialog.Builder(this)
			.setTitle(getResources().getString(R.string.country))
			.setSingleChoiceItems(array_country_desc,-1, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which){  
				    country2.setText(array_country_desc[which]);
				    //get city selected
					DatabaseHandler db = new DatabaseHandler(getApplicationContext());
					final String Countrydesc = country2.getText().toString();
					List<String> citieslist = db.getAllcities(Countrydesc);
					cities2 = new String[citieslist.size()];
				    cities2 = citieslist.toArray(cities2);	
				    dialog.dismiss();
				    removeDialog(DIALO_CITY2);
				 }
			})
		    .create();
		 break;
			
		case DIALO_CITY2:
		  dialog = new AlertDialog.Builder(this)
		  	.setTitle(getResources().getString(R.string.city))
		  	.setSingleChoiceItems(cities2,-1,  new DialogInterface.OnClickListener(){
				@Override
				 public void onClick(DialogInterface dialog, int which){
				    city2.setText(cities2[which]); // get uni selected
				    
				    DatabaseHandler db = new DatabaseHandler(getApplicationContext());
					final String citydesc = city2.getText().toString();
					List<String> unilist = db.getAllunies(citydesc);
					unis2 = new String[unilist.size()];
					unis2 = unilist.toArray(unis2);
											    
				    dialog.dismiss();
				    removeDialog(DIALO_UNI2);
				 }
			})
			 .create();
		   break;
			   
		case DIALO_UNI2:
		  dialog = new AlertDialog.Builder(this)
		  	.setTitle(getResources().getString(R.string.uni))
		  	.setSingleChoiceItems(unis2,-1, new DialogInterface.OnClickListener(){
				@Override
				public void onClick(DialogInterface dialog, int which){
	 		    univercity2.setText(unis2[which]);
				dialog.dismiss();
				 
				 }
			})
		    .create();
		   break; 
	   case DIALO_LEVEL2:  
		  dialog = new AlertDialog.Builder(this)
		  .setTitle(getResources().getString(R.string.sstage))
		  .setSingleChoiceItems(array_level_desc,-1, new DialogInterface.OnClickListener(){
			 @Override
			 public void onClick(DialogInterface dialog, int which) 
			 {
				 level2.setText(array_level_desc[which]);
				 dialog.dismiss();
			 }
		})
		.create();
		break;     
		case DIALO_MAJOR2:
		  dialog = new AlertDialog.Builder(this)
			  .setTitle(getResources().getString(R.string.major))
			  .setSingleChoiceItems(array_Specialization_desc,-1,new DialogInterface.OnClickListener(){
				@Override
				 public void onClick(DialogInterface dialog, int which)   
				 {
				    major2.setText(array_Specialization_desc[which]);
				    dialog.dismiss();
				 }
			})
		    .create();
		  break;  	
		  
	// Any other id yields null, and showDialog then shows nothing.
	default:
	 dialog = null;
	 break;
		 }
	return dialog;
	}
/**
 * Runs before every showing of a cached picker and unchecks all rows, so a reopened list never
 * shows the previous choice as checked; each case does the same for its own id.
 */
protected void onPrepareDialog (int id, Dialog dialog){
	AlertDialog prepare_radio_type ;
	AlertDialog prepare_radio_country;
	AlertDialog prepare_radio_level;
	AlertDialog prepare_radio_city;
	AlertDialog prepare_radio_major;
	AlertDialog prepare_radio_uni;
	
	AlertDialog prepare_radio_type2 ;
	AlertDialog prepare_radio_country2;
	AlertDialog prepare_radio_level2;
	AlertDialog prepare_radio_city2;
	AlertDialog prepare_radio_major2;
	AlertDialog prepare_radio_uni2;
	
	switch(id){
	case DIALO_STYPE:
	 prepare_radio_type =(AlertDialog) dialog;
	ListView list_stype = prepare_radio_type.getListView();
	for (int i=0;i<list_stype.getCount();i++){
	list_stype.setItemChecked(i,false);
	}
	break;
	case DIALO_COUNTRY:
	 prepare_radio_country =(AlertDialog) dialog;
	ListView list_country = prepare_radio_country.getListView();
	for (int i=0;i<list_country.getCount();i++){
	list_country.setItemChecked(i,false);
	}
	break;
	case DIALO_CITY:
	 prepare_radio_city =(AlertDialog) dialog;
	ListView list_city = prepare_radio_city.getListView();
	for (int i=0;i<list_city.getCount();i++){
	list_city.setItemChecked(i,false);
	}
	break;
	case DIALO_UNI:
	 prepare_radio_uni =(AlertDialog) dialog;
	ListView list_uni = prepare_radio_uni.getListView();
	for (int i=0;i<list_uni.getCount();i++){
	list_uni.setItemChecked(i,false);
	}
	break;
	case DIALO_LEVEL:
	 prepare_radio_level =(AlertDialog) dialog;
	ListView list_level = prepare_radio_level.getListView();
	for (int i=0;i<list_level.getCount();i++){
	list_level.setItemChecked(i,false);
	}
	break;

	case DIALO_MAJOR:
	 prepare_radio_major =(AlertDialog) dialog;
	ListView list_major = prepare_radio_major.getListView();
	for (int i=0;i<list_major.getCount();i++){
	list_major.setItemChecked(i,false);
	}
	break;
	
	// 2nd option
	case DIALO_STYPE2:
		 prepare_radio_type2 =(AlertDialog) dialog;
		ListView list_stype2 = prepare_radio_type2.getListView();
		for (int i=0;i<list_stype2.getCount();i++){
		list_stype2.setItemChecked(i,false);
		}
		break;
		case DIALO_COUNTRY2:
		 prepare_radio_country2 =(AlertDialog) dialog;
		ListView list_country2 = prepare_radio_country2.getListView();
		for (int i=0;i<list_country2.getCount();i++){
		list_country2.setItemChecked(i,false);
		}
		break;
		case DIALO_CITY2:
		 prepare_radio_city2 =(AlertDialog) dialog;
		ListView list_city2 = prepare_radio_city2.getListView();
		for (int i=0;i<list_city2.getCount();i++){
		list_city2.setItemChecked(i,false);
		}
		break;
		case DIALO_UNI2:
		 prepare_radio_uni2 =(AlertDialog) dialog;
		ListView list_uni2 = prepare_radio_uni2.getListView();
		for (int i=0;i<list_uni2.getCount();i++){
		list_uni2.setItemChecked(i,false);
		}
		break;
		case DIALO_LEVEL2:
		 prepare_radio_level2 =(AlertDialog) dialog;
		ListView list_level2 = prepare_radio_level2.getListView();
		for (int i=0;i<list_level2.getCount();i++){
		list_level2.setItemChecked(i,false);
		}
		break;

		case DIALO_MAJOR2:
		 prepare_radio_major2 =(AlertDialog) dialog;
		ListView list_major2 = prepare_radio_major2.getListView();
		for (int i=0;i<list_major2.getCount();i++){
		list_major2.setItemChecked(i,false);
		}
		break;

		}
	}
//Dialog box for no data
private void NOdataDialog(){
// Non-cancelable notice shown when a city or university list is empty; its OK button only closes
// it.
AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
myAlertDialog.setCancelable(false);
TextView myMsg =new TextView(this); 
myMsg.setText(getResources().getString(R.string.nodata));
myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
myAlertDialog.setView(myMsg);
myAlertDialog.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
  public void onClick(DialogInterface arg0, int arg1) {
	
  }
});

myAlertDialog.show();
}

	/**
	 * Opens Popupscholarinfo over this screen without finishing it.
	 */
	public void popupscolarinfo(View v){				   
	Intent popup = new Intent(this,Popupscholarinfo.class);
	startActivity(popup);
	}	
	
	 @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // Back is consumed here and replaced by a confirmation dialog; every other key gets the
	  // default handling.
	  boolean handled = false;
	if (keyCode == KeyEvent.KEYCODE_BACK) {
	   exitByBackKey();
	   
	   handled = true;
	  } else {
	   handled = super.onKeyDown(keyCode, event);
	  }

	  return handled;
	 }

	 
//back button
	 protected void exitByBackKey() {
	  
	  // The positive slot holds the no text and only closes the dialog; the negative slot holds
	  // yes, opens Login, finishes this activity and applies the transition given as two layout
	  // resources.
	  AlertDialog alertbox = new AlertDialog.Builder(this)
	    .setMessage(R.string.mainback)
	    .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {

	     @Override
	     public void onClick(DialogInterface arg0, int arg1) {
	     }
	    }).setNegativeButton(R.string.yes,new DialogInterface.OnClickListener() {

	     @Override
	     public void onClick(DialogInterface arg0, int arg1) {
	      Intent back = new Intent(Regscholarshipinfo.this, Login.class);
	      startActivity(back);
	      finish();
	      overridePendingTransition(R.layout.animation_leave,R.layout.animation_enter);
	     }
	    })
	    .show();

	 }	 
	 
		/**
		 * Reads the twelve shown choices, turns each description into its service number through
		 * the DatabaseHandler look-ups, and builds the comma lists that AttemptOptions sends.
		 */
		public void OptionsSave(View v){
			/****** 1st option **************/
			type = typestudy.getText().toString();
			citY = city.getText().toString();
			countr = country.getText().toString();
			uni = univercity.getText().toString();
			majR = major.getText().toString();
			levl = level.getText().toString();
			
			// 2nd option
			type2 = typestudy2.getText().toString();
			citY2 = city2.getText().toString();
			countr2 = country2.getText().toString();
			uni2 = univercity2.getText().toString();
			majR2 = major2.getText().toString();
			levl2 = level2.getText().toString();
				
				// change names to numbers
				DatabaseHandler db = new DatabaseHandler(this);
				
				//1st option
				type = db.getstudytype(type);
				countr = db.getscholarcountry(countr);
				citY = db.getcity(citY);
				uni = db.getuni(uni);
				majR = db.getmajor(majR);
				levl = db.getlevel(levl);
				
				// 2nd option
				type2 = db.getstudytype(type2);
				countr2 = db.getscholarcountry(countr2);
				citY2 = db.getcity(citY2);
				uni2 = db.getuni(uni2);
				majR2 = db.getmajor(majR2);
				levl2 = db.getlevel(levl2);

// Column order must match the order of values below: country, city, university, level, major,
// study type, then the same six with suffix 1 for the second preference.
coloumns = "sc_country,sc_city,sc_university,sc_level,sc_major,sc_study_type,sc_country1,sc_city1,sc_university1,sc_level1,sc_major1,sc_study_type1";			
// For example, first-preference numbers 3, 12, 40, 2, 7, 1 and second-preference numbers 5, 20,
// 61, 2, 9, 1 give "3,12,40,2,7,1,5,20,61,2,9,1".
values = countr+","+citY+","+uni+","+levl+","+majR+","+type+","+countr2+","+citY2+","+uni2+","+levl2+","+majR2+","+type2;
			// The request goes out only when all twelve converted values are non-empty; the lists
			// are built before this check but are read only by AttemptOptions, so a refused save
			// sends nothing.
			if(type.length() != 0 && citY.length() != 0 && countr.length() !=0 && uni.length()!= 0 && majR.length() != 0 && levl.length() != 0
				   && type2.length() != 0 && citY2.length() != 0 && countr2.length() !=0 && uni2.length()!= 0 && majR2.length() != 0 && levl2.length() != 0){
				
				new AttemptOptions().execute();
				
			}else{
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.filloptions), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
						
			}
		
		}
		 
	/**
	 * Requires a newly picked acceptance image: bitmap is only set by onActivityResult, so an
	 * image shown by getbachelor from an earlier upload does not count here.
	 */
	public void saveuniaccept(View v){
			if(bitmap !=null){
				new saveUNIaccept().execute();
			}else{
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.pickattach), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();		
			}
		
		}		

	/**
	 * The mark is checked first, so an empty field shows the fillceba toast even when no image is
	 * picked; both must be present before saveCebaEnglish starts.
	 */
	public void savecebaenglish(View v){
			
	 Mark9 = englishtest.getText().toString();
		if(Mark9.length() != 0){
			
			if(bitmap2 !=null){
				  new saveCebaEnglish().execute();
			}else{
					Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.pickattach), Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();		
				}
		}else {
			Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.fillceba), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();		
		}
		}		

	/**
	 * Requires a newly picked certificate image in bitmap3 before saveMosadaqa starts.
	 */
	public void saveextracer(View v){
			
			if(bitmap3 !=null){
				new saveMosadaqa().execute();
			}else{
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.pickattach), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();		
			}
		
		}	

	/**
	 * Only asks for confirmation; FinalSave starts from the dialog's agree button.
	 */
	public void savefinal(View v){
			savedialog();
		
		}
	
	/**
	 * Shown when the final save reports Success 1: shows the server's message and on OK opens
	 * Login and finishes this screen; it cannot be dismissed any other way.
	 */
	private void finalDialog(){
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setCancelable(false);
		TextView myMsg =new TextView(this); 
		myMsg.setText(messege);
		myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
		myAlertDialog.setView(myMsg);
		myAlertDialog.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface arg0, int arg1) {
			  Intent back = new Intent(Regscholarshipinfo.this, Login.class);
			  startActivity(back);
			  finish();
		  }
		});
		
		myAlertDialog.show();
		}
	
	/**
	 * Shown when the final save reports Success 0: same message dialog, but OK leaves the user on
	 * this screen to change and retry.
	 */
	private void finalDialog2(){
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
		myAlertDialog.setCancelable(false);
		TextView myMsg =new TextView(this); 
		myMsg.setText(messege);
		myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
		myAlertDialog.setView(myMsg);
		myAlertDialog.setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface arg0, int arg1) {
			
		  }
		});
		
		myAlertDialog.show();
		}

/*******************  Edit profile services ******************/ 
	class GetLookUp extends AsyncTask<String, String, String> {

			/**
			 * Set when any key is missing or malformed; onPostExecute then leaves the local tables
			 * as they were.
			 */
			boolean failure = false;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				lookupDialog = new ProgressDialog(Regscholarshipinfo.this);
				lookupDialog.setMessage(getString(R.string.connect));
				lookupDialog.setIndeterminate(false);
				lookupDialog.setCancelable(true);
				lookupDialog.show();
			}

			@Override
			protected String doInBackground(String... path) {	
					try {
							 // All six categories come from one reply, each read into parallel
							 // number/text arrays. A JSONException in any category stops the rest,
							 // and arrays already rebuilt before it keep their new contents.
							 JSONObject json = jsonParser.getJSONFromUrl(LOOKUP_DATA);
								 //   type of study
								 studyarray = json.getJSONArray(TAG_STUDY_TYPE);
								 array_study_no = new String[studyarray.length()];
								 array_study_desc = new String[studyarray.length()];
								 for (int i = 0; i < studyarray.length(); i++) { 
						                JSONObject c = studyarray.getJSONObject(i);
						                // getInt requires l_no to be numeric; it is kept as text,
						                // the form the insert methods receive and later requests
						                // send.
						                Integer locationNo = c.getInt(TAG_LOCA_NO);
						                String locationDesc = c.getString(TAG_OCA_DESC);
						              
						                array_study_desc[i] =locationDesc;
						                array_study_no[i] = locationNo.toString();
						                }
								// country
								  countryarray = json.getJSONArray(TAG_COUNTRY);
								  array_country_no = new String[countryarray.length()];
								  array_country_desc = new String[countryarray.length()];
								  for (int i = 0; i <countryarray.length(); i++) { 
						                JSONObject c = countryarray.getJSONObject(i);
						                Integer locationNo = c.getInt(TAG_LOCA_NO);
						                String locationDesc = c.getString(TAG_OCA_DESC);
						              
						                array_country_desc[i] =locationDesc;
						                array_country_no[i] = locationNo.toString();
						                }
								  // city
								  cityarray = json.getJSONArray(TAG_CITY);
								  array_city_no = new String[cityarray.length()];
								  array_city_desc = new String[cityarray.length()];
								  array_city_country = new String[cityarray.length()];
								  for (int i = 0; i <cityarray.length(); i++) { 
						                JSONObject c = cityarray.getJSONObject(i);
						                Integer locationNo = c.getInt(TAG_LOCA_NO);
						                String locationDesc = c.getString(TAG_OCA_DESC);
						                // Each city also carries its country number, kept in
						                // array_city_country at the same index and passed as the
						                // third value to insertcity.
						                Integer countrynum = c.getInt(TAG_CITY_COUNT);

						                array_city_desc[i] =locationDesc;
						                array_city_no[i] = locationNo.toString();
						                array_city_country[i] = countrynum.toString(); 
						                }
								  
								  // universty
								  uniarray = json.getJSONArray(TAG_UNIVERCITY);
								  array_uni_no = new String[uniarray.length()];
			        			  array_uni_desc = new String[uniarray.length()];
			        			  array_uni_city = new String[uniarray.length()] ;
								  for (int i = 0; i <uniarray.length(); i++) { 
						                JSONObject c = uniarray.getJSONObject(i);
						                Integer locationNo = c.getInt(TAG_LOCA_NO);
						                String locationDesc = c.getString(TAG_OCA_DESC);
						                // Each university carries its city number, kept in
						                // array_uni_city at the same index and passed as the third
						                // value to insertuni.
						                Integer citynum = c.getInt(TAG_UNI_CITY);

						                array_uni_desc[i] =locationDesc;
						                array_uni_no[i] = locationNo.toString();
						                array_uni_city[i] = citynum.toString();
						                }
								  
								  // Specialization
								  majorarray = json.getJSONArray(TAG_MAJOR);
								  array_Specialization_no = new String[majorarray.length()];
								  array_Specialization_desc = new String[majorarray.length()];
								  for (int i = 0; i <majorarray.length(); i++) { 
						                JSONObject c = majorarray.getJSONObject(i);
						                Integer locationNo = c.getInt(TAG_LOCA_NO);
						                String locationDesc = c.getString(TAG_OCA_DESC);
						                
						                array_Specialization_desc[i] =locationDesc;
						                array_Specialization_no[i] = locationNo.toString();
						                }
								  
								  // level
								  levelarray = json.getJSONArray(TAG_LEVEL);
								  array_level_no = new String[levelarray.length()];
								  array_level_desc = new String[levelarray.length()];
								  for (int i = 0; i <levelarray.length(); i++) { 
						                JSONObject c = levelarray.getJSONObject(i);
						                Integer locationNo = c.getInt(TAG_LOCA_NO);
						                String locationDesc = c.getString(TAG_OCA_DESC);
						                
						                array_level_desc[i] =locationDesc;
						                array_level_no[i] = locationNo.toString();
						                }
							
						} catch (JSONException e) {
							e.printStackTrace();
							failure = true;
						}
				return null;
			}

			/**
			 * After completing background task
			 * **/
			protected void onPostExecute(String file_url) {
				if (failure) { // a failed reply keeps the tables as they are
					lookupDialog.dismiss();
					return;
				}
				//delete table for insert agin
				DatabaseHandler db = new DatabaseHandler(getApplicationContext());
				// Every table is cleared before the inserts, so a successful reply replaces the
				// stored look-ups instead of adding duplicates; a failed reply never reaches this
				// point.
				db.clearstudytype(getApplicationContext());
				db.clearScholarCountry(getApplicationContext());
				db.clearcity(getApplicationContext());
				db.clearuni(getApplicationContext());
				db.clearmajor(getApplicationContext());
				db.clearlevel(getApplicationContext());
				
				// insert data to databse
				for (int i = 0; i < studyarray.length(); i++) {
					db.insertstudytype(array_study_no[i],array_study_desc[i]);
					}
				for (int i = 0; i < countryarray.length(); i++) {
					db.insertScholarCountry(array_country_no[i],array_country_desc[i]);
					}
				for (int i = 0; i < array_city_no.length; i++) {
					db.insertcity(array_city_no[i],array_city_desc[i],array_city_country[i]);
					}
				for (int i = 0; i < array_uni_no.length; i++) {
					db.insertuni(array_uni_no[i],array_uni_desc[i],array_uni_city[i]);
					}
				for (int i = 0; i < majorarray.length(); i++) {
					db.insertmajor(array_Specialization_no[i],array_Specialization_desc[i]);
					}
				for (int i = 0; i < levelarray.length(); i++) {
					db.insertlevel(array_level_no[i],array_level_desc[i]);
					}
				// a picker opened before the look-ups arrived is built again with them
				for (int id = DIALO_STYPE; id <= DIALO_MAJOR2; id++) {
					removeDialog(id);
					}
				// Dismissed only after the tables and cached pickers are refreshed, on both the
				// failure and success paths.
				lookupDialog.dismiss();
				
			}
		}  
	
	class GetOptions extends AsyncTask<String, String, String> {

		/**
		 * Set on a missing or malformed reply; onPostExecute then fills no fields.
		 */
		boolean failure = false;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			opitionsDialog = new ProgressDialog(Regscholarshipinfo.this);
			opitionsDialog.setMessage(getString(R.string.connect));
			opitionsDialog.setIndeterminate(false);
			opitionsDialog.setCancelable(true);
			opitionsDialog.show();
		}

		@Override
		protected String doInBackground(String... path) {
			try {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				
				 // The student number selects the record; when result has several entries, the
				 // loop keeps the values of the last one.
				 params.add(new BasicNameValuePair("st_no", studentidnu.toString()));
										 				 
						 JSONObject json = jsonParserparam.getJSONFromUrl(GET_URL, params);
						 getarray = json.getJSONArray(TAG_RESULT);
					
								for (int i = 0; i < getarray.length(); i++) {
									 JSONObject jsonobject = getarray.getJSONObject(i);
									
										// Saved choices arrive as service numbers and land in the
										// same parameter fields that OptionsSave writes.
										countr = jsonobject.getString("sc_country");
										citY = jsonobject.getString("sc_city");
										uni = jsonobject.getString("sc_university");
										levl = jsonobject.getString("sc_level");
										majR = jsonobject.getString("sc_major");
										countr2 = jsonobject.getString("sc_country1");
										citY2 = jsonobject.getString("sc_city1");
										uni2 = jsonobject.getString("sc_university1");
										levl2 = jsonobject.getString("sc_level1");
										majR2 = jsonobject.getString("sc_major1");
										type = jsonobject.getString("sc_study_type");
										type2 = jsonobject.getString("sc_study_type1");
										
								        }
				
			} catch (JSONException e) {
				e.printStackTrace();
				failure = true;
			}			
			return null;
		}

		/**
		 * After completing background task
		 * **/
		protected void onPostExecute(String file_url) {
			
			 // only fill the fields when an option was saved before (a failed or empty reply fills none)
			 if(!failure && countr != null && (!countr.equals("0") || !countr2.equals("0")))
			 {
			
			 // A country of "0" counts as not saved: countr "0" with countr2 "4" still fills both
			 // preferences, while both "0" fills nothing. A null countr means no entry was read.
			 DatabaseHandler db = new DatabaseHandler(getApplicationContext());
			 
			// Each number is turned back into its description through the local look-up tables and
			// shown, so these fields hold text again, the same form the pickers write.
			countr = db.setscholarcountry(countr);
			country.setText(countr);
			citY = db.setcity(citY);
			city.setText(citY);
			uni = db.setuni(uni);
			univercity.setText(uni);
			majR = db.setmajor(majR);
			major.setText(majR);
			levl = db.setlevel(levl);
			level.setText(levl);
			countr2 = db.setscholarcountry(countr2);
			country2.setText(countr2);
			citY2 = db.setcity(citY2);
			city2.setText(citY2);
			uni2 = db.setuni(uni2);
			univercity2.setText(uni2);
			majR2 = db.setmajor(majR2);
			major2.setText(majR2);
			levl2 = db.setlevel(levl2);
			level2.setText(levl2);
			type = db.setstudytype(type);
			typestudy.setText(type);
			type2 = db.setstudytype(type2);
			typestudy2.setText(type2);
			// the city and university pickers of the loaded options, as choosing a country and a city fills them
			cities = db.getAllcities(countr).toArray(new String[0]);
			unis = db.getAllunies(citY).toArray(new String[0]);
			cities2 = db.getAllcities(countr2).toArray(new String[0]);
			unis2 = db.getAllunies(citY2).toArray(new String[0]);
			 }
		  // Dismissed on every path, including a failed reply or no saved options.
		  opitionsDialog.dismiss();
		}
	}     
/********* Final save ****************/
class FinalSave extends AsyncTask<String, String, String> {

	 /**
	  * Values of the last entry of result. success stays null when the reply cannot be read, and
	  * onPostExecute reports that as a failure.
	  */
	 String email;
	 Integer success;
	boolean failure = false;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(Regscholarshipinfo.this);
		pDialog.setMessage(getString(R.string.progfinalsave));
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.show();
	}

	@Override
	protected String doInBackground(String... path) {
		
		try {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
		
			params.add(new BasicNameValuePair("st_no", studentidnu.toString()));
			// IsAccept is always sent as "1"; declining is handled by never starting this task.
			params.add(new BasicNameValuePair("IsAccept", "1"));
		
		JSONObject json = jsonParserparam.getJSONFromUrl(FINAL_SAVE, params);
		result = json.getJSONArray(TAG_RESULT);
			for (int i = 0; i < result.length(); i++) {
				JSONObject c = result.getJSONObject(i);
				email = c.getString(TAG_EMAIL);
				success = c.getInt(TAG_SUCCESS);
				messege = c.getString(TAG_FINAL_RESULT);
		      
		        }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
return null;
	}

	/**
	 * After completing background task
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog
		if (pDialog != null) {
			pDialog.dismiss();
		}
				if (success == null) { // no answer read: the application was not sent
					Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}else if (success == 1) {
					finalDialog();
				}else if(success == 0){
					finalDialog2();
				}
	}
}
				
/************   get Bachelor info *****************/
				class getbachelor extends AsyncTask<String, String, String> {
					
					/**
					 * mark9 and the three paths stay null when the reply has no entries or fails
					 * to parse; onPostExecute checks each before use.
					 */
					Integer mark9;
					String attach9;
					String attach10;
					String attach6;
					String result;
					boolean failure = false;

					@Override
					protected void onPreExecute() {
						super.onPreExecute();
						bachelorDialog = new ProgressDialog(Regscholarshipinfo.this);
						bachelorDialog.setMessage(getString(R.string.connect));
						bachelorDialog.setIndeterminate(false);
						bachelorDialog.setCancelable(true);
						bachelorDialog.show();
					}

					@Override
					protected String doInBackground(String... path) {
						
						try {
							// Building Parameters
							List<NameValuePair> params = new ArrayList<NameValuePair>();
						
							 params.add(new BasicNameValuePair("st_no", studentidnu.toString()));
							 	
											JSONObject json = jsonParserparam.getJSONFromUrl(GET_BACHELOR_URL, params);
							bachelor = json.getJSONArray(TAG_RESULT);
							
								// When result holds several entries the loop keeps the values of
								// the last one.
								for (int i = 0; i < bachelor.length(); i++) {
									JSONObject c = bachelor.getJSONObject(i);
									mark9 = c.getInt(TAG_MARK_9);
									attach9 = c.getString(TAG_ATT_9);
									attach10 = c.getString(TAG_ATT_10);
									attach6 = c.getString(TAG_ATT_6);

									}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}			
			return null;
					}

					/**
					 * After completing background task
					 * **/
					protected void onPostExecute(String file_url) {
						// The same drawable id is handed to ImageLoader with each address and its
						// target view.
						int loader = R.drawable.cirteficate;
						ImageLoader imgLoader = new ImageLoader(getApplicationContext());
						String attach6_url;
						String attach9_url;
						String attach10_url;
						// Each non-empty stored path is appended to picurl. up_att_6 goes to the
						// acceptance view, up_att_9 to the English-test view and up_att_10 to the
						// certificate view, matching the columns the three upload tasks write.
						if(attach6 != null && attach6.length() != 0){
							attach6_url = picurl + attach6;
							imgLoader.DisplayImage(attach6_url, loader, uniaccept);
						}
						if(attach9 != null && attach9.length() != 0){
							attach9_url = picurl + attach9;
							imgLoader.DisplayImage(attach9_url, loader, englishtestlogo);
						}
						if(attach10 != null && attach10.length() != 0){
							attach10_url = picurl + attach10;
							imgLoader.DisplayImage(attach10_url, loader, ceritificate);
						}
						// A mark of 0 is treated as not entered and leaves the field blank.
						if(mark9 != null && mark9 != 0){
							englishtest.setText(mark9.toString());
						}

							// Dismissed on every path, whether or not any image or mark was found.
							bachelorDialog.dismiss();
						}
					}

//Mosadaqa 
class saveMosadaqa extends AsyncTask<String, String, String> {
									
									String result;
									boolean failure = false;
									/**
									 * Base64 text of bitmap3; stays null when no certificate image
									 * was picked.
									 */
									String MOSADAQA;

									@Override
									protected void onPreExecute() {
										super.onPreExecute();
										pDialog = new ProgressDialog(Regscholarshipinfo.this);
										pDialog.setMessage(getString(R.string.progsave));
										pDialog.setIndeterminate(false);
										pDialog.setCancelable(true);
										pDialog.show();
									}

									@Override
									protected String doInBackground(String... path) {
										// Compressed as JPEG at quality 95, so what is uploaded is
										// the scaled bitmap shown on screen, not the original
										// picked file.
										ByteArrayOutputStream bao = new ByteArrayOutputStream();
										if(bitmap3 != null){	
										bitmap3.compress(Bitmap.CompressFormat.JPEG, 95, bao);
										byte[] ba = bao.toByteArray();
										MOSADAQA = Base64.encodeBytes(ba);
										}
										try {
											// Building Parameters
											List<NameValuePair> params = new ArrayList<NameValuePair>();
											// Empty columns and values mean only the picture is
											// written: into up_att_10 of table con_T1, for the row
											// whose st_no is this student.
											params.add(new BasicNameValuePair("columns", ""));
											params.add(new BasicNameValuePair("values", ""));
											params.add(new BasicNameValuePair("primery_key_name", "st_no"));
											params.add(new BasicNameValuePair("primery_key_value", studentidnu.toString()));
											params.add(new BasicNameValuePair("table_name", "con_T1"));
											params.add(new BasicNameValuePair("is_inserture", "0"));
											params.add(new BasicNameValuePair("picture", MOSADAQA));
											params.add(new BasicNameValuePair("PicturColName", "up_att_10"));
											params.add(new BasicNameValuePair("IsScholarship", "1"));
											
											
											JSONObject json = jsonParserparam.getJSONFromUrl(REGISTER_URL, params);
											 result = json.getString(TAG_RESULT);
											 					
										}catch (JSONException e) {
										e.printStackTrace();
									}			
									return null;
											}

									/**
									 * After completing background task
									 * **/
									protected void onPostExecute(String file_url) {
										// dismiss the dialog
										if (pDialog != null) {
											pDialog.dismiss();
										}
												// The constant comes first so that a null result,
												// left by a parse failure, falls to the failure
												// toast instead of throwing.
												if ("Success".equals(result)) {
													Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationsuccess), Toast.LENGTH_LONG);
													toast.setGravity(Gravity.CENTER, 0, 0);
													toast.show();
												} else {
													Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_LONG);
													toast.setGravity(Gravity.CENTER, 0, 0);
													toast.show();
												}
												}
							}				
/************ upload ServiceS *****************/
  // billiingual english 
		class saveCebaEnglish extends AsyncTask<String, String, String> {
		
			String result;
			boolean failure = false;
			String CEBA;
		
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pDialog = new ProgressDialog(Regscholarshipinfo.this);
				pDialog.setMessage(getString(R.string.progsave));
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			}
		
			@Override
			protected String doInBackground(String... path) {
				// Same encoding as the certificate upload: bitmap2 is compressed as JPEG at 95 and
				// turned into Base64 text.
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				if(bitmap2 != null){	
				bitmap2.compress(Bitmap.CompressFormat.JPEG, 95, bao);
				byte[] ba = bao.toByteArray();
				CEBA = Base64.encodeBytes(ba);
				}
				try {
					// Building Parameters
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// Unlike the other uploads this one also writes a column: mark9 takes Mark9,
					// next to the picture in up_att_9 of con_T1.
					params.add(new BasicNameValuePair("columns", "mark9"));
					params.add(new BasicNameValuePair("values", Mark9));
					params.add(new BasicNameValuePair("primery_key_name", "st_no"));
					params.add(new BasicNameValuePair("primery_key_value", studentidnu.toString()));
					params.add(new BasicNameValuePair("table_name", "con_T1"));
					params.add(new BasicNameValuePair("is_inserture", "0"));
					
					params.add(new BasicNameValuePair("picture", CEBA));
					params.add(new BasicNameValuePair("PicturColName", "up_att_9"));
					params.add(new BasicNameValuePair("IsScholarship", "1"));
					
					
					
					JSONObject json = jsonParserparam.getJSONFromUrl(REGISTER_URL, params);
					 result = json.getString(TAG_RESULT);
					 					
				}catch (JSONException e) {
				e.printStackTrace();
			}			
			return null;
					}
		
			/**
			 * After completing background task
			 * **/
			protected void onPostExecute(String file_url) {
				// dismiss the dialog
				if (pDialog != null) {
					pDialog.dismiss();
				}
						// A null result from a failed parse lands in the failure toast, as in the
						// other save tasks.
						if ("Success".equals(result)) {
							Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationsuccess), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						} else {
							Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						}
	}									
  // Bachelor Accept
		class saveUNIaccept extends AsyncTask<String, String, String> {
		
			String result;
			boolean failure = false;
			String UNIACCEPT;
		
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pDialog = new ProgressDialog(Regscholarshipinfo.this);
				pDialog.setMessage(getString(R.string.progsave));
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			}
		
			@Override
			protected String doInBackground(String... path) {
				ByteArrayOutputStream bao = new ByteArrayOutputStream();
				if(bitmap != null){	
				bitmap.compress(Bitmap.CompressFormat.JPEG, 95, bao);
				byte[] ba = bao.toByteArray();
				UNIACCEPT = Base64.encodeBytes(ba);
				}
				try {
					// Building Parameters
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("columns", ""));
					params.add(new BasicNameValuePair("values", ""));
					params.add(new BasicNameValuePair("primery_key_name", "st_no"));
					params.add(new BasicNameValuePair("primery_key_value", studentidnu.toString()));
					// Targets table con_All rather than con_T1, with the picture in up_att_6 and
					// no other columns.
					params.add(new BasicNameValuePair("table_name", "con_All"));
					params.add(new BasicNameValuePair("is_inserture", "0"));
					
					params.add(new BasicNameValuePair("picture", UNIACCEPT));
					params.add(new BasicNameValuePair("PicturColName", "up_att_6"));
					params.add(new BasicNameValuePair("IsScholarship", "1"));
					
					
					
					JSONObject json = jsonParserparam.getJSONFromUrl(REGISTER_URL, params);
					 result = json.getString(TAG_RESULT);
					 					
				}catch (JSONException e) {
				e.printStackTrace();
			}			
			return null;
					}
		
			/**
			 * After completing background task
			 * **/
			protected void onPostExecute(String file_url) {
				// dismiss the dialog
				if (pDialog != null) {
					pDialog.dismiss();
				}
						if ("Success".equals(result)) {
							Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationsuccess), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						} else {
							Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						}
			}
  // Options Save
		class AttemptOptions extends AsyncTask<String, String, String> {

			String result;
			boolean failure = false;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pDialog = new ProgressDialog(Regscholarshipinfo.this);
				pDialog.setMessage(getString(R.string.progsave));
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			}

			@Override
			protected String doInBackground(String... path) {
				
				try {
					// Building Parameters
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					// The columns and values come from the fields OptionsSave set just before
					// starting this task; no picture is sent, and the row of s_student is chosen
					// by st_no.
					params.add(new BasicNameValuePair("columns", coloumns));
					params.add(new BasicNameValuePair("values", values));
					params.add(new BasicNameValuePair("primery_key_name", "st_no"));
					params.add(new BasicNameValuePair("primery_key_value", studentidnu.toString()));
					params.add(new BasicNameValuePair("table_name", "s_student"));
					params.add(new BasicNameValuePair("is_inserture", "0"));
					
					params.add(new BasicNameValuePair("picture", ""));
					params.add(new BasicNameValuePair("PicturColName", ""));
					params.add(new BasicNameValuePair("IsScholarship", "1"));
					
					JSONObject json = jsonParserparam.getJSONFromUrl(REGISTER_URL, params);
					 result = json.getString(TAG_RESULT);

				}catch (JSONException e) {
				e.printStackTrace();
			}			
			return null;
					}

			/**
			 * After completing background task
			 * **/
			protected void onPostExecute(String file_url) {
				// dismiss the dialog
				if (pDialog != null) {
					pDialog.dismiss();
				}
						// Only the exact reply text "Success" shows the success toast; any other
						// text or a null result shows the failure toast.
						if ("Success".equals(result)) {
							Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationsuccess), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						} else {
							Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.operationfailed), Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
						}
			}				
}
