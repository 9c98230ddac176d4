/*
 * Keeps the QuranListFragment it was built for and forwards every click to it, whichever view was
 * clicked; the fragment does the chapter change.
 */
package unnamed;

import android.view.View;

/**
 * Drives the next button: each tap advances one chapter through nextChapter.
 */
class NextButtonClickListener implements View.OnClickListener {
    final QuranListFragment fragment;

    NextButtonClickListener(QuranListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.nextChapter();
    }
}
