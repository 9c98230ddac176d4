/*
 * Builds a horizontally scrolling row of tabs, one per ViewPager page, inside a TabIndicator
 * strip. setViewPager clears any old tabs, stores the pager and installs a TabPageChangeListener
 * on it. It then creates one centred TextView per adapter page, each with a TabClickListener bound
 * to this layout. The public static accessors and scrollToTab are how those listeners read the
 * strip, pager and page listener and move the scroll position.
 */
package com.evvonia.amharicholybible.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ColorSource;
import unnamed.TabClickListener;
import unnamed.TabIndicator;
import unnamed.TabPageChangeListener;

/**
 * The drawer's tab row: one tab per pager page, titled by the pager's adapter, on a TabIndicator
 * strip that scrolls horizontally and follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView {

	private final TabIndicator tabStrip;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Filling the viewport lets the weighted tabs stretch across the full width when they
		// would otherwise fit in less.
		setFillViewport(true);
		tabStrip = new TabIndicator(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public static TabIndicator getTabStrip(SlidingTabLayout layout) {
		return layout.tabStrip;
	}

	public static ViewPager getViewPager(SlidingTabLayout layout) {
		return layout.viewPager;
	}

	public static ViewPager.OnPageChangeListener getPageChangeListener(SlidingTabLayout layout) {
		return layout.pageChangeListener;
	}

	/**
	 * Scrolls so that the tab at tabIndex, moved by positionOffset pixels, starts at the left edge.
	 */
	public static void scrollToTab(SlidingTabLayout layout, int tabIndex, int positionOffset) {
		// An index outside the strip's children, such as -1 or one past the last tab, is ignored
		// instead of throwing.
		if (tabIndex >= 0 && tabIndex < layout.tabStrip.getChildCount()) {
			// Example: a tab whose left edge is at 120 px, with offset 30, scrolls to x = 150; the
			// vertical scroll is always 0.
			layout.scrollTo(layout.tabStrip.getChildAt(tabIndex).getLeft() + positionOffset, 0);
		}
	}

	public void setCustomTabColorizer(ColorSource colorSource) {
		tabStrip.setColorSource(colorSource);
	}

	public void setViewPager(ViewPager viewPager) {
		tabStrip.removeAllViews();
		this.viewPager = viewPager;
		// setOnPageChangeListener replaces whatever single listener the pager had, so this
		// layout's listener becomes the one that hears page events.
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		PagerAdapter adapter = viewPager.getAdapter();
		float density = getResources().getDisplayMetrics().density;
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			// This is 16 dp of top and bottom padding in pixels; at density 2.0 that is 32 px on
			// each side.
			tab.setPadding(0, (int) (16 * density), 0, (int) (16 * density));
			tab.setText(adapter.getPageTitle(i));
			tab.setOnClickListener(new TabClickListener(this));
			// Width 0 with weight 1 splits the strip evenly; two tabs each take half.
			tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
	}
}
