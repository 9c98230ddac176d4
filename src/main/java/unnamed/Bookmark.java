/*
 * Plain value object for one bookmark, carried between the bookmark store and the screens. The
 * seven-argument constructor sets the content fields. The eight-argument one adds the stored row
 * id on top of them. A bookmark built without an id keeps the default 0.
 */
package unnamed;

/**
 * One stored verse: language (1 Amharic), book (1 to 66), chapter (sura) and verse (aya), the
 * book's two names and the verse's first words.
 */
public class Bookmark {

	private int id;
	private int langId;
	private int bookId;
	private int suraId;
	private int ayaId;
	private String suraNameAr;
	private String suraNameEn;
	private String customText;

	public Bookmark(int id, int langId, int bookId, int suraId, int ayaId, String suraNameAr,
			String suraNameEn, String customText) {
		// Delegating first keeps the field assignments in one place; id is set afterwards because
		// the other constructor never touches it.
		this(langId, bookId, suraId, ayaId, suraNameAr, suraNameEn, customText);
		this.id = id;
	}

	public Bookmark(int langId, int bookId, int suraId, int ayaId, String suraNameAr,
			String suraNameEn, String customText) {
		this.langId = langId;
		this.bookId = bookId;
		this.suraId = suraId;
		this.ayaId = ayaId;
		this.suraNameAr = suraNameAr;
		this.suraNameEn = suraNameEn;
		this.customText = customText;
	}

	public int getLangId() {
		return langId;
	}

	public int getBookId() {
		return bookId;
	}

	public int getSuraId() {
		return suraId;
	}

	public int getAyaId() {
		return ayaId;
	}

	public String getSuraNameAr() {
		return suraNameAr;
	}

	public String getSuraNameEn() {
		return suraNameEn;
	}

	public String getCustomText() {
		return customText;
	}
}
