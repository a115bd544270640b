/*
 * Builds a three-tab screen for student services on a FragmentTabHost, which serves as the
 * fragment's root view. The first two tabs both show FormsFragment, and its FORM_TYPE argument
 * selects financial or academic forms; the third tab shows AppliedServicesListFragment. Tabs show
 * icons only, each one a state drawable, and every tab background is then painted one colour. The
 * host is rebuilt on each onCreateView and dropped in onDestroyView.
 */
package ae.gov.drarito.servicesfragments;

import ae.gov.gartatra.forms.FormsFragment;
import ae.gov.drarito.R;
import ae.gov.drarito.services.AppConstants;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class servicestabhostfragment extends Fragment {

	private FragmentTabHost mTabHost;
	Context con;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mTabHost = new FragmentTabHost(getActivity());
		con = getActivity().getApplicationContext();

		// setup must run before any addTab call; the child fragment manager keeps the tab
		// fragments nested inside this fragment.
		mTabHost.setup(getActivity(), getChildFragmentManager(),
				R.layout.services_tabhost_parentfragment);

		// financial
		Fragment fragmentFinancial = new FormsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(AppConstants.FORM_TYPE, AppConstants.FORM_MONEY);
		fragmentFinancial.setArguments(bundle);

		// The bundle given here becomes the arguments of the FormsFragment that the host creates
		// for this tab.
		mTabHost.addTab(
				mTabHost.newTabSpec("Tab1").setIndicator(
						"",
						getTabIcon(R.drawable.tab_financial,
								R.drawable.tab_financial_un)),
				FormsFragment.class, bundle);

		// academic
		Bundle bundle2 = new Bundle();
		bundle2.putInt(AppConstants.FORM_TYPE, AppConstants.FORM_ACADMIC);
		mTabHost.addTab(
				mTabHost.newTabSpec("Tab2").setIndicator(
						"",
						getTabIcon(R.drawable.ta_acadamic,
								R.drawable.tab_acdamic_un)),
				FormsFragment.class, bundle2);

		// applied services
		Bundle b3 = new Bundle();
		b3.putInt("Arg for Frag1", 1);
		mTabHost.addTab(
				mTabHost.newTabSpec("Tab3").setIndicator(
						"",
						getTabIcon(R.drawable.tab_services,
								R.drawable.tab_services_un)),
				AppliedServicesListFragment.class, null);

		// Called after all tabs are added, because it only colours the tab views that already
		// exist, here three.
		setTabColor(mTabHost);

		return mTabHost;
	}

	private StateListDrawable getTabIcon(int PressedId, int DefaultId) {

		StateListDrawable states = new StateListDrawable();

		states.addState(new int[] { android.R.attr.state_pressed },
				getActivity().getResources().getDrawable(PressedId));

		states.addState(new int[] { android.R.attr.state_selected },
				getActivity().getResources().getDrawable(PressedId));

		// Added last because the drawable uses the first state set that matches, and the empty set
		// matches every state. Pressed and selected share one image.
		states.addState(new int[] {},
				getActivity().getResources().getDrawable(DefaultId));

		return states;

	}

	public void setTabColor(FragmentTabHost tabhost) {

		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {

			tabhost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#0a4979"));
		}
	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();

		mTabHost = null;

	}
}
