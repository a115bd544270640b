/*
 * Builds, in code, a tab host of four profile fragments (personal, contact, qualifications,
 * scholarship) and returns it as this fragment's view. Each tab's indicator is a state-list icon
 * from getTabIcon that swaps images when pressed or selected. setTabColor then paints every tab
 * background the same colour. The host uses the child fragment manager, so the tab fragments live
 * inside this fragment, and the host is dropped again in onDestroyView.
 */
package ae.gov.drarito.fragments;

import ae.gov.drarito.R;
import ae.gov.valvolia.scholarship.ServicesScholarshipInfoFragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PersonalInfo_TabHost_Fragment extends Fragment
{
	private FragmentTabHost mTabHost;
	private static TypedArray navMenuIcons;
	Context con;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
	{
		mTabHost = new FragmentTabHost(getActivity());
		con=getActivity().getApplicationContext();
		// setup has to run before any addTab call; passing the child fragment manager makes the
		// tab fragments owned by this fragment.
		mTabHost.setup(getActivity(), getChildFragmentManager(), R.layout.services_tabhost_parentfragment);

		navMenuIcons = getResources().obtainTypedArray(R.array.reg_selected_tabs);
		
		mTabHost.addTab(mTabHost.newTabSpec("Tab1").setIndicator("",getTabIcon(R.drawable.ic_tab_regpersonal, R.drawable.ic_tab_regpersonalinfo)), ServicesPersonalInfoFragment.class, null);
		mTabHost.addTab(mTabHost.newTabSpec("Tab2").setIndicator("", getTabIcon(R.drawable.ic_tab_regcontact, R.drawable.ic_tab_regcontactinfo)), ServicesContactInfoFragment.class, null);
		Bundle arg1 = new Bundle();
		arg1.putInt("Arg for Frag1", 1);
		mTabHost.addTab(mTabHost.newTabSpec("Tab3").setIndicator("", getTabIcon(R.drawable.ic_tab_regqual, R.drawable.ic_tab_regqualinfo)), ServiceseQualInfoFragment.class,null);
		mTabHost.addTab(mTabHost.newTabSpec("Tab4").setIndicator("",getTabIcon(R.drawable.ic_tab_regscholar, R.drawable.ic_tab_regscholarinfo)), ServicesScholarshipInfoFragment.class, null);
		
		setTabColor(mTabHost);
		
		return mTabHost;
	}
		
	public static void setTabColor(FragmentTabHost tabhost)
	{
		// Runs after all four tabs are added, so every indicator view gets coloured; the strip
		// setting is repeated on each pass with the same effect as setting it once.
		for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)
		{
			tabhost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#0a4979"));
			tabhost.getTabWidget().setStripEnabled(false);
		}
	}
	
	private StateListDrawable getTabIcon(int PressedId,int DefaultId)
	{
		StateListDrawable states = new StateListDrawable();
		// Pressed and selected share the first image. The empty state set matches any state, so it
		// must be added last, or it would win over the other two.
		states.addState(new int[] { android.R.attr.state_pressed }, getActivity().getResources().getDrawable(PressedId));
		states.addState(new int[] { android.R.attr.state_selected }, getActivity().getResources().getDrawable(PressedId));
		states.addState(new int[] {}, getActivity().getResources().getDrawable(DefaultId));
		return states;
		
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The host belonged to the destroyed view; the next onCreateView builds a new one.
		mTabHost = null;
	}
}
