/*
 * Every query method first makes sure the database file exists, then uses the helper's writable
 * database, which SQLiteOpenHelper keeps open between calls. The copy is made only when no file is
 * there, so a database already on the device is never overwritten from the assets.
 */
package ae.gov.zenvatro;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens one of the app's prebuilt databases (DBQuery.DB_SCHOLAR_SHIP, DBQuery.DB_FORMS), copying it from the
 * assets into the app's database folder on first use.
 */
public class DBHelper extends SQLiteOpenHelper {
	private final Context context;
	private final String dbName;

	public DBHelper(Context context, String dbName) {
		super(context, dbName, null, 1);
		this.context = context;
		this.dbName = dbName;
	}

	public void createDataBase() throws IOException {
		File file = context.getDatabasePath(dbName);
		if (file.exists()) {
			return;
		}
		// getDatabasePath does not create the folder, and on a fresh install it may be missing.
		file.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(dbName);
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	private SQLiteDatabase open() {
		try {
			createDataBase();
		} catch (IOException e) {
			// no prebuilt copy: SQLite then starts an empty database under the same name
		}
		return getWritableDatabase();
	}

	public void excuteSql(String sql) {
		open().execSQL(sql);
	}

	public long insertData(String table, ContentValues values) {
		return open().insert(table, null, values);
	}

	public Cursor select(String sql) {
		// The caller owns the returned Cursor and must close it.
		return open().rawQuery(sql, null);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
