/*
 * Feeds a list view with certificate records. An empty list still reports one row, and that row is
 * a placeholder layout. Each filled row shows the record's fields and loads its picture with
 * Picasso. The modify button opens AddCerActivity with the record and closes the current screen.
 * The delete button asks for confirmation, posts a delete request, and removes the row from the
 * shared list at once. The listener then only reports the server's answer in a toast.
 */
package ae.gov.daldelia.qual;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppUtilty;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PreviewCerAdapter extends BaseAdapter {

	/**
	 * This is the caller's own list, not a copy, so a delete here also removes the entry from the
	 * caller's list.
	 */
	ArrayList<CertificateObject> data;
	/**
	 * It must be an Activity in practice, because the modify handler casts it to call finish().
	 */
	private Context activity;
	TextView noedus;

	public PreviewCerAdapter(ArrayList<CertificateObject> data, Context a) {

		this.data = data;
		this.activity = a;
	}

	@Override
	public int getCount() {
		// Reports one row when the list is empty so that the placeholder can be shown: 0 records
		// gives 1, and 3 records gives 3.
		return data.size() == 0 ? 1 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// With no data, the only row is always a freshly inflated nocer layout, and convertView is
		// ignored.
		if (data.size() == 0) {
			LayoutInflater mInflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			vi = mInflater.inflate(R.layout.nocer, null);

		} else {
			// A recycled row is reused. A new item layout is inflated only when the list view
			// offers none.
			if (convertView == null) {
				LayoutInflater mInflater = (LayoutInflater) activity
						.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				vi = mInflater.inflate(R.layout.item_preview_cer, null);
			}
			TextView certv = (TextView) vi.findViewById(R.id.certv);
			TextView cer = (TextView) vi.findViewById(R.id.cer);
			TextView centernotv = (TextView) vi.findViewById(R.id.centernotv);
			TextView centerno = (TextView) vi.findViewById(R.id.centerno);
			TextView datetv = (TextView) vi.findViewById(R.id.datetv);
			TextView date = (TextView) vi.findViewById(R.id.date);
			TextView cernotv = (TextView) vi.findViewById(R.id.cernotv);
			TextView cerno = (TextView) vi.findViewById(R.id.cerno);
			TextView totalgradetv = (TextView) vi.findViewById(R.id.totalgradetv);
			TextView totalgrade = (TextView) vi.findViewById(R.id.totalgrade);
			TextView cerpictv = (TextView) vi.findViewById(R.id.cerpictv);
			ImageView cerpictIV = (ImageView) vi.findViewById(R.id.cerpictIV);
			TextView modifybtn = (TextView) vi.findViewById(R.id.modifytv);
			TextView deletebtn = (TextView) vi.findViewById(R.id.deletetv);

			certv.setTypeface(FontFactory.getInstance().setAppFont(activity));
			cer.setTypeface(FontFactory.getInstance().setAppFont(activity));
			centernotv.setTypeface(FontFactory.getInstance().setAppFont(
					activity));
			centerno.setTypeface(FontFactory.getInstance().setAppFont(activity));
			datetv.setTypeface(FontFactory.getInstance().setAppFont(activity));
			date.setTypeface(FontFactory.getInstance().setAppFont(activity));
			cernotv.setTypeface(FontFactory.getInstance().setAppFont(activity));
			cerno.setTypeface(FontFactory.getInstance().setAppFont(activity));
			totalgradetv.setTypeface(FontFactory.getInstance().setAppFont(
					activity));
			totalgrade.setTypeface(FontFactory.getInstance().setAppFont(
					activity));
			cerpictv.setTypeface(FontFactory.getInstance().setAppFont(activity));

			// Fills the row: kindDesc as the certificate name, then centre number, date, licence
			// number, and s_l5 as the total grade.
			cer.setText(data.get(position).getKindDesc());
			centerno.setText(data.get(position).getS_center_no());
			date.setText(data.get(position).getS_date());
			cerno.setText(data.get(position).getS_licence_no());
			totalgrade.setText(data.get(position).getS_l5());

			// A blank or whitespace-only s_file skips the load. Otherwise the path goes through
			// encodeUrl before Picasso fetches it into cerpictIV.
			if (!data.get(position).getS_file().trim().isEmpty())
				Picasso.with(activity)
						.load(AppUtilty.getInstance().encodeUrl(
								data.get(position).getS_file()))
						.into(cerpictIV);

			// Listeners are set again on every bind, so a recycled row always acts on the position
			// it currently shows.
			deletebtn.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					deleteDialog(position);
				}
			});

			modifybtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The record travels as a Serializable extra. Finishing this screen afterwards
					// means going back does not return to this list.
					Intent i = new Intent(activity, AddCerActivity.class);
					i.putExtra("CertificateObject", data.get(position));
					activity.startActivity(i);
					((Activity) activity).finish();

				}
			});
		}
		return vi;
	}

	/**
	 * The button labelled "no" is the positive button and does nothing, which just dismisses the
	 * dialog. The button labelled "yes" is the negative button and performs the delete.
	 */
	private void deleteDialog(final Integer index) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
		TextView myMsg = new TextView(activity);
		myMsg.setText(activity.getResources().getString(R.string.deleteedu));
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
						// Posts the record's ID to DeleteCertificates, tagged
						// API_TAG_DELETE_CERTIFICATES. The ID is read here, before the removal
						// below; the other order would send the ID of whichever record had shifted
						// into this index.
						new AppAsync(
								listner,
								AppConstants.API_TAG_DELETE_CERTIFICATES,
								"https://www.scholarship.example/s/WebserviceScholarship/Scholarships.asmx/DeleteCertificates",
								activity,
								AppAsync.PostMethod,
								AppWebService.getInstance()
										.postDeleteCertificateAPI(
												data.get(index.intValue())
														.getID())).execute();

						// The row leaves the list at once, without waiting for the server's
						// answer, and notifyDataSetChanged redraws the view. If this was the last
						// record, getCount returns 1 and the placeholder appears.
						data.remove(index.intValue());
						notifyDataSetChanged();

					}
				});
		myAlertDialog.show();
	}

	/**
	 * ConnectionType is not checked because the delete request is the only one that uses this
	 * listener.
	 */
	private AppAsync.OnTaskCompleted listner = new AppAsync.OnTaskCompleted() {

		@Override
		public void onTaskCompleted(String result, int ConnectionType) {

			// a failed request (no answer, or the server refused) leaves the certificate on the server
			if (result != null && AppParser.getInstance().isSuccess(result)) {
				// Success needs both a non-null result and AppParser accepting it.
				AppDrawer.getInstance()
						.showToast(
								activity,
								"\u00d8\u00aa\u00d9\u2026 \u00d8\u00ad\u00d8\u00b0\u00d9\ufffd \u00d8\u00a7\u00d9\u201e\u00d8\u00b4\u00d9\u2021\u00d8\u00a7\u00d8\u00af\u00d8\u00a9 \u00d8\u00a8\u00d9\u2020\u00d8\u00ac\u00d8\u00a7\u00d8\u00ad");
			} else {
				// The row removed earlier is not put back in the list; only the toast reports the
				// failure.
				AppDrawer.getInstance().showToast(activity, "\u062e\u0637\u0627 \u0641\u064a \u062d\u0630\u0641 \u0627\u0644\u0634\u0647\u0627\u062f\u0629 \u064a\u0631\u062c\u0649 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629 \u0644\u0627\u062d\u0642\u0627");
			}

		}
	};
}
