/*
 * Binds a list of FormObject entries to ListView rows, labelling each with its form title and
 * alternating the background colour by position. Tapping a row starts FormItemsActivity and passes
 * two extras: the form's APITag parsed as an int under FORM_ID_KEY, and its title under
 * FORM_TITLE_KEY. The list is held by reference rather than copied.
 */
package ae.gov.gartatra.forms;

import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class FormsAdapter extends BaseAdapter {

	Context context;
	ArrayList<FormObject> AllForms;

	public FormsAdapter(Context context, ArrayList<FormObject> allForms) {
		super();
		this.context = context;
		AllForms = allForms;
	}

	@Override
	public int getCount() {
		return AllForms.size();
	}

	@Override
	public Object getItem(int position) {
		return this.AllForms.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids follow list order and are not stable if the
		// list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled row is reused without inflating. Everything below is reset on every call,
		// including the click listener, so a reused row never keeps a stale position.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_serviceslist, null);
		}
		FontTextView servicestv;
		RelativeLayout relativeLayout;
		relativeLayout = (RelativeLayout) convertView
				.findViewById(R.id.services_listitem);
		// Odd positions get white and even positions get the parsed hex shade. For example, rows 0
		// and 2 are shaded and rows 1 and 3 are white.
		if (position % 2 != 0)
			relativeLayout.setBackgroundColor(Color.WHITE);
		else
			relativeLayout.setBackgroundColor(Color.parseColor("#ECECEC"));

		servicestv = (FontTextView) convertView
				.findViewById(R.id.servicetitle);
		servicestv.setText(this.AllForms.get(position).getFormTitle());

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, FormItemsActivity.class);
				// Integer.parseInt throws NumberFormatException when APITag is not a decimal
				// integer. For example, "12" becomes 12, but "abc" fails inside the click handler.
				intent.putExtra("FORM_ID_KEY", Integer.parseInt(AllForms.get(
						position).getAPITag()));
				intent.putExtra("FORM_TITLE_KEY", AllForms.get(
						position).getFormTitle());
				context.startActivity(intent);
			}
		});
		return convertView;
	}

}
