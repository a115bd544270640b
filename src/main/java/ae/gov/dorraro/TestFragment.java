/*
 * Renders one step page from a LevelObject: its title, an enabled or disabled arrow depending on
 * completion, and an edit button. The button is shown only for one fixed title and opens
 * RegTabsActivityFragment, closing the host activity; later checks in onCreateView can only hide
 * it again or, for a rejected step with another fixed title, swap the title text and arrow. The
 * LevelObject is kept across recreation through onSaveInstanceState and onCreate.
 */
package ae.gov.dorraro;

import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;
import ae.gov.drarito.fragments.RegTabsActivityFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class TestFragment extends Fragment {
	private static final String KEY_CONTENT = "TestFragment:Content";
	private static final String KEY_LEVEL = "TestFragment:Level";
	int[] ICONS;
	LevelObject Level;
	/**
	 * Saved and restored together with Level; its key is the one onCreate checks before reading
	 * Level back.
	 */
	private String mContent = "???";

	/**
	 * Create only through this method. Level is saved with the fragment's state, so a fragment the
	 * system recreates gets it back.
	 */
	public static TestFragment newInstance(LevelObject level) {
		TestFragment fragment = new TestFragment();
		fragment.Level = level;

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both keys are written in onSaveInstanceState, so the presence of KEY_CONTENT means Level
		// was saved too.
		if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
			mContent = savedInstanceState.getString(KEY_CONTENT);
			Level = (LevelObject) savedInstanceState.getSerializable(KEY_LEVEL);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_level_image, container, false);

		ImageView img = (ImageView) rootView.findViewById(R.id.imageView_level);

		TextView txtTitle = (TextView) rootView.findViewById(R.id.textView_level_title);
		txtTitle.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
		// Level has to be set by newInstance or restored in onCreate before the view is built.
		txtTitle.setText(Level.getTitle());

		if (Level.isCompleted()) {
			img.setImageResource(R.drawable.arow_state_enable);
		} else {
			img.setImageResource(R.drawable.arow_state_deisable);

		}

		Button btnEdit = (Button) rootView.findViewById(R.id.button_modify);

		if (Level.getTitle().equals("الطلب تحت الدراسة المبدئية")) {

			btnEdit.setVisibility(View.VISIBLE);

			btnEdit.setTypeface(FontFactory.getInstance().setAppFont(getActivity()));
			btnEdit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent i = new Intent(getActivity(), RegTabsActivityFragment.class);

					getActivity().startActivity(i);
					getActivity().finish();

				}
			});

		} else {
			btnEdit.setVisibility(View.GONE);

		}

		if (Level.getTitle().equals("استكمال النواقص") && Level.isCompleted()) {
			btnEdit.setVisibility(View.GONE);
		}

		if (Level.isRejected && Level.getTitle().equals("تم تسليم الخدمة")) {
			txtTitle.setText("تم رفض الخدمة");
			img.setImageResource(R.drawable.arow_state_deisable);
		}

		// Hides the button whenever the level stored in the step exceeds 1; steps from
		// ServiceStateActivity carry 0, so this never applies there.
		if (Level.getLevelSize() > 1) {
			btnEdit.setVisibility(View.GONE);
		}

		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_CONTENT, mContent);
		outState.putSerializable(KEY_LEVEL, Level);
	}

}
