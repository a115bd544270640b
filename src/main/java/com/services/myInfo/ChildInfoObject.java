/*
 * Holds the details for one child row of the info list, with fields for every row kind: bank,
 * health, education, visa and contact. One object serves a single group, and MyInfoAdapter reads
 * only the fields that match that group's type, so the other fields may be left null. It is a
 * plain holder with no checks; values are stored and returned as given.
 */
package com.services.myInfo;

public class ChildInfoObject {
	/**
	 * Bank fields, read for bank-type groups into the bank row's four text views.
	 */
	String BankName;
	String BankAddress;
	String BankAccountNo;
	String BankPhoneNo;
	
	/**
	 * Health fields, read for health-type groups; the card number field is spelled HealtyCardNo
	 * and its accessors keep that spelling.
	 */
	String HealthyCompanyName;
	String HealtyCardNo;
	String HealthyCardExpieryDate;
	String HealthyCoveringType;
	String HealthyPhoneNo;
	String HealthyEmail;
	
	/**
	 * Education fields; EduWebsite is the value the adapter places in the education row's email
	 * text view, and EduPhoneNo goes in its phone view.
	 */
	String EduCompanyName;
	String EduCompanyAddress;
	String EduStudentNo;
	String EduWebsite;
	String EduPhoneNo;

	/**
	 * Visa fields; the adapter calls isEmpty on VisaImageUrl, so for visa rows it must be
	 * non-null, and an empty string skips the image load.
	 */
	String VisaImageUrl;
	String VisaExpiryDate;
	
	/**
	 * Contact fields, read for contact-type groups into two phone views, two friend views and an
	 * email view.
	 */
	String ConPhone1;
	String ConPhone2;
	String ConEmail;
	String ConFriend1;
	String ConFriend2;
	
	
	/**
	 * Leaves every field null; callers then fill the group they need through setters.
	 */
	public ChildInfoObject() {
		super();
	}

	/**
	 * Parameters follow field order exactly; since all 22 are Strings, swapping two still compiles
	 * and silently puts data in the wrong field.
	 */
	public ChildInfoObject(String bankName, String bankAddress,
			String bankAccountNo, String bankPhoneNo,
			String healthyCompanyName, String healtyCardNo,
			String healthyCardExpieryDate, String healthyCoveringType,
			String healthyPhoneNo, String healthyEmail, String eduCompanyName,
			String eduCompanyAddress, String eduStudentNo, String eduWebsite,
			String eduPhoneNo, String visaImageUrl, String visaExpiryDate,
			String conPhone1, String conPhone2, String conEmail,
			String conFriend1, String conFriend2) {
		super();
		BankName = bankName;
		BankAddress = bankAddress;
		BankAccountNo = bankAccountNo;
		BankPhoneNo = bankPhoneNo;
		HealthyCompanyName = healthyCompanyName;
		HealtyCardNo = healtyCardNo;
		HealthyCardExpieryDate = healthyCardExpieryDate;
		HealthyCoveringType = healthyCoveringType;
		HealthyPhoneNo = healthyPhoneNo;
		HealthyEmail = healthyEmail;
		EduCompanyName = eduCompanyName;
		EduCompanyAddress = eduCompanyAddress;
		EduStudentNo = eduStudentNo;
		EduWebsite = eduWebsite;
		EduPhoneNo = eduPhoneNo;
		VisaImageUrl = visaImageUrl;
		VisaExpiryDate = visaExpiryDate;
		ConPhone1 = conPhone1;
		ConPhone2 = conPhone2;
		ConEmail = conEmail;
		ConFriend1 = conFriend1;
		ConFriend2 = conFriend2;
	}

	public String getBankName() {
		return BankName;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public String getBankAddress() {
		return BankAddress;
	}

	public void setBankAddress(String bankAddress) {
		BankAddress = bankAddress;
	}

	public String getBankAccountNo() {
		return BankAccountNo;
	}

	public void setBankAccountNo(String bankAccountNo) {
		BankAccountNo = bankAccountNo;
	}

	public String getBankPhoneNo() {
		return BankPhoneNo;
	}

	public void setBankPhoneNo(String bankPhoneNo) {
		BankPhoneNo = bankPhoneNo;
	}

	public String getHealthyCompanyName() {
		return HealthyCompanyName;
	}

	public void setHealthyCompanyName(String healthyCompanyName) {
		HealthyCompanyName = healthyCompanyName;
	}

	public String getHealtyCardNo() {
		return HealtyCardNo;
	}

	public void setHealtyCardNo(String healtyCardNo) {
		HealtyCardNo = healtyCardNo;
	}

	public String getHealthyCardExpieryDate() {
		return HealthyCardExpieryDate;
	}

	public void setHealthyCardExpieryDate(String healthyCardExpieryDate) {
		HealthyCardExpieryDate = healthyCardExpieryDate;
	}

	public String getHealthyCoveringType() {
		return HealthyCoveringType;
	}

	public void setHealthyCoveringType(String healthyCoveringType) {
		HealthyCoveringType = healthyCoveringType;
	}

	public String getHealthyPhoneNo() {
		return HealthyPhoneNo;
	}

	public void setHealthyPhoneNo(String healthyPhoneNo) {
		HealthyPhoneNo = healthyPhoneNo;
	}

	public String getHealthyEmail() {
		return HealthyEmail;
	}

	public void setHealthyEmail(String healthyEmail) {
		HealthyEmail = healthyEmail;
	}

	public String getEduCompanyName() {
		return EduCompanyName;
	}

	public void setEduCompanyName(String eduCompanyName) {
		EduCompanyName = eduCompanyName;
	}

	public String getEduCompanyAddress() {
		return EduCompanyAddress;
	}

	public void setEduCompanyAddress(String eduCompanyAddress) {
		EduCompanyAddress = eduCompanyAddress;
	}

	public String getEduStudentNo() {
		return EduStudentNo;
	}

	public void setEduStudentNo(String eduStudentNo) {
		EduStudentNo = eduStudentNo;
	}

	public String getEduWebsite() {
		return EduWebsite;
	}

	public void setEduWebsite(String eduWebsite) {
		EduWebsite = eduWebsite;
	}

	public String getEduPhoneNo() {
		return EduPhoneNo;
	}

	public void setEduPhoneNo(String eduPhoneNo) {
		EduPhoneNo = eduPhoneNo;
	}

	public String getVisaImageUrl() {
		return VisaImageUrl;
	}

	/**
	 * Setting null here makes the adapter's visa row throw when it calls isEmpty; an empty string
	 * is the value for no image.
	 */
	public void setVisaImageUrl(String visaImageUrl) {
		VisaImageUrl = visaImageUrl;
	}

	public String getVisaExpiryDate() {
		return VisaExpiryDate;
	}

	public void setVisaExpiryDate(String visaExpiryDate) {
		VisaExpiryDate = visaExpiryDate;
	}

	public String getConPhone1() {
		return ConPhone1;
	}

	public void setConPhone1(String conPhone1) {
		ConPhone1 = conPhone1;
	}

	public String getConPhone2() {
		return ConPhone2;
	}

	public void setConPhone2(String conPhone2) {
		ConPhone2 = conPhone2;
	}

	public String getConEmail() {
		return ConEmail;
	}

	public void setConEmail(String conEmail) {
		ConEmail = conEmail;
	}

	public String getConFriend1() {
		return ConFriend1;
	}

	public void setConFriend1(String conFriend1) {
		ConFriend1 = conFriend1;
	}

	public String getConFriend2() {
		return ConFriend2;
	}

	public void setConFriend2(String conFriend2) {
		ConFriend2 = conFriend2;
	}
}
