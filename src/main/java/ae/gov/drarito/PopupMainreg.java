/*
 * A popup with no title bar whose dialer text opens the phone dialer with a fixed number already
 * filled in. ACTION_DIAL only fills in the number, so the user still has to place the call.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class PopupMainreg extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainregpopup);

		// To show the Dialer
		TextView dialtext = (TextView) findViewById(R.id.dialer);
		dialtext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:+15550100000"));
				startActivity(i);

			}
		});

	}

}
