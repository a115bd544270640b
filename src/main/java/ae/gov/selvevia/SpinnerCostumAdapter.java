/*
 * ArrayAdapter of strings that restyles the rows of the postal spinner. The closed view shows gray
 * text on white, and drop-down rows show white text on dark blue. Both are centred at size 12 in
 * the app font, and both are built by super.getView from the layout and label id that are passed
 * in.
 */
package ae.gov.selvevia;

import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SpinnerCostumAdapter extends ArrayAdapter {
    /**
     * Used for the font lookup and the color lookup. Only the four-argument constructor sets it.
     */
    Context activity;

    public SpinnerCostumAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public SpinnerCostumAdapter(Context activity, int listItem, int Label, ArrayList<String> SpinnerData) {
        super(activity, listItem, Label, SpinnerData);

        this.activity = activity;
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.GRAY);
        v.setTextSize(12);
        v.setBackgroundColor(Color.WHITE);
        v.setTypeface(FontFactory.getInstance().setAppFont(activity));
        return v;
    }

    @Override
    public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows are built with super.getView, so they use the same row layout as the
        // closed view and differ only in the styling set below.
        TextView v = (TextView) super.getView(position, convertView, parent);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(activity.getResources().getColor(R.color.dark_blue));
        v.setTextColor(Color.WHITE);
        v.setTextSize(12);
        v.setTypeface(FontFactory.getInstance().setAppFont(activity));
        return v;
    }
}
