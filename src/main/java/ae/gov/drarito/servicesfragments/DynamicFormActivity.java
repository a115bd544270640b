/*
 * Opens a form screen for the form number passed in the starting intent's formID extra, and finds
 * the screen's list view.
 */
package ae.gov.drarito.servicesfragments;

import ae.gov.drarito.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

public class DynamicFormActivity extends Activity {

	Integer formid;
	ListView listApplyService;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_service_listview);

		// get form id from the intent
		final Intent intent = getIntent();
		Bundle b = intent.getExtras();
		// FinancialListFragment sends position+1, so its first row yields 1; Bundle.getInt returns
		// 0 when the key is absent.
		formid = b.getInt("formID");

		listApplyService = (ListView) findViewById(R.id.listView_apply_service);

	}
}
