/*
 * Ends the splash screen by starting the main activity and then finishing the splash, so back
 * navigation does not return to it.
 */
package unnamed;

import android.content.Intent;

import com.evvonia.amharicholybible.BibleMainActivity;
import com.evvonia.amharicholybible.SplashActivity;

public class SplashRunnable implements Runnable {
    final SplashActivity activity;

    public SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, BibleMainActivity.class));
        this.activity.finish();
    }
}
