/*
 * Supplies the two tab pages, a SuraListFragment at position 0 and a JuzListFragment at position
 * 1, with titles from string resources. getCount fixes the count at 2, so the pager asks getItem
 * only for those positions.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.evvonia.amharicholybible.R;

public class TabPagerAdapter extends FragmentPagerAdapter {


	private Context context;
	
	public TabPagerAdapter(FragmentManager host, Context context) {
	
		super(host);
		this.context = context;
	
	}

	@Override
	public Fragment getItem(int position) {

		Fragment fragment = null;
		
		if (position == 0) {

			fragment = new SuraListFragment();
		
		} else if (position == 1) {
		
			fragment = new JuzListFragment();
		}

		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		
		CharSequence title="";
		// Any position other than 0 gets the goto_juz title.
		if (position == 0)
			title= context.getResources().getString(R.string.goto_sura);
		else
			title= context.getResources().getString(R.string.goto_juz);
		
		return title;
	}

}
