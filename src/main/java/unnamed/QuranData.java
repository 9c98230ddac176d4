/*
 * Pairs two VerseCollection objects; SuraListAdapter lists the secondary one, and SuraLoadTask
 * passes an instance to its callback.
 */
package unnamed;

public class QuranData {

    VerseCollection primaryData;
    VerseCollection secondaryData;

    public QuranData(VerseCollection primaryData, VerseCollection secondaryData) {
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
    }

    public VerseCollection getPrimaryData() {
        return primaryData;
    }

    public VerseCollection getSecondaryData() {
        return secondaryData;
    }
}
