/*
 * A drawer page listing the second collection's books. It creates the list and a progress bar,
 * then starts a background load whose callback hides the bar, fills the list and adds click
 * handling.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.evvonia.amharicholybible.R;

/**
 * Juz Listing Fragment
 */
public class JuzListFragment extends Fragment {
    SuraListAdapter juzAdapter;
    ListView juzListView;
    ProgressBar loadingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_juzlist, container, false);
        this.juzListView = (ListView) rootView.findViewById(R.id.juzList);
        this.loadingBar = (ProgressBar) rootView.findViewById(R.id.pb1);
        // A load starts each time the view is created, so a recreated view loads its data again.
        new SuraLoadTask(getActivity(), this.loadingBar, new JuzDataCallback(this)).execute(new String[0]);
        return rootView;
    }
}
