/*
 * Holds the ordered sections of one division; AyaListAdapter reads them by zero-based index.
 */
package unnamed;

import java.util.List;

public class Division {
	
	private List sections;
	
	public Division(List sections){
		this.sections = sections;
	}

	public List getSections() {
		return sections;
	}	
}
