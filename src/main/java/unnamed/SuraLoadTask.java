/*
 * Runs BibleIndexParser.load on a background thread and passes the QuranData it returns to a
 * LoadCallback. The progress bar is shown in onPreExecute and hidden in onPostExecute before the
 * callback runs. A parse or I/O exception is printed, and the callback then receives the result
 * field, which is null unless an earlier run set it.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class SuraLoadTask extends AsyncTask {

	private ProgressBar progressBar;
	private Context context;
	private QuranData result;
	private LoadCallback callback;

	public SuraLoadTask(Context context, ProgressBar progressBar, LoadCallback callback) {

		this.progressBar = progressBar;
		this.context = context;
		this.callback = callback;
	}

	protected QuranData loadQuran(String... params) {

		try {

			result = new BibleIndexParser(context).load();

		} catch (XmlPullParserException |IOException e) {

			e.printStackTrace();
		}

		return result;

	}

	protected void onQuranLoaded(QuranData data) {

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
		return loadQuran((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onQuranLoaded((QuranData) result);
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
