/*
 * Holds one verse row's number and text views, stored as that row's tag.
 */
package unnamed;

import android.widget.TextView;

class AyaViewHolder {
	
	TextView numberView;
	TextView textView;
}
