/*
 * Shows a list of work entries fetched from the server, plus a button that opens AddWorkActivity.
 * onCreate builds the window, sets texts and fonts and, when online, posts the student-info
 * request. onTaskCompleted parses the reply into a PreviewWorkAdapter and attaches it to the list.
 * Offline, the list stays empty and nothing here asks again.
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

public class WorkDetailsActivity extends Activity implements View.OnClickListener, AppAsync.OnTaskCompleted {

Context context;
TextView title;
Button addwork;
PreviewCerAdapter adapter;
ListView qualdetails;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
context= this;
// Must come before setContentView; requesting a window feature after content is set throws.
requestWindowFeature(Window.FEATURE_NO_TITLE);
setContentView(R.layout.acadamicqualdetailsactivity);
title =(TextView)findViewById(R.id.title);
addwork =(Button)findViewById(R.id.addbtn);
qualdetails=(ListView)findViewById(R.id.acadamicqual_listview);
title.setText(getResources().getString(R.string.anothercertifactes));
// setFonts needs title and addwork already bound.
setFonts();
title.setText(getResources().getString(R.string.workdetails));
addwork.setText(getResources().getString(R.string.addwork));
addwork.setOnClickListener(this);
if(AppInternetConnections.getInstance().isInternetOn(context)){
	new AppAsync(this, AppConstants.API_TAG_GET_WORK,
			"https://www.sch.example/s/WebserviceScholarship/Scholarships.asmx/GetWork", context, 
			AppAsync.PostMethod, 
			AppWebService.getInstance().postStudentInfoAPI(context)).execute();
}
}

private void  setFonts(){
title.setTypeface(FontFactory.getInstance().setAppFont(
	getApplicationContext()));
addwork.setTypeface(FontFactory.getInstance().setAppFont(
		getApplicationContext()));
}

@Override
public void onClick(View v) {
Intent n;
switch (v.getId()) {
case R.id.addbtn:
	// Opens AddWorkActivity without the WorkObject extra that the fragment passes.
	n= new Intent(this,AddWorkActivity.class);
	startActivity(n);
break;

default:
break;
}
}

@Override
public void onTaskCompleted(String result, int ConnectionType) {
// A null reply leaves the list as it was.
if(result !=null){
	switch (ConnectionType) {
	case AppConstants.API_TAG_GET_WORK: 
		// A new adapter is built for each reply, replacing any earlier one, with the parsed works
		// in the order the parser returns them.
		PreviewWorkAdapter adapter = new PreviewWorkAdapter(AppParser.getInstance().getWorks(result), context);
		qualdetails.setAdapter(adapter);
	break;

	default:
		break;
	}
}

}
}
