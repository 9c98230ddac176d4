/*
 * Holds a chapter's number and its verse list, which AyaListAdapter reads to fill its rows.
 */
package unnamed;

import java.util.List;

public class Chapter {
	
	private int number;
	private List verses;
	
	public Chapter(){
	}

	public Chapter(int number, List verses){
		this.number = number;
		this.verses = verses;
	}

	public List getVerses() {
		return verses;
	}	
}
