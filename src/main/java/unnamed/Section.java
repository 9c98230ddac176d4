/*
 * A named group of chapters; AyaListAdapter picks one by zero-based list index.
 */
package unnamed;

import java.util.List;

public class Section {
	
	private String name;
	private List chapters;
	
	public Section(String name, List chapters){
		this.name = name;
		this.chapters = chapters;
	}

	public List getChapters() {
		return chapters;
	}	
}
