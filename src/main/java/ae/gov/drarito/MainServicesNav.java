/*
 * Runs the services screen: a navigation drawer whose fifteen entries map, through SelectItem, to
 * fragments placed in frame_container. Thirteen entries carry an icon; the two without one get no
 * fragment and so do nothing when tapped. The last drawer entry and the back key both open a
 * logout dialog through AppDrawer, and choosing its first option returns to LoginActivity. A
 * second display mode in setLayout shows a ViewPager with action bar tabs instead of the frame.
 * The tab callbacks keep the pager position and each tab's icon in step, choosing the icon arrays
 * by tab tag 1 or 2, and opening the drawer removes those tabs again.
 */
package ae.gov.drarito;

import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.almetro.LoginActivity;
import ae.gov.drarito.adapter.NavDrawerListAdapter;
import ae.gov.drarito.adapter.TabsRegisterAdapter;
import ae.gov.drarito.fragments.PersonalInfo_TabHost_Fragment;
import ae.gov.drarito.items.NavDrawerItem;
import ae.gov.drarito.servicesfragments.AcadamicListFragment;
import ae.gov.drarito.servicesfragments.AppliedServicesListFragment;
import ae.gov.drarito.servicesfragments.FinancialListFragment;
import ae.gov.drarito.servicesfragments.servicestabhostfragment;
import ae.gov.valvolia.student.card.StudentCard;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nordatec.services.acadmic.info.AcadmicInfoService;
import com.service.changepassword.ChangePasswordFragment;
import com.services.aboutus.AboutUsFragment;
import com.services.myInfo.MyInfoFragment;
import com.services.notes.NotesFragment;

import java.util.ArrayList;

public class MainServicesNav extends FragmentActivity implements ActionBar.TabListener, DialogInterface.OnClickListener {
	/**
	 * The drawer, its list and the toggle are created in onCreate and used by SelectItem,
	 * setLayout and the lifecycle callbacks.
	 */
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;

	// nav drawer title
	private CharSequence mDrawerTitle;

	// used to store app title
	private CharSequence mTitle;
	TextView txtTitle;
	// slide menu items
	private String[] navMenuTitles;
	/**
	 * pre_* arrays serve tabs tagged 1 and ser_* arrays serve tabs tagged 2, each indexed by tab
	 * position. Unlike navMenuIcons they are not recycled, because the tab callbacks read them
	 * later.
	 */
	private TypedArray navMenuIcons, pre_unselectedtabs, pre_selectedtabs, ser_selectedtabs, ser_unselectedtabs;

	/**
	 * An entry's position equals its index in navMenuTitles and its case number in SelectItem.
	 */
	private ArrayList<NavDrawerItem> navDrawerItems;
	NavDrawerListAdapter adapter;
	FrameLayout frame;
	TabsRegisterAdapter mAdapter;
	ViewPager viewPager;
	TextView ActionBartitle;
	private String[] tabs = { "المعلومات الشخصية", "معلومات الاتصال", "المؤهلات العلمية", "معلومات طلب البعثة" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_nav_drawer);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		frame = (FrameLayout) findViewById(R.id.frame_container);
		viewPager = (ViewPager) findViewById(R.id.pager);
		navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		navDrawerItems = new ArrayList<NavDrawerItem>();
		navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icon);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
		pre_unselectedtabs = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		pre_selectedtabs = getResources().obtainTypedArray(R.array.reg_selected_tabs);
		ser_unselectedtabs = getResources().obtainTypedArray(R.array.array_services_unselected);
		ser_selectedtabs = getResources().obtainTypedArray(R.array.array_services_selected);

		// adding nav drawer items to array
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[0], navMenuIcons.getResourceId(0, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[1], navMenuIcons.getResourceId(1, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[2], navMenuIcons.getResourceId(2, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[3], navMenuIcons.getResourceId(3, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[4], navMenuIcons.getResourceId(4, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[5], navMenuIcons.getResourceId(5, -1)));

		// Entries built without an icon sit at positions 6 and 11. SelectItem has no case for
		// them, so tapping leaves the fragment null and changes nothing.
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[6]));

		navDrawerItems.add(new NavDrawerItem(navMenuTitles[7], navMenuIcons.getResourceId(6, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[8], navMenuIcons.getResourceId(7, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[9], navMenuIcons.getResourceId(8, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[10], navMenuIcons.getResourceId(9, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[11]));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[12], navMenuIcons.getResourceId(10, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[13], navMenuIcons.getResourceId(11, -1)));
		navDrawerItems.add(new NavDrawerItem(navMenuTitles[14], navMenuIcons.getResourceId(12, -1)));

		adapter = new NavDrawerListAdapter(MainServicesNav.this, navDrawerItems);
		mDrawerList.setAdapter(adapter);
		// Recycle the typed array
		navMenuIcons.recycle();

		mDrawerList.setOnItemClickListener(new SlideMenuClickListener());

		// Show the custom action bar view and hide the normal Home icon and
		// title.
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbarheader));
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		// The title TextView inside this custom view is where setTitle writes, because the default
		// title is hidden just above.
		final View v = LayoutInflater.from(this).inflate(R.layout.actionbar_textview, null);
		ActionBartitle = (TextView) v.findViewById(R.id.title);
		String s = "<font color='#ffffff' \">" + "<b>" + mTitle + "</b>" + "</font>";
		String fontPath = "fonts/gess.ttf";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		ActionBartitle.setTypeface(tf);
		getActionBar().setCustomView(v);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		// Opening the drawer clears any tabs that setLayout added, returns the bar to standard
		// navigation and shows a fixed title. Both callbacks rebuild the options menu.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close) {
			public void onDrawerClosed(View view) {
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				getActionBar().removeAllTabs();
				getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
				ActionBartitle.setText("الخدمات");
				invalidateOptionsMenu();
			}

		};

		// Registers the toggle so its open and close callbacks run.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		if (savedInstanceState == null) {
			// on first time display view for first nav item

			SelectItem(0);
		}

		// A page swipe selects the tab with the same index. That calls onTabSelected, which sets
		// the pager back to that same position, so tabs and pages stay aligned.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				getActionBar().setSelectedNavigationItem(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

		});
	}

	/**
	 * Registered on the drawer list, this listener passes every tapped position to SelectItem
	 * unchanged.
	 */
	private class SlideMenuClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// display view for selected nav drawer item
			SelectItem(position);
		}
	}

	/**
	 * Cases 2 and 3 build the same fragment, told apart only by KEY_INFO_TYPE "1" or "0". Cases 7
	 * to 10 build NotesFragment with the type strings Alerts, Warnings, Pledges and Notes. For
	 * example, position 8 shows the Warnings notes under title navMenuTitles[8]. Positions with no
	 * case make no change.
	 */
	public void SelectItem(int possition) {
		Fragment fragment = null;
		Bundle bundle;
		switch (possition) {
		case 0:
			fragment = new StudentCard();
			break;
		case 1:
			fragment = new PersonalInfo_TabHost_Fragment();
			break;
		case 2:
			fragment = new AcadmicInfoService();
			bundle = new Bundle();
			bundle.putString("KEY_INFO_TYPE", "1");
			fragment.setArguments(bundle);
			break;

		case 3:
			fragment = new AcadmicInfoService();
			bundle = new Bundle();
			bundle.putString("KEY_INFO_TYPE", "0");
			fragment.setArguments(bundle);
			break;
		case 4:
			fragment = new MyInfoFragment();
			break;
		case 5:
			fragment = new servicestabhostfragment();
			break;
		case 7:
		
			fragment = new NotesFragment();
			bundle = new Bundle();
			bundle.putString("KEY_NOTES_TYPE", "Alerts");
			fragment.setArguments(bundle);
			
			break;
		case 8:
		
			fragment = new NotesFragment();
			bundle = new Bundle();
			bundle.putString("KEY_NOTES_TYPE", "Warnings");
			fragment.setArguments(bundle);
			break;
		case 9:
		
			fragment = new NotesFragment();
			bundle = new Bundle();
			bundle.putString("KEY_NOTES_TYPE", "Pledges");
			fragment.setArguments(bundle);
			break;
		case 10:
			fragment = new NotesFragment();
			bundle = new Bundle();
			bundle.putString("KEY_NOTES_TYPE", "Notes");
			fragment.setArguments(bundle);
			break;
		case 12:
			fragment = new ChangePasswordFragment();
			break;
		case 13:
			fragment = new AboutUsFragment();
			break;
		case 14:
			String title = getResources().getString(R.string.logout_title);
			final CharSequence[] options = new CharSequence[] { getResources().getString(R.string.logout_yes),
					getResources().getString(R.string.logout_no) };
			// The dialog reports its choice to this activity's onClick. No fragment is set, so the
			// drawer stays open and the title is unchanged.
			AppDrawer.getInstance().showDialog(MainServicesNav.this, title, options, MainServicesNav.this);
			break;
		}

		// Only when a fragment was built: replace the frame contents, check the entry, take the
		// title from the same index and close the drawer.
		if (fragment != null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.frame_container, fragment);
			fragmentTransaction.commit();

			mDrawerList.setItemChecked(possition, true);
			setTitle(navMenuTitles[possition]);
			mDrawerLayout.closeDrawer(mDrawerList);
		}
	}

	/**
	 * Writes into the custom action bar TextView, so every title change goes through the inflated
	 * view.
	 */
	@Override
	public void setTitle(CharSequence title) {
		ActionBartitle.setText(title);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after state restore so the drawer indicator matches whether the drawer is open.
		mDrawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The toggle needs the new configuration to refresh its indicator.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// toggle nav drawer on selecting action bar app icon/title
		return mDrawerToggle.onOptionsItemSelected(item);
	}

	/**
	 * Calls SelectItem only for entries whose title is null, unlike SlideMenuClickListener, which
	 * passes every position.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// display view for selected nav drawer item
			if (navDrawerItems.get(position).getTitle() == null)
				SelectItem(position);
		}
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {

	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
		// on tab selected
		// show respected fragment view
		viewPager.setCurrentItem(tab.getPosition());
		// Every tab must carry a numeric tag. setLayout uses 1 for the four register tabs and 2
		// for the three service tabs; other values change no icon.
		Integer flag = Integer.parseInt(tab.getTag().toString());
		if (flag == 1) {
			// The selected icon comes from the array for the tab's group, at the tab's position.
			tab.setIcon(pre_selectedtabs.getDrawable(tab.getPosition()));
		} else if (flag == 2) {
			tab.setIcon(ser_selectedtabs.getDrawable(tab.getPosition()));
		}

	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {

		Integer flag = Integer.parseInt(tab.getTag().toString());
		// restore the unselected icon of the given tab
		if (flag == 1) {
			tab.setIcon(pre_unselectedtabs.getDrawable(tab.getPosition()));
		} else if (flag == 2) {
			tab.setIcon(ser_unselectedtabs.getDrawable(tab.getPosition()));
		}
	}

	public void onUserSelectValue(String formattedDate) {

	}

	
	/**
	 * Pager mode hides the frame, switches the bar to tabs and adds four tabs tagged 1 or three
	 * tagged 2, matching the unselected icon arrays at indexes 0 to 3 or 0 to 2. Tabs are added
	 * without removing earlier ones; opening the drawer removes them all. Non-pager mode shows the
	 * frame and replaces its fragment. Both modes close the drawer.
	 */
	private void setLayout(boolean isPager, int PagerType, Fragment fragment, String title) {
		if (isPager) {
			frame.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			if (PagerType == 1) {
				getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
				for (int i = 0; i < 4; i++) {
					getActionBar().addTab(
							getActionBar().newTab().setTag(1).setIcon(pre_unselectedtabs.getDrawable(i)).setTabListener(this));
				}
			    mAdapter = new TabsRegisterAdapter(getSupportFragmentManager(), 2);
				viewPager.setAdapter(mAdapter);
			} else {
				getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
				for (int i = 0; i < 3; i++) {
					getActionBar().addTab(
							getActionBar().newTab().setTag(2).setIcon(ser_unselectedtabs.getDrawable(i)).setTabListener(this));
				}
				ArrayList<Fragment> PagerFragments = new ArrayList<Fragment>();
				PagerFragments.add(new FinancialListFragment());
				PagerFragments.add(new AcadamicListFragment());
				PagerFragments.add(new AppliedServicesListFragment());
                mAdapter = new TabsRegisterAdapter(getSupportFragmentManager(),3);
				viewPager.setAdapter(mAdapter);
			}
			mDrawerLayout.closeDrawer(mDrawerList);
		} else {
			frame.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.GONE);
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.frame_container, fragment);
			fragmentTransaction.commit();
			mDrawerLayout.closeDrawer(mDrawerList);

		}

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Index 0 is the logout_yes option. It opens LoginActivity and finishes this screen; any
		// other choice starts nothing.
		if (which == 0) {
			Intent n = new Intent(MainServicesNav.this, LoginActivity.class);
			startActivity(n);
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		String title = getResources().getString(R.string.logout_title);
		final CharSequence[] options = new CharSequence[] { getResources().getString(R.string.logout_yes),
				getResources().getString(R.string.logout_no) };
		AppDrawer.getInstance().showDialog(MainServicesNav.this, title, options, MainServicesNav.this);

	}
}
