/*
 * Holds one certificate's name and numeric ID, together with integer bounds and defaults for five
 * scores: listen, read, write, conversation and total. It is a plain holder with getters and
 * setters and no checks. Nothing keeps a minimum at or below its maximum, or a default inside its
 * range.
 */
package ae.gov.daldelia.qual;

public class CerOperatorObject {

	/**
	 * Ten bounds, stored as a min/max pair for each score. All of them start at 0.
	 */
	int MinValueListen, MaxValueListen, MinValueRead, MaxValueRead,
			MinValueWrite, MaxValueWrite, MinValueConversation,
			MaxValueConversation, MinValueTotal, MaxValueTotal;
	/**
	 * The full constructor does not set the defaults, so they stay 0 until their setters are
	 * called.
	 */
	int DefultValueListen, DefultValueWrite, DefultValueRead, DefultValueTotal,
			DefultValueConversation;

	public int getDefultValueListen() {
		return DefultValueListen;
	}

	public void setDefultValueListen(int defultValueListen) {
		DefultValueListen = defultValueListen;
	}

	public int getDefultValueWrite() {
		return DefultValueWrite;
	}

	public void setDefultValueWrite(int defultValueWrite) {
		DefultValueWrite = defultValueWrite;
	}

	public int getDefultValueRead() {
		return DefultValueRead;
	}

	public void setDefultValueRead(int defultValueRead) {
		DefultValueRead = defultValueRead;
	}

	public int getDefultValueTotal() {
		return DefultValueTotal;
	}

	public void setDefultValueTotal(int defultValueTotal) {
		DefultValueTotal = defultValueTotal;
	}

	public int getDefultValueConversation() {
		return DefultValueConversation;
	}

	public void setDefultValueConversation(int defultValueConversation) {
		DefultValueConversation = defultValueConversation;
	}

	/**
	 * After the no-argument constructor, CertificateName is null and CertificateID is 0.
	 */
	String CertificateName;
	int CertificateID;

	/**
	 * Leaves every field at its Java default, to be filled through the setters.
	 */
	public CerOperatorObject() {
	}

	/**
	 * Takes the bounds in listen, read, write, conversation and total order, min before max, then
	 * the name and ID. All bounds are ints, so two swapped arguments still compile and are stored
	 * in the wrong fields.
	 */
	public CerOperatorObject(int minValueListen, int maxValueListen,
			int minValueRead, int maxValueRead, int minValueWrite,
			int maxValueWrite, int minValueConversation,
			int maxValueConversation, int minValueTotal, int maxValueTotal,
			String certificateName, int certificateID) {
		super();
		MinValueListen = minValueListen;
		MaxValueListen = maxValueListen;
		MinValueRead = minValueRead;
		MaxValueRead = maxValueRead;
		MinValueWrite = minValueWrite;
		MaxValueWrite = maxValueWrite;
		MinValueConversation = minValueConversation;
		MaxValueConversation = maxValueConversation;
		MinValueTotal = minValueTotal;
		MaxValueTotal = maxValueTotal;
		CertificateName = certificateName;
		CertificateID = certificateID;
	}

	public int getMinValueListen() {
		return MinValueListen;
	}

	public void setMinValueListen(int minValueListen) {
		MinValueListen = minValueListen;
	}

	public int getMaxValueListen() {
		return MaxValueListen;
	}

	public void setMaxValueListen(int maxValueListen) {
		MaxValueListen = maxValueListen;
	}

	public int getMinValueRead() {
		return MinValueRead;
	}

	public void setMinValueRead(int minValueRead) {
		MinValueRead = minValueRead;
	}

	public int getMaxValueRead() {
		return MaxValueRead;
	}

	public void setMaxValueRead(int maxValueRead) {
		MaxValueRead = maxValueRead;
	}

	public int getMinValueWrite() {
		return MinValueWrite;
	}

	public void setMinValueWrite(int minValueWrite) {
		MinValueWrite = minValueWrite;
	}

	public int getMaxValueWrite() {
		return MaxValueWrite;
	}

	public void setMaxValueWrite(int maxValueWrite) {
		MaxValueWrite = maxValueWrite;
	}

	public int getMinValueConversation() {
		return MinValueConversation;
	}

	public void setMinValueConversation(int minValueConversation) {
		MinValueConversation = minValueConversation;
	}

	public int getMaxValueConversation() {
		return MaxValueConversation;
	}

	public void setMaxValueConversation(int maxValueConversation) {
		MaxValueConversation = maxValueConversation;
	}

	public int getMinValueTotal() {
		return MinValueTotal;
	}

	public void setMinValueTotal(int minValueTotal) {
		MinValueTotal = minValueTotal;
	}

	public int getMaxValueTotal() {
		return MaxValueTotal;
	}

	public void setMaxValueTotal(int maxValueTotal) {
		MaxValueTotal = maxValueTotal;
	}

	public String getCertificateName() {
		return CertificateName;
	}

	public void setCertificateName(String certificateName) {
		CertificateName = certificateName;
	}

	public int getCertificateID() {
		return CertificateID;
	}

	public void setCertificateID(int certificateID) {
		CertificateID = certificateID;
	}

}
