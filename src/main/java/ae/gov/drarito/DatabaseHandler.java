/*
 * Keeps eight two-column look-up tables, plus city and uni, which also store the number of their
 * parent, and a one-column bitmap table. Every public method goes through the private helpers:
 * insert writes one row, column reads one column in rowid order, and first turns the earliest
 * match into a single string. Each helper opens the database and closes it again before returning,
 * so no connection is kept between calls. Lists of cities and universities are filtered by first
 * turning the chosen parent description into its number.
 */
package ae.gov.drarito;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The registration screens' local copy of the web service's look-up lists (number l_no and description l_desc),
 * used to show a description for a stored number and to send the number of a chosen description, and the flag that
 * a personal picture was picked. get* gives the number of a description, set* the description of a number, both ""
 * when there is none.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "registration_lookups.db";
	/**
	 * Raising this number would run onUpgrade, which here leaves the existing tables as they are.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * onCreate makes one table of the same two-column shape for each of these names.
	 */
	private static final String[] LOOKUPS = { "emarah", "country", "study", "relation", "studytype", "scholarcountry",
			"major", "level" };

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The bitmap table has no key, so each insertbitmap adds another row.
		db.execSQL("CREATE TABLE bitmap (flag TEXT)");
		for (String table : LOOKUPS) {
			db.execSQL("CREATE TABLE " + table + " (l_no TEXT PRIMARY KEY, l_desc TEXT)");
		}
		db.execSQL("CREATE TABLE city (l_no TEXT PRIMARY KEY, l_desc TEXT, country_no TEXT)");
		db.execSQL("CREATE TABLE uni (l_no TEXT PRIMARY KEY, l_desc TEXT, city_no TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Deletes every row but keeps the table.
	 */
	private void clear(String table) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(table, null, null);
		db.close();
	}

	/** Adds the row, or replaces the one with the same number. */
	private void insert(String table, String no, String desc, String parentColumn, String parent) {
		ContentValues values = new ContentValues();
		values.put("l_no", no);
		values.put("l_desc", desc);
		// Only city and uni pass a parent column; for the other tables it stays out of the row.
		if (parentColumn != null) {
			values.put(parentColumn, parent);
		}
		SQLiteDatabase db = getWritableDatabase();
		// CONFLICT_REPLACE removes the row holding the same l_no and inserts the new one, which
		// gets a fresh rowid and so moves to the end of the rowid-ordered lists; inserting "7",
		// "A" and then "7", "B" leaves the single row "7", "B".
		db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		db.close();
	}

	/**
	 * Ordering by rowid returns rows in insertion order; with a null where, args is empty and
	 * every row is read.
	 */
	private List<String> column(String table, String column, String where, String... args) {
		List<String> found = new ArrayList<String>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(table, new String[] { column }, where, args, null, null, "rowid");
		while (cursor.moveToNext()) {
			found.add(cursor.getString(0));
		}
		cursor.close();
		db.close();
		return found;
	}

	private String first(String table, String column, String where, String arg) {
		List<String> found = column(table, column, where, arg);
		// No match and a stored null both give "", so callers never get null; several matches give
		// the first by rowid.
		return found.isEmpty() || found.get(0) == null ? "" : found.get(0);
	}

	/**
	 * Matches exact, case-sensitive text: a description that differs in any character finds no
	 * number.
	 */
	private String number(String table, String desc) {
		return first(table, "l_no", "l_desc = ?", desc);
	}

	private String description(String table, String no) {
		return first(table, "l_desc", "l_no = ?", no);
	}

	// the picture-picked flag
	public void clearbitmap(Context context) {
		clear("bitmap");
	}

	/**
	 * Always adds a row; getbitmap reads the first row by rowid, so an earlier flag still wins
	 * until clearbitmap empties the table.
	 */
	public void insertbitmap(String flag) {
		ContentValues values = new ContentValues();
		values.put("flag", flag);
		SQLiteDatabase db = getWritableDatabase();
		db.insert("bitmap", null, values);
		db.close();
	}

	/** The stored flag, or the given one when none is stored. */
	public String getbitmap(String flag) {
		// Falls back to the caller's value only when the table is empty; a stored null is returned
		// as null.
		List<String> found = column("bitmap", "flag", null);
		return found.isEmpty() ? flag : found.get(0);
	}

	// emirates
	public void insertemarah(String no, String desc) {
		insert("emarah", no, desc, null, null);
	}

	public String getemarah(String desc) {
		return number("emarah", desc);
	}

	public String setemarah(String no) {
		return description("emarah", no);
	}

	// countries of qualifications and addresses
	public void clearcountry(Context context) {
		clear("country");
	}

	public void insertcountry(String no, String desc) {
		insert("country", no, desc, null, null);
	}

	public String getcountry(String desc) {
		return number("country", desc);
	}

	public String setcountry(String no) {
		return description("country", no);
	}

	/**
	 * Descriptions in rowid order, which is the order in which insertcountry was called.
	 */
	public List<String> getAllcountreis() {
		return column("country", "l_desc", null);
	}

	// kinds of qualification
	public void clearstudy(Context context) {
		clear("study");
	}

	public void insertstudy(String no, String desc) {
		insert("study", no, desc, null, null);
	}

	public String getstudy(String desc) {
		return number("study", desc);
	}

	public String setstudy(String no) {
		return description("study", no);
	}

	public List<String> getAllstudy() {
		return column("study", "l_desc", null);
	}

	// relations of escorts
	public void clearrelation(Context context) {
		clear("relation");
	}

	public void insertrelation(String no, String desc) {
		insert("relation", no, desc, null, null);
	}

	public String getrealtive(String desc) {
		return number("relation", desc);
	}

	public String setrealtive(String no) {
		return description("relation", no);
	}

	public List<String> getAllrelatives() {
		return column("relation", "l_desc", null);
	}

	// scholarship options: type of study, country, city, university, major and level
	public void clearstudytype(Context context) {
		clear("studytype");
	}

	public void insertstudytype(String no, String desc) {
		insert("studytype", no, desc, null, null);
	}

	public String getstudytype(String desc) {
		return number("studytype", desc);
	}

	public String setstudytype(String no) {
		return description("studytype", no);
	}

	public void clearScholarCountry(Context context) {
		clear("scholarcountry");
	}

	public void insertScholarCountry(String no, String desc) {
		insert("scholarcountry", no, desc, null, null);
	}

	public String getscholarcountry(String desc) {
		return number("scholarcountry", desc);
	}

	public String setscholarcountry(String no) {
		return description("scholarcountry", no);
	}

	public void clearcity(Context context) {
		clear("city");
	}

	/**
	 * countryNo is stored in country_no, which getAllcities matches against a number from the
	 * scholarcountry table, not from country.
	 */
	public void insertcity(String no, String desc, String countryNo) {
		insert("city", no, desc, "country_no", countryNo);
	}

	public String getcity(String desc) {
		return number("city", desc);
	}

	public String setcity(String no) {
		return description("city", no);
	}

	/** The cities of the scholarship country with this description. */
	public List<String> getAllcities(String countryDesc) {
		// An unknown country description turns into "", which matches only cities stored with an
		// empty country_no.
		return column("city", "l_desc", "country_no = ?", getscholarcountry(countryDesc));
	}

	public void clearuni(Context context) {
		clear("uni");
	}

	public void insertuni(String no, String desc, String cityNo) {
		insert("uni", no, desc, "city_no", cityNo);
	}

	public String getuni(String desc) {
		return number("uni", desc);
	}

	public String setuni(String no) {
		return description("uni", no);
	}

	/** The universities of the city with this description. */
	public List<String> getAllunies(String cityDesc) {
		// Two steps: getcity gives the city's number, then the uni rows with that city_no are
		// listed in insertion order; if two cities share a description, the one with the lower
		// rowid is used.
		return column("uni", "l_desc", "city_no = ?", getcity(cityDesc));
	}

	public void clearmajor(Context context) {
		clear("major");
	}

	public void insertmajor(String no, String desc) {
		insert("major", no, desc, null, null);
	}

	public String getmajor(String desc) {
		return number("major", desc);
	}

	public String setmajor(String no) {
		return description("major", no);
	}

	public void clearlevel(Context context) {
		clear("level");
	}

	public void insertlevel(String no, String desc) {
		insert("level", no, desc, null, null);
	}

	public String getlevel(String desc) {
		return number("level", desc);
	}

	public String setlevel(String no) {
		return description("level", no);
	}
}
