/*
 * Creates the single bookmarks table in a version-1 SQLite database and names its columns for
 * BookmarkDao. SQLiteOpenHelper calls onCreate on the first open and onUpgrade when the stored
 * version is lower than DATABASE_VERSION.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

public class BookmarkDbHelper extends SQLiteOpenHelper {

	// name of SQLite Database to use
	protected static final String DATABASE_NAME = "DB_locallib";
	// database version
	protected static final int DATABASE_VERSION = 1;

	/**
	 * These names are shared with BookmarkDao, which reads query results by column index in
	 * create-statement order.
	 */
	protected static final String TABLE = "tbl_bookmarks";

	public static final String LANG = "lang_id";
	public static final String BOOK = "book_id";
	public static final String SURA = "sura_id";
	public static final String VERSE = "aya_id";
	public static final String SURA_NAME_ARABIC = "sura_name_ar";
	public static final String SURA_NAME_ENGLISH = "sura_name_en";
	public static final String MESSAGE = "custom_text";

	// constructor
	protected BookmarkDbHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		Log.i("AmharicQuran-DBAdapter", "new create");

		try {

			// The four id columns and both names are not null; only custom_text may be null.
			// AUTOINCREMENT keeps _ID values from being reused after deletes.
			final String DATABASE_CREATE_TOKENS = "CREATE TABLE " + TABLE + "("
					+ BaseColumns._ID + " Integer primary key autoincrement," 
					+ LANG + " Integer not null," 
					+ BOOK + " Integer not null," 
					+ SURA + " Integer not null," 
					+ VERSE
					+ " Integer not null,"
					+ SURA_NAME_ARABIC + " Text not null,"
					+ SURA_NAME_ENGLISH + " Text not null,"
					+ MESSAGE + " Text"
					+ ");";

			db.execSQL(DATABASE_CREATE_TOKENS);

		} catch (Exception sqle) {

			Log.i("AmharicQuran-DBAdapter", "Exception onCreate() exception");
			// Rethrown so the open fails before version 1 is stored, and the next open tries again.
			throw sqle;
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Log.w("AmharicQuran-DBAdapter", "Upgrading database from version"
				+ oldVersion + "to" + newVersion + "...");

		// Branches on the stored old version: 2, 3 and 4 change nothing, and any other value
		// throws, which fails the open.
		switch (oldVersion) {
		case 2:
			break;

		case 3:
			break;

		case 4:
			break;

		default:
			throw new IllegalStateException(
					"onUpgrade() with unknown newVersion" + newVersion);
		}
	}

}
