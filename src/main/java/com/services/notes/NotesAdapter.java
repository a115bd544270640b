/*
 * Binds a list of notes to list rows, showing each note's title and date, or one message row when
 * the list is empty. The list is kept by reference, not copied. getCount and getView both branch
 * on whether it is empty, so the row count and the rows built always agree.
 */
package com.services.notes;

import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class NotesAdapter extends BaseAdapter {
	ArrayList<NotesObject> All;
	Context context;
	public NotesAdapter(ArrayList<NotesObject> All, Context context){
		this.All = All;
		this.context = context;
	}

	@Override
	public int getCount() {
		// an empty list still has one row: the "no data" one
		return All.isEmpty() ? 1 : All.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		FontTextView txtTitle ,txtDate;

		// The empty case always inflates a new message layout and ignores convertView.
		if (All.isEmpty()) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.noedus, parent, false);
			TextView noedus = (TextView) convertView.findViewById(R.id.noedus);
			noedus.setText("لا يوجد لديك بيانات");
		} else {

			// A recycled row is reused as is, so any convertView passed here is expected to have
			// the row_note layout.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.row_note, parent, false);

			}


			txtTitle = (FontTextView) convertView.findViewById(R.id.textView_title);
			txtDate = (FontTextView) convertView.findViewById(R.id.textView_date);

			// Here position indexes All directly, which holds because getCount returns All.size()
			// whenever the list is not empty.
			txtTitle.setText(All.get(position).getTitle());
			txtDate.setText(All.get(position).getDate());

		}
		return convertView;
	}
}
