/*
 * Holds a named list of BookInfo entries and, on first request, builds a read-only map from each
 * entry's integer id to the entry, then caches it.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VerseCollection {

	private String name;
	private List verses;
	private Map verseMap = null;
	
	public VerseCollection(String name, List verses){	 
		this.name = name;
		this.verses = verses;
	}

	public List getVerses() {
		return verses;
	}
	
	public Map getVerseMap() {
		if(verseMap == null) {
			verseMap = new TreeMap();
			
			for(Iterator iter = getVerses().iterator(); iter.hasNext();){
				BookInfo aya = (BookInfo) iter.next();
				
				String idString  = aya.getId();
				
				// Ids have to be decimal integer strings or parseInt throws. When ids repeat, the
				// later entry wins; two entries with id "5" leave only the second.
				int id = Integer.parseInt(idString);
				
				verseMap.put(id, aya);
			}
			// Wrapped read-only so callers share the cached map without changing it.
			verseMap = Collections.unmodifiableMap(verseMap);
		}
		return verseMap;
	}
}
