/*
 * Exercises the bookmark feature end to end under Robolectric. It covers selecting a verse to open
 * the verse controller, and sharing or bookmarking that verse. It also covers listing bookmarks in
 * BookmarksActivity, returning a chosen bookmark to the main screen, clearing them all, and
 * BookmarkDao's keying. Screens helpers start the main activity and tap rows or views. BookmarkDao
 * is opened directly on the application context, so tests can seed rows before a screen starts and
 * check what a screen wrote. Reads of the first row and the empty-list test assume each test
 * starts with no stored bookmarks.
 */
package com.evvonia.amharicholybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.Bookmark;
import unnamed.BookmarkDao;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

	private static int iconOf(BibleMainActivity activity) {
		// Reads which drawable resource the bookmark button was created from; that tells the
		// bookmark_aya_selector state from the bookmark_ayaoff_selctor one.
		return shadowOf(((ImageView) activity.findViewById(R.id.btn_bookmark_aya)).getDrawable()).getCreatedFromResId();
	}

	private static int backgroundOf(BibleMainActivity activity, int row) {
		// Row backgrounds are ColorDrawables, so comparing their colour with list_background or
		// list_background_pressed shows which verse is selected.
		return ((ColorDrawable) Screens.row(activity, row).getBackground()).getColor();
	}

	private static BookmarkDao dao() {
		BookmarkDao dao = new BookmarkDao(RuntimeEnvironment.getApplication());
		// open must run before any query or insert; every test that gets a dao closes it when
		// done.
		dao.open();
		return dao;
	}

	private static BookmarksActivity bookmarksScreen() {
		BookmarksActivity screen = Robolectric.buildActivity(BookmarksActivity.class).setup().get();
		// Idling the main looper lets work posted during setup run before the test inspects the
		// list and the menu.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	/** The action bar's menu as AppCompat handed it to the activity. */
	private static MenuItem deleteItem(BookmarksActivity screen) {
		// The private optionsMenu field is read by reflection because the test has no other handle
		// on the menu; renaming that field breaks these tests.
		return ReflectionHelpers.<Menu>getField(screen, "optionsMenu").findItem(R.id.menu_deleteBookmarks);
	}

	@Test
	public void tappingAVerseOpensTheControllerAndCloseHidesIt() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		// Rows are zero-based, so row 1 is the second verse of the opening chapter.
		Screens.tapRow(Screens.list(activity), 1);
		assertEquals(activity.getResources().getColor(R.color.list_background_pressed), backgroundOf(activity, 1));
		assertEquals(activity.getResources().getColor(R.color.list_background), backgroundOf(activity, 0));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.aya_controller).getVisibility());
		// The verse is not bookmarked, so the controller opens with the off icon.
		assertEquals(R.drawable.bookmark_ayaoff_selctor, iconOf(activity));

		Screens.click(activity, R.id.close_aya_controller);
		// Closing uses INVISIBLE rather than GONE, so the controller keeps its space in the
		// layout; the row's highlight is cleared too.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.aya_controller).getVisibility());
		assertEquals(activity.getResources().getColor(R.color.list_background), backgroundOf(activity, 1));
	}

	@Test
	public void shareSendsTheTappedVerse() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		Screens.tapRow(Screens.list(activity), 1);
		Screens.click(activity, R.id.btn_share_aya);
		// The first started activity is the chooser, so the actual send intent is unwrapped from
		// its EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The exact expected string, leading newline included, is what the share button builds for
		// row 1 from the test data.
		assertEquals("\nኦሪት ዘፍጥረት ምዕራፍ 1 ቁጥር 2።", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(activity.getString(R.string.shareAya_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void bookmarkButtonStoresThenDeletesTheTappedVerse() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		Screens.tapRow(Screens.list(activity), 2);
		Screens.click(activity, R.id.btn_bookmark_aya);
		assertEquals(activity.getString(R.string.bookmark_add_success), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.bookmark_aya_selector, iconOf(activity));
		BookmarkDao dao = dao();
		// Index 0 is the new bookmark only because the store was empty before this tap.
		Bookmark stored = (Bookmark) dao.getAllBookmarks().get(0);
		assertEquals(1, stored.getLangId());
		assertEquals(1, stored.getBookId());
		assertEquals(1, stored.getSuraId());
		// Verse 3 comes from zero-based row 2; language, book and chapter 1 are the default place
		// the main screen opens on.
		assertEquals(3, stored.getAyaId());
		assertEquals("ኦሪት ዘፍጥረት", stored.getSuraNameAr());
		assertEquals("Genesis", stored.getSuraNameEn());
		assertEquals("ኦሪት ዘፍጥረት ምዕራፍ", stored.getCustomText());

		// The verse controller finds it again under the same key.
		Screens.tapRow(Screens.list(activity), 1);
		// Row 1 holds no bookmark and row 2 does, so the icon follows the selected row's stored
		// state rather than the last action.
		assertEquals(R.drawable.bookmark_ayaoff_selctor, iconOf(activity));
		Screens.tapRow(Screens.list(activity), 2);
		assertEquals(R.drawable.bookmark_aya_selector, iconOf(activity));

		Screens.click(activity, R.id.btn_bookmark_aya);
		assertEquals(activity.getString(R.string.bookmark_delete_success), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.bookmark_ayaoff_selctor, iconOf(activity));
		// The row is removed from the store, not just the icon reset, so the count drops back to
		// 0.
		assertEquals(0, dao.getAllBookmarks().size());
		dao.close();
	}

	@Test
	public void bookmarksMenuOpensTheListForAResult() throws Exception {
		BibleMainActivity activity = Screens.startMain();
		// The options callback is called directly with a RoboMenuItem, since the test needs only
		// the item id, not an inflated menu.
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_bookmarks));
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(BookmarksActivity.class.getName(), started.intent.getComponent().getClassName());
		// The list is started for a result with request code 1; the bookmark-tap test later feeds
		// a result back through this same start.
		assertEquals(1, started.requestCode);
	}

	@Test
	public void emptyListShowsTheNoBookmarksTextAndNoDeleteItem() {
		BookmarksActivity screen = bookmarksScreen();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.no_bookmarks).getVisibility());
		assertEquals(screen.getString(R.string.no_bookmarks), Screens.text(screen.getWindow().getDecorView(), R.id.no_bookmarks));
		// With no rows the delete action is hidden, so clearing an empty list is not offered
		// through the menu.
		assertFalse(deleteItem(screen).isVisible());
	}

	@Test
	public void tappingABookmarkOpensItsVerseOnTheMainScreen() throws Exception {
		BookmarkDao dao = dao();
		// langId 0, unlike the Amharic 1 used elsewhere, is why the main screen later shows
		// English text for this bookmark.
		dao.insertBookmark(new Bookmark(0, 41, 2, 3, "የማርቆስ ወንጌል", "Mark", "Mark chapter 2"));
		dao.close();
		BookmarksActivity screen = bookmarksScreen();
		ListView list = (ListView) screen.findViewById(R.id.bookmarks_list);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Mark", Screens.text(row, R.id.txt_suraEngTitleb));
		// The row shows the English title, the verse number after a "Verse no: " prefix, and the
		// stored excerpt unchanged.
		assertEquals("Verse no: 3", Screens.text(row, R.id.txt_versesNob));
		assertEquals("Mark chapter 2", Screens.text(row, R.id.txt_exerpt));
		assertTrue(deleteItem(screen).isVisible());

		Screens.tapRow(list, 0);
		// Tapping a row finishes the list with RESULT_OK and the four key parts as int extras,
		// under the names checked below.
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals(0, result.getIntExtra("langID", -1));
		assertEquals(41, result.getIntExtra("bookID", -1));
		assertEquals(2, result.getIntExtra("chapterID", -1));
		assertEquals(3, result.getIntExtra("verseID", -1));

		BibleMainActivity activity = Screens.startMain();
		activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_bookmarks));
		// receiveResult delivers the intent as if BookmarksActivity had returned it; the started
		// intent passed here must be the one the main screen launched.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
		// Idling lets the main screen finish loading the returned place before the header and rows
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Mark chapter 2 verse 1.", Screens.verse(activity, 0));
		// Verse 3 is zero-based row 2, so that row is highlighted as the selected one.
		assertEquals(activity.getResources().getColor(R.color.list_background_pressed), backgroundOf(activity, 2));
		assertEquals("Mark", Screens.text(activity, R.id.txt_pageHeader));
		assertEquals("Chapter 2", Screens.text(activity, R.id.txt_pageHeaderEng));
		android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		assertEquals("2", prefs.getString("pref_test", null));
		// pref_test 2 and pref_book 2 place Mark as the second book of the second testament:
		// overall book 41 minus the 39 old-testament books.
		assertEquals("2", prefs.getString("pref_book", null));
		assertEquals("2", prefs.getString("pref_chapter", null));
		// The selected row is the key a bookmark tap uses: verse 3 of Mark 2 in English.
		Screens.click(activity, R.id.btn_bookmark_aya);
		// A delete toast here means the controller matched the bookmark stored above instead of
		// adding a second one.
		assertEquals(activity.getString(R.string.bookmark_delete_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearAllAsksThenDeletesEveryBookmark() {
		BookmarkDao dao = dao();
		// The dao stays open across the screen's work so the counts below read what the screen
		// changed.
		dao.insertBookmark(new Bookmark(1, 1, 1, 1, "ኦሪት ዘፍጥረት", "Genesis", "a"));
		dao.insertBookmark(new Bookmark(1, 2, 1, 1, "ኦሪት ዘጸአት", "Exodus", "b"));
		BookmarksActivity screen = bookmarksScreen();
		MenuItem delete = deleteItem(screen);

		screen.onOptionsItemSelected(delete);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.clear_bookmarks_message), Screens.text(dialog.getWindow().getDecorView(), R.id.txt_custom_dialog_message));
		dialog.findViewById(R.id.btn_no).performClick();
		// btn_no only dismisses the dialog; both bookmarks remain.
		assertFalse(dialog.isShowing());
		assertEquals(2, dao.getAllBookmarks().size());

		screen.onOptionsItemSelected(delete);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_yes).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(0, dao.getAllBookmarks().size());
		// The success toast starts with the number of rows removed, here 2.
		assertEquals("2 " + screen.getString(R.string.clear_bookmarks_success), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.no_bookmarks).getVisibility());
		assertEquals(0, ((ListView) screen.findViewById(R.id.bookmarks_list)).getAdapter().getCount());
		// The item fetched before clearing is now hidden, so the screen changes visibility on the
		// same menu item.
		assertFalse(delete.isVisible());

		// The handler is called directly, bypassing the hidden item; with nothing left to remove,
		// confirming shows the failure text instead.
		screen.onOptionsItemSelected(delete);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		assertEquals(screen.getString(R.string.clear_bookmarks_failure), ShadowToast.getTextOfLatestToast());
		dao.close();
	}

	@Test
	public void daoKeysBookmarksOnLanguageBookChapterAndVerse() {
		BookmarkDao dao = dao();
		// Any result other than -1 counts as inserted; a null excerpt must not make the insert
		// fail.
		assertTrue(dao.insertBookmark(new Bookmark(1, 5, 2, 3, "ኦሪት ዘዳግም", "Deuteronomy", null)) != -1);
		dao.insertBookmark(new Bookmark(1, 5, 2, 4, "ኦሪት ዘዳግም", "Deuteronomy", "it's"));
		// An apostrophe in the excerpt must survive storing and reading back; index 1 is the
		// second insert, so rows come back in insertion order here.
		assertEquals("it's", ((Bookmark) dao.getAllBookmarks().get(1)).getCustomText());
		assertTrue(dao.isBookmarked(1, 5, 2, 3));
		// Each of these four checks changes exactly one part of the key, so a match needs
		// language, book, chapter and verse all equal.
		assertFalse(dao.isBookmarked(0, 5, 2, 3));
		assertFalse(dao.isBookmarked(1, 6, 2, 3));
		assertFalse(dao.isBookmarked(1, 5, 1, 3));
		assertFalse(dao.isBookmarked(1, 5, 2, 5));

		dao.deleteBookmark(1, 5, 2, 3);
		assertFalse(dao.isBookmarked(1, 5, 2, 3));
		assertTrue(dao.isBookmarked(1, 5, 2, 4));
		// deleteAll returns how many rows it removed: 1 left after the single delete, then 0 once
		// the store is empty.
		assertEquals(1, dao.deleteAll());
		assertEquals(0, dao.deleteAll());
		dao.close();
	}
}
