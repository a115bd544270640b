/*
 * Shows a list of AppliedServiceObject rows with alternating background colours, each row
 * displaying the service name. Tapping a row opens ServiceStateActivity and passes it the row's
 * flag and name.
 */
package ae.gov.gartatra.forms;

import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;
import ae.gov.dorraro.ServiceStateActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class AppliedServicesAdpater extends BaseAdapter {
	/**
	 * Backing list shared with the caller by reference, so the count and the rows shown follow
	 * whatever the list holds when the view refreshes.
	 */
	ArrayList<AppliedServiceObject> All;
	Context context;

	public AppliedServicesAdpater(ArrayList<AppliedServiceObject> all,
			Context context) {
		super();
		All = all;
		this.context = context;
	}

	@Override
	public int getCount() {

		return All.size();
	}

	@Override
	public Object getItem(int position) {

		return All.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A recycled row view is reused as is; a new one is inflated only when the list has none
		// to hand back.
		if (convertView == null) {

			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.item_serviceslist, null);
		}
		
		
		RelativeLayout container =  (RelativeLayout) convertView.findViewById(R.id.services_listitem);

		
		// Both branches always set a colour, so a recycled row never keeps the colour from its
		// earlier position. For example, position 0 gets #ECECEC, position 1 white, position 2
		// #ECECEC.
		if (position % 2 != 0) {
		container.setBackgroundColor(Color.WHITE);
		}
		else{
			container.setBackgroundColor(Color.parseColor("#ECECEC"));
		}
		
		
		FontTextView title = (FontTextView) convertView.findViewById(R.id.servicetitle);		
		title.setText(All.get(position).getServiceName());

		// The listener is replaced on every bind, so a recycled view always opens the service for
		// its current position.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ServiceStateActivity.class);
				// KEY_LEVEL is the stored flag minus one, so a flag of 1 is sent as 0 and a flag
				// of 3 as 2.
				intent.putExtra("KEY_LEVEL", (All.get(position).getServiceFlag()-1));
				intent.putExtra("SERVICE_TITLE", All.get(position).getServiceName());
				context.startActivity(intent);
			}
		});

		return convertView;
	}

}
