/*
 * Closes the verse controller and clears the row highlight, guarding against a list adapter that
 * has not loaded yet.
 */
package unnamed;

import android.view.View;

class CloseControllerClickListener implements View.OnClickListener {
    final QuranListFragment fragment;

    CloseControllerClickListener(QuranListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.ayaController.setVisibility(View.INVISIBLE);
        if (fragment.adapter != null) {
            fragment.adapter.setHighlight(-1);
        }
    }
}
