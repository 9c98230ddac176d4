package com.evvonia.amharicholybible;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookmarkAdapter;
import unnamed.BookmarkDao;
import unnamed.BookmarkDismissAndCloseListener;
import unnamed.BookmarkDismissListener;
import unnamed.BookmarkItemClickListener;

// Activity that lists bookmarked verses.
public class BookmarksActivity extends ActionBarActivity {
	
	/**
	 * The adapter is built on this same list, so clearing it also empties the rows the adapter
	 * shows.
	 */
	private List bookmarks;
	private ListView bookmarksList;
	private TextView emptyView;
	private BookmarkAdapter adapter;
	private Menu optionsMenu;
	
	// Give other classes access to the private members below.
	public static BookmarkAdapter getAdapter(BookmarksActivity activity){
		return activity.adapter;
	}
	
	public static void callClearBookmarks(BookmarksActivity activity){
		activity.clearBookmarks();
	}
	
	/**
	 * Centers the message when the toast's view is a LinearLayout whose first child is the message
	 * TextView. A text toast has no view on Android 11 and later, and then it shows as it is.
	 */
	private void centerToastText(Toast toast){
		
		LinearLayout llView = (LinearLayout) toast.getView();
		if (llView != null && llView.getChildCount()>0){
			TextView toastTextView = (TextView)llView.getChildAt(0);			
			toastTextView.setGravity(Gravity.CENTER);
		}
	}
	
	private void updateBookmarkList(){
				
		// With no bookmarks the adapter is left unchanged. The list is only hidden behind the
		// empty message.
		if (bookmarks.size() == 0 ){
			emptyView.setVisibility(View.VISIBLE);
			bookmarksList.setVisibility(View.INVISIBLE);
			emptyView.setText(getResources().getString(R.string.no_bookmarks));
		}
		else{
			
			emptyView.setVisibility(View.INVISIBLE);
			bookmarksList.setVisibility(View.VISIBLE);
			// A new adapter is built on every refresh, and getAdapter returns the latest one.
			adapter = new BookmarkAdapter(getApplicationContext(),0,0,bookmarks);
			bookmarksList.setAdapter(adapter);			
			
		 }
	}
	
	/**
	 * optionsMenu is null until onCreateOptionsMenu runs, so this must only be called after the
	 * menu exists.
	 */
	private void updateDeleteMenuItem(){
		
		MenuItem deleteItem = optionsMenu.findItem(R.id.menu_deleteBookmarks);
		
		if(bookmarks.size() == 0 )
			deleteItem.setVisible(false);
		else
			deleteItem.setVisible(true);
		
	}
	
	private void loadBookmarks(){
		
		BookmarkDao bDAO = new BookmarkDao(getApplicationContext());
		bDAO.open();
		bookmarks = bDAO.getAllBookmarks();
		bDAO.close();		
	}
	
	// empty the list shown by the adapter
	private void clearBookmarkList(){
		bookmarks.clear();
		adapter.notifyDataSetChanged();
		
	}
	
	// dialog to confirm clearing bookmarks
	private void showClearDialog(){
		// Create our custom Dialog
		Dialog customDialog = new Dialog(this);
		// Include custom dialog layout
		customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		customDialog.setContentView(R.layout.custom_dialog_layout);
		customDialog.setCancelable(false);
		// Set dialog message
		((TextView)customDialog.findViewById(R.id.txt_custom_dialog_message)).setText(getResources().getString(R.string.clear_bookmarks_message));		
		
		// On clicking negative button of the dialog
		((Button)customDialog.findViewById(R.id.btn_no)).setOnClickListener(new BookmarkDismissListener(this,customDialog));		
		
		// On clicking positive button of the dialog
		((Button)customDialog.findViewById(R.id.btn_yes)).setOnClickListener(new BookmarkDismissAndCloseListener(this,customDialog));
		
		// Display the dialog on screen
		customDialog.show();
	}
	
	/**
	 * The count comes back from the DAO. Zero, including when the table is already empty, shows
	 * the failure toast and leaves the screen unchanged.
	 */
	private void clearBookmarks(){
		
	BookmarkDao bDAO = new BookmarkDao(getApplicationContext());
	bDAO.open();
	int deleted = bDAO.deleteAll();
	bDAO.close();	
	
	if (deleted!= 0)
	{
		// Order matters here. The list is emptied first, so updateBookmarkList shows the empty
		// message and the delete item is then hidden.
		clearBookmarkList();
		updateBookmarkList();
		updateDeleteMenuItem();
		Toast t = Toast.makeText(this,deleted + " " + getResources().getString(R.string.clear_bookmarks_success), Toast.LENGTH_SHORT);
		
		centerToastText(t);
		t.show();	
	}
	else
	{
		Toast t = Toast.makeText(this, getResources().getString(R.string.clear_bookmarks_failure), Toast.LENGTH_SHORT);
		
		centerToastText(t);
		t.show();	
	}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookmarks);
		
		bookmarksList = (ListView) findViewById(R.id.bookmarks_list);
		emptyView = (TextView) findViewById(R.id.no_bookmarks);
		
		// Placeholder only, which loadBookmarks replaces with the DAO's list.
		bookmarks = new ArrayList();
		loadBookmarks();
		updateBookmarkList();
		
		bookmarksList.setOnItemClickListener(new BookmarkItemClickListener(BookmarksActivity.this));		
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bookmarksactivity_menu, menu);
		optionsMenu = menu;		
		updateDeleteMenuItem();
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_deleteBookmarks:
			showClearDialog();
			return true;
		
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	 @Override
	    protected void onResume() {
	        super.onResume();    	
	    }
}
