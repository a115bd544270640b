/*
 * Shows the steps of one service request as swipeable pages, titled by the SERVICE_TITLE extra. It
 * builds LevelObjects from a services-states array in reverse, marks completed those whose index
 * is at or below the KEY_LEVEL extra, and flags every step rejected once that level reaches
 * RejectedState; TestFragmentAdapter then gives each step a TestFragment. Unlike
 * SampleCirclesDefault it leaves LevelSize at 0 on each step.
 */
package ae.gov.dorraro;

import ae.gov.drarito.R;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ServiceStateActivity extends BaseSampleActivity {

	/**
	 * A level at or above this value marks every step rejected; TestFragment uses the flag only on
	 * the page with one specific title.
	 */
	static final int RejectedState = 3;
	TextView ActionBartitle;
	private ActionBar actionBar;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_circles);

		Intent intent = getIntent();

		int LevelSize = intent.getIntExtra("KEY_LEVEL", 1);
		String title = intent.getStringExtra("SERVICE_TITLE");

		actionBar = getActionBar();
		actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarheader));
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		View v = LayoutInflater.from(this).inflate(R.layout.actionbar_textview, null);
		ActionBartitle = (TextView) v.findViewById(R.id.title);
		actionBar = getActionBar();

		// hide the home icon's container
		View homeIcon = findViewById(android.R.id.home);
		((View) homeIcon.getParent()).setVisibility(View.GONE);

		// Loads the font straight from the app's assets instead of going through FontFactory.
		String fontPath = "fonts/gess.ttf";

		// Loading Font Face
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

		// this is low level code that sets the Font
		ActionBartitle.setTypeface(tf);
		ActionBartitle.setText(title);
		getActionBar().setCustomView(v);

		ArrayList<LevelObject> Alllevels = new ArrayList<LevelObject>();
		String[] Titles = getResources().getStringArray(R.array.array_services_states);

		// Example with 5 titles and level 3: Titles[3] to Titles[0] are completed, and since 3
		// reaches RejectedState, all five are flagged rejected.
		for (int i = Titles.length - 1; i > -1; i--) {

			LevelObject obj = new LevelObject();
			obj.setTitle(Titles[i]);
			if (i <= LevelSize) {
				obj.setCompleted(true);
			} else {
				obj.setCompleted(false);
			}

			if (LevelSize >= RejectedState) {
				obj.setRejected(true);
			} else {
				obj.setRejected(false);
			}

			Alllevels.add(obj);

		}

		mAdapter = new TestFragmentAdapter(getSupportFragmentManager(), Alllevels);

		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);
		// Opens on the last page, which holds Titles[0].
		mIndicator.setCurrentItem(Alllevels.size() - 1);

		final float density = getResources().getDisplayMetrics().density;

		((View) mIndicator).setBackgroundColor(0xFFCCCCCC);
		((CirclePageIndicator) mIndicator).setRadius(5 * density);
		((CirclePageIndicator) mIndicator).setPageColor(0xFFFFFFFF);
		((CirclePageIndicator) mIndicator).setFillColor(0xFF888888);
		((CirclePageIndicator) mIndicator).setStrokeColor(0xFFFFFFFF);
		((CirclePageIndicator) mIndicator).setStrokeWidth(2 * density);

	}

}
