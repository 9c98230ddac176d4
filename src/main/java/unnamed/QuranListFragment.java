/*
 * Displays one chapter's verses and moves between chapters, wrapping at either end of a book.
 * onCreateView reads testament, book and chapter from Prefs and starts two loading tasks. It also
 * wires the controller buttons to small listener classes that call back into this fragment. The
 * task given this fragment as its LoadCallback delivers its result through onResult to
 * applyAyaData, which builds the adapter. The package fields adapter, ayaController and ayaText
 * are shared with those listeners. Navigation and header methods read chapter counts and titles
 * from the two testament maps and fall back to defaults while those maps are null.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvonia.amharicholybible.R;

import java.util.Map;

/**
 * Shows one chapter of the selected book as a list, with an overlay controller for sharing and
 * bookmarking the tapped verse. Testament 1 reads from oldTestamentIndex, any other testament from
 * newTestamentIndex.
 */
public class QuranListFragment extends Fragment implements LoadCallback {
	/**
	 * Verse list; applyAyaData replaces its adapter, and each chapter change scrolls it to the
	 * top.
	 */
	public ListView verseList;
	private ProgressBar listProgress;
    private ProgressBar xmlProgress;
    private TextView bookHeader;
    private TextView chapterHeader;

    private SuraLoadTask suraLoadTask;
    private JuzLoadTask xmlLoadTask;

    /**
     * Raw maps from book number to BookInfo, looked up with suraNumber. While a map is null,
     * navigation treats a book as one chapter and titles stay empty.
     */
    Map  oldTestamentIndex, newTestamentIndex;


    /**
     * AyaItemClickListener sets both on each tap; ayaText is the body that shareAya sends.
     */
    String ayaText,ayaPrefix;
    RelativeLayout ayaController;

    /**
     * Starts true and is replaced by the AmStatus argument when arguments exist; it chooses
     * Amharic or English titles and headers.
     */
    private boolean  amharicEnabled = true;

    /**
     * These defaults of 1 are overwritten from Prefs in onCreateView.
     */
    int testament =1,suraNumber=1,chapterNumber=1;

    /**
     * Null until the first non-null load result reaches applyAyaData, so most callers check it
     * before use; setAmharicMode does not.
     */
    public AyaListAdapter adapter;



    QuranData loader;



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_quran_list, container, false);

		verseList = (ListView) rootView
				.findViewById(R.id.quran_listview);
		listProgress = (ProgressBar) rootView
				.findViewById(R.id.QuranList_pb);
		xmlProgress = (ProgressBar) rootView
				.findViewById(R.id.QuranList_pb_xml);

        ayaController = (RelativeLayout) rootView.findViewById(R.id.aya_controller);
        // Setting even a null listener makes the overlay clickable, so taps on it are consumed and
        // do not reach the list below.
        ayaController.setOnClickListener(null);

        // Set the header textview
        bookHeader = (TextView) rootView.findViewById(R.id.txt_pageHeader);
        chapterHeader = (TextView) rootView.findViewById(R.id.txt_pageHeaderEng);

        // Get testament, book and chapter selection from preferences
        testament = Integer.parseInt(Prefs.getTest(getActivity()));
        suraNumber = Integer.parseInt(Prefs.getBook(getActivity()));
        chapterNumber = Integer.parseInt(Prefs.getChapter(getActivity()));
        if(getArguments()!=null){
        amharicEnabled = getArguments().getBoolean("AmStatus");}

        // Both tasks run asynchronously. The adapter exists only after the JuzLoadTask result
        // arrives through onResult, because that task uses this fragment as its callback.
        suraLoadTask = new SuraLoadTask(getActivity(),listProgress,new QuranDataCallback(this));
        suraLoadTask.execute(new String[0]);

        xmlLoadTask = new JuzLoadTask(xmlProgress,getActivity(),this);
        xmlLoadTask.execute(new String[0]);

        // Load the previous chapter when clicked.
        ImageView previousBook = (ImageView) rootView.findViewById(R.id.btn_prev_sura);
        previousBook.setOnClickListener(new PrevButtonClickListener(this));
        // Load the next chapter when clicked.
        ImageView nextBook = (ImageView) rootView.findViewById(R.id.btn_next_sura);
        nextBook.setOnClickListener(new NextButtonClickListener(this));

        final ImageView bookmarkAya = (ImageView) rootView.findViewById(R.id.btn_bookmark_aya);

        verseList.setOnItemClickListener(new AyaItemClickListener(this,bookmarkAya));

        // Hide the verse controller
        ImageView closeAya = (ImageView) rootView.findViewById(R.id.close_aya_controller);
        closeAya.setOnClickListener(new CloseControllerClickListener(this));


        ImageView shareAya = (ImageView) rootView.findViewById(R.id.btn_share_aya);
        shareAya.setOnClickListener(new ShareAyaClickListener(this));

        // The item listener sets the bookmark button's image, and this listener handles its taps.
        bookmarkAya.setOnClickListener(new BookmarkClickListener(this, bookmarkAya));
		return rootView;


	}

    /**
     * Sends ayaText through a system chooser; any failure to start it is only printed, and the
     * user sees nothing.
     */
    final void shareAya(){
        String subject = getActivity().getResources().getString(R.string.shareAya_subject);
        String body = ayaText;

        try

        {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(Intent.createChooser(
                    sharingIntent, "Share Verse with:"));
        } catch(Exception e)

        {
            e.printStackTrace();
        }

    }
    /**
     * Centers the message when the toast's view is a LinearLayout whose first child is the text.
     * A text toast has no view on Android 11 and later, and then it shows as it is.
     */
    void centerToastText(Toast toast) {
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        if (toastLayout != null && toastLayout.getChildCount() > 0) {
            TextView tv = (TextView) toastLayout.getChildAt(0);
            tv.setGravity(Gravity.CENTER);
        }
    }
    /**
     * Steps back one chapter. From chapter 1 it wraps to the book's last chapter: 1 goes to 0 and
     * then to 50 for a 50-chapter book, or to 1 while the testament's map is null. It then rebinds
     * the adapter, hides the controller, scrolls to the top and redraws both headers, which also
     * saves the chapter to Prefs.
     */
    final void previousChapter() {
        chapterNumber--;
        if(chapterNumber <=0){
            if(testament ==1){
                int chapterCount = 1;
                if (oldTestamentIndex != null)
                {
                    BookInfo ai = (BookInfo) oldTestamentIndex.get(suraNumber);
                    String size = ai.getChapterCount();
                    chapterCount = Integer.parseInt(size);
                }

            chapterNumber = chapterCount;
            }
            else{
                int chapterCount = 1;
                if (newTestamentIndex != null)
                {
                    BookInfo ai = (BookInfo) newTestamentIndex.get(suraNumber);
                    String size = ai.getChapterCount();
                    chapterCount = Integer.parseInt(size);
                }

               chapterNumber = chapterCount;
            }

        }

        // Before the first load there is no adapter, so only the headers change.
        if(adapter !=null){
            adapter.setChapterIndex(chapterNumber);
            adapter.notifyDataSetChanged();}
        hideController();
        verseList.setSelection(0);
        showBookTitle(testament, suraNumber);
        showChapterHeader(chapterNumber);


    }


    /**
     * Mirrors previousChapter going forward, taking the chapter limit from the same testament map
     * and finishing with the same steps.
     */
    final void nextChapter() {
        chapterNumber ++;
        int chapterCount = 1;
        if(testament ==1){

            if (oldTestamentIndex != null)
            {
                BookInfo ai = (BookInfo) oldTestamentIndex.get(suraNumber);
                String size = ai.getChapterCount();
                chapterCount = Integer.parseInt(size);
            }





        }
        else{

            if (newTestamentIndex != null)
            {
                BookInfo ai = (BookInfo) newTestamentIndex.get(suraNumber);
                String size = ai.getChapterCount();
                chapterCount = Integer.parseInt(size);
            }


        }
        // The increment keeps the last chapter reachable: with 50 chapters, chapterNumber 50 stays
        // and 51 wraps to 1. With no index loaded the limit is 2, so every step returns to 1.
        ++chapterCount;
        if (chapterNumber >= chapterCount){
            // Wrap around to the first chapter
            chapterNumber  = 1;




        }
        if(adapter !=null){
        adapter.setChapterIndex(chapterNumber);
            adapter.notifyDataSetChanged();}
        hideController();
        verseList.setSelection(0);
        showBookTitle(testament, suraNumber);
        showChapterHeader(chapterNumber);
    }


    /**
     * INVISIBLE keeps the controller's layout space; a highlight of -1 undoes the setHighlight
     * call made by AyaItemClickListener.
     */
    public void hideController(){
        ayaController.setVisibility(View.INVISIBLE);
        if(adapter !=null){
        adapter.setHighlight(-1);}
    }
    /**
     * Stores the chapter and saves it to Prefs as a string, but reloads neither the adapter nor
     * the headers.
     */
    public void setChapter(int chapter){
        this.chapterNumber = chapter;
        Prefs.setChapter(getActivity(),String.valueOf(chapter));
    }

    /**
     * Testament 1 reads oldTestamentIndex and 2 reads newTestamentIndex. Any other testament, or a
     * null map, leaves the header empty. amharicEnabled chooses between the Amharic and English
     * title.
     */
    public void showBookTitle(int testName, int bookName ){
        String header = "";
        if(amharicEnabled){
        if(testName == 1){
           if(oldTestamentIndex !=null)
            header =((BookInfo) oldTestamentIndex.get(bookName)).getAmharicTitle();

        }else if(testName == 2){ if(newTestamentIndex !=null)

            header =((BookInfo) newTestamentIndex.get(bookName)).getAmharicTitle();

        }}else{
            if(testName == 1){
                if(oldTestamentIndex !=null)
                    header =((BookInfo) oldTestamentIndex.get(bookName)).getEnglishTitle();

            }else if(testName == 2){  if(newTestamentIndex !=null)
                header =((BookInfo) newTestamentIndex.get(bookName)).getEnglishTitle();

            }
        }
        // The typeface is created from assets anew on every call.
        bookHeader.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/AbyssinicaSIL.ttf"));

        bookHeader.setText(header);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * A null result leaves the progress bar showing and keeps any earlier adapter. For testaments
     * other than 1, the book number passed is suraNumber plus 39.
     */
    public void applyAyaData(SparseArray result){
        // A null activity means the fragment is detached when the result arrives, and the result
        // is then dropped.
        if(result != null && getActivity() != null){
            xmlProgress.setVisibility(View.INVISIBLE);

            if(testament ==1){
            adapter = new AyaListAdapter(
                    getActivity(),amharicEnabled ,suraNumber,chapterNumber,1, result,getActivity().getSupportFragmentManager());
                                            }
                                            else{
                // For example, suraNumber 1 is passed as 40, while chapterNumber is passed
                // unchanged.
                adapter = new AyaListAdapter(
                        getActivity(),amharicEnabled  , suraNumber + 39,chapterNumber,1, result,getActivity().getSupportFragmentManager());
                            }


            verseList.setAdapter(adapter);

        }
    }





	/**
	 * onStart, onResume and onPause only call through to Fragment.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {

		super.onPause();
	}

    /**
     * Requires a loaded adapter, since adapter is used here without a null check; it then redraws
     * both headers in the new language.
     */
    public void setAmharicMode(boolean bool){
        amharicEnabled = bool;
        adapter.setTranslationMode(bool);
        showBookTitle(testament, suraNumber);
        showChapterHeader(chapterNumber);
    }
    /**
     * setTestament and setSuraNumber only store and persist the value; nothing here reloads the
     * data or headers.
     */
    public void setTestament(int testament){
        this.testament = testament;
        Prefs.setTest(getActivity(), String.valueOf(testament));
    }

    public void setSuraNumber(int number) {

        suraNumber = number;
        Prefs.setBook(getActivity(),String.valueOf(number));
    }

    /**
     * Also saves the chapter to Prefs, so every navigation step persists the position. The text is
     * the language's chapter word, a space and the number, such as the English word followed by "
     * 5".
     */
    public void showChapterHeader(int chapter) {
        Prefs.setChapter(getActivity(),String.valueOf(chapter));
        String header = "";
        if(amharicEnabled){
            header = getActivity().getResources().getString(R.string.chapterAmharic);
        }else{
            header = getActivity().getResources().getString(R.string.chapterEnglish);
        }


        chapterHeader.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/AbyssinicaSIL.ttf"));

        chapterHeader.setText(header +" " + chapter);
    }

    /**
     * The result is cast to SparseArray; a null result passes through, and applyAyaData ignores
     * it.
     */
    @Override
    public void onResult(Object result) {
       applyAyaData((SparseArray) result);
    }
}
