/*
 * Lists the BookInfo entries in the secondary VerseCollection of a QuranData, showing the id,
 * English title, Amharic title in the AbyssinicaSIL asset font, and chapter count. The list is
 * cached in suras at construction while getCount reads it again through data, so the two refer to
 * the same list. Recycled rows are reused, but child views are looked up on every bind.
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

import java.util.List;

public class SuraListAdapter extends BaseAdapter{

    private List suras;
    private Context context;
    QuranData data;
    FragmentManager host;

    /**
     * resource is not stored, since the row layout is fixed. data and its secondary collection
     * have to be non-null because the list is read here.
     */
    public SuraListAdapter(Context context, int resource, QuranData data, FragmentManager host) {
        this.context = context;
        this.data = data;
        this.host = host;

        this.suras = this.data.getSecondaryData().getVerses();

    }

    @Override
    public int getCount() {

        return data.getSecondaryData().getVerses().size();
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
        if(view==null){

            LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=inflater.inflate(R.layout.suralist_item_layout, container, false);

        }

       // Each element has to be a BookInfo, or the cast throws ClassCastException.
       BookInfo sura=(BookInfo) suras.get(position);

        if(sura!=null){

            //set data
            TextView txtSuraId = (TextView) view.findViewById(R.id.txt_suraId);
            // The id with a period appended; for example, id "3" shows "3.".
            txtSuraId.setText(sura.getId()+".");

            TextView txtTitleEng = (TextView) view.findViewById(R.id.txt_suraEngTitle);
            txtTitleEng.setText(sura.getEnglishTitle());

            TextView txtTitleArb = (TextView) view.findViewById(R.id.txt_suraArabTitle);

            txtTitleArb.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/AbyssinicaSIL.ttf"));
            txtTitleArb.setText(sura.getAmharicTitle());

            TextView txtVersesNo = (TextView) view.findViewById(R.id.txt_versesNo);
            txtVersesNo.setText("Chapters: "+sura.getChapterCount());
        }

        return view;
    }
}
