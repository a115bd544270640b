/*
 * Carries seven image path strings, each starting as an empty string rather than null, so a getter
 * returns "" until a path is supplied. Callers pass five of them to the constructor or set each
 * one through its setter. The contract and medical paths are not constructor parameters, so they
 * can only be set through their setters or by direct field access.
 */
package ae.gov.daldelia.personal;

public class ImagesPath {

	String IMAGE_PERSONAL_PATH = "";
	String IMAGE_PASSPORT_PATH ="";
	String IMAGE_PERSON_CARD_PATH ="";
	String IMAGE_CONTRACT_PATH="";
	String IMAGE_MEDICAL_PATH="";
	String IMAGE_PERSON_STATUS_PATH = "";
	String IMAGE_PERSON_CONSTRAINT_PATH = "";

	
	/**
	 * Keeps all seven paths at their empty-string defaults.
	 */
	public ImagesPath(){
		
	}
	
	/**
	 * Fills five paths and leaves the contract and medical paths as "". A null argument replaces
	 * the empty default with null.
	 */
	public ImagesPath(String iMAGE_PERSONAL_PATH, String iMAGE_PASSPORT_PATH,
			String iMAGE_PERSON_CARD_PATH, String IMAGE_PERSON_STATUS_PATH,
			String IMAGE_PERSON_CONSTRAINT_PATH) {
		super();
		IMAGE_PERSONAL_PATH = iMAGE_PERSONAL_PATH;
		IMAGE_PASSPORT_PATH = iMAGE_PASSPORT_PATH;
		IMAGE_PERSON_CARD_PATH = iMAGE_PERSON_CARD_PATH;
		// These two parameters share the field names, so this. is needed here; a bare assignment
		// would write the parameter to itself and leave the field empty.
		this.IMAGE_PERSON_STATUS_PATH = IMAGE_PERSON_STATUS_PATH;
		this.IMAGE_PERSON_CONSTRAINT_PATH = IMAGE_PERSON_CONSTRAINT_PATH;
	}

	public String getIMAGE_CONTRACT_PATH() {
		return IMAGE_CONTRACT_PATH;
	}

	public void setIMAGE_CONTRACT_PATH(String iMAGE_CONTRACT_PATH) {
		IMAGE_CONTRACT_PATH = iMAGE_CONTRACT_PATH;
	}

	public String getIMAGE_MEDICAL_PATH() {
		return IMAGE_MEDICAL_PATH;
	}

	public void setIMAGE_MEDICAL_PATH(String iMAGE_MEDICAL_PATH) {
		IMAGE_MEDICAL_PATH = iMAGE_MEDICAL_PATH;
	}

	public String getIMAGE_PERSONAL_PATH() {
		return IMAGE_PERSONAL_PATH;
	}

	public void setIMAGE_PERSONAL_PATH(String iMAGE_PERSONAL_PATH) {
		IMAGE_PERSONAL_PATH = iMAGE_PERSONAL_PATH;
	}

	public String getIMAGE_PASSPORT_PATH() {
		return IMAGE_PASSPORT_PATH;
	}

	public void setIMAGE_PASSPORT_PATH(String iMAGE_PASSPORT_PATH) {
		IMAGE_PASSPORT_PATH = iMAGE_PASSPORT_PATH;
	}

	public String getIMAGE_PERSON_CARD_PATH() {
		return IMAGE_PERSON_CARD_PATH;
	}

	public void setIMAGE_PERSON_CARD_PATH(String iMAGE_PERSON_CARD_PATH) {
		IMAGE_PERSON_CARD_PATH = iMAGE_PERSON_CARD_PATH;
	}

	public String getIMAGE_PERSON_STATUS_PATH() {
		return IMAGE_PERSON_STATUS_PATH;
	}

	public void setIMAGE_PERSON_STATUS_PATH(String iMAGE_PERSON_STATUS_PATH) {
		IMAGE_PERSON_STATUS_PATH = iMAGE_PERSON_STATUS_PATH;
	}

	public String getIMAGE_PERSON_CONSTRAINT_PATH() {
		return IMAGE_PERSON_CONSTRAINT_PATH;
	}

	public void setIMAGE_PERSON_CONSTRAINT_PATH(String iMAGE_PERSON_CONSTRAINT_PATH) {
		IMAGE_PERSON_CONSTRAINT_PATH = iMAGE_PERSON_CONSTRAINT_PATH;
	}
	
	
	
}
