/*
 * Plain holder for one finance record: text fields for fund, spend, ratio, balance, spend date and
 * two descriptions, plus an integer object id that the fragment compares between neighbouring
 * records to group them.
 */
package com.nordatec.services.acadmic.info;

public class BankInfoServiceObject {
	String Fund, Spend, Ratio, Balance, SpendDate, Description1, Description2;
	int ObjectID;

	public String getDescription1() {
		return Description1;
	}

	public void setDescription1(String description1) {
		Description1 = description1;
	}

	public String getDescription2() {
		return Description2;
	}

	public void setDescription2(String description2) {
		Description2 = description2;
	}

	public int getObjectID() {
		return ObjectID;
	}

	public void setObjectID(int objectID) {
		ObjectID = objectID;
	}

	public BankInfoServiceObject() {

	}

	/**
	 * Leaves both descriptions null and the object id 0; those are set through their setters.
	 */
	public BankInfoServiceObject(String fund, String spend, String ratio,
			String balance, String spendDate) {
		super();
		Fund = fund;
		Spend = spend;
		Ratio = ratio;
		Balance = balance;
		SpendDate = spendDate;
	}

	public String getFund() {
		return Fund;
	}

	public void setFund(String fund) {
		Fund = fund;
	}

	public String getSpend() {
		return Spend;
	}

	public void setSpend(String spend) {
		Spend = spend;
	}

	public String getRatio() {
		return Ratio;
	}

	public void setRatio(String ratio) {
		Ratio = ratio;
	}

	public String getBalance() {
		return Balance;
	}

	public void setBalance(String balance) {
		Balance = balance;
	}

	public String getSpendDate() {
		return SpendDate;
	}

	public void setSpendDate(String spendDate) {
		SpendDate = spendDate;
	}

}
