/*
 * Fills a list of read-only scholarship details. The labels come from a string-array resource and
 * the values come from AllItems at the same position. Positions 0 and 10 are section header rows
 * that show only the label, and the other rows show the label and value on alternating
 * backgrounds. AllItems must therefore have an entry at every position below the key count,
 * including the blanks that ServicesScholarshipInfoFragment inserts at 0 and 10.
 */
package ae.gov.valvolia.scholarship;

import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class ScholarShipAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> AllItems;
    String[] ScholarShipKeys;

    public ScholarShipAdapter(Context context, ArrayList<String> AllItems) {
        this.context = context;
        this.AllItems = AllItems;
        // The resource array fixes both the row count and the label of each position.
        ScholarShipKeys = context.getResources().getStringArray(R.array.array_shcolarship_service);
    }

    @Override
    public int getCount() {
        // The count comes from the key array, not from AllItems, so AllItems needs at least this
        // many entries for getView to find a value at every position.
        return ScholarShipKeys.length;
    }

    @Override
    public Object getItem(int pos) {
        return AllItems.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView;
        // These two positions match the blank entries that ServicesScholarshipInfoFragment inserts
        // at 0 and 10.
        if (position == 0 || position == 10) {
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflator.inflate(R.layout.row_scholarship_header, parent, false);

            FontTextView txtTitle = (FontTextView) rowView.findViewById(R.id.textView_title);
            txtTitle.setText(ScholarShipKeys[position]);
        } else {
            // A new row is inflated on every call, and convertView is not used.
            LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflator.inflate(R.layout.row_services_info, parent, false);

            LinearLayout linearContainer = (LinearLayout) rowView.findViewById(R.id.linearLayout_main);
            FontTextView txtKey = (FontTextView) rowView.findViewById(R.id.textView_key);
            FontTextView txtValue = (FontTextView) rowView.findViewById(R.id.textView_value);
            // Odd positions are white and even positions are light grey. For example, position 1
            // is white and position 2 is #ECECEC.
            if (position % 2 != 0) {

                linearContainer.setBackgroundColor(Color.WHITE);
            } else {
                linearContainer.setBackgroundColor(Color.parseColor("#ECECEC"));
            }
            txtKey.setText(ScholarShipKeys[position]);
            txtValue.setText(AllItems.get(position));
        }

        return rowView;
    }
}
