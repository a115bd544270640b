/*
 * Hosts the four registration pages in a ViewPager and mirrors them with action-bar tabs, keeping
 * both in step. Selecting a tab moves the pager and swaps in its highlighted icon; swiping the
 * pager selects the matching tab and sets the custom title from tabs. The info menu item opens a
 * popup chosen by the selected tab. The back key asks before leaving for the login screen.
 * Positions 0 to 3 index the titles, both icon arrays, the adapter's pages and the popups, so all
 * must keep one order.
 */
package ae.gov.drarito.fragments;

import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.almetro.LoginActivity;
import ae.gov.drarito.PopupPersonalInfo;
import ae.gov.drarito.Popupducational;
import ae.gov.drarito.Popuplivinginfo;
import ae.gov.drarito.Popupscholarinfo;
import ae.gov.drarito.R;
import ae.gov.drarito.RegHelpQuestion;
import ae.gov.drarito.adapter.TabsRegisterAdapter;
import ae.gov.daldelia.contact.RegContactInfoFragment;
import ae.gov.daldelia.personal.RegPersonalInfoFragment;
import ae.gov.daldelia.qual.RegQualifecationsFragment;
import ae.gov.daldelia.scholarship.RegscholarshipInfoFragment;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class RegTabsActivityFragment extends FragmentActivity implements	ActionBar.TabListener, DialogInterface.OnClickListener {

	private ViewPager viewPager;
	private TabsRegisterAdapter mAdapter;
	private ActionBar actionBar;
	/**
	 * pic holds the normal tab icons and selectedtabs the highlighted ones; both are read by tab
	 * position.
	 */
	private TypedArray pic;
	// Tab titles
	private String[] tabs = {"المعلومات الشخصية", "معلومات الاتصال", "المؤهلات العلمية", "معلومات طلب البعثة"};

	private TypedArray selectedtabs;
	TextView ActionBartitle;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regtabs);
		// Initilization
		viewPager = (ViewPager) findViewById(R.id.pager);

		ArrayList<Fragment> PagerFragmetns = new ArrayList<>();
		PagerFragmetns.add(new RegPersonalInfoFragment());
		PagerFragmetns.add(new RegContactInfoFragment());
		PagerFragmetns.add(new RegQualifecationsFragment());
		PagerFragmetns.add(new RegscholarshipInfoFragment());

		// Type 1 makes the adapter create the four registration pages itself, in the same order as
		// tabs and the icon arrays.
		mAdapter= new TabsRegisterAdapter(getSupportFragmentManager(),1);
		viewPager.setAdapter(mAdapter);

		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarpic));
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		View ActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_textview, null);

		ActionBartitle = (TextView) ActionBarView.findViewById(R.id.title);
		pic  = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		// The parent of the home view is hidden, which removes the icon area from the custom
		// action bar.
		View home = findViewById(android.R.id.home);

		((View) home.getParent()).setVisibility(View.GONE);

		// Starts on the first title because the pager opens on page 0; later titles come from
		// onPageSelected.
		ActionBartitle.setText(tabs[0]);
		String fontPath = "fonts/gess.ttf";

		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		ActionBartitle.setTypeface(tf);
		getActionBar().setCustomView(ActionBarView);

		selectedtabs = getResources().obtainTypedArray(R.array.reg_selected_tabs);

		// Adding the first tab selects it and calls onTabSelected, so selectedtabs must already be
		// loaded, as it is above. The bound 4 matches the length of tabs and the adapter's count
		// for type 1.
		for (int i = 0; i < 4; i++) {
			actionBar.addTab(actionBar.newTab()
					.setIcon(pic.getDrawable(i))
					.setTabListener(this));
		}

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Selecting the tab calls onTabSelected, which sets the pager to the page it is
				// already on, so the two listeners settle instead of looping.
				actionBar.setSelectedNavigationItem(position);
				ActionBartitle.setText(tabs[position]);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.activity_main_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean Action;
		switch (item.getItemId())
		{
		case R.id.action_help_question:
			Intent intent = new Intent(this, RegHelpQuestion.class);
			startActivity(intent);
			Action = true;
			break;
		case R.id.action_info:
			// The selected tab's position picks the popup: 0 opens PopupPersonalInfo, 1
			// Popuplivinginfo, 2 Popupducational, 3 Popupscholarinfo. Any other position opens
			// nothing, yet the item still counts as handled.
			Integer tab = getActionBar().getSelectedTab().getPosition();
			if (tab == 0)
			{
				Intent personal = new Intent(this, PopupPersonalInfo.class);
				startActivity(personal);
				Action = true;
			}
			else if (tab == 1)
			{
				Intent contact = new Intent(this, Popuplivinginfo.class);
				startActivity(contact);
				Action = true;
			}
			else if (tab == 2)
			{
				Intent edu = new Intent(this, Popupducational.class);
				startActivity(edu);
				Action = true;
			}
			else if (tab == 3)
			{
				Intent scholar = new Intent(this, Popupscholarinfo.class);
				startActivity(scholar);
				Action = true;
			}
			Action = true;
			break;

		default:
			Action = super.onOptionsItemSelected(item);
			break;
		}

		return Action;
	}
	
	@Override
	public void onBackPressed()
	{
		String title = getResources().getString(R.string.logout_title);
		CharSequence[] options = { getResources().getString(R.string.logout_yes),
				getResources().getString(R.string.logout_no) };
		// Back does not close the activity directly. It shows a two-option dialog with this
		// activity passed as its click listener, so the answer arrives in onClick.
		AppDrawer.getInstance().showDialog(RegTabsActivityFragment.this, title, options, RegTabsActivityFragment.this);
		
	}
	
	@Override
	public void onTabReselected(ActionBar.Tab arg0, FragmentTransaction arg1) {
		
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
		// The same position indexes both icon arrays, so their order must match the tabs;
		// onTabUnselected restores the normal icon the same way.
		tab.setIcon(selectedtabs.getDrawable(tab.getPosition()));
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		tab.setIcon(pic.getDrawable(tab.getPosition()));
	}

	public void onUserSelectValue(String formattedDate) {

	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which 0 is the first option, logout_yes. The login screen is started and this activity
		// finished, so back cannot return here; any other choice leaves the activity as it is.
		if (which == 0)
		{
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
