/*
 * Links the navigation drawer to the action bar toggle. After each open or close it sets the same
 * fixed title and asks the main activity to rebuild its options menu. The base class handles its
 * own drawer state in the super calls, which run first.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.evvonia.amharicholybible.BibleMainActivity;

//Action Bar Toggle Listener
public class DrawerToggleListener extends ActionBarDrawerToggle {
    /**
     * The action bar shows this title both when the drawer is open and when it is closed.
     */
    private final String title;
    final BibleMainActivity activity;

    /**
     * Two activities are taken: hostActivity goes to the toggle base class, while activity serves
     * the action bar and menu calls.
     */
    public DrawerToggleListener(BibleMainActivity activity, Activity hostActivity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes, String title) {
        super(hostActivity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        this.activity.getSupportActionBar().setTitle(this.title);
        // The options menu is prepared again on every drawer change.
        this.activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.activity.getSupportActionBar().setTitle(this.title);
        this.activity.supportInvalidateOptionsMenu();
    }
}
