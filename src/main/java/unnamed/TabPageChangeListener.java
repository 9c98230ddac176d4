/*
 * Keeps a SlidingTabLayout's indicator and scroll position in step with its ViewPager, then
 * forwards each event to the layout's own page change listener, if there is one. scrollState
 * records the last scroll state so that onPageSelected moves the strip only when the pager is
 * idle; while dragging or settling, onPageScrolled already tracks the offset.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvonia.amharicholybible.util.SlidingTabLayout;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	public TabPageChangeListener(SlidingTabLayout layout) {
		this.layout = layout;
	}

	private int scrollState;

	final SlidingTabLayout layout;

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

		final int tabCount = SlidingTabLayout.getTabStrip(layout).getChildCount();
		final int tabStripLeft;

		// Ignores positions outside the tab strip, including the case where there are no tabs.
		if (tabCount == 0 || position < 0 || position >= tabCount) {
			return;
		}

		SlidingTabLayout.getTabStrip(layout).setScrollPosition(position, positionOffset);

		View selectedTitle = SlidingTabLayout.getTabStrip(layout).getChildAt(position);
		// The scroll offset is that fraction of the current tab's width; for example, offset 0.5
		// on a 200-pixel tab gives 100.
		tabStripLeft = (selectedTitle != null) ? (int) (positionOffset * selectedTitle
				.getWidth()) : 0;

		SlidingTabLayout.scrollToTab(layout, position, tabStripLeft);

		if (SlidingTabLayout.getPageChangeListener(layout) != null) {
			SlidingTabLayout.getPageChangeListener(layout).onPageScrolled(position,
					positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {

		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {

			SlidingTabLayout.getTabStrip(layout).setScrollPosition(position, 0f);
			SlidingTabLayout.scrollToTab(layout, position, 0);
		}

		if (SlidingTabLayout.getPageChangeListener(layout) != null) {
			SlidingTabLayout.getPageChangeListener(layout).onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;

		if (SlidingTabLayout.getPageChangeListener(layout) != null) {
			SlidingTabLayout.getPageChangeListener(layout).onPageScrollStateChanged(state);
		}
	}
}
