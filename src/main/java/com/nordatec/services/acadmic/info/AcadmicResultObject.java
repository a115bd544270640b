/*
 * A mutable key and value pair of text, both null until their setters are called.
 */
package com.nordatec.services.acadmic.info;

/**
 * One labelled value of a term's academic result.
 */
public class AcadmicResultObject {
	String Key;
	String Value;

	public AcadmicResultObject() {}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		this.Key = key;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		this.Value = value;
	}
}
