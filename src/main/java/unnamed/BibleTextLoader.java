/*
 * Builds two bibles in memory and returns them from loadBibles in a SparseArray: key 1 comes from
 * the kjv XML resource and key 2 from 66 plain-text raw resources named b1 to b66. The XML path
 * runs parseBible, parseTestaments, parseChapters and parseVerses. Each of these consumes its
 * element's children from one shared pull parser and leaves it on that element's end tag, for the
 * caller to require. The text path runs loadAllBooks, which calls readPlainTextBook once per
 * resource and splits its lines into chapters at marker words.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.evvonia.amharicholybible.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class BibleTextLoader {

	/**
	 * Set by loadBibles; it holds the most recent result.
	 */
	SparseArray books;
	private static String BIBLE_TAG = "bible";
	private static String TESTAMENT_TAG = "testament";
	private static String BOOK_TAG = "book";
	private static String CHAPTER_TAG = "chapter";
	private static String VERSE_TAG = "verse";
	private static String NUMBER_ATTR = "number";
	private static String NAME_ATTR = "name";
	/**
	 * Reused for each resource this loader opens.
	 */
	InputStream stream;
	private Context context;

    public BibleTextLoader(Context context) {
        this.context = context;
    }

    //namespace
    private static final String NO_NAMESPACE = null;

	/*
     * Reads plain text files containing the bible. To signal the start of
	 * a new chapter,lines must begin with the word "መዝሙር" or "ምዕራፍ"
	 *
	 **/
    private List<Chapter> readPlainTextBook(InputStream inputStream)  throws IOException  {
		// number of chapters completed so far
        int index = 0;
        // verse number in a chapter
        int verseNumber = 0;
        // chapters in the book
		List<Chapter> chapters = new ArrayList<Chapter>();
        // verses of a chapter
		List<Verse> verses = new ArrayList<Verse>();
        // unicode of the first word in a chapter
        String[] newChapterKeys = {"\u1218\u12dd\u1219\u122d", "\u121d\u12d5\u122b\u134d"};
        String line = null;

        // Decodes with the platform default charset. The reader is not closed here; loadAllBooks
        // closes the underlying stream.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        // read in each line and parse the verse...
        while ((line = reader.readLine()) != null) {
            //skip empty or very short lines.
            if (line.trim().length() <= 4) {
                // Lines whose trimmed length is four or less are dropped. This also guarantees
                // that the substring(0, 4) below has enough characters.
                continue;
            }

			// if we hit another chapter, we are done with the current chapter
			if (line.substring(0, 4).equalsIgnoreCase(newChapterKeys[0]) || line.substring(0, 4).equalsIgnoreCase(newChapterKeys[1])) {
                // A marker line only closes the verses gathered so far; its own text is not
                // stored. Example: marker, "a", "b", marker, "c" gives chapter 1 with verses 1 and
                // 2, and the block after the loop adds chapter 2 with verse 1. A marker with no
                // verses before it, such as the first one, creates no chapter.
                if (verses.size() > 0) {
                    // Verse numbering restarts only when a chapter is closed. Lines before the
                    // first marker are therefore numbered from 1 as part of chapter 1.
                    verseNumber = 0;
					// Chapter numbers come from the count of chapters closed so far, not from the
					// marker line.
					Chapter chapter = new Chapter(index + 1, verses);
						if (chapter != null) {
							chapters.add(chapter);
							verses = new ArrayList<Verse>();
							index++;
						}
                }
                // start a new chapter here.
            } else {
                verseNumber++;
                Verse nVerse = new Verse(verseNumber, line);
                if (nVerse != null) {
                    verses.add(nVerse);
                }
            }
        }
		// make sure we do not stop in the middle of a chapter
        if (verses != null) {
            // The verses after the last marker form the final chapter.
            Chapter lastChapter = new Chapter(index + 1, verses);
                if (lastChapter != null) {
                    chapters.add(lastChapter);
                }
        }
        return chapters;
    }




    /**
     * Follows the same layout as the index file, except that the testament label is read from name
     * rather than bname. Books of both testaments go into one list in file order.
     */
    private List<Section> parseTestaments(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Section> books = new ArrayList<Section>();
        parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, BIBLE_TAG);
		while (parser.next() != XmlPullParser.END_TAG) {
			String nextTag = parser.getName();
			int eType = parser.getEventType();
			if (eType == XmlPullParser.START_TAG) {
				//testaments
				if (nextTag.equals(TESTAMENT_TAG)) {
					parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, TESTAMENT_TAG);
					String name = parser.getAttributeValue(NO_NAMESPACE, NAME_ATTR);
					if (name.equals("Old")) {
						while (parser.next() != XmlPullParser.END_TAG) {
							int Type = parser.getEventType();
							String Name =  parser.getName();
							if (Type == XmlPullParser.START_TAG && Name.equals(BOOK_TAG)){
								parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, BOOK_TAG);
								String bname = parser.getAttributeValue(NO_NAMESPACE, NAME_ATTR);
								// parseChapters returns with the parser on this book's end tag,
								// which the require below checks. The next() after it, together
								// with the loop's next(), steps over the event that follows the
								// book.
								List<Chapter> chapters = parseChapters(parser);
                                Section book = new Section(bname, chapters);
                                if (book != null) {
                                    books.add(book);
                                }
								parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, BOOK_TAG);
								parser.next();
							} 
						}	
					} else if  (name.equals("New")) {
						while (parser.next() != XmlPullParser.END_TAG) {
							int Type = parser.getEventType();
							String Name = parser.getName();
							if (Type == XmlPullParser.START_TAG && Name.equals(BOOK_TAG)){
								parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, BOOK_TAG);
								String bname = parser.getAttributeValue(NO_NAMESPACE, NAME_ATTR);
								List<Chapter> chapters = parseChapters(parser);
								Section book = new Section(bname, chapters);
                                if (book != null) {
                                    books.add(book);
                                }
								parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, BOOK_TAG);
								parser.next();
							} 
						}
					}
				} else {
					skipSubtree(parser); 
				}
			}
		}
		return books;
	}


    private Division loadAmharicBible() throws IOException {
		// Every Section built from a text file has a null name, unlike the XML books.
		List<Section> booksBuilder = loadAllBooks();
		return new Division(booksBuilder);
	}

	/*
     * Loads all books from the plain text raw resources b1 to b66
	 *
	 **/
	private List<Section> loadAllBooks()  throws IOException {
		// first book
        int bookNumber = 1;
        // 66 books exist in the bible
        int bookCount = 66;
		List<Section> books = new ArrayList<Section>();
        // Books load in order b1 through b66, so list index i holds book i + 1.
        while (bookNumber <= bookCount) {
			// getIdentifier returns 0 when no raw resource has that name. openRawResource then
			// throws Resources.NotFoundException, which ends the whole load.
			int id = context.getResources().getIdentifier("b" + bookNumber, "raw", context.getPackageName());
			stream = context.getResources().openRawResource(id);
			List<Chapter> book = readPlainTextBook(stream);
			stream.close();
			Section bk = new Section (null, book);
            if (bk != null) {
				books.add(bk);
			}
			bookNumber ++;
		}
		return books;
	}
	
	 
	private List<Chapter> parseChapters(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Chapter> chapters = new ArrayList<Chapter>();
		// Runs until this book's end tag. Child elements other than chapter are skipped whole.
		while (parser.next() != XmlPullParser.END_TAG) {
			int eType = parser.getEventType();
			if (eType == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if (name.equals(CHAPTER_TAG)) {
					parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, CHAPTER_TAG);
					String cNumber = parser.getAttributeValue(NO_NAMESPACE, NUMBER_ATTR);
					// The number attribute must be a decimal integer; a missing or non-numeric
					// value makes parseInt throw NumberFormatException.
					int index = Integer.parseInt(cNumber);
					List<Verse> verses = parseVerses(parser);
					Chapter chapter = new Chapter(index, verses);
                    if (chapter != null) {
                        chapters.add(chapter);
                    }
                    parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, CHAPTER_TAG);
					// Steps past the chapter end tag before the loop's own next().
					parser.next();
				} else
					skipSubtree(parser); 
			}
		}
		return chapters;
	}
	
	/**
	 * Returns with the parser on the end tag that matches the start tag it was called on; for
	 * <a><b/></a> the depth goes 1, 2, 1, 0.
	 */
	private void skipSubtree(XmlPullParser parser) throws IOException, XmlPullParserException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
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
	
	/*
     * loads both bibles, keyed 1 and 2
	 *
	 **/
	public SparseArray loadBibles() throws IOException, XmlPullParserException {
		// A new array is made on each call, keyed by bible number.
		books = new SparseArray<Division>();
		// parseBible closes this stream in its finally block.
		stream = context.getResources().openRawResource(R.raw.kjv);
		// bible parsed from the xml resource
        Division englishBible = parseBible(stream);
        books.put(1, englishBible);
        // bible assembled from the plain text book files
        Division amharicBible = loadAmharicBible();
        books.put(2, amharicBible);
        return books;
	}
	
	public List<Verse> parseVerses(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Verse> verses = new ArrayList<Verse>();
		while (parser.next() != XmlPullParser.END_TAG) {
			int eType = parser.getEventType();
			if (eType == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if (name.equals(VERSE_TAG)) {
					parser.require(XmlPullParser.START_TAG, NO_NAMESPACE, VERSE_TAG);
					String vNumber = parser.getAttributeValue(NO_NAMESPACE, NUMBER_ATTR);
					int index = Integer.parseInt(vNumber);
					// Each verse must hold exactly one text event. The first next() moves onto the
					// text, and the second must land on the verse end tag or require throws.
					parser.next();
					String vName = parser.getText();
					Verse verse = new Verse (index, vName);
                    if (verse != null)
                        verses.add(verse);
                    parser.next();
                    parser.require(XmlPullParser.END_TAG, NO_NAMESPACE, VERSE_TAG);
					parser.next();
				} 
			}
		}
		return verses;
	}
	
	/**
	 * The caller's stream is closed here whether parsing succeeds or throws.
	 */
	public Division parseBible(InputStream stream) throws IOException, XmlPullParserException {
		
		try {
			XmlPullParserFactory pFactory = XmlPullParserFactory.newInstance();
			pFactory.setNamespaceAware(false);
			XmlPullParser parser = pFactory.newPullParser();
		    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		    
			parser.setInput(stream, null);
			parser.nextTag();
			List<Section> books = parseTestaments(parser);
            return new Division(books);
		} finally {
			stream.close();
		}
	}
	
}
