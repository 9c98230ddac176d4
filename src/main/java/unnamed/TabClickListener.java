/*
 * Selects the ViewPager page whose index matches the clicked view's position in the tab strip; a
 * click on a view outside the strip does nothing.
 */
package unnamed;

import android.view.View;

import com.evvonia.amharicholybible.util.SlidingTabLayout;

public class TabClickListener implements View.OnClickListener {

	final SlidingTabLayout layout;

	public TabClickListener(SlidingTabLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < SlidingTabLayout.getTabStrip(layout).getChildCount(); i++) {
			if (v == SlidingTabLayout.getTabStrip(layout).getChildAt(i)) {
				SlidingTabLayout.getViewPager(layout).setCurrentItem(i);
				return;
			}
		}
	}
}
