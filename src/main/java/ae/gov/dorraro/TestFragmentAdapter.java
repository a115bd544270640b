/*
 * Pages over TestFragments built once, in list order, from the given LevelObjects, and gives the
 * circle indicator an icon and an empty title per page.
 */
package ae.gov.dorraro;

import ae.gov.drarito.R;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

class TestFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

	ArrayList<TestFragment> AllFragments;
	ArrayList<LevelObject> AllLevels;

	protected static final int[] ICONS = new int[] { R.drawable.arow_state_enable, R.drawable.arow_state_enable, R.drawable.arow_state_enable, R.drawable.arow_state_enable, R.drawable.arow_state_enable, R.drawable.arow_state_enable,
			R.drawable.arow_state_enable };

	private int mCount = 7;

	public TestFragmentAdapter(FragmentManager fm, ArrayList<LevelObject> AllLevels) {
		super(fm);

		this.AllLevels = AllLevels;
		// Fragments are made up front, so AllFragments and AllLevels have the same size; getCount
		// reads one and getItem the other, so neither list may change alone.
		setFragmets();
	}

	@Override
	public Fragment getItem(int position) {

		return AllFragments.get(position);
	}

	@Override
	public int getCount() {
		return AllLevels.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "";
	}

	public void setCount(int count) {
		if (count > 0 && count <= 10) {
			mCount = count;
			notifyDataSetChanged();
		}
	}

	private void setFragmets() {
		AllFragments = new ArrayList<TestFragment>();

		for (int i = 0; i < AllLevels.size(); i++) {
			AllFragments.add(TestFragment.newInstance(AllLevels.get(i)));

		}

	}

	@Override
	public int getIconResId(int index) {
		// Wraps the index with modulo, so index 9 maps to 9 % 7 = 2.
		return ICONS[index % ICONS.length];
	}
}
