/*
 * Reads the raw XML index resource into a QuranData that holds one VerseCollection per testament.
 * load opens the resource, puts a non-namespace pull parser on the root tag and hands it to
 * parseTestaments. parseTestaments expects a bible root and collects one BookInfo per book element
 * under the testament whose bname is Old or New. It passes over any other top-level element with
 * skipSubtree. All these methods share one parser, so each must leave it on the event that its
 * caller's loop expects next.
 */
package unnamed;

import android.content.Context;

import com.evvonia.amharicholybible.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BibleIndexParser {

	private static String BIBLE_TAG = "bible";
	private static String TESTAMENT_TAG = "testament";
	private static String BNAME_ATTR = "bname";
	private static String BOOK_TAG = "book";
	private static String INDEX_ATTR = "index";
	private static String CHAPTERS_ATTR = "Chapters";
	private static String ENAME_ATTR = "ename";
	private static String NAME_ATTR = "name";
	/**
	 * Kept as a field so the finally block in load can close it once parsing ends.
	 */
	InputStream indexStream;
	private Context context;

    public BibleIndexParser(Context context) {
        this.context = context;
    }

    //namespace
    private static final String NO_NAMESPACE = null;
	
	//parse a book's information
    private BookInfo parseBook(XmlPullParser parser) {
		
		// Reads the index, name, Chapters and ename attributes of the current book start tag. The
		// constructor takes them in a different order: index, chapter count, ename, then name. Any
		// attribute that is absent arrives as null.
		String idx = parser.getAttributeValue(null, INDEX_ATTR);
		String bName = parser.getAttributeValue(null, NAME_ATTR);
		String cNumber = parser.getAttributeValue (null, CHAPTERS_ATTR);
		String bEName = parser.getAttributeValue(null, ENAME_ATTR);
		return new BookInfo(idx, cNumber,  bEName, bName);
	}
	
	//skip a tag
	private void skipSubtree(XmlPullParser parser) throws IOException, XmlPullParserException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		// Counts open elements starting from the current start tag and returns with the parser on
		// the matching end tag, so the caller's next() moves past the whole subtree. Example:
		// <a><b/></a> counts 1, 2, 1, 0.
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
			case XmlPullParser.END_TAG:
				depth--;
				break;
			case XmlPullParser.START_TAG:
				depth++;
				break;
			}
		}
	}
	
	//load the index xml resource
	public QuranData load() throws IOException, XmlPullParserException {
		try {
			XmlPullParserFactory pFactory = XmlPullParserFactory.newInstance();
			// Namespace handling is off on both the factory and the parser, so tags are matched by
			// plain name with a null namespace.
			pFactory.setNamespaceAware(false);
			XmlPullParser parser = pFactory.newPullParser();
		    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			indexStream = context.getResources().openRawResource(R.raw.bible_data);
			parser.setInput(indexStream, null);
			// Moves from the document start to the root start tag, which parseTestaments then
			// requires to be bible.
			parser.nextTag();
			//returns the parse tree
			return parseTestaments(parser);
		} finally {
			indexStream.close();
		}
	}

	//parse tree for the index file
    public QuranData parseTestaments(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<BookInfo> oldInfoList = null;
        List<BookInfo> newInfoList = null;
        oldInfoList = new ArrayList<BookInfo>();
        newInfoList = new ArrayList<BookInfo>();

        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, BIBLE_TAG);
        VerseCollection oldTestament = null;
        VerseCollection newTestament = null;
		// Stops at the first end tag at this level. That is the root's end tag, because each
		// testament loop below consumes its own end tag.
		while (parser.next() != XmlPullParser.END_TAG) {
			String nextTag = parser.getName();
			int eType = parser.getEventType();
			if (eType == XmlPullParser.START_TAG) {
				//testaments
				if (nextTag.equals(TESTAMENT_TAG)) {
					parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, TESTAMENT_TAG);
					// The bname attribute must be present, since equals is called on it directly.
					String name = parser.getAttributeValue(NO_NAMESPACE, BNAME_ATTR);
					if (name.equals("Old")) {
						while (parser.next() != XmlPullParser.END_TAG) {
							int Type = parser.getEventType();
							String Name =  parser.getName();
							if (Type == XmlPullParser.START_TAG && Name.equals(BOOK_TAG)) {
								parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, BOOK_TAG);
								BookInfo oldBook = parseBook(parser);
								if (oldBook != null)
									oldInfoList.add(oldBook);
								// A book element must be empty: the next event has to be its end
								// tag, or require throws. The second next() steps past that end
								// tag, and the loop's own next() then advances once more, so the
								// event right after each book (such as whitespace between books)
								// is passed over.
								parser.next();
								parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, BOOK_TAG);
								parser.next();
							} 
						}
						oldTestament = new VerseCollection (name, oldInfoList);		
					} else if  (name.equals("New")) {
						while (parser.next() != XmlPullParser.END_TAG) {
							int Type = parser.getEventType();
							String Name = parser.getName();
							if (Type == XmlPullParser.START_TAG && Name.equals(BOOK_TAG)) {
								parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, BOOK_TAG);
								BookInfo newBook = parseBook(parser); 
								if (newBook != null)
									newInfoList.add(newBook);
								parser.next();
								parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, BOOK_TAG);
								parser.next();
                            }
                        }
                        newTestament = new VerseCollection(name, newInfoList);
                    }
                } else {
                    skipSubtree(parser); 
                }
			}
		}
		
		// A testament that is missing from the file leaves its slot null.
		return new QuranData(oldTestament, newTestament);
	}
}
