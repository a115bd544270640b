/*
 * Pairs a grade's numeric lookup with its description.
 */
package ae.gov.daldelia.scholarship;

/**
 * One grade; its lookup is an Integer because callers call toString() on it.
 */
public class GradesObject {
	Integer Lookup;
	String Description;

	public GradesObject() {}

	/**
	 * The int is boxed into the Integer field, so new GradesObject(3, "B") gives getLookup() equal
	 * to 3; the empty constructor leaves it null.
	 */
	public GradesObject(int lookup, String description) {
		Lookup = lookup;
		Description = description;
	}

	public Integer getLookup() {
		return Lookup;
	}

	public void setLookup(Integer lookup) {
		this.Lookup = lookup;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		this.Description = description;
	}
}
