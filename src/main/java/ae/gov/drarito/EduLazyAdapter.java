/*
 * Binds a list of qualification rows, each a map of server columns such as q_no and q_study, to
 * list items with delete and modify buttons, and shows one placeholder item when the list is
 * empty. Modify opens AddEdu with the row's shown values and flag 1. Delete asks for confirmation,
 * then posts a delete request to UpdateInfo in the background. It removes the row only after a
 * Success reply. data is the caller's own list object, so that removal changes the caller's list
 * too.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

// list adapter for the student's educational qualifications

public class EduLazyAdapter extends BaseAdapter{
	
	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Static, so it is shared by every adapter and replaced by each constructor call.
	 */
	private static LayoutInflater inflater=null;
	String eduRow,result;
	JSONParser jParserparam = new JSONParser();
	 String Countries, AVerage, Study, Institue,Qualrow;
	 /**
	  * Set again from the row's st_no each time a row is bound, and read by the modify click when
	  * it fires.
	  */
	 Integer studentId;
			    
	public EduLazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data=d;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// one placeholder row when there is no data
		if (data.size()==0)
			return 1;
		else
			return data.size();
	}

	/**
	 * Returns the position itself, not the row's map.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// With no data, the placeholder layout is inflated fresh on each call and convertView is
		// not reused.
		if(data.size()==0)
		{
			vi = inflater.inflate(R.layout.noedus, null);	
		}
		
		else
		{
			// A recycled view is reused; its tags, texts and listeners are reset below for the new
			// position.
			if(convertView==null)
				vi = inflater.inflate(R.layout.educational_list_item, null);

			final TextView study = (TextView)vi.findViewById(R.id.studyview);
			final TextView average = (TextView)vi.findViewById(R.id.averageview);
			final TextView inistitute=(TextView)vi.findViewById(R.id.institview);
			final TextView country = (TextView)vi.findViewById(R.id.countryV);
			final TextView edurow = (TextView)vi.findViewById(R.id.eduid);
			final TextView eduHead=(TextView)vi.findViewById(R.id.educationalheader);
			Button deletebtn=(Button)vi.findViewById(R.id.deletedu);
			Button modifybtn=(Button)vi.findViewById(R.id.modifyedu);

			// The tags carry the position, so the click handlers know which row was touched.
			eduHead.setTag(position);
			deletebtn.setTag(position);
			modifybtn.setTag(position);

			HashMap<String, String> edu = new HashMap<String, String>();
			edu = data.get(position);
			// Setting all values in listview
			country.setText(edu.get("q_country"));
			study.setText(edu.get("q_study"));
			inistitute.setText(edu.get("q_school_name"));
			average.setText(edu.get("q_score"));
			edurow.setText(edu.get("q_no"));
			eduRow=edurow.getText().toString();
			// parseInt throws if st_no is missing or not a number.
			studentId=Integer.parseInt(edu.get("st_no"));
			Integer index=(Integer) eduHead.getTag();
			// The header numbers rows from 1: position 0 gets the suffix " -1" after the eduhead
			// text.
			index++;
			String eduno=index.toString();
			eduHead.setText(activity.getString(R.string.eduhead)+" -"+eduno);
			deletebtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//Get the tag value of position
					Integer index=(Integer) v.getTag();
					deleteDialog(index);
				}
			});
			modifybtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Integer index=(Integer) v.getTag();
					// Reads the values from this row's views at click time, not from data.
					Countries=country.getText().toString();
					Study=study.getText().toString();
					Institue=inistitute.getText().toString();
					AVerage=average.getText().toString();
					Qualrow=edurow.getText().toString();
					
					Intent popup=new Intent(activity,AddEdu.class);
					popup.putExtra("studentId", studentId);
					popup.putExtra("flag", 1);
					popup.putExtra("countries", Countries);
					popup.putExtra("study", Study);
					popup.putExtra("institue", Institue);
					popup.putExtra("average", AVerage);
					popup.putExtra("Edurow", Qualrow);
					activity.startActivity(popup);
				}
			});			
		}
		return vi;
	}
	//----To delete the qualification after confirmation
	private void deleteDialog(final Integer index) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
        TextView myMsg = new TextView(activity);
        myMsg.setText(activity.getResources().getString(R.string.deleteedu));
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        myAlertDialog.setView(myMsg);
		// The positive slot is labelled no and only closes the dialog; the negative slot, labelled
		// yes, runs the delete.
		myAlertDialog.setPositiveButton(R.string.no,
		        new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            
		 
		            }
		        });
		myAlertDialog.setNegativeButton(R.string.yes,
		        new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		       		// the request runs in the background; the list changes once the server answered
		 new AsyncTask<Void, Void, String>() {
		 @Override
		 protected String doInBackground(Void... arg0) {
		 try {
		        // Building Parameters
		 List<NameValuePair> params = new ArrayList<NameValuePair>();
			// columns and values are filler strings. The row is picked by its q_no with
			// is_inserture 2, where Addescort sends 1 to add and 0 to edit.
			params.add(new BasicNameValuePair("columns", "string"));
			params.add(new BasicNameValuePair("values", "String"));
			params.add(new BasicNameValuePair("primery_key_name", "q_no"));
			// index is the position captured when the dialog opened, and data must still hold that
			// row when the background thread reads it.
			params.add(new BasicNameValuePair("primery_key_value", data.get(index.intValue()).get("q_no")));
			params.add(new BasicNameValuePair("table_name", "s_qualifications"));
			params.add(new BasicNameValuePair("is_inserture", "2"));
			params.add(new BasicNameValuePair("picture", ""));
			params.add(new BasicNameValuePair("PicturColName", ""));
			params.add(new BasicNameValuePair("IsScholarship", "0"));
			// sending the request to the server
			JSONObject json = jParserparam.getJSONFromUrl("https://203.0.113.10/Service/Service1.asmx/UpdateInfo", params);
			// check json success tag
			
			return json.getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 return null;
		 }

		 @Override
		 protected void onPostExecute(String result) {
			if("Success".equals(result))
			{
			
				  Toast toast=Toast.makeText(activity, R.string.edudel, Toast.LENGTH_LONG);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
				  // the row leaves the list only when the server deleted it
				  data.remove(index.intValue());
				  notifyDataSetChanged();
			}
			else
			{
				
				// Any other reply, including null after a JSON error, leaves the list unchanged.
				Toast toast=Toast.makeText(activity, R.string.operationfailed, Toast.LENGTH_LONG);
				  toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
			}
		 }
		 }.execute();
		            }
		        });
		myAlertDialog.show();
		
	}	
}
