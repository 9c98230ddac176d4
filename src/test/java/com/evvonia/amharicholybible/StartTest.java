/*
 * Checks the app's start path and how loading survives a restart. The first test follows the
 * launcher intent to the splash screen and advances the main looper's clock. It then feeds the
 * intent the splash screen started into Screens.startMain, and reads the page header and the first
 * verse. The second test holds every AsyncTask in a paused executor, recreates the main activity
 * before any load runs, then releases the loads and waits for the new activity's lists.
 */
package com.evvonia.amharicholybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenMainScreenWithFirstChapter() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals("መጽሐፍ ቅዱስ", Screens.text(splash.getWindow().getDecorView(), R.id.splash_txt_title));
		// Nothing starts at once. Only after two seconds of looper time does the splash screen
		// start the main screen and finish itself.
		assertEquals(null, shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(BibleMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		BibleMainActivity main = Screens.startMain(next);
		assertEquals("ኦሪት ዘፍጥረት", Screens.text(main, R.id.txt_pageHeader));
		assertEquals("ምዕራፍ 1", Screens.text(main, R.id.txt_pageHeaderEng));
		// The first chapter loaded from the test data has three verse rows.
		assertEquals(3, Screens.list(main).getAdapter().getCount());
		assertEquals("ኦሪት ዘፍጥረት ምዕራፍ 1 ቁጥር 1።", Screens.verse(main, 0));
	}

	@Test
	public void rotatingWhileLoadingDropsTheOldResultsAndLoadsTheNewScreen() throws Exception {
		PausedExecutorService loads = new PausedExecutorService();
		// From here on, AsyncTasks go to this executor and wait until runAll, so that the loads
		// started by the first activity are still pending when it is recreated.
		ShadowPausedAsyncTask.overrideExecutor(loads);
		ActivityController<BibleMainActivity> controller = Robolectric.buildActivity(BibleMainActivity.class).setup();
		controller.recreate();
		// Runs the old activity's loads and the new one's together. The new screen must still end
		// up with all its lists and the first verse.
		loads.runAll();
		final BibleMainActivity main = controller.get();
		Screens.waitFor(() -> Screens.list(main).getAdapter() != null && Screens.list(main, R.id.suraList).getAdapter() != null
				&& Screens.list(main, R.id.juzList).getAdapter() != null);
		assertEquals("ኦሪት ዘፍጥረት ምዕራፍ 1 ቁጥር 1።", Screens.verse(main, 0));
	}
}
