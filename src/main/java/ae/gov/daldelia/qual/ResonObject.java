/*
 * Pairs a reason's ID with its display text; the fragment shows the text in its spinner and
 * matches and saves by the ID.
 */
package ae.gov.daldelia.qual;

public class ResonObject 
{
	String ID;
	String ResonText;
	
	public ResonObject(String iD, String resonText) {
		super();
		ID = iD;
		ResonText = resonText;
	}
	public ResonObject(){}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getResonText() {
		return ResonText;
	}
	public void setResonText(String resonText) {
		ResonText = resonText;
	}
	
	

}
