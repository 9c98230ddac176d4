/*
 * Reads and writes app settings in the default SharedPreferences, with each getter returning a
 * fixed default when its key is unset. Font size, test, book and chapter are all kept as strings,
 * so callers parse them; AyaListAdapter parses the font size as a float. Setters use commit, which
 * writes synchronously before returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {

	public static String getFontSize(Context context){
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		
		// With no stored value, the default "20" gives 20sp verse text.
		return prefs.getString("pref_fontSize_key", "20");
	}

	public static void setTest(Context context, String test){
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("pref_test", test);
		editor.commit();
	}

	public static void setBook(Context context, String book){
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("pref_book", book);
		editor.commit();
	}

	public static boolean isDailyReminderEnabled(Context context) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// Enabled by default when the key is absent.
		return prefs.getBoolean("pref_daily_reminder_key", true);
	}

	public static String getDailyReminderTime(Context context) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		// Returned as a string; the default "17:00" is passed through unparsed.
		return prefs.getString("pref_daily_reminder_time_key", "17:00");
	}

	public static void setChapter(Context context, String chapter){
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("pref_chapter", chapter);
		editor.commit();
	}

	public static String getTest(Context context){
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		
		// Returns "1" when nothing is stored; getBook and getChapter use the same default.
		return prefs.getString("pref_test", "1");
	}

	public static String getBook(Context context){
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		
		return prefs.getString("pref_book", "1");
	}

	public static String getChapter(Context context){
		
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		
		return prefs.getString("pref_chapter", "1");
	}
}
