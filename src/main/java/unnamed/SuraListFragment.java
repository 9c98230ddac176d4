/*
 * A drawer page listing the first collection's books. It builds the list view and progress bar,
 * then starts a background load whose callback installs the adapter and the click listener.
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
 * Sura Fragment for Navigation Drawer
 */
public class SuraListFragment extends Fragment {
    ChapterListAdapter suraAdapter;
    ListView suraListView;
    private ProgressBar loadingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_suralist, container, false);
        this.suraListView = (ListView) rootView.findViewById(R.id.suraList);
        this.loadingBar = (ProgressBar) rootView.findViewById(R.id.pb2);
        // A load starts on each view creation. Its callback does nothing if the fragment has left
        // its activity by the time the result arrives.
        new SuraLoadTask(getActivity(), this.loadingBar, new SuraDataCallback(this)).execute(new String[0]);
        return rootView;
    }
}
