/*
 * Fills a spinner from a list of BookInfo entries, each row showing the id with a period, the
 * English title and the Amharic title. getView inflates the dropdown layout only when no view is
 * passed back, then sets the three text views from that position's entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvonia.amharicholybible.R;

import java.util.List;

/**
 * Spinner adapter listing BookInfo entries as id, English title and Amharic title.
 * Every list item must be a BookInfo, or getView throws ClassCastException.
 */
public class SuraSpinnerAdapter extends BaseAdapter{
	
	List suras;
	Context context;
	final AyaListFragment owner;

	public SuraSpinnerAdapter(AyaListFragment owner, Context context, List suras) {
		 super();
		 this.owner = owner;
		this.suras = suras;
		this.context = context;
	}
	
	
	@Override
	public int getCount() {
		 // The list is held, not copied, so the count follows later changes to it.
		 return suras.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		
		if(view==null){
			LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// BaseAdapter's getDropDownView calls getView, so this layout serves both the closed
			// spinner and its dropdown.
			view=inflater.inflate(R.layout.spinner_dropdown_item, container, false);
		}
		
		BookInfo sura=(BookInfo) suras.get(position);
		
		if(sura!=null){
			
			//set data 
			TextView txtSuraNo = (TextView) view.findViewById(R.id.txt_suraNoSpinner);
			txtSuraNo.setText(sura.getId()+".");
			
			TextView txtSuP = (TextView) view.findViewById(R.id.txt_suraESpinner);
			txtSuP.setText(sura.getEnglishTitle());
			
			TextView txtSuA = (TextView) view.findViewById(R.id.txt_suraASpinner);
			txtSuA.setText(sura.getAmharicTitle());
			
		}
		
		return view;
	}

}
