/*
 * Pairs one finance record with a flag saying whether that record starts a new group and so shows
 * the header block.
 */
package com.nordatec.services.acadmic.info;

public class FinanceGroupObject {
	BankInfoServiceObject BankObject;
	boolean isParent;

	public BankInfoServiceObject getBankObject() {
		return BankObject;
	}

	public void setBankObject(BankInfoServiceObject bankObject) {
		BankObject = bankObject;
	}

	public boolean isParent() {
		return isParent;
	}

	public void setParent(boolean isParent) {
		this.isParent = isParent;
	}

}
