/*
 * Set once through the constructor; with no setters, its id and label cannot be changed afterwards
 * from outside this package.
 */
package com.nordatec.services.acadmic.info;

/**
 * One semester of a study year: the id sent as season and its label.
 */
public class AcadmicPartObject {
	String ID;
	String PartName;

	public AcadmicPartObject(String iD, String partName) {
		ID = iD;
		PartName = partName;
	}

	public String getID() {
		return ID;
	}

	public String getPartName() {
		return PartName;
	}

}
