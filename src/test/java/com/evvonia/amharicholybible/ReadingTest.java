/*
 * Exercises reading on the main screen under Robolectric. It covers restoring the saved place,
 * switching between Amharic and English, and stepping through chapters. It also covers picking
 * books from the drawer's two testament lists, the jump-to dialog, the exit prompt and the action
 * bar toggle. The saved place lives in default SharedPreferences as three strings: pref_test for
 * the testament (1 or 2), pref_book for the book within it, and pref_chapter. Books in the data
 * these tests use have two chapters, as the Revelation row, the seek bar maximum of 1 and the wrap
 * from chapter 2 to 1 show.
 */
package com.evvonia.amharicholybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.evvonia.amharicholybible.util.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.TabIndicator;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	private static SharedPreferences prefs(BibleMainActivity activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/** Lets a slide run to its end: Robolectric draws no frames that would drive it. */
	private static void settle(View view) {
		// Ten rounds of 500 ms give up to five seconds of simulated time.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			// computeScroll after each step advances the scroll that ViewPager and DrawerLayout
			// animate with.
			view.computeScroll();
		}
	}

	@Test
	public void savedPlaceLoadsInAmharicWithoutVerseNumbers() throws Exception {
		// The place is committed before the activity starts, so onCreate reads testament 2, book
		// 1, chapter 2 instead of the default.
		PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
				.putString("pref_test", "2").putString("pref_book", "1").putString("pref_chapter", "2").commit();
		BibleMainActivity activity = Screens.startMain();
		assertEquals("የማቴዎስ ወንጌል", Screens.text(activity, R.id.txt_pageHeader));
		assertEquals("ምዕራፍ 2", Screens.text(activity, R.id.txt_pageHeaderEng));
		assertEquals("የማቴዎስ ወንጌል ምዕራፍ 2 ቁጥር 1።", Screens.verse(activity, 0));
		// Verse numbers are GONE in Amharic; the next test shows them VISIBLE in English.
		assertEquals(View.GONE, Screens.row(activity, 0).findViewById(R.id.txt_arabic_ayaNo).getVisibility());
	}

	@Test
	public void languageButtonSwitchesToEnglishAndBack() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		// menu_listform is a view in the layout, clicked directly, and each click flips the
		// language.
		Screens.click(activity, R.id.menu_listform);
		assertEquals("Genesis chapter 1 verse 1.", Screens.verse(activity, 0));
		assertEquals("Genesis", Screens.text(activity, R.id.txt_pageHeader));
		assertEquals("Chapter 1", Screens.text(activity, R.id.txt_pageHeaderEng));
		assertEquals(View.VISIBLE, Screens.row(activity, 0).findViewById(R.id.txt_arabic_ayaNo).getVisibility());
		// After switching to English the button shows ic_action_am, the icon for switching back.
		assertEquals(R.drawable.ic_action_am, shadowOf(((android.widget.ImageButton) activity.findViewById(R.id.menu_listform)).getDrawable()).getCreatedFromResId());

		Screens.click(activity, R.id.menu_listform);
		assertEquals("ኦሪት ዘፍጥረት ምዕራፍ 1 ቁጥር 1።", Screens.verse(activity, 0));
		// The header's second line follows the language too.
		assertEquals("ምዕራፍ 1", Screens.text(activity, R.id.txt_pageHeaderEng));
	}

	@Test
	public void nextAndPreviousStepAndWrapChapters() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		Screens.click(activity, R.id.btn_next_sura);
		assertEquals("ኦሪት ዘፍጥረት ምዕራፍ 2 ቁጥር 1።", Screens.verse(activity, 0));
		assertEquals("ምዕራፍ 2", Screens.text(activity, R.id.txt_pageHeaderEng));
		// Each chapter step saves the new chapter, so a restart would reopen here.
		assertEquals("2", prefs(activity).getString("pref_chapter", null));

		Screens.click(activity, R.id.btn_next_sura);
		// Chapter 2 is the last one, so a second next wraps to chapter 1.
		assertEquals("ኦሪት ዘፍጥረት ምዕራፍ 1 ቁጥር 1።", Screens.verse(activity, 0));
		assertEquals("1", prefs(activity).getString("pref_chapter", null));

		Screens.click(activity, R.id.btn_prev_sura);
		// Previous from chapter 1 wraps to the last chapter, 2, and the next previous returns to
		// 1.
		assertEquals("ኦሪት ዘፍጥረት ምዕራፍ 2 ቁጥር 1።", Screens.verse(activity, 0));
		assertEquals("ምዕራፍ 2", Screens.text(activity, R.id.txt_pageHeaderEng));
		Screens.click(activity, R.id.btn_prev_sura);
		assertEquals("ምዕራፍ 1", Screens.text(activity, R.id.txt_pageHeaderEng));
	}

	@Test
	public void drawerTabsAndBookListsOpenABook() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		SlidingTabLayout tabs = (SlidingTabLayout) activity.findViewById(R.id.sliding_tabs);
		TabIndicator strip = SlidingTabLayout.getTabStrip(tabs);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.goto_pager_drawer);
		// The strip holds two tabs, one per testament page of the drawer's pager.
		assertEquals(2, strip.getChildCount());
		assertEquals("ብሉይ ኪዳን", ((android.widget.TextView) strip.getChildAt(0)).getText().toString());
		assertEquals("ሐዲስ ኪዳን", ((android.widget.TextView) strip.getChildAt(1)).getText().toString());
		strip.getChildAt(1).performClick();
		// performClick starts a smooth page change; settle runs it to the end before the current
		// item is read.
		settle(pager);
		assertEquals(1, pager.getCurrentItem());
		// selectedIndex is TabIndicator's private field, read by reflection to check that the
		// strip follows the pager.
		assertEquals(1, (int) ReflectionHelpers.<Integer>getField(strip, "selectedIndex"));
		strip.getChildAt(0).performClick();
		settle(pager);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(0, (int) ReflectionHelpers.<Integer>getField(strip, "selectedIndex"));

		ListView oldBooks = Screens.list(activity, R.id.suraList);
		ListView newBooks = Screens.list(activity, R.id.juzList);
		// 39 plus 27 books gives the 66 that the jump-to spinner lists.
		assertEquals(39, oldBooks.getAdapter().getCount());
		assertEquals(27, newBooks.getAdapter().getCount());
		// Position 26 is the last New Testament row, and its label "27." is the position plus one.
		View row = newBooks.getAdapter().getView(26, null, newBooks);
		assertEquals("27.", Screens.text(row, R.id.txt_suraId));
		assertEquals("Revelation", Screens.text(row, R.id.txt_suraEngTitle));
		assertEquals("የዮሐንስ ራእይ", Screens.text(row, R.id.txt_suraArabTitle));
		assertEquals("Chapters: 2", Screens.text(row, R.id.txt_versesNo));

		DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		View drawer = activity.findViewById(R.id.drawer);
		drawerLayout.openDrawer(drawer);
		// The drawer slides open over time, so it must be settled before isDrawerOpen reports
		// true.
		settle(drawerLayout);
		assertTrue(drawerLayout.isDrawerOpen(drawer));
		// Row 1 of the new list is its second book, saved as testament 2, book 2.
		Screens.tapRow(newBooks, 1);
		assertEquals("የማርቆስ ወንጌል ምዕራፍ 1 ቁጥር 1።", Screens.verse(activity, 0));
		assertEquals("የማርቆስ ወንጌል", Screens.text(activity, R.id.txt_pageHeader));
		assertEquals("2", prefs(activity).getString("pref_test", null));
		assertEquals("2", prefs(activity).getString("pref_book", null));
		// Picking a book also closes the drawer, which again needs settling before it reports
		// closed.
		settle(drawerLayout);
		assertFalse(drawerLayout.isDrawerOpen(drawer));

		// Row 2 of the old list is saved as book 3 of testament 1: rows are zero-based, stored
		// numbers one-based.
		Screens.tapRow(oldBooks, 2);
		assertEquals("ኦሪት ዘሌዋውያን ምዕራፍ 1 ቁጥር 1።", Screens.verse(activity, 0));
		assertEquals("1", prefs(activity).getString("pref_test", null));
		assertEquals("3", prefs(activity).getString("pref_book", null));
	}

	@Test
	public void pickingABookAfterChapterTwoKeepsChapterOneOnLanguageSwitch() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		// Moving to chapter 2 first means the book pick must reset the chapter to 1.
		Screens.click(activity, R.id.btn_next_sura);
		Screens.tapRow(Screens.list(activity, R.id.suraList), 1);
		// The language switch reloads the place, so the English text shows which chapter the book
		// pick left behind.
		Screens.click(activity, R.id.menu_listform);
		assertEquals("Exodus chapter 1 verse 1.", Screens.verse(activity, 0));
	}

	@Test
	public void jumpToOpensTheChosenBookAndChapter() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		Screens.click(activity, R.id.menu_jumpto);
		final DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Aya_list_Fragment");
		final Spinner books = (Spinner) dialog.getView().findViewById(R.id.Book_spinner);
		// The spinner gets its adapter some time after the dialog's view exists, so the test polls
		// until it is set.
		Screens.waitFor(() -> books.getAdapter() != null);
		assertEquals(66, books.getAdapter().getCount());
		// Position 39 is book 40, so spinner labels are the position plus one.
		assertEquals("40.", Screens.text(books.getAdapter().getView(39, null, books), R.id.txt_suraNoSpinner));

		// Position 40 is book 41; idling lets the selection callback set the seek bar's range for
		// that book.
		books.setSelection(40);
		shadowOf(Looper.getMainLooper()).idle();
		SeekBar chapters = (SeekBar) dialog.getView().findViewById(R.id.Chapter_seekBar);
		// Progress is zero-based: max 1 covers two chapters, and progress 1 shows as chapter "2".
		assertEquals(1, chapters.getMax());
		chapters.setProgress(1);
		assertEquals("2", Screens.text(dialog.getView(), R.id.txtSelectedAya));
		dialog.getView().findViewById(R.id.btnChapterGoto).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("የማርቆስ ወንጌል ምዕራፍ 2 ቁጥር 1።", Screens.verse(activity, 0));
		assertEquals("የማርቆስ ወንጌል", Screens.text(activity, R.id.txt_pageHeader));
		assertEquals("ምዕራፍ 2", Screens.text(activity, R.id.txt_pageHeaderEng));
		// The dialog removes itself after Goto, so its tag no longer finds a fragment.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("Aya_list_Fragment"));
		Screens.click(activity, R.id.menu_listform);
		// Switching language after the jump keeps book 41, chapter 2.
		assertEquals("Mark chapter 2 verse 1.", Screens.verse(activity, 0));
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Back does not finish at once; it shows a confirmation dialog with this message.
		assertEquals("Do you want to exit?", Screens.text(dialog.getWindow().getDecorView(), R.id.txt_custom_dialog_message));
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		// Only btn_yes finishes the activity; btn_no above left it running.
		dialog.findViewById(R.id.btn_yes).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void touchTogglesTheActionBarOnDownOnly() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		// Each down toggles the bar, so the first down hides it, the up leaves it hidden and the
		// second down shows it again.
		touch(activity, MotionEvent.ACTION_DOWN);
		assertFalse(activity.getSupportActionBar().isShowing());
		touch(activity, MotionEvent.ACTION_UP);
		assertFalse(activity.getSupportActionBar().isShowing());
		touch(activity, MotionEvent.ACTION_DOWN);
		assertTrue(activity.getSupportActionBar().isShowing());
	}

	private static void touch(BibleMainActivity activity, int action) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
		// A second of simulated time lets any posted or animated show or hide finish before the
		// bar is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
