/*
 * Shows saved bookmarks in a list, one row per Bookmark in the list given to the constructor.
 * getView fills in the section id, both titles, a label chosen by language id, and the custom
 * text. getItem and getBookmark read that same list by position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvonia.amharicholybible.R;

import java.util.List;

public class BookmarkAdapter extends ArrayAdapter {

	private LayoutInflater inflater;
	/**
	 * The list also passed to the superclass, kept here so rows can be read and cast to Bookmark.
	 */
	private List bookmarks;

	public BookmarkAdapter(Context context, int clayout, int tvresource,
			List bookmarks) {

		super(context, clayout, tvresource, bookmarks);
		this.bookmarks = bookmarks;
		inflater = LayoutInflater.from(context);

	}

	public Bookmark getBookmark(int position) {
		return (Bookmark) bookmarks.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getBookmark(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {

		if (view == null) {
			// Inflated with no parent, so layout params on the row layout's root are not applied.
			view = inflater.inflate(R.layout.bookmark_listitem_layout, null);
		}

		Bookmark b = (Bookmark) bookmarks.get(position);

		if (b != null) {
			TextView txtSuraId = (TextView) view
					.findViewById(R.id.txt_suraIdb);
			txtSuraId.setText(b.getSuraId() + ".");

			TextView txtTitleEng = (TextView) view
					.findViewById(R.id.txt_suraEngTitleb);
			txtTitleEng.setText(b.getSuraNameEn());

			TextView txtTitleArb = (TextView) view
					.findViewById(R.id.txt_suraArabTitleb);
			txtTitleArb.setText(b.getSuraNameAr());

			
			// Language id 1 shows a fixed label followed by the section id. Any other id shows the
			// verse number; for example, ayaId 7 gives "Verse no: 7".
			if(b.getLangId()==1){
				
				TextView txtVersusNo = (TextView) view
						.findViewById(R.id.txt_versesNob);
				txtVersusNo.setText("ምዕራፍ: "+b.getSuraId());	
			
			}else{
				
				TextView txtVersusNo = (TextView) view
						.findViewById(R.id.txt_versesNob);
				txtVersusNo.setText("Verse no: " + b.getAyaId());	
			}
			TextView txtBookMessage = (TextView) view.findViewById(R.id.txt_exerpt);
			txtBookMessage.setText(b.getCustomText());
			
			
		}

		return view;

	}
}
