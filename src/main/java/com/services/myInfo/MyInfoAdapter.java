/*
 * Feeds an ExpandableListView with one group per ParentInfoObject and one child row per
 * ChildInfoObject in that group. Each group's type picks which child layout is inflated and which
 * ChildInfoObject fields fill it. The constructor registers the adapter as the list's expand and
 * collapse listener, and getGroupView records each group's arrow image in flags; onGroupExpand and
 * onGroupCollapse then rotate that recorded arrow. Group and child objects and ids are just
 * positions, so the order of the data list is the only identity.
 */
package com.services.myInfo;

import ae.gov.talrolor.controller.AppConstants;
import ae.gov.talrolor.controller.AppUtilty;
import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyInfoAdapter extends BaseExpandableListAdapter implements
		ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {

	/**
	 * The same list object the caller passed in; the adapter keeps the reference and builds no
	 * copy.
	 */
	ArrayList<ParentInfoObject> AllParents;
	Context context;
	ExpandableListView list;
	/**
	 * Arrow image per group position, filled by getGroupView; it starts with one null per group so
	 * that flags.set works at any valid position.
	 */
	ArrayList<ImageView> flags = new ArrayList<ImageView>();

	public MyInfoAdapter(ArrayList<ParentInfoObject> allParents, Context context, ExpandableListView list) {
		super();
		AllParents = allParents;
		this.context = context;
		this.list = list;
		// Registering here replaces any listeners the list had, so a newly built adapter takes
		// over arrow rotation from the previous one.
		this.list.setOnGroupCollapseListener(this);
		this.list.setOnGroupExpandListener(this);

		// flags gets exactly as many slots as there are groups at construction time, one per
		// position.
		for (int i = 0; i < AllParents.size(); i++) {
			flags.add(null);
		}
	}

	@Override
	public int getGroupCount() {
		return AllParents.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws if the group's child list is null, so each parent must hold a list, even an empty
		// one.
		return AllParents.get(groupPosition).getAllChilds().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are positions, so they change when groups are reordered; reporting them as unstable
	 * tells the list not to rely on them across data changes.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		FontTextView txtTitle;
		ImageView imgParent;

		// All group rows share one layout, so a recycled convertView is reused and only its
		// contents are reset.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_parent_info, null);
		}

		txtTitle = ((FontTextView) convertView
				.findViewById(R.id.textView_parent_title));
		imgParent = (ImageView) convertView
				.findViewById(R.id.imageView_parent_icon);
		// The arrow recorded for a position is whichever view last showed that group, and that is
		// the one onGroupExpand and onGroupCollapse will animate.
		flags.set(groupPosition,
				(ImageView) convertView.findViewById(R.id.imageView_parent_arrow));

		txtTitle.setText(AllParents.get(groupPosition).getParentTitle());
		imgParent.setImageResource(AllParents.get(groupPosition)
				.getParentIconId());

		return convertView;
	}

	/**
	 * Turns the arrow about its own centre (pivot 0.5, 0.5 relative to itself) over 500 ms;
	 * setFillAfter keeps it at the end angle, so after expand it stays at 90 degrees until
	 * collapse runs from 90 back to 0.
	 */
	private void rotate(float Startdegree, float degree, ImageView imgArrow) {
		RotateAnimation rotateAnim = new RotateAnimation(Startdegree, degree,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnim.setDuration(500);
		rotateAnim.setFillAfter(true);
		imgArrow.startAnimation(rotateAnim);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The layout comes from the group's type, not the child, so every child in a group is
		// drawn the same way.
		int Type=AllParents.get(groupPosition).getParentType();
		
		TextView txtBankTitle;
		TextView txtBankAddress;
		TextView txtBankAccount;
		TextView txtBankPhone;
		
		TextView txtName;
		TextView txtCardNum;
		TextView textView_card_date;
		TextView txtCovering;
		TextView txtEmail;
		TextView txtphone;
		
		TextView txtEduName;
		TextView txtEduAddress; 
		TextView txtEduEmail;
		TextView txtEduPhone;
		TextView txtEduStNumber;
		
		TextView txtDate;
		ImageView imgVisa;
		
		TextView txtphone1 ;
		TextView txtphone2 ;
		TextView txtFriend1 ;
		TextView txtFriend2 ;
		TextView txtConEmail ;
		
		// A new view is inflated for every child and convertView is not reused, because a recycled
		// view may come from a group of another type with a different layout.
		LayoutInflater infalInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Type is 1-based: bank, health, education, visa, contact
		switch (Type) {

		case AppConstants.PARENT_TYPE_BANK:
			convertView = infalInflater.inflate(
					R.layout.row_child_bank, parent, false);
			
			 txtBankTitle = (TextView)convertView.findViewById(R.id.textView_bank_name);
			 txtBankAddress = (TextView)convertView.findViewById(R.id.textView_bank_address);
			 txtBankAccount = (TextView)convertView.findViewById(R.id.textView_bank_account);
			 txtBankPhone = (TextView)convertView.findViewById(R.id.textView_bank_phone);
			 
			 txtBankTitle.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getBankName());
			
			 txtBankAddress.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getBankAddress());
			
			 txtBankAccount.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getBankAccountNo());
			
			 txtBankPhone.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getBankPhoneNo()); 
			break;

		case AppConstants.PARENT_TYPE_HEALTH:
			 convertView = infalInflater.inflate(R.layout.row_child_health,
					parent, false);
			
			 txtName= (TextView)convertView
					.findViewById(R.id.textView_health_company_name);
			
			 txtCardNum= (TextView)convertView
					.findViewById(R.id.textView_health_card_no);
			
			 textView_card_date= (TextView)convertView
					.findViewById(R.id.textView_card_date);
			
			 txtCovering= (TextView)convertView
					.findViewById(R.id.textView_health_covering_type);
			
			 txtEmail= (TextView)convertView
					.findViewById(R.id.textView_health_email);
			
			 txtphone= (TextView)convertView.findViewById(R.id.textView_health_phone);
			
			 txtName.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getHealthyCompanyName());
			
			 txtCardNum.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getHealtyCardNo());
			
			 textView_card_date.setText(AllParents.get(
					groupPosition).getAllChilds().get(childPosition)
					.getHealthyCardExpieryDate());
			
			 txtCovering.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getHealthyCoveringType());
			
			 txtEmail.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getHealthyEmail());
			
			 txtphone.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getHealthyPhoneNo());
			 break;
		
		case AppConstants.PARENT_TYPE_EDU:
			convertView = infalInflater.inflate(R.layout.row_child_edu,
					parent, false);
			
			txtEduName= (TextView)convertView
					.findViewById(R.id.textView_edu_company_name);
			
			txtEduAddress= (TextView)convertView
					.findViewById(R.id.textView_edu_company_address);
			
			txtEduEmail= (TextView)convertView
					.findViewById(R.id.textView_edu_email);
			
			txtEduPhone= (TextView)convertView
					.findViewById(R.id.textView_edu_phone);
			
			 txtEduStNumber= (TextView)convertView.findViewById(R.id.textView_edu_st_num);
			
			txtEduName.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getEduCompanyName());
			
			txtEduAddress.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getEduCompanyAddress());
				
			txtEduEmail.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getEduWebsite());
				
			txtEduPhone.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getEduPhoneNo());
			
			 txtEduStNumber.setText(AllParents.get(groupPosition)
						.getAllChilds().get(childPosition).getEduStudentNo());
			 
			 break;
		
		case AppConstants.PARENT_TYPE_VISA:
			convertView = infalInflater.inflate(R.layout.row_child_visa,
					parent, false);
			
			 txtDate = (TextView)convertView.findViewById(R.id.textView_visa_date);
			
			 imgVisa = (ImageView)convertView.findViewById(R.id.imageView_visa);
			
			 txtDate.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getVisaExpiryDate());
			
			String url=AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getVisaImageUrl();
			// An empty url leaves the layout's own image in place. Only a non-empty one is encoded
			// through AppUtilty and loaded by Picasso, which shows the placeholder until the load
			// ends, and fit scales the image to the view's size.
			if(!url.isEmpty()){
				Picasso.with(context)
						.load(AppUtilty.getInstance().encodeUrl(url))
						.placeholder(R.drawable.uploadbtn)
						.fit()
						.into(imgVisa);
						
			}
			
			break;
			
		case AppConstants.PARENT_TYPE_CONN:
			convertView = infalInflater.inflate(R.layout.row_child_contact,
					parent, false);
			
			 txtphone1 = (TextView)convertView.findViewById(R.id.textView_con_phone1);
			
			 txtphone2 = (TextView)convertView.findViewById(R.id.textView_con_phone2);
			
			 txtFriend1 = (TextView)convertView.findViewById(R.id.textView_con_friend1);
			
			 txtFriend2 = (TextView)convertView.findViewById(R.id.textView_con_friend2);
			
			 txtConEmail = (TextView)convertView.findViewById(R.id.textView_con_email);
			
			 txtphone1.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getConPhone1());
			
			 txtphone2.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getConPhone2());
			
			 txtFriend1.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getConFriend1());
			
			 txtFriend2.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getConFriend2());
			
			 txtConEmail.setText(AllParents.get(groupPosition)
					.getAllChilds().get(childPosition).getConEmail());
			 
			 break;
		
		}

		// A type matching none of the five cases skips the switch and returns the convertView that
		// was passed in, unchanged.
		return convertView;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child returns false, so child rows do not react to taps.
		return false;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// Relies on getGroupView having run for this position first; until then the slot in flags
		// is still null.
		rotate(0, 90, flags.get(groupPosition));
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
		// Mirrors onGroupExpand, taking the arrow from 90 degrees back to 0.
		rotate(90, 0, flags.get(groupPosition));
	}
}
