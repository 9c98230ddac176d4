/*
 * Draws tab decorations for its child views in a LinearLayout: a colored bar under the selected
 * child, a thin full-width baseline along the bottom, and short vertical dividers between
 * neighbouring children. setScrollPosition stores the selected child and how far the view has
 * moved toward the next one. onDraw uses those two values to interpolate the bar's edges and
 * color. Colors come from the ColorSource set through setColorSource, or from the built-in palette
 * when none is set. Setting palette colors drops any custom source.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class TabIndicator extends LinearLayout {
	private int selectedIndex; // current position
	/**
	 * Used as the weight toward the next child; 0 draws the bar wholly under selectedIndex.
	 */
	private float selectedOffset; // current offset
	private final ColorPalette palette;
	private ColorSource colorSource;
	private final Paint indicatorPaint;
	private final Paint dividerPaint;

	private final int indicatorHeight;
	private final int baseColor; 
	private final Paint baselinePaint;
	private final int baselineHeight; 
	private final float dividerHeightRatio;

	public TabIndicator(Context context) {
		this(context, null);
	}
	
	
	
	TabIndicator(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		
		// A ViewGroup skips onDraw unless this flag is cleared, so without this call nothing here
		// would be painted.
		setWillNotDraw(false);
		final float density = getResources().getDisplayMetrics().density;
		
		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
		// Holds a color only when the theme attribute resolves to a color value.
		final int themeForegroundColor = outValue.data;

		baseColor = withAlpha(themeForegroundColor, (byte) 0x26); // 15% alpha
		
		palette = new ColorPalette();
		palette.setIndicatorColors(new int[]{0xFF33B5E5});

		palette.setDividerColors(new int[]{withAlpha(themeForegroundColor, (byte) 0x20)});

		// Sizes are scaled by density: at a density of 2.0 the baseline is 4 px, the bar 16 px and
		// the divider stroke 2 px.
		baselineHeight = (int) (2.0f * density);
		baselinePaint = new Paint();
		baselinePaint.setColor(baseColor);

		indicatorHeight = (int) (8.0f * density);
		indicatorPaint = new Paint();

		dividerHeightRatio = 0.5f;
		dividerPaint = new Paint();
		dividerPaint.setStrokeWidth((int) (1.0f * density));

	}

	/**
	 * Returns the given color with its alpha replaced.
	 */
	private static int withAlpha(int color, byte alpha) {
		return Color.argb(alpha, 
				Color.red(color), Color.green(color), Color.blue(color));
	}

	private static int blendColors(int color1, int color2, float ratio) {
		final float inverseRatio = 1f - ratio;
		// ratio weights color1 and 1 - ratio weights color2, and the result is opaque. Example:
		// ratio 0.25 with reds 200 and 100 gives 50 + 75 = 125.
		float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
		float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
		float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
		return Color.rgb((int) r, (int) g, (int) b);
	}

	/**
	 * Set the position and selectionOffset.
	 */
	void setScrollPosition(int position, float positionOffset) {
		selectedIndex = position;
		selectedOffset = positionOffset;
		invalidate();
	}

	/**
	 * Set the color source provider for each Tab
	 */
	public void setColorSource(ColorSource colorSource) {
		this.colorSource = colorSource;
		invalidate();
	}

	/**
	 * Set the Indicator Colors
	 */
	public void setIndicatorColors(int... colors) {
		colorSource = null;
		palette.setIndicatorColors(colors);
		invalidate();
	}

	/**
	 * Sets the Divider Colors
	 */
	public void setDividerColors(int... colors) {
		colorSource = null;
		palette.setDividerColors(colors);
		invalidate();
	}

	@Override protected void onDraw(Canvas canvas) {
		final int height = getHeight();
		final int childCount = getChildCount();
		// The ratio is clamped to 0..1 before scaling; at 0.5 and a height of 48 px the divider is
		// 24 px tall.
		final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightRatio), 1f) * height);
		final ColorSource colorSource = this.colorSource != null ? this.colorSource : palette;
		// check the tab count
		if (childCount > 0) {
			// Once any child exists, selectedIndex must name an existing child.
			View selectedTitle = getChildAt(selectedIndex);
			int left = selectedTitle.getLeft() ;
			int right = selectedTitle.getRight();
			int color = colorSource.indicatorColor(selectedIndex);

			// if scrolling towards a following tab
			if (selectedOffset > 0f && selectedIndex < (getChildCount() - 1)) {
				// Draw the selection partway between the tabs
				int nextColor = colorSource.indicatorColor(selectedIndex + 1);
				if (color != nextColor) {
					// Because nextColor is the first argument, an offset of 0 keeps the current
					// color and an offset of 1 gives the next one.
					color = blendColors(nextColor, color, selectedOffset);
				}
				View nextTitle = getChildAt(selectedIndex + 1);
				// Both edges are interpolated linearly. Example: current tab 0..100, next tab
				// 100..220 and offset 0.5 give a bar from 50 to 160.
				left = (int) (selectedOffset * nextTitle.getLeft() + 
						(1.0f - selectedOffset) * left);
				right = (int) (selectedOffset * nextTitle.getRight() + 
						(1.0f - selectedOffset) * right);
			}
			// draw the indicator
			indicatorPaint.setColor(color);
			canvas.drawRect(left, height - indicatorHeight, right,
                    height, indicatorPaint);
		}
		// Draw the baseline.
		canvas.drawRect(0, height - baselineHeight, getWidth(), height, baselinePaint);

		// Draw the divider
		final int dividerTop = (height - dividerHeightPx) / 2;
		// Draws childCount - 1 dividers, one at the right edge of every child except the last,
		// centred vertically; with a height of 48 and a 24 px divider, the top is at 12.
		for (int i = 0; i < childCount - 1; i++) {
			View child = getChildAt(i);
			dividerPaint.setColor(colorSource.dividerColor(i));
			canvas.drawLine(child.getRight(), dividerTop,
					child.getRight(), dividerTop + dividerHeightPx, dividerPaint);
		}
	}
}
