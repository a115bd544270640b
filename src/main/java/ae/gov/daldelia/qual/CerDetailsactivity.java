/*
 * Lists the user's certificates and offers a button that opens the screen for adding one. The list
 * is requested once, in onCreate, and only when a connection is available. The reply is parsed
 * into certificate objects and shown through PreviewCerAdapter. Tapping the add button starts
 * AddCerActivity without waiting for any result.
 */
package ae.gov.daldelia.qual;

import ae.gov.talrolor.controller.AppAsync;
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
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class CerDetailsactivity extends Activity implements View.OnClickListener,
		AppAsync.OnTaskCompleted {
	Context context;
	ListView qualdetails;
	PreviewCerAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the connection check and the request below, both of which use it.
		context = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.acadamicqualdetailsactivity);
		title = (TextView) findViewById(R.id.title);
		addcer = (Button) findViewById(R.id.addbtn);
		addcer.setOnClickListener(this);
		qualdetails = (ListView) findViewById(R.id.acadamicqual_listview);
		title.setText(getResources().getString(R.string.anothercertifactes));
		title.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		addcer.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		title.setText(getResources().getString(R.string.anothercertifactes));
		addcer.setText(getResources().getString(R.string.addnewcer));
		if (AppInternetConnections.getInstance().isInternetOn(context)) {
			new AppAsync(
					CerDetailsactivity.this,
					AppConstants.API_TAG_GET_CERTIFICATES,
					"https://www.service-portal.example/s/WebserviceScholarship/Scholarships.asmx/GetCertificates",
					context, AppAsync.PostMethod,
					AppWebService.getInstance().postStudentInfoAPI(context))
					.execute();
		}
	}

	TextView title;
	Button addcer;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addbtn:
			Intent n = new Intent(CerDetailsactivity.this, AddCerActivity.class);
			startActivity(n);
			break;

		default:
			break;
		}
	}

	/**
	 * The tag is not checked, so any non-null reply is parsed as certificates. A null reply leaves
	 * the list empty and shows no message.
	 */
	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		if (result != null) {
			ArrayList<CertificateObject> All = AppParser.getInstance()
					.getCertificates(result);
			// A new adapter replaces the whole list each time a reply arrives.
			PreviewCerAdapter adapter = new PreviewCerAdapter(All, context);
			qualdetails.setAdapter(adapter);

		}
	}
}
