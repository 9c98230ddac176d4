/*
 * Value holder for one book entry. All four fields are strings, so whoever needs the id or chapter
 * count as a number must parse it.
 */
package unnamed;

/**
 * One book of the index: its number within its testament, its chapter count, and its English and
 * Amharic names, all as read from the bible_data attributes.
 */
public class BookInfo {

	private String id;
	private String chapterCount;
	private String englishTitle;
	private String amharicTitle;

	public BookInfo(String id, String chapterCount, String englishTitle, String amharicTitle) {
		this.id = id;
		this.chapterCount = chapterCount;
		this.englishTitle = englishTitle;
		this.amharicTitle = amharicTitle;
	}

	public String getId() {
		return id;
	}

	/**
	 * This is the only setter: the id can be replaced after construction, while the count and both
	 * titles stay as built.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getChapterCount() {
		return chapterCount;
	}

	public String getEnglishTitle() {
		return englishTitle;
	}

	public String getAmharicTitle() {
		return amharicTitle;
	}
}
