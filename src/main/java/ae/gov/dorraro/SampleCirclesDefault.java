/*
 * Shows the user's request status as swipeable step pages with a circle indicator. onCreate turns
 * each title of a string array into a LevelObject, marks it completed when its array index is at
 * or below the KEY_LEVEL extra, and hands the list to TestFragmentAdapter, which makes one
 * TestFragment per step. Back asks through AppDrawer whether to log out, and this activity, as the
 * dialog listener, opens LoginActivity on the first option.
 */
package ae.gov.dorraro;

import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.prinerex.FontFactory;
import ae.gov.almetro.LoginActivity;
import ae.gov.drarito.R;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class SampleCirclesDefault extends BaseSampleActivity implements DialogInterface.OnClickListener {

	TextView ActionBartitle;
	private ActionBar actionBar;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_circles);

		Intent intent = getIntent();
		actionBar = getActionBar();
		actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarheader));
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_textview, null);
		ActionBartitle = (TextView) v.findViewById(R.id.title);
		  // Hides the container of the system home icon so only the custom title view shows in the
		  // action bar.
		  View homeIcon = findViewById(android.R.id.home);
			((View) homeIcon.getParent()).setVisibility(View.GONE);

		// this is low level code that sets the Font
		ActionBartitle.setTypeface(FontFactory.getInstance().setAppFont(getApplicationContext()));

		ActionBartitle.setText(getApplicationContext().getResources().getString(R.string.followreq));

		actionBar.setCustomView(v);

		// Defaults to 1 when the extra is missing, so the first two titles then count as
		// completed.
		int LevelSize = intent.getIntExtra("KEY_LEVEL", 1);

		ArrayList<LevelObject> Alllevels = new ArrayList<LevelObject>();
		String[] Titles = getResources().getStringArray(R.array.array_user_status);

		// Walks the array from its end, so list position 0 holds the last title. Example with 5
		// titles and level 2: positions 0 to 4 hold Titles[4] to Titles[0], and positions 2, 3 and
		// 4 (Titles[2], [1], [0]) are completed.
		for (int i = Titles.length - 1; i > -1; i--) {

			LevelObject obj = new LevelObject();
			obj.setTitle(Titles[i]);
			if (i <= LevelSize) {
				obj.setCompleted(true);
			} else {
				obj.setCompleted(false);
			}
			// Copied into every step so TestFragment can hide its edit button once the level
			// passes 1.
			obj.setLevelSize(LevelSize);
			Alllevels.add(obj);

		}

		mAdapter = new TestFragmentAdapter(getSupportFragmentManager(), Alllevels);

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);
		// Opens on the last page, which holds Titles[0] because the list was built in reverse.
		mIndicator.setCurrentItem(Alllevels.size() - 1);
		// Scales the 5 dp radius and 2 dp stroke to pixels; at density 2.0 they become 10 px and 4
		// px.
		final float density = getResources().getDisplayMetrics().density;
		((View) mIndicator).setBackgroundColor(0xFFCCCCCC);
		((CirclePageIndicator) mIndicator).setRadius(5 * density);
		((CirclePageIndicator) mIndicator).setPageColor(0xFFFFFFFF);
		((CirclePageIndicator) mIndicator).setFillColor(0xFF888888);
		((CirclePageIndicator) mIndicator).setStrokeColor(0xFFFFFFFF);
		((CirclePageIndicator) mIndicator).setStrokeWidth(2 * density);

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Index 0 is the yes option, as built in onBackPressed; any other choice leaves this
		// screen open.
		if (which == 0) {

			Intent n = new Intent(SampleCirclesDefault.this, LoginActivity.class);

			startActivity(n);
			SampleCirclesDefault.this.finish();

		}

	}

	@Override
	public void onBackPressed() {
		String title = getResources().getString(R.string.logout_title);
		CharSequence[] options = { getResources().getString(R.string.logout_yes), getResources().getString(R.string.logout_no) };

		AppDrawer.getInstance().showDialog(SampleCirclesDefault.this, title, options, this);

	}

}
