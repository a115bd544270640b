/*
 * Describes one group of the info list: its type, title, icon resource id and the child rows under
 * it.
 */
package com.services.myInfo;

import java.util.ArrayList;

public class ParentInfoObject {
	int ParentType;
	String ParentTitle;
	int ParentIconId;
	/**
	 * Starts as an empty list so a group with no children counts zero; setAllChilds replaces this
	 * reference.
	 */
	ArrayList<ChildInfoObject> AllChilds=new ArrayList<ChildInfoObject>();
	
	
	public ParentInfoObject() {
	}

	/**
	 * ParentType stays 0 here until setParentType is called.
	 */
	public ParentInfoObject(String parentTitle, int parentIconId) {
		this.ParentTitle = parentTitle;
		this.ParentIconId = parentIconId;
	}

	
	public ArrayList<ChildInfoObject> getAllChilds() {
		return AllChilds;
	}

	public void setAllChilds(ArrayList<ChildInfoObject> allChilds) {
		AllChilds = allChilds;
	}

	public int getParentType() {
		return ParentType;
	}

	public void setParentType(int parentType) {
		ParentType = parentType;
	}

	public String getParentTitle() {
		return ParentTitle;
	}

	public void setParentTitle(String parentTitle) {
		ParentTitle = parentTitle;
	}

	public int getParentIconId() {
		return ParentIconId;
	}

	public void setParentIconId(int parentIconId) {
		ParentIconId = parentIconId;
	}

}
