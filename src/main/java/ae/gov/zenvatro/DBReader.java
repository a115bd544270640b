/*
 * Reads from and writes to two local SQLite databases. The scholarship one holds the student row
 * and the certificates, and the services one holds forms, form items and spinner values. Callers
 * reach the shared instance through getInstance and pass a Context on every call. Each method
 * builds a new DBHelper for the database it needs and stores it in dbHelper, replacing the one the
 * previous call left there. Reads walk a Cursor row by row into model objects and return an empty
 * or default result when the query finds nothing or throws, so a missing row looks the same as a
 * failure.
 */
package ae.gov.zenvatro;

import ae.gov.gartatra.forms.FormObject;
import ae.gov.gartatra.forms.ItemObject;
import ae.gov.gartatra.forms.SpinnerObject;
import ae.gov.almetro.StudentObject;
import ae.gov.daldelia.qual.CerOperatorObject;
import ae.gov.talrolor.controller.AppSharedPrefrences;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

public class DBReader {
      /**
       * Lazily created single instance shared by all callers.
       */
      protected static DBReader instance = null;
      Context context;
      DBHelper dbHelper = null;

      /**
       * Synchronized, so two threads asking at once still get the same instance.
       */
      public static synchronized DBReader getInstance(){
            if (instance == null) {
                  instance = new DBReader();
                  
            }
            return instance;
      }
      
      /**
       * Points the shared helper at the scholarship database; later calls that build their own
       * helper overwrite it.
       */
      public void setScholarshipHelper(Context context){
	    	  
	    	  dbHelper = new DBHelper(context, DBQuery.DB_SCHOLAR_SHIP);  
      }
      
      
	 /**
	  * Uses a local helper, not the field, and calls createDataBase before running the SQL. Any
	  * exception is caught and dropped, so the caller gets no signal that the statement did not
	  * run.
	  */
	 public void delete(String querySql,Context context){
		  try {
			  DBHelper dbHelper = new DBHelper(context, DBQuery.DB_SCHOLAR_SHIP);
	         	dbHelper.createDataBase();
	    		dbHelper.excuteSql(querySql); 
		} catch (Exception e) {
		}
		   
	 }
    
	/**
	 * Writes one Student row from the object's fields. The password goes through passwordHash
	 * first, so the table holds the hashed value and never the plain text passed in.
	 */
	public void insertStudnet(StudentObject student,Context context) {
		dbHelper = new DBHelper(context, DBQuery.DB_SCHOLAR_SHIP);
		ContentValues cv = new ContentValues();
		cv.put("age", student.getAge());
		cv.put("user_id", student.getUser_id());
		cv.put("username", student.getUsername());
		cv.put("password", AppSharedPrefrences.getInstance().passwordHash(student.getPassword()));
		cv.put("full_name", student.getFull_name());
		cv.put("user_group_id", student.getUser_group_id());
		cv.put("user_block", student.getUser_block());
		cv.put("user_active", student.getUser_active());
		cv.put("user_date", student.getUser_date());
		cv.put("user_name", student.getUser_name());
		cv.put("email", student.getEmail());		
		cv.put("picture", student.getPicture());
		cv.put("major", student.getMajor());
		cv.put("phone", student.getPhone());
		cv.put("postal", student.getPostal());
		cv.put("postal_country", student.getPostal_country());
		cv.put("st_no", student.getSt_no());		
		cv.put("i_accept", student.getI_accept());
		cv.put("Student_Level", student.getStudent_Level());
		dbHelper.insertData(DBQuery.TABLE_STUDENT, cv);		
	}
	
	/**
	 * Runs one update per form, setting formType on the row whose API_ID equals the form's API
	 * tag. The type is an int and is concatenated straight into the SQL.
	 */
	public void UpdateForms(Context context,ArrayList<FormObject> AllForms){
		  dbHelper = new DBHelper(context, DBQuery.DB_FORMS);
		  for (int i = 0; i < AllForms.size(); i++) {
			  // quotes in the tag are doubled so it stays inside the SQL literal
			  dbHelper.excuteSql("update formstitle set formType="+AllForms.get(i).getFormType()+" where API_ID='"+
					  String.valueOf(AllForms.get(i).getAPITag()).replace("'", "''")+"'");
			  
		}
	}
	
	/**
	 * Reads only the first Student row. With no rows, or on any exception, it returns a
	 * StudentObject whose fields have not been set.
	 */
	public StudentObject getStudent(Context context) {
		StudentObject student = new StudentObject();
		dbHelper = new DBHelper(context, DBQuery.DB_SCHOLAR_SHIP);
		try {
			Cursor cursor = dbHelper.select(DBQuery.QUERY_SELECT_STUDENT);
			// Both sides of the non-short-circuit & are evaluated, so a null cursor still reaches
			// moveToFirst, and the resulting exception ends up in the catch below.
			if (cursor != null & cursor.moveToFirst()) {
				student.setAge(cursor.getString(cursor.getColumnIndex("age")));
				student.setUsername(cursor.getString(cursor.getColumnIndex("username")));
				// The value read back is whatever insertStudnet stored, which is the hash rather
				// than the original password.
				student.setPassword(cursor.getString(cursor.getColumnIndex("password")));
				student.setFull_name(cursor.getString(cursor.getColumnIndex("full_name")));
				student.setUser_group_id(cursor.getString(cursor.getColumnIndex("user_group_id")));
				student.setUser_block(cursor.getString(cursor.getColumnIndex("user_block")));
				student.setUser_active(cursor.getString(cursor.getColumnIndex("user_active")));
				student.setUser_date(cursor.getString(cursor.getColumnIndex("user_date")));
				student.setUser_name(cursor.getString(cursor.getColumnIndex("user_name")));
				student.setEmail(cursor.getString(cursor.getColumnIndex("email")));
				student.setPicture(cursor.getString(cursor.getColumnIndex("picture")));
				student.setMajor(cursor.getString(cursor.getColumnIndex("major")));
				student.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
				student.setPostal(cursor.getString(cursor.getColumnIndex("postal")));
				student.setPostal_country(cursor.getString(cursor.getColumnIndex("postal_country")));
				student.setI_accept(cursor.getString(cursor.getColumnIndex("i_accept")));
				
				student.setSt_no(cursor.getString(cursor.getColumnIndex("st_no")));
				student.setStudent_Level(cursor.getString(cursor.getColumnIndex("Student_Level")));
				student.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
			}
		} catch (Exception e) {
		}
		return student;
	}
	
	/**
	 * Looks up the API_ID for one form. FormID 5 runs "select API_ID from formstitle where
	 * formID=5". It returns 0 when no row matches or the query fails.
	 */
	public int getAPIID(Context context, int FormID) {
		int ID=0;
		dbHelper = new DBHelper(context, DBQuery.DB_FORMS);
		try {
			Cursor cursor = dbHelper.select(DBQuery.QUERY_SELECT_API_ID+FormID);
			if (cursor != null & cursor.moveToFirst()) {				
				ID = cursor.getInt(cursor.getColumnIndex("API_ID"));
			}
		} catch (Exception e) {
		}
		return ID;
	}	
	
	
	/**
	 * Returns every form of the given type, one FormObject per row in the order the cursor yields
	 * them. The list is empty when there are no rows or an error occurs.
	 */
	public ArrayList<FormObject> getAllForms(Context context, int FormType) {
		ArrayList<FormObject>All=new ArrayList<FormObject>();
		dbHelper = new DBHelper(context, DBQuery.DB_FORMS);
		try {
			Cursor cursor = dbHelper.select(DBQuery.QUERY_SELECT_FORMS+FormType);
			if (cursor != null & cursor.moveToFirst()) {
				cursor.moveToFirst();
				// moveToNext at the end of each pass advances the cursor; without it this loop
				// would never reach isAfterLast.
				while (!cursor.isAfterLast()) {
					FormObject form=new FormObject();
					form.setAPITag(cursor.getString(cursor.getColumnIndex("API_ID")));
					form.setFormID(cursor.getInt(cursor.getColumnIndex("FormID")));
					form.setFormTitle(cursor.getString(cursor.getColumnIndex("formTitle")));
					form.setFormType(cursor.getInt(cursor.getColumnIndex("formType")));
					form.setID(cursor.getInt(cursor.getColumnIndex("ID")));				
					All.add(form);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
		}
		return All;
	}
	
	/**
	 * Returns the items of one form, sorted by itemorder through the text appended inline. For
	 * FormID 7 the SQL ends "FormID=7 order by itemorder".
	 */
	public ArrayList<ItemObject> getFormItems(Context context, int FormID) {
		ArrayList<ItemObject>All=new ArrayList<ItemObject>();
		dbHelper = new DBHelper(context, DBQuery.DB_FORMS);
		try {
			Cursor cursor = dbHelper.select(DBQuery.QUERY_SELECT_FORM_ITEMS+FormID+" order by itemorder");
			if (cursor != null & cursor.moveToFirst()) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					ItemObject item=new ItemObject();
					item.setID(cursor.getInt(cursor.getColumnIndex("ID")));
					item.setItemType(cursor.getInt(cursor.getColumnIndex("ItemType")));
					item.setFormID(cursor.getInt(cursor.getColumnIndex("FormID")));
					item.setItemTitle(cursor.getString(cursor.getColumnIndex("ItemTitle")));
					All.add(item);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
		}
		return All;
	}
		
	/**
	 * Returns the choices for one item. ItemID 12 gives "select * from SpinnerValues where
	 * ELEMENT_ID=12 order By ITEMS_ORDER". Unlike the methods above, it logs failures before
	 * returning what it collected so far.
	 */
	public ArrayList<SpinnerObject> getSpinnerItems(Context context, int ItemID) {
		ArrayList<SpinnerObject>All=new ArrayList<SpinnerObject>();
		dbHelper = new DBHelper(context, DBQuery.DB_FORMS);
		try {
			Cursor cursor = dbHelper.select(DBQuery.QUERY_SELECT_SPINEER_ITEMS+ItemID+DBQuery.QUERY_ORDER);
			if (cursor != null & cursor.moveToFirst()) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					SpinnerObject item=new SpinnerObject();
					item.setID(cursor.getInt(cursor.getColumnIndex("ID")));
					item.setItemID(cursor.getInt(cursor.getColumnIndex("ELEMENT_ID")));
					// ITEM_ID is read as a string, not an int, and stored as the child ID.
					item.setChildID(cursor.getString(cursor.getColumnIndex("ITEM_ID")));
					item.setChildTitle(cursor.getString(cursor.getColumnIndex("ITEM_DESC")));
					All.add(item);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			Log.i("data base : ", e.toString());
		}
		return All;
	}
	
	
	/**
	 * Reads every certificate from the scholarship database. Each row becomes one object holding a
	 * maximum, a minimum and a default value for conversation, listening, reading, writing and the
	 * total.
	 */
	public ArrayList<CerOperatorObject> getCertificatesItems(Context context) {
		ArrayList<CerOperatorObject>All=new ArrayList<CerOperatorObject>();
		dbHelper = new DBHelper(context, DBQuery.DB_SCHOLAR_SHIP);
		try {
			Cursor cursor = dbHelper.select(DBQuery.QUERY_SELECT_CERTIFICATES);
			if (cursor != null & cursor.moveToFirst()) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					CerOperatorObject item=new CerOperatorObject();
					item.setCertificateID(cursor.getInt(cursor.getColumnIndex("CertificateID")));
					item.setCertificateName(cursor.getString(cursor.getColumnIndex("CertificateName")));
					
				item.setMaxValueConversation(cursor.getInt(cursor.getColumnIndex("MaxValueConversation")));
				item.setMaxValueListen(cursor.getInt(cursor.getColumnIndex("MaxValueListen")));
				item.setMaxValueRead(cursor.getInt(cursor.getColumnIndex("MaxValueRead")));
				item.setMaxValueTotal(cursor.getInt(cursor.getColumnIndex("MaxValueTotal")));
				item.setMaxValueWrite(cursor.getInt(cursor.getColumnIndex("MaxValueWrite")));
				item.setMinValueConversation(cursor.getInt(cursor.getColumnIndex("MinValueConversation")));
				item.setMinValueListen(cursor.getInt(cursor.getColumnIndex("MinValueListen")));
				item.setMinValueRead(cursor.getInt(cursor.getColumnIndex("MinValueRead")));
				item.setMinValueTotal(cursor.getInt(cursor.getColumnIndex("MinValueTotal")));
				item.setMinValueWrite(cursor.getInt(cursor.getColumnIndex("MinValueWrite")));
				item.setDefultValueConversation(cursor.getInt(cursor.getColumnIndex("DefultValueConversation")));
				item.setDefultValueListen(cursor.getInt(cursor.getColumnIndex("DefultValueListen")));
				item.setDefultValueRead(cursor.getInt(cursor.getColumnIndex("DefultValueRead")));
				item.setDefultValueTotal(cursor.getInt(cursor.getColumnIndex("DefultValueTotal")));
				item.setDefultValueWrite(cursor.getInt(cursor.getColumnIndex("DefultValueWrite")));

					All.add(item);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			// Rows read before a failure stay in the list that is returned.
			Log.i("data base : ", e.toString());
		}
		return All;
	}
}
