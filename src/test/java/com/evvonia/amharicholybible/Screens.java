/*
 * Starts the main screen under Robolectric, waits until its lists and page header are filled, then
 * reads and taps its views the way a user would. startMain builds the activity and then blocks in
 * waitFor, which idles the main looper on each pass so that results posted back by background
 * loads are delivered. The list, text, row and verse readers go straight to the views or the
 * adapter. click and tapRow idle the looper after each tap, so the effects of a tap are in place
 * for the next assertion.
 */
package com.evvonia.amharicholybible;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import unnamed.QuranListFragment;

/** Test helpers: start the main screen and wait for its AsyncTasks, which run on real threads. */
final class Screens {

	private Screens() {
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls about every 5 ms for up to 20 seconds. The condition is checked before the
		// deadline assert, so a condition met on the last pass still passes.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	static BibleMainActivity startMain() throws Exception {
		return startMain(null);
	}

	static BibleMainActivity startMain(Intent intent) throws Exception {
		final BibleMainActivity activity = Robolectric.buildActivity(BibleMainActivity.class, intent).setup().get();
		// Ready means three lists have adapters and the page header has text. Each of these is
		// filled by its own load, so waiting on only one of them would race the others.
		waitFor(() -> list(activity).getAdapter() != null && text(activity, R.id.txt_pageHeader).length() > 0
				&& list(activity, R.id.suraList).getAdapter() != null && list(activity, R.id.juzList).getAdapter() != null);
		return activity;
	}

	static QuranListFragment fragment(BibleMainActivity activity) {
		return (QuranListFragment) activity.getSupportFragmentManager().findFragmentByTag("QuranListFragment");
	}

	static ListView list(BibleMainActivity activity) {
		return list(activity, R.id.quran_listview);
	}

	static ListView list(BibleMainActivity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(BibleMainActivity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** Verse row i as the adapter draws it. */
	static View row(BibleMainActivity activity, int i) {
		ListView list = list(activity);
		// A fresh row built with no recycled view shows the adapter's current data, not what is
		// laid out on screen.
		return list.getAdapter().getView(i, null, list);
	}

	/** The text of verse row i as the adapter draws it. */
	static String verse(BibleMainActivity activity, int i) {
		return text(row(activity, i), R.id.txt_arabic_aya);
	}

	/** Taps a view and lets the main looper run what the tap posted. */
	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps row i of a list the way the list does. */
	static void tapRow(ListView list, int i) {
		// The row's position is also passed as its id, and the row view is built fresh, just as
		// row does.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
