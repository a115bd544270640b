/*
 * Binds a list of AcadamicSubjectObject to rows inflated from row_academic_subject, reusing rows
 * the list view hands back and refilling all three texts each time. The adapter keeps the caller's
 * list rather than a copy, so changes to that list appear only after notifyDataSetChanged.
 */
package com.nordatec.services.acadmic.info;

import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Lists the subjects of a term, one row per subject with its grade and notes.
 */
public class AcademicSubjectsAdapter extends BaseAdapter {
	ArrayList<AcadamicSubjectObject> All;
	Context context;

	public AcademicSubjectsAdapter(ArrayList<AcadamicSubjectObject> All, Context context) {
		this.All = All;
		this.context = context;
	}

	@Override
	public int getCount() {
		return All.size();
	}

	@Override
	public Object getItem(int position) {
		return All.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so ids do not stay stable across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps the colour and texts it had before, so both colour branches and all
		// three texts are set again on every call; position 0 is gray, 1 white and 2 gray again.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// attachToRoot is false because the list view adds the row itself.
			convertView = inflater.inflate(R.layout.row_academic_subject, parent, false);
		}
		// Rows alternate white and light gray, as in the result list.
		if (position % 2 != 0) {
			convertView.setBackgroundColor(Color.WHITE);
		} else {
			convertView.setBackgroundColor(Color.parseColor("#ECECEC"));
		}
		FontTextView txtSubject = (FontTextView) convertView.findViewById(R.id.textView_subject);
		FontTextView txtGrade = (FontTextView) convertView.findViewById(R.id.textView_grade);
		FontTextView txtNotes = (FontTextView) convertView.findViewById(R.id.textView_notes);

		txtSubject.setText(All.get(position).getSubject());
		txtGrade.setText(All.get(position).getGrade());
		txtNotes.setText(All.get(position).getNotes());
		return convertView;
	}
}
