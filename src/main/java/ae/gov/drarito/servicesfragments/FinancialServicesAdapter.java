/*
 * Adapts a list of FormTitleObject entries into service rows, one per entry. getView inflates a
 * new row for each position, writes the form title into it with a font loaded from the assets, and
 * shades odd positions grey.
 */
package ae.gov.drarito.servicesfragments;

import ae.gov.drarito.R;
import ae.gov.drarito.services.FormTitleObject;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class FinancialServicesAdapter extends BaseAdapter {
	private static LayoutInflater inflater = null;
	Context context;

	Integer studentId;

	ArrayList<FormTitleObject> All;

	public FinancialServicesAdapter(Context mainActivity,
			ArrayList<FormTitleObject> All) {
		this.context = mainActivity;
		this.All = All;
	}

	@Override
	public int getCount() {
		return All.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the FormTitleObject at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View view = getView(All.get(position));

		RelativeLayout layout = (RelativeLayout) view
				.findViewById(R.id.services_listitem);

		// alternate row background
		if (position % 2 != 0) {
			layout.setBackgroundColor(context.getResources().getColor(
					R.color.gray_item));
		}
		return view;
	}

	private View getView(FormTitleObject form) {
		View view = null;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		view = mInflater.inflate(R.layout.item_serviceslist, null);

		{

			TextView txtTitle = (TextView) view.findViewById(R.id.servicetitle);
			txtTitle.setText(form.getFormtitle());

			String fontPath = "fonts/gess.ttf";
			// The font is loaded from assets again for every row built.
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					fontPath);
			txtTitle.setTypeface(tf);

		}

		return view;

	}

}
