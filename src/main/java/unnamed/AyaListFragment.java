/*
 * A dialog for jumping to a book and chapter. On view creation it finds its spinner, seek bar and
 * label, then starts a background load whose callback fills the book list and attaches listeners.
 * Those listeners write the selection into this fragment's package fields, and the go-to button's
 * listener reads those fields when it is tapped.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvonia.amharicholybible.R;

import java.util.List;

/**
 * Aya Listing Fragment
 */
public class AyaListFragment extends DialogFragment {
    /**
     * The combined book list set by the load callback; it is null until that callback runs with
     * data.
     */
    List ayaList;
    SeekBar chapterSeekBar;
    /**
     * The loaded data whose two collections form ayaList.
     */
    QuranData ayaData;
    Spinner suraSpinner;
    TextView selectedAyaText;
    /**
     * The title and subtitle are set by the spinner listener from the chosen book's Amharic and
     * English titles.
     */
    String selectedSuraTitle;
    /**
     * selectedSura is a one-based combined book number, first collection then second.
     * selectedChapter is the zero-based seek bar progress.
     */
    int selectedSura = 1;
    int selectedChapter = 0;
    String selectedSuraSubtitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ayalist, container, false);
        getDialog().setTitle(getActivity().getResources().getString(R.string.goto_ayah));
        this.suraSpinner = (Spinner) rootView.findViewById(R.id.Book_spinner);
        this.chapterSeekBar = (SeekBar) rootView.findViewById(R.id.Chapter_seekBar);
        this.selectedAyaText = (TextView) rootView.findViewById(R.id.txtSelectedAya);
        ProgressBar pb = (ProgressBar) rootView.findViewById(R.id.pb3);
        // The load runs asynchronously and is given the progress bar. The spinner and seek bar get
        // their listeners only when the callback applies the result.
        new SuraLoadTask(getActivity(), pb, new AyaDataCallback(this)).execute(new String[0]);
        ((Button) rootView.findViewById(R.id.btnChapterGoto)).setOnClickListener(new ChapterGotoClickListener(this));
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dial = super.onCreateDialog(savedInstanceState);
        // Has to be requested before the dialog's content is set.
        dial.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dial;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() == null) {
        }
    }
}
