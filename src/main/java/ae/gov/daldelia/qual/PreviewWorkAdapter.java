/*
 * Feeds a list view with work records, and shows a single placeholder row when the list is empty.
 * Each filled row shows the job title and years of experience. The modify button opens
 * AddWorkActivity with the record; this screen stays open. The delete button asks for
 * confirmation, posts a delete request keyed by W_no, and removes the row locally at once. The
 * listener then shows a success or failure toast.
 */
package ae.gov.daldelia.qual;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PreviewWorkAdapter extends BaseAdapter {

	/**
	 * The constructor always replaces this initial empty list with the caller's list, so deletes
	 * change the caller's data in place.
	 */
	private ArrayList<WorkObject> data = new ArrayList<WorkObject>();
	/**
	 * Unlike the other two adapters, nothing here casts this to Activity.
	 */
	private Context activity;
	TextView noedus;

	public PreviewWorkAdapter(ArrayList<WorkObject> data, Context context) {
		this.data = data;
		this.activity = context;
	}

	public int getCount() {
		// An empty list still reports one row for the nowork placeholder: 0 gives 1, and 4 gives
		// 4.
		return data.size() == 0 ? 1 : data.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (data.size() == 0) {
			// In the empty case a fresh placeholder is always inflated, and convertView is
			// ignored.
			vi = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.nowork, null);
		} else {
			// A recycled row is reused; only when none is offered is item_preview_work inflated.
			if (convertView == null)
				vi = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						R.layout.item_preview_work, null);

			TextView workpositiontv = (TextView) vi.findViewById(R.id.workpositiontv);
			TextView workposition = (TextView) vi.findViewById(R.id.workposition);
			TextView yearsofexperincetv = (TextView) vi.findViewById(R.id.yearsofexperincetv);
			TextView yearsofexperince = (TextView) vi.findViewById(R.id.yearsofexperince);
			TextView modifybtn = (TextView) vi.findViewById(R.id.modifytv);
			TextView deletebtn = (TextView) vi.findViewById(R.id.deletetv);

			workpositiontv.setTypeface(FontFactory.getInstance().setAppFont(activity));
			workposition.setTypeface(FontFactory.getInstance().setAppFont(activity));
			yearsofexperincetv.setTypeface(FontFactory.getInstance().setAppFont(activity));
			yearsofexperince.setTypeface(FontFactory.getInstance().setAppFont(activity));
			modifybtn.setTypeface(FontFactory.getInstance().setAppFont(activity));
			deletebtn.setTypeface(FontFactory.getInstance().setAppFont(activity));


			// Only the experience years and the job title are shown from each record.
			yearsofexperince.setText(data.get(position).getW_experience_years());
			workposition.setText(data.get(position).getW_jobtitle());

			deletebtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					deleteDialog(position);
				}
			});

			// The record goes as an extra under "WorkObject". This screen is not finished, so
			// going back returns to this list.
			modifybtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(activity, AddWorkActivity.class);
					intent.putExtra("WorkObject",
							data.get(position));
					activity.startActivity(intent);

				}
			});

		}
		return vi;
	}

	/**
	 * The positive button is labelled "no" and only dismisses the dialog. The negative button is
	 * labelled "yes" and deletes.
	 */
	private void deleteDialog(final Integer index) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
		TextView myMsg = new TextView(activity);
		myMsg.setText(activity.getResources().getString(
				R.string.deleteedu));
		myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
		myAlertDialog.setView(myMsg);

		myAlertDialog.setPositiveButton(R.string.no,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});

		myAlertDialog.setNegativeButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {

						// Posts the record's W_no to DeleteWork, tagged API_TAG_DELETE_WORK. The
						// number is read before the removal below, so the index still points at
						// the chosen record.
						new AppAsync(
								lisnter,
								AppConstants.API_TAG_DELETE_WORK,
								"https://www.scholarship.example/s/WebserviceScholarship/Scholarships.asmx/DeleteWork",
								activity,
								AppAsync.PostMethod,
								AppWebService.getInstance().postDeleteWorkAPI(
										data.get(index.intValue()).getW_no()))
								.execute();
						// The row is removed and the view refreshed without waiting for the
						// server. After the last record goes, the placeholder row appears.
						data.remove(index.intValue());
						notifyDataSetChanged();
					}
				});
		myAlertDialog.show();
	}

	private AppAsync.OnTaskCompleted lisnter = new AppAsync.OnTaskCompleted() {

		@Override
		public void onTaskCompleted(String result,
				int ConnectionType) {

			// Only API_TAG_DELETE_WORK is handled; other tags do nothing.
			switch (ConnectionType) {

			case AppConstants.API_TAG_DELETE_WORK:
				// a failed request (no answer, or the server refused) leaves the record on the server
				if (result != null && AppParser.getInstance().isSuccess(result)) {
					// Success needs a non-null result that AppParser accepts.
					AppDrawer.getInstance().showToast(activity, "\u062a\u0645 \u062d\u0630\u0641 \u062c\u0647\u0629 \u0627\u0644\u0639\u0645\u0644 \u0628\u0646\u062c\u0627\u062d");
				} else {
					// A failure is only reported by this toast; the row removed earlier is not
					// restored.
					AppDrawer.getInstance().showToast(activity, "\u062e\u0637\u0627 \u0641\u064a \u062d\u0630\u0641 \u062c\u0647\u0629 \u0627\u0644\u0639\u0645\u0644 \u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u0627");
				}
				break;

			}

		}
	};

}
