/*
 * Forwards taps on the share button to the fragment's shareAya, which sends the last tapped verse.
 */
package unnamed;

import android.view.View;

class ShareAyaClickListener implements View.OnClickListener {
    final QuranListFragment fragment;

    ShareAyaClickListener(QuranListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.shareAya();
    }
}
