/*
 * Loads a SparseArray through BibleTextLoader on a background thread and hands it to a
 * LoadCallback on the UI thread. onPreExecute shows the progress bar, doInBackground runs
 * loadTranslation, and onPostExecute hides the bar and calls the callback. If loading throws, the
 * exception is printed and the callback gets whatever result holds, which is null on a first run.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class JuzLoadTask extends AsyncTask {

	SparseArray result;
	ProgressBar progressBar;
	Context context;
	private LoadCallback callback;

	public JuzLoadTask(ProgressBar progressBar, Context context, LoadCallback callback) {

		this.progressBar = progressBar;
		this.context = context;
		this.callback = callback;
	}

	protected SparseArray loadTranslation(String... params) {

		try {

			result = new BibleTextLoader(context).loadBibles();
			
		} catch (XmlPullParserException | IOException e) {

			e.printStackTrace();
		}

		return result;
	}

	protected void onTranslationLoaded(SparseArray data) {

		progressBar.setVisibility(View.INVISIBLE);
		callback.onResult(data);
	}

	/**
	 * Switches the bar to determinate with a 0 to 100 range and uses only the first value passed.
	 */
	protected void updateProgress(Integer... values) {

		super.onProgressUpdate(values);
		progressBar.setIndeterminate(false);
		progressBar.setMax(100);
		progressBar.setProgress(values[0]);
	}

	@Override
	protected Object doInBackground(Object... params) {
		
		// loadTranslation does not read params.
		return loadTranslation((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		
		onTranslationLoaded((SparseArray) result);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		
		updateProgress((Integer[]) values);
	}

}
