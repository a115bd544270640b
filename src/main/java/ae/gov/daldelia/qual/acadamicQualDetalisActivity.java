/*
 * Shows a list of the user's academic qualifications with a button that opens AddQualActivity.
 * onCreate binds the views, applies the app font and, only when the internet check passes, starts
 * an AppAsync POST whose body comes from AppWebService.postStudentInfoAPI, with this activity as
 * the completion callback. onTaskCompleted parses a non-null reply through AppParser into
 * QualificationObject items, wraps them in PreviewQualAdapter and sets that on the ListView.
 * Without a connection no request is sent and no adapter is set.
 */
package ae.gov.daldelia.qual;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppAsync.OnTaskCompleted;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class acadamicQualDetalisActivity extends Activity implements OnClickListener, OnTaskCompleted{

	Button addqual;
	TextView title;
	Context context;
	ListView qualdetails;
	PreviewQualAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.acadamicqualdetailsactivity);
		// Kept as a field because the font helper, the network helpers and the adapter built later
		// in onTaskCompleted all need a Context.
		this.context = this;
		title = (TextView) findViewById(R.id.title);
		addqual = (Button)findViewById(R.id.addbtn);
		qualdetails = (ListView) findViewById(R.id.acadamicqual_listview);
		title.setTypeface(FontFactory.getInstance().setAppFont(context));
		addqual.setTypeface(FontFactory.getInstance().setAppFont(context));
		addqual.setOnClickListener(this);
		
		
		/***
		 * Fill The Qualifications listview ; 
		 */
		
		if (AppInternetConnections.getInstance().isInternetOn(context)) 
		{
			
			// The request is sent with the API_TAG_GET_QUA tag, and the reply arrives in
			// onTaskCompleted on this activity.
			new AppAsync(this, AppConstants.API_TAG_GET_QUA, "https://www.sch.drarito.gov.ae/s/WebserviceScholarship/Scholarships.asmx/GetQualifications", context, AppAsync.PostMethod, AppWebService.getInstance().postStudentInfoAPI(context)).execute();			
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.addbtn:
		{
			//open add qual
			Intent n = new Intent(this,AddQualActivity.class);
			// The list is filled only in onCreate, so coming back from AddQualActivity does not
			// reload it.
			startActivity(n);
			break;
		}
		
		}
	}
	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		// A null result leaves the ListView as it was. ConnectionType is not checked, so any reply
		// reaching this method is parsed as a qualification list.
		if (result != null) 
		{
			      ArrayList<QualificationObject> All = AppParser.getInstance().getQualifications(result);
				  adapter=new PreviewQualAdapter(All,context);
				  qualdetails.setAdapter(adapter);
		}		
	}
}
