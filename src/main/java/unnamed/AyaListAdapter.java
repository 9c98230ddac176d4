/*
 * Supplies list rows for the verses of one chapter, taken from a SparseArray of Division objects
 * keyed 1 and 2. The constructor and each select, load or set method walk from division to section
 * to chapter with 1-based indexes and replace the verse list. All of them except the constructor
 * then call notifyDataSetChanged, which makes the list view call getCount and getView again.
 * getView reuses row views through an AyaViewHolder tag, shades the highlighted row, and sets the
 * number, typeface and text size according to translationMode.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonia.amharicholybible.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the verses of one chapter. The division is picked by translation mode, key 1 when false
 * and key 2 when true. Its sections are indexed by suraIndex and each section's chapters by
 * chapterIndex.
 */
public class AyaListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Verse list that getView reads rows from. getCount reads chapter.getVerses() instead, so
	 * every loader assigns both from the same chapter to keep them the same list.
	 */
	private List ayas = new ArrayList();
	/**
	 * -1 means no row is highlighted; any other value is compared with the row position in
	 * getView.
	 */
	private int highlightedPosition = -1;
	boolean enabled = true;
	/**
	 * Both indexes are 1-based. selectedPosition is the zero-based row of the tapped verse.
	 */
	private int suraIndex = 1, chapterIndex = 1, selectedPosition = 1;
	/**
	 * Division chosen from divisions by translationMode. selectSura, selectChapter and
	 * setChapterIndex navigate inside it without reading divisions again.
	 */
	private Division division;
	private boolean translationMode;
	FragmentManager host;

	/**
	 * Values are cast to Division when read, so a value of another type under key 1 or 2 throws
	 * ClassCastException.
	 */
	private SparseArray divisions;
	
	/**
	 * getCount reads this chapter's verse count, so it has to be set before the list asks for a
	 * count.
	 */
	private Chapter chapter;

	/**
	 * True only below API level 16 (JELLY_BEAN).
	 */
	private boolean isLegacyApi(){
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if(currentapiVersion < Build.VERSION_CODES.JELLY_BEAN){
            return true;
        } else {
            return false;
        }
    }

	/**
	 * Loads the starting chapter from the 1-based suraIndex and chapterIndex; selectedPosition is
	 * only stored.
	 */
	public AyaListAdapter(Context context, boolean translationMode, int suraIndex, int chapterIndex,
			int selectedPosition, SparseArray divisions, FragmentManager host) {

		this.context = context;
		this.divisions = divisions;
		this.translationMode = translationMode;
		this.chapterIndex = chapterIndex;
		this.selectedPosition = selectedPosition;
		this.suraIndex = suraIndex;
		this.host = host;

		isLegacyApi();

		
		// With a null array, division and chapter stay unset and ayas stays the empty initial
		// list. The other loading methods read division or divisions without this check, so they
		// need a non-null array.
		if(divisions!=null) {
			
			if (!translationMode) {
				
				division = (Division) divisions.get(1);
				// The indexes are 1-based, so suraIndex 3 and chapterIndex 2 read section index 2,
				// chapter index 1. Out-of-range values throw IndexOutOfBoundsException.
				chapter = (Chapter) ((Section) division.getSections().get(this.suraIndex - 1)).getChapters().get(this.chapterIndex - 1);
				ayas = chapter.getVerses();

			} else {
				
				// Translation mode reads key 2, indexed the same way as key 1.
				division = (Division) divisions.get(2);
				chapter = (Chapter) ((Section) division.getSections().get(this.suraIndex - 1)).getChapters().get(this.chapterIndex - 1);
				ayas = chapter.getVerses();
			}

		}
	}

	/**
	 * Opens the first chapter of the given 1-based section, and stores chapter 1 as chapterIndex.
	 */
	public void selectSura(int suraIndex) {

		this.suraIndex = suraIndex;
		this.chapterIndex = 1;
		// Index 0 is chapter 1 in the 1-based scheme used elsewhere; for example, suraIndex 5
		// reads section 4, chapter 0.
		chapter = (Chapter) ((Section) division.getSections().get(suraIndex-1)).getChapters().get(0);
		ayas = chapter.getVerses();
		// Without this the list view would keep drawing the previous chapter's rows.
		notifyDataSetChanged();
	}
	
	/**
	 * Loads chapter chapterIndex of section suraIndex, both 1-based, and stores both.
	 */
	public void selectChapter(int suraIndex, int chapterIndex) {
		
		this.suraIndex = suraIndex;
		this.chapterIndex = chapterIndex;
		chapter = (Chapter) ((Section) division.getSections().get(this.suraIndex-1)).getChapters().get(chapterIndex-1);
		ayas = chapter.getVerses();
		notifyDataSetChanged();
	}

	/**
	 * Keeps the current section and chapter while switching between keys 1 and 2, so both
	 * divisions need that position. For example, suraIndex 2 and chapterIndex 3 read section 1,
	 * chapter 2 of the newly chosen division.
	 */
	public void setTranslationMode(boolean translationMode) {

		this.translationMode = translationMode;

		if (!translationMode) {

			division = (Division) divisions.get(1);
			chapter = (Chapter) ((Section) division.getSections().get(this.suraIndex - 1)).getChapters().get(this.chapterIndex - 1);
			ayas = chapter.getVerses();

		} else {
			
			division = (Division) divisions.get(2);
			chapter = (Chapter) ((Section) division.getSections().get(this.suraIndex - 1)).getChapters().get(this.chapterIndex - 1);
			ayas = chapter.getVerses();
		}

		notifyDataSetChanged();
	}

	/**
	 * Stores mode, section and chapter together, then picks the division and chapter the same way
	 * setTranslationMode does.
	 */
	public void loadChapter(boolean mode, int sura, int chapterIndex) {
		
		this.translationMode = mode;
		this.suraIndex = sura;
		this.chapterIndex = chapterIndex;
		
		if (!translationMode) {

			division = (Division) divisions.get(1);
			chapter = (Chapter) ((Section) division.getSections().get(this.suraIndex - 1)).getChapters().get(this.chapterIndex - 1);
			ayas = chapter.getVerses();

		} else {
			
			division = (Division) divisions.get(2);
			chapter = (Chapter) ((Section) division.getSections().get(this.suraIndex-1)).getChapters().get(this.chapterIndex-1);
			ayas = chapter.getVerses();
		}

		notifyDataSetChanged();
	}

	public boolean getTranslationMode() {
		return translationMode;
	}

	public int getSuraIndex() {
		return suraIndex;
	}
	

	/**
	 * Pass -1 to clear the highlight; getView shades only the row equal to this value.
	 */
	public void setHighlight(int position) {
		this.highlightedPosition = position;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	public int getChapterIndex() {
		return chapterIndex;
	}

	/**
	 * Moves to another 1-based chapter within the current division and section, so index 1 reads
	 * list element 0.
	 */
	public void setChapterIndex(int index) {
		this.chapterIndex = index;
		chapter = (Chapter) ((Section) division.getSections().get(this.suraIndex-1)).getChapters().get(this.chapterIndex-1);
		ayas = chapter.getVerses();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.chapter.getVerses().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {

		
		// position comes from the list view and is below getCount, so it indexes the same verse
		// list.
		Verse aya = (Verse) ayas.get(position);
		final AyaViewHolder holder;

		// A recycled view already carries its holder as its tag, so inflation and findViewById run
		// only for new rows.
		if (view == null) {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// container supplies layout params only; false leaves attaching the row to the list
			// view.
			view = inflater.inflate(R.layout.quranlist_item_layout, container,
					false);

			// cache the child views in a holder
			holder = new AyaViewHolder();
			holder.numberView = (TextView) view
					.findViewById(R.id.txt_arabic_ayaNo);
			holder.textView = (TextView) view
					.findViewById(R.id.txt_arabic_aya);

			view.setTag(holder);

		} else {

			holder = (AyaViewHolder) view.getTag();
		}
		
		// change highlighting / background on items
		if (highlightedPosition != -1 && position == highlightedPosition) {
			view.setBackgroundColor(context.getResources().getColor(
					R.color.list_background_pressed));

		} else {
			// Every other row is reset to the normal color because a recycled view may still carry
			// the highlight from an earlier position.
			view.setBackgroundColor(context.getResources().getColor(
					R.color.list_background));
		}
		
		
		// The size is stored as a string and parsed on every bind; the default is "20", and a
		// non-numeric value throws NumberFormatException.
		float size = Float.parseFloat(Prefs.getFontSize(context));
		
		if (aya != null) {
			int number = aya.getNumber();
			holder.numberView.setText(String.valueOf(number));
			
			if (translationMode) {
				// GONE removes the number view from layout, so in translation mode the text takes
				// its space.
				holder.numberView.setVisibility(View.GONE);
			} else {
				holder.numberView.setVisibility(View.VISIBLE);
			}
			
			holder.textView.setGravity(Gravity.LEFT);
			
			if(translationMode){
				// Translation rows use the AbyssinicaSIL asset font, loaded on each bind; other
				// rows use the system sans-serif.
				holder.textView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/AbyssinicaSIL.ttf"));
			}else{
				holder.textView.setTypeface(Typeface.SANS_SERIF);
			}
			
			holder.textView.setText(aya.getText());
			// Scale-independent pixels, so the default 20 gives 20sp, which follows the system
			// font scale.
			holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		}

		return view;
	}


}
