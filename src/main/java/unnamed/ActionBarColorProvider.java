/*
 * Supplies colors through ColorSource by reading the action bar background color from the main
 * activity's resources.
 */
package unnamed;

import com.evvonia.amharicholybible.BibleMainActivity;
import com.evvonia.amharicholybible.R;

public class ActionBarColorProvider implements ColorSource {
    final BibleMainActivity activity;

    public ActionBarColorProvider(BibleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int indicatorColor(int which) {
        // The which argument is ignored, so every position gets the same color, and dividerColor
        // below does the same.
        return this.activity.getResources().getColor(R.color.actionbar_background);
    }

    @Override
    public int dividerColor(int which) {
        return this.activity.getResources().getColor(R.color.actionbar_background);
    }
}
