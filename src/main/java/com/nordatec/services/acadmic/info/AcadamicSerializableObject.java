/*
 * Serializable holder wrapping a single list of subject objects, set and read back through its one
 * accessor pair.
 */
package com.nordatec.services.acadmic.info;

import java.io.Serializable;
import java.util.ArrayList;

public class AcadamicSerializableObject implements Serializable {
	
	ArrayList<AcadamicSubjectObject> all;

	public ArrayList<AcadamicSubjectObject> getAll() {
		return all;
	}

	public void setAll(ArrayList<AcadamicSubjectObject> all) {
		this.all = all;
	}

}
