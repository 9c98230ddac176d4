/*
 * Stores, looks up and deletes bookmarks in the table that BookmarkDbHelper creates. open has to
 * run before any insert, query or delete, since they use the database field it sets; close
 * releases the helper's connection. Rows are matched on four integer ids (language, book, section
 * and verse), bound as ? arguments. getAllBookmarks reads columns by position, so it depends on
 * the column order in the create statement.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class BookmarkDao {
	
	private BookmarkDbHelper dbHelper;
	/**
	 * Null until open runs.
	 */
	private SQLiteDatabase database;
	
	public BookmarkDao(Context context) {
		
		dbHelper = new BookmarkDbHelper(context);
	}
	
	/**
	 * The values reach the database bound through ContentValues, which need no quoting, so the
	 * text is kept as it is and it's stays it's. Null becomes "".
	 */
	private static String escapeSql(String unescapedString) {
        String escapedString = "";
        
        if(unescapedString != null) {
            escapedString = unescapedString;
        }
        
        return escapedString;
    }

	
	/**
	 * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails. The name and
	 * text fields pass through escapeSql, so null values are stored as empty strings and meet the
	 * not-null constraints on the name columns.
	 */
	public long insertBookmark(Bookmark bookmark) {
		
		// unpack all data
		int langId = bookmark.getLangId();
		int bookId = bookmark.getBookId();
		int suraId = bookmark.getSuraId();
		int ayaId = bookmark.getAyaId();
		String suraNameAr = escapeSql(bookmark.getSuraNameAr());
		String suraNameEn = escapeSql(bookmark.getSuraNameEn());
		String customText = escapeSql(bookmark.getCustomText());

		ContentValues insertValues = new ContentValues();
		insertValues.put(BookmarkDbHelper.LANG, langId);
		insertValues.put(BookmarkDbHelper.BOOK, bookId);
		insertValues.put(BookmarkDbHelper.SURA, suraId);
		insertValues.put(BookmarkDbHelper.VERSE, ayaId);
		insertValues.put(BookmarkDbHelper.SURA_NAME_ARABIC, suraNameAr);
		insertValues.put(BookmarkDbHelper.SURA_NAME_ENGLISH, suraNameEn);
		insertValues.put(BookmarkDbHelper.MESSAGE, customText);

		return database.insert(BookmarkDbHelper.TABLE, null, insertValues);
	}
	
	public void open(){
		database  = dbHelper.getWritableDatabase();
	}
	
	/**
	 * Removes every row whose four ids all match, so duplicate bookmarks for one verse are deleted
	 * together.
	 */
	public void deleteBookmark(int langId, int bookId, int suraId, int ayaId) {
		
		String[] whereArgs = {String.valueOf(langId),
				String.valueOf(bookId),String.valueOf(suraId),String.valueOf(ayaId)};
		
		database.delete(BookmarkDbHelper.TABLE, BookmarkDbHelper.LANG+"=? AND "+BookmarkDbHelper.BOOK+"=? AND "+
				BookmarkDbHelper.SURA+"=? AND "+BookmarkDbHelper.VERSE+"=?" , whereArgs);
		
	}
	
	public void close() {
		// Closes the database the helper opened; open has to run again before further calls.
		dbHelper.close();
	}

	public boolean isBookmarked(int langId, int bookId, int suraId, int ayaId) {

		String[] projection = {BookmarkDbHelper.LANG,BookmarkDbHelper.BOOK,
				BookmarkDbHelper.SURA,BookmarkDbHelper.VERSE};

		String where = BookmarkDbHelper.LANG + "=? AND " + BookmarkDbHelper.BOOK +
				"=? AND " + BookmarkDbHelper.SURA + "=? AND "+BookmarkDbHelper.VERSE+"=?";

		String[] whereArgs = {String.valueOf(langId),
				String.valueOf(bookId),String.valueOf(suraId),String.valueOf(ayaId)};
		
		Cursor cursor = database.query(BookmarkDbHelper.TABLE, projection, where, whereArgs,
				null,null,null,null);

		// moveToFirst is true only when at least one matching row exists, so no count is needed.
		boolean isBookmarked = cursor.moveToFirst();
		cursor.close();
		
		return isBookmarked;
	}
	
	public List getAllBookmarks(){
		
		List bookmarkList = new ArrayList();
		
		String query = "SELECT  * FROM "+BookmarkDbHelper.TABLE;
		
		Cursor cursor = database.rawQuery(query, null);
		
		// looping through all row and adding it to list
		if(cursor.moveToFirst()){
			
			do {
				// Column 0 is _ID, followed by lang, book, sura and aya ids, the two names and the
				// custom text, in create order; these eight values go to the Bookmark constructor
				// in that order.
				Bookmark bookmark = new Bookmark(cursor.getInt(0),cursor.getInt(1),
						cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getString(5),
						cursor.getString(6),cursor.getString(7));
				
				bookmarkList.add(bookmark);
				
			} while(cursor.moveToNext());
			
		}
		
		cursor.close();
		
		return bookmarkList;
	}

	public int deleteAll(){

		// The where clause "1" matches every row and makes delete return the number of rows
		// removed.
		return database.delete(BookmarkDbHelper.TABLE,"1",null);
	}
}
