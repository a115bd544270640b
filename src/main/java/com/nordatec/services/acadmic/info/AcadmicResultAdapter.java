/*
 * List adapter that shows key/value result rows, striped by position, and, when the reply has
 * grades, one trailing row that opens the subjects screen. The raw reply text is kept and passed
 * to that screen as the "JSON" extra, where it is parsed again.
 */
package com.nordatec.services.acadmic.info;

import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class AcadmicResultAdapter extends BaseAdapter {
	Context context;
	ArrayList<AcadmicResultObject> All;
	String passresult;
	boolean isHaveSubjects;

	public AcadmicResultAdapter(Context context,
			ArrayList<AcadmicResultObject> All, boolean isHaveSubject,
			String passres) {
		this.context = context;
		this.All = All;
		this.passresult=passres;
		this.isHaveSubjects = isHaveSubject;
	}

	// One extra row at the end opens the subjects list
	@Override
	public int getCount() {
		if (isHaveSubjects) {
			return All.size() + 1;
		} else {
			return All.size();
		}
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
		// The trailing row is at index All.size(), one past the last result; it is inflated fresh
		// each time rather than reused.
		if (isHaveSubjects && position == All.size()) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.academic_subjects_item,
					parent, false);
			
			
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Starts the activity from the adapter's context and forwards the untouched
					// reply text.
					Intent in=new Intent(context,AcademicSubjectsActivity.class);
					in.putExtra("JSON", passresult);
					context.startActivity(in);
					
				}
			});

		} else {
			// A recycled view lacking linearLayout_main is the subjects row layout, so a normal
			// row has to be inflated instead.
			if (convertView == null
					|| convertView.findViewById(R.id.linearLayout_main) == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.row_services_info,
						parent, false);
			}

			LinearLayout linearContainer = (LinearLayout) convertView
					.findViewById(R.id.linearLayout_main);
			FontTextView txtKey = (FontTextView) convertView
					.findViewById(R.id.textView_key);
			FontTextView txtValue = (FontTextView) convertView
					.findViewById(R.id.textView_value);

			// Even positions get grey and odd ones white, so row 0 is grey and row 1 white.
			if (position % 2 != 0) {
				linearContainer.setBackgroundColor(Color.WHITE);
			} else {
				linearContainer.setBackgroundColor(Color.parseColor("#ECECEC"));
			}
			txtKey.setText(All.get(position).getKey());
			txtValue.setText(All.get(position).getValue());

		}

		return convertView;
	}

}
