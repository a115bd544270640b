/*
 * Supplies the rows of a navigation drawer list from a list of NavDrawerItem. getView picks a
 * layout by fixed position. Positions 6 and 11 become section headers that show only a title.
 * Positions 5 and 10 become detail rows with their separator hidden, and every other position
 * becomes a detail row with icon, title and optional counter. isEnabled marks the same two header
 * positions as not clickable, so both methods must agree on which positions are headers, and all
 * titles use the gess font from the assets folder.
 */
package ae.gov.drarito.adapter;

import ae.gov.drarito.R;
import ae.gov.drarito.items.NavDrawerItem;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * Held by reference and read directly by getCount, getItem and getView; the header and
	 * separator cases only take effect when the list has at least 12 entries (positions 0 to 11).
	 */
	private ArrayList<NavDrawerItem> navDrawerItems;
	
	public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems){
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {		
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {		
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids follow list order rather than item identity.
		return position;
	}

	@SuppressWarnings("static-access")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
			// The layout is chosen by absolute position, so inserting or removing an item shifts
			// which entries are drawn as headers.
			switch (position) {
			// Header row: only the drawerTitle view is looked up and filled; no icon or counter is
			// bound for this layout.
			case 6:
			{
				if (view == null) {
					LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			        view = mInflater.inflate(R.layout.drawer_list_item_header, null);
				}
				TextView txtTitle = (TextView) view.findViewById(R.id.drawerTitle);		
				String fontPath = "fonts/gess.ttf";				
				// Typeface.createFromAsset reads the font file from the app's assets each time
				// this line runs.
				Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
				txtTitle.setTypeface(tf);
				txtTitle.setText(navDrawerItems.get(position).getTitle());
				break;
			}
			case 11:
			{
				if (view == null) {
					LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			        view = mInflater.inflate(R.layout.drawer_list_item_header, null);
				}
				TextView txtTitle = (TextView) view.findViewById(R.id.drawerTitle);		
				String fontPat = "fonts/gess.ttf";				
				Typeface t = Typeface.createFromAsset(context.getAssets(), fontPat);
				txtTitle.setTypeface(t);
				txtTitle.setText(navDrawerItems.get(position).getTitle());
				break;
			}
			// Position 5 is the row directly before the header at 6; its separator is set to GONE,
			// which the default case does not do.
			case 5:
			{
				if (view == null) {
					LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
							
			        	view = mInflater.inflate(R.layout.drawer_list_item_detail, null);
				}
				ImageView	imgIcon = (ImageView) view.findViewById(R.id.drawer_icon);
				TextView tTitle = (TextView) view.findViewById(R.id.drawer_itemName);
				TextView txtCount = (TextView) view.findViewById(R.id.counter);
				View seperator = view.findViewById(R.id.seperator_view);
				
				imgIcon.setImageResource(navDrawerItems.get(position).getIcon());		
				String fontPath = "fonts/gess.ttf";				
				Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
				tTitle.setTypeface(tf);
				tTitle.setText(navDrawerItems.get(position).getTitle());
				seperator.setVisibility(View.GONE);
				// displaying count		
				// check whether it set visible or not
				if(navDrawerItems.get(position).getCounterVisibility()){
					txtCount.setText(navDrawerItems.get(position).getCount());
				}else{
					
					// hide the counter view
					txtCount.setVisibility(View.GONE);
				}
				break;
			}
			// Same handling as position 5, for the row directly before the header at 11.
			case 10:
			{
				if (view == null) {
					LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);				
			        view = mInflater.inflate(R.layout.drawer_list_item_detail, null);
				}
				ImageView	imgIco = (ImageView) view.findViewById(R.id.drawer_icon);
				TextView tTitl = (TextView) view.findViewById(R.id.drawer_itemName);
				TextView txtCoun = (TextView) view.findViewById(R.id.counter);
				View seperato = view.findViewById(R.id.seperator_view);
				imgIco.setImageResource(navDrawerItems.get(position).getIcon());		
				String fontPa = "fonts/gess.ttf";				
				Typeface tface = Typeface.createFromAsset(context.getAssets(), fontPa);
				tTitl.setTypeface(tface);
				tTitl.setText(navDrawerItems.get(position).getTitle());
				seperato.setVisibility(View.GONE);
				// displaying count		
				// check whether it set visible or not
				if(navDrawerItems.get(position).getCounterVisibility()){
					txtCoun.setText(navDrawerItems.get(position).getCount());
				}else{
					
					// hide the counter view
					txtCoun.setVisibility(View.GONE);
				}
				break;
			}
			// Every other position: a detail row whose separator view is not touched, so it keeps
			// the visibility the layout gives it.
			default:
			{
				if (view == null) {
					LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);				
				        view = mInflater.inflate(R.layout.drawer_list_item_detail, null);
				}
				ImageView	imgIc = (ImageView) view.findViewById(R.id.drawer_icon);
				TextView tTit = (TextView) view.findViewById(R.id.drawer_itemName);
				TextView txtCou = (TextView) view.findViewById(R.id.counter);
				imgIc.setImageResource(navDrawerItems.get(position).getIcon());		
				String fPath = "fonts/gess.ttf";				
				Typeface typef = Typeface.createFromAsset(context.getAssets(), fPath);
				tTit.setTypeface(typef);
				tTit.setText(navDrawerItems.get(position).getTitle());
				
				if(navDrawerItems.get(position).getCounterVisibility()){
					txtCou.setText(navDrawerItems.get(position).getCount());
				}else{
					
					// hide the counter view
					txtCou.setVisibility(View.GONE);
				}
				break;
			}
	}
	return view;
	}


	@Override
	public boolean isEnabled(int position) {
		// Returns false only for positions 6 and 11, the header cases in getView; if the header
		// positions change there, they must change here too.
		return position!=6 && position!=11;
	}

}
