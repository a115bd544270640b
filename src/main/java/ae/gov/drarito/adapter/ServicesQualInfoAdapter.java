/*
 * Backs an expandable list with three fixed groups: education, certificates and work experience,
 * in that order. The four-argument constructor keeps the three item lists and gives any empty one
 * a single placeholder item flagged as empty, so every group has at least one child, drawn with
 * its own empty-state layout (noedus, nocer, nowork). setupGroups copies the lists into Group
 * objects whose type getChildView reads, while the child data itself and getChildrenCount come
 * from the constructor's lists. getGroupView stores each group's arrow image in flags, and the
 * expand and collapse callbacks rotate that arrow, so a group must be drawn before it is toggled.
 */
package ae.gov.drarito.adapter;

import ae.gov.talrolor.controller.AppUtilty;
import ae.gov.talrolor.controller.FontTextView;
import ae.gov.drarito.R;
import ae.gov.drarito.models.qualinfoitem;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ServicesQualInfoAdapter extends BaseExpandableListAdapter {
    private Context _context;
    
	/**
	 * Group positions used by getChildrenCount; they follow the same 0, 1, 2 order that
	 * getGroupView uses for titles and icons.
	 */
	private static final int EDU_VIEW = 0;
	private static final int CER_VIEW = 1;
	private static final int WORK_VIEW = 2;
	ArrayList<qualinfoitem> eduItems;
	ArrayList<qualinfoitem> cerItems;
	ArrayList<qualinfoitem> workItems;
	/**
	 * Arrow image of each group header, indexed by group position; the constructor fills it with
	 * three nulls and getGroupView replaces them.
	 */
	ArrayList<ImageView> flags= new ArrayList<ImageView>();

	private Context context =null;
	
	/**
	 * One group's kind and a copy of its items, built by setupGroups.
	 */
	public static class Group{
		
		public static enum Type{
			
			EDU,
			CER,	
			WORK
						
		};
		
		public Type type;		
		ArrayList<qualinfoitem> items = new ArrayList<qualinfoitem>();
	
	}
	/**
	 * Filled only by setupGroups; getChild and getChildView index into it, so it must be set up
	 * before the list asks for children.
	 */
	ArrayList<Group> groups = new ArrayList<Group>();
	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	
		// Reverses the 0 to 90 degree turn that onGroupExpanded applies to the same arrow.
		rotate(90.0f,0.0f,flags.get(groupPosition));
		
	}
	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
		rotate(0.0f,90.0f,flags.get(groupPosition));
		
	}
	
	/**
	 * Sets only the context; eduItems, cerItems and workItems stay null, and getChildrenCount and
	 * getChildView read them.
	 */
	public ServicesQualInfoAdapter(Context context) {
		this.context =context;
	}
	public ServicesQualInfoAdapter(ArrayList<qualinfoitem> eduItems, ArrayList<qualinfoitem> cerItems,
			ArrayList<qualinfoitem> workItems, Context context) {
		this.eduItems = eduItems;
		this.cerItems = cerItems;
		this.workItems = workItems;
		this.context =context;
		
		
		/**
		 * One placeholder arrow per group, filled in by getGroupView
		 **/
		for (int i = 0; i < 3; i++) {
			ImageView img=null;
			flags.add(img);
			
		}
		
		// The placeholder goes into the caller's own list, since the field holds the same
		// reference; for example an empty cerItems becomes size 1 and getChildrenCount(1) then
		// returns 1.
		if(this.eduItems.isEmpty()){
			qualinfoitem model= new qualinfoitem();
			model.setEmptyArray(true);
			this.eduItems.add(model);
		}
		if(this.cerItems.isEmpty()){
			qualinfoitem model= new qualinfoitem();
			model.setEmptyArray(true);
			this.cerItems.add(model);
		}	
		if(this.workItems.isEmpty()){
			qualinfoitem model= new qualinfoitem();
			model.setEmptyArray(true);
			this.workItems.add(model);
		}
	}

	
	
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		 // Reads the Group's copied items, while getChildView reads the constructor's lists; the
		 // two hold the same entries only when setupGroups was given the same lists.
		 return groups.get(groupPosition).items.get(childPosititon);
		
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
 
		// The group type picks which list and layout are used; that list is then indexed by
		// childPosition.
		final Group.Type viewType = groups.get(groupPosition).type;
		
		View row = convertView;
		
	
		if (viewType == Group.Type.EDU) {
			
			// A placeholder item (isEmptyArray true) swaps the whole row for the empty-state
			// layout and binds no text.
			if(eduItems.get(childPosition).isEmptyArray()){
				LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
				
		        row = mInflater.inflate(R.layout.noedus, null);
			}else{
			
				LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
				row = infalInflater.inflate(R.layout.child_list_item_edu, null);
				TextView Eduqual = (TextView) row.findViewById(R.id.qual);
				TextView Major = (TextView) row.findViewById(R.id.major);
				TextView Studypoint = (TextView) row.findViewById(R.id.studygeha);
				
				Eduqual.setText(eduItems.get(childPosition).getEduqual());
				Major.setText(eduItems.get(childPosition).getMajor());
				Studypoint.setText(eduItems.get(childPosition).getStudypoint());
			}
		
		}else if (viewType == Group.Type.CER) {
			if(cerItems.get(childPosition).isEmptyArray()){
				LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
				
		        row = mInflater.inflate(R.layout.nocer, null);
			}else{
			
				LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
				row = infalInflater.inflate(R.layout.child_list_item_cer, null);
				TextView Certifecate = (TextView) row.findViewById(R.id.cer);
				TextView Centerno = (TextView) row.findViewById(R.id.centerno);
				TextView Date = (TextView) row.findViewById(R.id.date);
				TextView Cerno = (TextView) row.findViewById(R.id.cerno);
				TextView Totgrade = (TextView) row.findViewById(R.id.totalgrade);
				ImageView Imgcer = (ImageView) row.findViewById(R.id.cerpreview);
				String CurrentString =cerItems.get(childPosition).getDate();
				// Keeps the text before the first space, so a date followed by a time shows only
				// the date part; a value with no space is shown whole.
				String[] separated = CurrentString.split(" ");
				Certifecate.setText(cerItems.get(childPosition).getCertifecate());
				Centerno.setText(cerItems.get(childPosition).getCenterno());
				Date.setText(separated[0]);
				Cerno.setText(cerItems.get(childPosition).getCerno());
				Totgrade.setText(cerItems.get(childPosition).getTotgrade());
				// The preview image is fetched only when an image URL is present, after passing it
				// through AppUtilty.encodeUrl; getImgurl must not return null, since isEmpty is
				// called on it.
				if (!cerItems.get(childPosition).getImgurl().isEmpty()) {
					Picasso.with(context).load(AppUtilty.getInstance().encodeUrl(cerItems.get(childPosition).getImgurl())).into(Imgcer);

				}
			}
		}else {
			// Any type other than EDU and CER falls here, so WORK takes this branch.
			if(workItems.get(childPosition).isEmptyArray()){
				LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
				
		        row = mInflater.inflate(R.layout.nowork, null);
			}else{
				LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
				
				row = infalInflater.inflate(R.layout.child_list_item_work, null);
				TextView Positiontitle = (TextView) row.findViewById(R.id.workposition);
				TextView yearsofexp = (TextView) row.findViewById(R.id.yearsofexperince);
				Positiontitle.setText(workItems.get(childPosition).getPositiontitle());
				yearsofexp.setText(workItems.get(childPosition).getYearsofex());
			}
		}

        return row;
    }
 
	@Override
    public int getChildrenCount(int groupPosition) {
		int size=0;
		
		// Switches on position, not on Group.type: group 0 is education, 1 certificates, 2 work,
		// and any other position gives 0 children.
		switch (groupPosition) {
		case EDU_VIEW:
			size = eduItems.size();
			break;
		case CER_VIEW:
			size = cerItems.size();
			break;
		case WORK_VIEW:
			size = workItems.size();
			break;
		}
		return size;
    }
	
	public void setupGroups(ArrayList<qualinfoitem> eduItems, ArrayList<qualinfoitem> cerItems, 
			ArrayList<qualinfoitem> workItems){
		
		// Rebuilds the groups from scratch; a null list is skipped, so its group is left out and
		// the following groups move up one position.
		groups.clear();
		//pass data to adapter
		if(eduItems != null){
			Group g1 = new Group();
			g1.type = Group.Type.EDU;
			g1.items.clear();
			// Each group gets its own copy, so later changes to the caller's list do not reach the
			// group's items.
			g1.items = new ArrayList<qualinfoitem>(eduItems);
			groups.add(g1);
		}
		
		if(cerItems != null){
			Group g2 = new Group();
			g2.type = Group.Type.CER;
			g2.items.clear();
			g2.items = new ArrayList<qualinfoitem>(cerItems);
			groups.add(g2);
		}
		
		if(workItems != null){
			Group g3 = new Group();
			g3.type = Group.Type.WORK;
			g3.items.clear();
			g3.items = new ArrayList<qualinfoitem>(workItems);
			groups.add(g3);
		}
		// Tells the attached list to redraw with the new groups.
		notifyDataSetChanged();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
		
	}

	@Override
	public int getChildTypeCount() {
		return 3;
	}
	
	@Override
	public int getGroupCount() {
		// Fixed at three, matching the three flags slots and the three positions getGroupView and
		// getChildrenCount handle.
		return 3;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		
		View row = convertView;
		// Reuses a recycled header row when the list offers one; the title, icon and arrow are
		// rebound every time.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(context.LAYOUT_INFLATER_SERVICE);
			row = infalInflater.inflate(R.layout.row_parent_info, null);
		}
		FontTextView title = (FontTextView) row
				.findViewById(R.id.textView_parent_title);
		ImageView parenttypeicon = (ImageView) row
				.findViewById(R.id.imageView_parent_icon);
		StringBuilder sb = new StringBuilder();
		
		// Position 0 gets the education title and icon, 1 the certificate ones, and every other
		// position the work ones.
		if(groupPosition == 0){ 
			sb.append(context.getString(R.string.previewqual));
			parenttypeicon.setImageResource(R.drawable.ic_edu_parent);
			
		}else if(groupPosition == 1) {
			sb.append(context.getString(R.string.previewcer));
			parenttypeicon.setImageResource(R.drawable.ic_cer_parent);
		} else {
			sb.append(context.getString(R.string.previewwork));
			parenttypeicon.setImageResource(R.drawable.ic_work_parent);
		}
		title.setText(sb.toString());
		
		
		String fontPath = "fonts/gess.ttf";				
		Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
		title.setTypeface(tf);
		
		// Records this row's arrow so the expand and collapse callbacks can rotate it; a recycled
		// row overwrites the slot with its current arrow.
		flags.set(groupPosition, (ImageView)row.findViewById(R.id.imageView_parent_arrow));

		return row;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are not declared stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows never react to clicks.
		return false;
	}
	
	/**
	 * Rotates img between the two angles about its own centre over 500 ms; setFillAfter keeps the
	 * final angle after the animation ends, so an expanded group's arrow stays turned by 90
	 * degrees.
	 */
	private void rotate(float from ,float to , ImageView img){
		
		RotateAnimation rotateAnim = new RotateAnimation(from, to,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		rotateAnim.setDuration(500);
		rotateAnim.setFillAfter(true);
		img.startAnimation(rotateAnim);
		
		
	}
	
class EduViewHolder{
		
	TextView Eduqual;
	TextView Major;
	TextView Studypoint;

	}
class CerViewHolder{
	 TextView Certifecate;
	 TextView Centerno;
	 TextView Date;
	 TextView Cerno;
	 TextView Totgrade;
	 ImageView cer;
	}
class WorkViewHolder{
	TextView Positiontitle;
	TextView yearsofexp;

	}



}
