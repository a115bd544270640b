/*
 * Feeds a list view with qualification records, and shows a single placeholder row when the list
 * is empty. Each filled row shows the study description, section and school name. The modify
 * button opens AddQualActivity with the record and finishes the current screen. The delete button
 * asks for confirmation, posts a delete request keyed by Q_no, and removes the row locally at
 * once. The listener speaks only when that delete request fails.
 */
package ae.gov.daldelia.qual;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppParser;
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
import android.widget.TextView;

import java.util.ArrayList;

public class PreviewQualAdapter extends BaseAdapter {
	TextView noedus;
	/**
	 * This is the caller's list, so deletes here change it in place.
	 */
	private ArrayList<QualificationObject> data;
	/**
	 * It must be an Activity, because the modify handler casts it to call finish().
	 */
	private Context activity;

	public PreviewQualAdapter(ArrayList<QualificationObject> data, Context activity) {
		this.data = data;
		this.activity = activity;
	}

	public int getCount() {
		// An empty list still reports one row so the noedus placeholder can be drawn: 0 gives 1,
		// and 2 gives 2.
		return data.size() == 0 ? 1 : data.size();
	}

	public Object getItem(int position) {
		// Neither getItem nor getItemId identifies a record; rows are tied to data by position
		// only.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (data.size() == 0) {
			// Always a new placeholder view; convertView is not reused in the empty case.
			vi = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.noedus, null);
		} else {
			// A recycled row is reused, and a new item layout is inflated only when none is
			// offered.
			if (convertView == null)
				vi = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_preview_qual, null);

			TextView studyqual = (TextView) vi.findViewById(R.id.studyqual);
			TextView studyqualtv = (TextView) vi.findViewById(R.id.studyqualtv);
			TextView majortv = (TextView) vi.findViewById(R.id.majortv);
			TextView major = (TextView) vi.findViewById(R.id.major);
			TextView studygehatv = (TextView) vi.findViewById(R.id.studygehatv);
			TextView studygeha = (TextView) vi.findViewById(R.id.studygeha);
			TextView modifybtn = (TextView) vi.findViewById(R.id.modifytv);
			TextView deletebtn = (TextView) vi.findViewById(R.id.deletetv);

			studyqual.setTypeface(FontFactory.getInstance().setAppFont(activity));
			studyqualtv.setTypeface(FontFactory.getInstance().setAppFont(activity));
			majortv.setTypeface(FontFactory.getInstance().setAppFont(activity));
			major.setTypeface(FontFactory.getInstance().setAppFont(activity));
			studygehatv.setTypeface(FontFactory.getInstance().setAppFont(activity));
			modifybtn.setTypeface(FontFactory.getInstance().setAppFont(activity));
			deletebtn.setTypeface(FontFactory.getInstance().setAppFont(activity));
			studygeha.setTypeface(FontFactory.getInstance().setAppFont(activity));

			
			// Unlike the certificate rows, the modify and delete labels get the app font here too.
			studyqual.setText(data.get(position).getStudyDesc());
			major.setText(data.get(position).getQ_section());
			studygeha.setText(data.get(position).getQ_school_name());


			// The listener captures this bind's position, and the next bind of the same row
			// replaces it.
			deletebtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					deleteDialog(position);
				}
			});

			
			modifybtn.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// The record is sent as an extra under "QualificationObject", then this screen
					// is finished.
					Intent i = new Intent(activity,AddQualActivity.class);
					i.putExtra("QualificationObject", data.get(position));
					activity.startActivity(i);
					((Activity)activity).finish();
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

						// The request body is built from the context and the record's Q_no, and is
						// read before the removal below so the index still points at the chosen
						// record.
						new AppAsync(
								listner,
								AppConstants.API_TAG_DELETE_QUA,
								"https://www.scholarship.example/s/WebserviceScholarship/Scholarships.asmx/DeleteQualifications",
								activity,
								AppAsync.PostMethod,		
								AppWebService.getInstance()
										.postDeleteQualificationsAPI(
												activity, 
												data.get(index.intValue()).getQ_no())).execute();
						// The local list shrinks before the server answers. After the last record
						// is deleted, getCount falls back to 1 and the placeholder shows.
						data.remove(index.intValue());
						notifyDataSetChanged();
					}
				});
		myAlertDialog.show();
	}                   

	private AppAsync.OnTaskCompleted listner =  new AppAsync.OnTaskCompleted() {

        @Override
        public void onTaskCompleted(String result,
                                    int ConnectionType) {

            // Only API_TAG_DELETE_QUA is handled; any other tag falls through the switch with no
            // effect.
            switch (ConnectionType) {

                case AppConstants.API_TAG_DELETE_QUA:

                    // a failed request (no answer, or the server refused) leaves the qualification on the server
                    if (result == null || !AppParser.getInstance().isSuccess(result))
                        AppDrawer.getInstance().showToast(activity, "\u062e\u0637\u0627 \u0641\u064a \u062d\u0630\u0641 \u0627\u0644\u0645\u0624\u0647\u0644 \u0627\u0644\u0639\u0644\u0645\u064a");

                    // On success nothing is shown, because the row already disappeared when the
                    // user confirmed.
                    break;

            }

        }
    };



}
