/*
 * Names the two SQLite database files, the student table, and the SQL texts that DBReader runs.
 * Several queries end in "=" and are meant to have a value appended to them.
 */
package ae.gov.zenvatro;

public class DBQuery {
    
    
	public static final String DB_SCHOLAR_SHIP = "Scholarship.sqlite";
	public static final String DB_FORMS = "Services.sqlite";
	public static final String TABLE_STUDENT = "Student";
    /**
     * Queries
     */
    public static final String QUERY_SELECT_STUDENT = "select * from Student";
    public static final String QUERY_DELETE_STUDENT = "delete from Student";	   
    /**
     * Incomplete on purpose: the caller appends the number. A form type of 2 becomes "select *
     * from formstitle where formtype =2".
     */
    public static final String QUERY_SELECT_FORMS = "select * from formstitle where formtype =";
    public static final String QUERY_SELECT_API_ID = "select API_ID from formstitle where formID=";
    public static final String QUERY_SELECT_FORM_ITEMS = "select * from FormItems where FormID=";   
    public static final String QUERY_SELECT_SPINEER_ITEMS = "select * from SpinnerValues where ELEMENT_ID=";    
    public static final String QUERY_SELECT_CERTIFICATES = "select * from certificates";    
    /**
     * The leading space lets this be appended straight after a numeric id without the two running
     * together.
     */
    public static final String QUERY_ORDER = " order By ITEMS_ORDER";    
    
}
