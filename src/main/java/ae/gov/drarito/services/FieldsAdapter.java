/*
 * Turns a list of FormObject fields into list rows, with one header row in front. Position 0
 * always inflates the header layout. Every other position p shows the field at index p-1, whose
 * row layout is chosen by a switch on its type code, and most row layouts get the field's title as
 * their text. Each call inflates a fresh view, so convertView is not reused.
 */
package ae.gov.drarito.services;

import ae.gov.drarito.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows are inflated with a null parent, which this annotation keeps lint from flagging; with a
 * null parent, the root layout parameters of those layouts are not applied.
 */
@SuppressLint("InflateParams")
public class FieldsAdapter extends BaseAdapter {
	
	
	ArrayList<FormObject> All;
	Context context;

	public FieldsAdapter(ArrayList<FormObject> All, Context context) {
		super();
		this.All = All;
		this.context = context;

	}

	/**
	 * One extra for the header: three fields give a count of 4, and an empty list still gives 1.
	 */
	public int getCount() {

		return All.size()+1;
	}

	public Object getItem(int position) {

		// Shifts by one past the header, so position 2 returns All.get(1); the header position has
		// no item.
		return position == 0 ? null : All.get(position - 1);
	}

	public long getItemId(int position) {

		return position;
	}

 

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi;

		if(position==0){
			//header
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
			vi = inflater.inflate(R.layout.item_services_header, null);
		}
		else{
			//normal list
			
			vi = getView(All.get(position-1));
			
			
		}


		return vi;
	}
	
	
	
	private View getView(FormObject form) {
		View view = null;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		switch (form.getType()) {
		case AppConstants.TYPE_EDIT_FIELD:
			view = mInflater.inflate(R.layout.item_edit_text, null);
			
			{
				// Both edit layouts put the title in a view with the same id, hinttv.
				TextView txtTitle = (TextView) view.findViewById(R.id.hinttv);
				txtTitle.setText(form.getTitle());
				
			}
			break;
		case AppConstants.TYPE_EDIT_FIELD_BIG:
			view = mInflater.inflate(R.layout.item_edit_textbig, null);
			
			{
				TextView txtTitle = (TextView) view.findViewById(R.id.hinttv);
				txtTitle.setText(form.getTitle());
				
			}
			break;
		// The button layout is the only case that gets no title.
		case AppConstants.TYPE_BUTTON:
			
			view = mInflater.inflate(R.layout.item_button, null);
			break;
		case AppConstants.TYPE_SPINNER:
			view = mInflater.inflate(R.layout.item_spinner, null);
			
			{
				TextView txtTitle = (TextView) view.findViewById(R.id.textView_title);
				txtTitle.setText(form.getTitle());
				
			}
			break;
		case AppConstants.TYPE_IMAGE_VIEW:
			view = mInflater.inflate(R.layout.item_imageview, null);
			
			{
				TextView txtTitle = (TextView) view.findViewById(R.id.attachtv);
				txtTitle.setText(form.getTitle());
				
			}
			
			break;
		default:
			// Text view, date picker, web view and any other code: a plain text row with the title.
			view = mInflater.inflate(R.layout.item_text_view, null);
			
			{
				TextView txtTitle = (TextView) view.findViewById(R.id.textview);
				txtTitle.setText(form.getTitle());
				
			}
			break;
		}
		
		return view;
		
	}

}
