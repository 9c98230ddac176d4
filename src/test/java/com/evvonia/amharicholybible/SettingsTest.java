/*
 * Drives the settings screen and checks what each preference does: rate, share and feedback start
 * outside intents, about and license open their screens, and font size and reminder changes reach
 * the main screen and the alarm. openSettings builds the preference screen on its own.
 * mainWithSettingsOpened first starts the main screen and opens settings from its menu. Tests that
 * check effects on the main screen or the alarm use both: they tap rows in the separately built
 * settings screen and read results from the main one. Each tapping helper idles the main looper
 * afterwards, so listeners and dialogs have run before the assertions.
 */
package com.evvonia.amharicholybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static PreferenceFragment openSettings() {
		SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// Idling lets the pending fragment transaction commit, so the preference fragment can be
		// found in the content view.
		shadowOf(Looper.getMainLooper()).idle();
		return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
	}

	/** Taps a preference's row in the settings list. */
	private static Preference tap(PreferenceFragment settings, String key) {
		// Rows are matched by identity with the Preference object for the key. Any matching row is
		// clicked by position, with the position also passed as its id.
		Preference preference = settings.findPreference(key);
		ListView list = (ListView) settings.getView().findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == preference)
				list.performItemClick(null, i, i);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return preference;
	}

	private static Intent started(PreferenceFragment settings) {
		// getNextStartedActivity removes the intent it returns, so repeated calls yield started
		// activities in order.
		return shadowOf(settings.getActivity()).getNextStartedActivity();
	}

	/** Main screen with settings opened from its menu, so that it listens to the preferences. */
	private static BibleMainActivity mainWithSettingsOpened() throws Exception {
		BibleMainActivity main = Screens.startMain();
		main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
		// This assertion also consumes the settings intent, so it does not show up later as a
		// "next started" activity.
		assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		return main;
	}

	private static ShadowAlarmManager alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	/**
	 * Requires exactly one alarm: a wakeup alarm that repeats daily and fires within the next 24
	 * hours at the given local hour and minute. With the default 17:00, a test run at 18:00
	 * expects the trigger at 17:00 on the following day.
	 */
	private static void assertDailyAlarmAt(Context context, int hour, int minute) {
		assertEquals(1, alarms(context).getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms(context).peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		long now = System.currentTimeMillis();
		assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(minute, at.get(Calendar.MINUTE));
	}

	private static TimePicker timePicker(View view) {
		// Depth-first search that returns the first TimePicker in the view tree, or null if there
		// is none.
		if (view instanceof TimePicker)
			return (TimePicker) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TimePicker found = timePicker(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void actionsRateShareAndMail() {
		PreferenceFragment settings = openSettings();
		tap(settings, "pref_rate_key");
		Intent rate = started(settings);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.evvonia.amharicholybible", rate.getDataString());

		tap(settings, "pref_share_key");
		// The started intent carries the actual send intent as its EXTRA_INTENT extra, so the
		// checks read that inner intent.
		Intent share = started(settings).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("market://details?id=com.evvonia.amharicholybible", share.getStringExtra(Intent.EXTRA_TEXT));

		tap(settings, "pref_feedback_key");
		Intent mail = started(settings);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + settings.getString(R.string.feedback_email), mail.getDataString());
		assertEquals("Holy Bible", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void aboutAndLicenseOpenWithTheirText() {
		PreferenceFragment settings = openSettings();
		tap(settings, "pref_about_key");
		Intent about = started(settings);
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		java.util.ArrayList<View> shown = new java.util.ArrayList<View>();
		View aboutView = aboutScreen.findViewById(android.R.id.content);
		aboutView.findViewsWithText(shown, "Holy Bible", View.FIND_VIEWS_WITH_TEXT);
		aboutView.findViewsWithText(shown, aboutScreen.getString(R.string.about_text), View.FIND_VIEWS_WITH_TEXT);
		// One view must show the title text and one the about text. Two matches mean each was
		// found exactly once.
		assertEquals(2, shown.size());

		tap(settings, "pref_license_key");
		Intent license = started(settings);
		assertEquals(LicenseActivity.class.getName(), license.getComponent().getClassName());
		LicenseActivity licenseScreen = Robolectric.buildActivity(LicenseActivity.class, license).setup().get();
		TextView text = (TextView) licenseScreen.findViewById(R.id.txtLicense);
		assertTrue(text.getText().toString().contains("SIL Open Font License"));
		assertTrue(text.getText().toString().contains("King James Version text is in the public domain"));
		assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
		// Clicking the first link in the license text must start a view intent carrying that
		// link's URL.
		URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
		links[0].onClick(text);
		Intent opened = shadowOf(licenseScreen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(links[0].getURL(), opened.getDataString());
	}

	@Test
	public void largeFontSizeRedrawsTheVersesAt24sp() throws Exception {
		BibleMainActivity main = mainWithSettingsOpened();
		PreferenceFragment settings = openSettings();
		Preference fontSize = tap(settings, "pref_fontSize_key");
		ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// Position 2 is the third choice. It is expected to show "Large" as its summary and store
		// the value "24".
		choices.performItemClick(null, 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Large", fontSize.getSummary());
		assertEquals("24", PreferenceManager.getDefaultSharedPreferences(main).getString("pref_fontSize_key", null));

		// The already laid-out first child is read rather than a freshly built row. This proves
		// the existing rows were redrawn after the preference change.
		View firstRow = Screens.list(main).getChildAt(0);
		assertEquals(24f, ((TextView) firstRow.findViewById(R.id.txt_arabic_aya)).getTextSize(), 0.01f);
	}

	@Test
	public void reminderSwitchCancelsAndSetsTheDailyAlarm() throws Exception {
		BibleMainActivity main = mainWithSettingsOpened();
		// Starting the main screen has already scheduled the default reminder at 17:00.
		assertDailyAlarmAt(main, 17, 0);
		PreferenceFragment settings = openSettings();
		// The first tap turns the reminder switch off and must cancel every alarm. The second tap
		// turns it back on and must schedule a single daily alarm again.
		tap(settings, "pref_daily_reminder_key");
		assertEquals(0, alarms(main).getScheduledAlarms().size());
		tap(settings, "pref_daily_reminder_key");
		assertDailyAlarmAt(main, 17, 0);
	}

	@Test
	public void reminderTimeDialogStoresOnOkOnlyAndReschedules() throws Exception {
		BibleMainActivity main = mainWithSettingsOpened();
		PreferenceFragment settings = openSettings();
		DialogPreference time = (DialogPreference) tap(settings, "pref_daily_reminder_time_key");
		// After the tap the dialog preference is showing, so getDialog returns the live dialog
		// holding the time picker.
		AlertDialog dialog = (AlertDialog) time.getDialog();
		TimePicker picker = timePicker(dialog.getWindow().getDecorView());
		assertEquals(17, (int) picker.getCurrentHour());
		assertEquals(0, (int) picker.getCurrentMinute());
		picker.setCurrentHour(8);
		picker.setCurrentMinute(30);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The stored form does not zero-pad the hour ("8:30"), while the summary is formatted as
		// "08:30 AM".
		assertEquals("8:30", PreferenceManager.getDefaultSharedPreferences(main).getString("pref_daily_reminder_time_key", null));
		assertEquals("08:30 AM", time.getSummary());
		assertDailyAlarmAt(main, 8, 30);

		tap(settings, "pref_daily_reminder_time_key");
		dialog = (AlertDialog) time.getDialog();
		picker = timePicker(dialog.getWindow().getDecorView());
		// Reopening the dialog starts from the stored 8:30. Cancelling after moving the picker to
		// 9 must leave the stored value unchanged.
		assertEquals(8, (int) picker.getCurrentHour());
		picker.setCurrentHour(9);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("8:30", PreferenceManager.getDefaultSharedPreferences(main).getString("pref_daily_reminder_time_key", null));
	}

	@Test
	public void alarmPostsTheReminderThatOpensTheMainScreen() throws Exception {
		BibleMainActivity main = Screens.startMain();
		// Sends the scheduled alarm's PendingIntent directly, and idling delivers it so that the
		// reminder is posted under notification id 1.
		alarms(main).peekNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		assertEquals(main.getString(R.string.daily_contentTitle), notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(main.getString(R.string.daily_contentText), notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(main.getString(R.string.daily_tickerText), notification.tickerText.toString());
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
		// Vibration pattern: no delay, then 200 ms on, 200 ms off and 300 ms on.
		assertTrue(Arrays.equals(new long[] {0, 200, 200, 300}, notification.vibrate));
		Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(BibleMainActivity.class.getName(), opens.getComponent().getClassName());
		// The tap target must be an activity PendingIntent aimed at the main screen.
		assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
	}
}
