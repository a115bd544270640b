/*
 * Shows the addingqual layout full screen, without a title bar, and has no other logic.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class AddQualActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.addingqual);

	}

}
