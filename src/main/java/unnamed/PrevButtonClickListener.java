/*
 * Keeps the QuranListFragment it was built for and forwards every click to it, whichever view was
 * clicked; the fragment does the chapter change.
 */
package unnamed;

import android.view.View;

/**
 * Drives the previous button: each tap steps back one chapter through previousChapter.
 */
class PrevButtonClickListener implements View.OnClickListener {
    final QuranListFragment fragment;

    PrevButtonClickListener(QuranListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.previousChapter();
    }
}
