/*
 * List adapter that shows one finance record per row, with each row's layout holding a parent
 * header block and a child block. The header flag on each group object decides which blocks are
 * visible, so consecutive records sharing an id appear beneath a single header. Views are
 * recycled, so every field and both visibilities are set on each call.
 */
package com.nordatec.services.acadmic.info;

import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class BankInfoResultAdapter extends BaseAdapter {
	ArrayList<FinanceGroupObject> All;
	Context context;

	public BankInfoResultAdapter(ArrayList<FinanceGroupObject> all,
			Context context) {
		this.All = all;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation happens only when there is no view to reuse; otherwise the old row's views are
		// overwritten below.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_pocket_info, parent,
					false);
		}
		FontTextView txtMoneyRelation = (FontTextView) convertView
				.findViewById(R.id.textView_fund);
		FontTextView txtSpend = (FontTextView) convertView
				.findViewById(R.id.textView_spend);
		FontTextView txtRatio = (FontTextView) convertView
				.findViewById(R.id.textView_ratio);
		FontTextView txtBalance = (FontTextView) convertView
				.findViewById(R.id.textView_balance);
		FontTextView txtSpendDate = (FontTextView) convertView
				.findViewById(R.id.textView_spend_date);
		FontTextView txtParentTitle = (FontTextView) convertView
				.findViewById(R.id.textView_parent_title);
		FontTextView txtChildTitle = (FontTextView) convertView
				.findViewById(R.id.textView_childTitle);
		LinearLayout linearParent = (LinearLayout) convertView
				.findViewById(R.id.linearLayout_parent);
		LinearLayout linearChild = (LinearLayout) convertView
				.findViewById(R.id.linearLayout_child);

		// All five figures are set as returned by the record, with no formatting.
		txtMoneyRelation.setText(All.get(position).getBankObject().getFund());
		txtSpend.setText(All.get(position).getBankObject().getSpend());
		txtRatio.setText(All.get(position).getBankObject().getRatio());
		txtBalance.setText(All.get(position).getBankObject().getBalance());
		txtSpendDate.setText(All.get(position).getBankObject().getSpendDate());

		txtParentTitle.setText(All.get(position).getBankObject()
				.getDescription1());
		txtChildTitle.setText(All.get(position).getBankObject()
				.getDescription2());

		// Both blocks get an explicit visibility in each branch because a reused view may still
		// carry the state of another row.
		if (All.get(position).isParent()) {
			linearParent.setVisibility(View.VISIBLE);
			// A header row shows its child block only when the second description has non-blank
			// text after trimming.
			if(All.get(position).getBankObject().getDescription2().trim().isEmpty()){
				linearChild.setVisibility(View.GONE);
			} else {
				linearChild.setVisibility(View.VISIBLE);
			}
			

		} else {
			// A non-header row hides the header block so it reads as another entry under the
			// previous header.
			linearParent.setVisibility(View.GONE);
			linearChild.setVisibility(View.VISIBLE);
			

		}

		return convertView;
	}

}
