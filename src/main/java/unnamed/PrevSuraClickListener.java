package unnamed;

import android.view.View;

/**
 * Drives the next button: each tap advances one chapter through nextAya.
 */
class PrevSuraClickListener implements View.OnClickListener {
    final QuranListFragment fragment;

    PrevSuraClickListener(QuranListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.nextAya();
    }
}
