/*
 * Shared fields for paged activities; nothing here assigns them, so each subclass must set all
 * three in its own setup before using them.
 */
package ae.gov.dorraro;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.PageIndicator;

/**
 * Base of the paged progress screens: holds the page adapter, the pager and its indicator.
 */
public abstract class BaseSampleActivity extends FragmentActivity {

	TestFragmentAdapter mAdapter;
	ViewPager mPager;
	PageIndicator mIndicator;
}
