/*
 * Shows a student's escorts as list rows built from maps keyed by dep_* fields, or a single
 * placeholder row when there are none. Each row's edit button opens the Addescort screen with that
 * row's values and flag 1, and its delete button asks for confirmation and then runs DeleteEscort.
 * DeleteEscort sends the row's dep_no to the UpdateInfo service off the main thread. Only on a
 * Success result does it remove that map from data and refresh the list, so the caller's list is
 * changed in place by deletions.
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

public class escortsLazyAdapter extends BaseAdapter {
	 
 	private Activity activity;
 	
 	
 	/**
 	 * Shared with the caller by reference; DeleteEscort removes entries from it directly.
 	 */
 	private ArrayList<HashMap<String, String>> data;
 	/**
 	 * Static, so every instance uses the inflater set by the most recent constructor call.
 	 */
 	private static LayoutInflater inflater=null;
 	JSONParser jParserparam = new JSONParser();
	 String result;
	 String Relatives;
	 String Firstname;
	 String Secondname;
	 String Thirdname;
	 String Birthday;
	 String id;
	 String Escortrow;
	 /**
	  * Adapter-wide fields, not per row: getView rewrites studentId, escortRow and Firstname on
	  * every bind, so they hold the values of the row bound last.
	  */
	 Integer studentId;
	String escortRow ;

 
    public escortsLazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
     		 data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     
    }
 
    public int getCount() {
    	
    	// one placeholder row when there are no escorts
    	return data.size()==0?1:data.size();
    }
 
    public Object getItem(int position) {
        // Returns the position, not the escort map.
        return position;
    }
 
    public long getItemId(int position) {
        return position;
    }
 
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Empty data always gets the placeholder layout, even when convertView is a recycled row,
        // and no views or buttons are bound.
        if(data.size()==0){
        	vi = inflater.inflate(R.layout.noescorsts,null);
        }else{
        if(convertView==null)
            vi = inflater.inflate(R.layout.escor_list_item, null);
        
        final TextView relatives = (TextView)vi.findViewById(R.id.relatives);
        final TextView firstname = (TextView)vi.findViewById(R.id.firstview);
        final TextView secondname = (TextView)vi.findViewById(R.id.secondview);
        final TextView thirdname = (TextView)vi.findViewById(R.id.thirdview);
        final TextView birthday = (TextView)vi.findViewById(R.id.birthView);
        final TextView Id  = (TextView)vi.findViewById(R.id.IDview);
         final TextView escortrow = (TextView)vi.findViewById(R.id.escortid);
         TextView escortHead = (TextView)vi.findViewById(R.id.escortheader);
        Button deletebtn = (Button)vi.findViewById(R.id.deleteescort);
        Button modifybtn = (Button)vi.findViewById(R.id.modifyescort);
        
        
		// Each view stores its row position in its tag; the header uses it for numbering and the
		// delete handler reads it back on click.
		escortHead.setTag(position);
        deletebtn.setTag(position);
        modifybtn.setTag(position);
       
      
        HashMap<String, String> escort = new HashMap<String, String>();
        escort = data.get(position);
       
        relatives.setText(escort.get("dep_relation"));
        firstname.setText(escort.get("dep_first_name"));
        secondname.setText(escort.get("dep_second_name"));
        thirdname.setText(escort.get("dep_last_name"));
        birthday.setText(escort.get("dep_dob"));
        Id.setText(escort.get("dep_social_no"));
       
        escortrow.setText(escort.get("dep_no"));
        escortRow =escortrow.getText().toString();
        // Integer.parseInt gets the raw map value, so a missing or non-numeric st_no throws
        // NumberFormatException here.
        studentId = Integer.parseInt(escort.get("st_no"));
        Firstname = firstname.getText().toString();
        // Rows are numbered from 1: position 0 shows the escorthead string followed by " -1",
        // position 2 by " -3".
        Integer index = ((Integer)escortHead.getTag()+1);
         String escortno = index.toString();
   		 escortHead.setText(activity.getString(R.string.escorthead)+" -"+escortno);
    
   	// The listener is set again on every bind, replacing the one a recycled row carried, so a
   	// click uses the tag of the row's current position.
   	deletebtn.setOnClickListener(new View.OnClickListener() {
         @Override
       	public void onClick(View v) {
              Integer index = ((Integer)v.getTag());
              deleteDialog(index);
               
            
         }
       });
   	modifybtn.setOnClickListener(new View.OnClickListener() {
	       
	         @Override
	       	public void onClick(View v) {
	        	 Integer Tag = ((Integer)v.getTag());
	        	 // Values come from this row's text views at click time, through the final locals
	        	 // captured in this bind.
	        	 Relatives = relatives.getText().toString();
			     Firstname = firstname.getText().toString();
			     Secondname = secondname.getText().toString();
				 Thirdname = thirdname.getText().toString();
				 Birthday = birthday.getText().toString();
				 id = Id.getText().toString();
				 Escortrow = escortrow.getText().toString();
				 
				Intent popup = new Intent(activity,Addescort.class);
				// studentId is read from the adapter field, so it carries the st_no of the most
				// recently bound row.
				popup.putExtra("studentId", studentId);
				popup.putExtra("flag", 1);
				popup.putExtra("relative", Relatives);
				popup.putExtra("firstname", Firstname);
				popup.putExtra("Secondname", Secondname);
				popup.putExtra("Thirdname", Thirdname);
				popup.putExtra("birthday", Birthday);
				popup.putExtra("id", id);
				popup.putExtra("Escortrow", Escortrow);
				activity.startActivity(popup);
	         }
	       });
     
        }
        return vi;
    }
    /**
     * Builds the confirmation dialog with a centred TextView as its content instead of a plain
     * message.
     */
    private void deleteDialog(final Integer index) {
        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(activity);
		TextView myMsg = new TextView(activity);
        myMsg.setText(activity.getResources().getString(R.string.deleteescort));
        myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
        myAlertDialog.setView(myMsg);
        // The positive slot carries R.string.no and its handler does nothing, so choosing it only
        // closes the dialog.
        myAlertDialog.setPositiveButton(R.string.no,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        // The negative slot carries R.string.yes and is the one that starts the delete.
        myAlertDialog.setNegativeButton(R.string.yes,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // the request runs off the main thread, as the screen's other requests do
                        new DeleteEscort(data.get(index)).execute();
                    }
            });
        myAlertDialog.show();
    }

    /** Deletes the escort's row on the server; the row leaves the list only when the server deleted it. */
    class DeleteEscort extends AsyncTask<String, String, String> {
        /**
         * The map captured when the user confirmed; data.remove(row) later drops the first entry
         * equal to it, not the entry at a stored position.
         */
        HashMap<String, String> row;
        /**
         * Stays null unless the JSON reply has a result field; onPostExecute treats anything but
         * Success as failure.
         */
        String result;

        DeleteEscort(HashMap<String, String> row) {
            this.row = row;
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // Only primery_key_value varies per call, taken from the row's dep_no; every other
                // parameter is a fixed value.
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("columns", "string"));
                params.add(new BasicNameValuePair("values", "String"));
                params.add(new BasicNameValuePair("primery_key_name", "dep_no"));
                params.add(new BasicNameValuePair("primery_key_value", row.get("dep_no")));
                params.add(new BasicNameValuePair("table_name", "s_dependents"));
                params.add(new BasicNameValuePair("is_inserture", "2"));
                params.add(new BasicNameValuePair("picture", ""));
                params.add(new BasicNameValuePair("PicturColName", ""));
                params.add(new BasicNameValuePair("IsScholarship", "0"));
                JSONObject json = jParserparam.getJSONFromUrl("https://203.0.113.10/Service/Service1.asmx/UpdateInfo" , params);

                result = json.getString("result");
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // onPostExecute ignores its argument and reads the result field instead.
            return null;
        }

        /**
         * Runs on the main thread, where changing data and calling notifyDataSetChanged is
         * allowed.
         */
        protected void onPostExecute(String file_url) {
            // The comparison is exact and case-sensitive, and a null result counts as failure.
            if("Success".equals(result)){
                Toast toast = Toast.makeText(activity, R.string.escortsdel, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                data.remove(row);
                notifyDataSetChanged();
            }else{
                Toast toast = Toast.makeText(activity, R.string.operationfailed, (Toast.LENGTH_LONG));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

 
   
}
