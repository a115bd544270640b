/*
 * Holds one record with an ID, a no_need value, a reasons value and a text for the reasons. All
 * four fields start as null. The no-argument constructor keeps them null, and the full constructor
 * copies its arguments unchanged.
 */
package ae.gov.daldelia.qual;

public class NoNeedObject {
	String ID;
	String no_need;
	String reasons;
	/**
	 * Only the 4-argument constructor and setReasonsDesc set this field.
	 */
	String reasonsDesc;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		this.ID = iD;
	}

	public String getNo_need() {
		return no_need;
	}

	public void setNo_need(String no_need) {
		this.no_need = no_need;
	}

	public String getReasons() {
		return reasons;
	}

	public void setReasons(String reasons) {
		this.reasons = reasons;
	}

	public NoNeedObject() {

	}

	public NoNeedObject(String iD, String no_need, String reasons,
			String reasonsDesc) {
		super();
		ID = iD;
		this.no_need = no_need;
		this.reasons = reasons;
		this.reasonsDesc = reasonsDesc;
	}

	public String getReasonsDesc() {
		return reasonsDesc;
	}

	public void setReasonsDesc(String reasonsDesc) {
		this.reasonsDesc = reasonsDesc;
	}

}
