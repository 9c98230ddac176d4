package unnamed;

/**
 * A simple color information provider for each tab.  Used for tab indicators.
 */
public interface ColorSource {
	
	/**
	 * @return Returns the color to be used for <code>position</code>'s indicator line.
	 */
	int indicatorColor(int position);

	/**
	 * @return Returns the color to be used for <code>position</code>'s divider.
	 */
	int dividerColor(int position);
}
