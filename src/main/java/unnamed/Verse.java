/*
 * Holds one verse's number and text; AyaListAdapter shows the number when not in translation mode
 * and the text in every row.
 */
package unnamed;

public class Verse {
	
	private int number;
	private String text;
	
	public Verse(){	 
	}

	public Verse(int number, String text){
		
		this.number = number;
		this.text = text;
	}

	public int getNumber() {
		return number;
	}

	public String getText() {
		return text;
	}
}
