/*
 * Lists the BookInfo entries of a VerseCollection, one row each, showing the id, English title,
 * Amharic title in the AbyssinicaSIL asset font, and chapter count. Rows reuse the view the list
 * passes back, but child views are looked up on every bind.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonia.amharicholybible.R;

public class ChapterListAdapter extends BaseAdapter {

    private VerseCollection data;
    private Context context;
    FragmentManager host;

    public ChapterListAdapter(Context context, VerseCollection data, FragmentManager host) {

        this.context = context;
        this.data = data;
        this.host = host;

    }

    @Override
    public int getCount() {

        // Reads the list through data on every call rather than caching it.
        return data.getVerses().size();

    }


    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {

        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.suralist_item_layout, container, false);

        }

        // Each element has to be a BookInfo, or this cast throws ClassCastException.
        BookInfo book = (BookInfo) data.getVerses().get(position);

        if (book != null) {

            //set data
            TextView txtSuraId = (TextView) view.findViewById(R.id.txt_suraId);
            txtSuraId.setText(book.getId() + ".");

            TextView txtTitleEng = (TextView) view.findViewById(R.id.txt_suraEngTitle);
            txtTitleEng.setText(book.getEnglishTitle());

            TextView txtTitleArb = (TextView) view.findViewById(R.id.txt_suraArabTitle);

            // The asset font is loaded on every bind and applied only to the Amharic title.
            txtTitleArb.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/AbyssinicaSIL.ttf"));
            txtTitleArb.setText(book.getAmharicTitle());

            TextView txtVersesNo = (TextView) view.findViewById(R.id.txt_versesNo);
            // For example, a chapter count of 50 shows "Chapters: 50".
            txtVersesNo.setText("Chapters: " + book.getChapterCount());

        }

        return view;
    }
}
