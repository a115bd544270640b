/*
 * A popup with no title bar that shows the title and description defined in the popuppersonalinfo
 * layout. Both texts use the typeface that FontFactory's shared instance returns for the
 * application context, which keeps them in the same font as the rest of the app. It only displays
 * content.
 */
package ae.gov.drarito;

import ae.gov.prinerex.FontFactory;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class PopupPersonalInfo extends Activity{
	TextView txtInfoTitle;
	TextView txtInfoDesc;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popuppersonalinfo);
		
		//title and description textviews
		txtInfoTitle = (TextView)findViewById(R.id.txtInfoTitle);
		txtInfoDesc = (TextView)findViewById(R.id.txtInfoDesc);
		
		//set font for text views
		txtInfoTitle.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		txtInfoDesc.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));
		
		}
	


}
