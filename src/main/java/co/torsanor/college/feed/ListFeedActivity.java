package co.torsanor.college.feed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ListView;

import co.torsanor.event.bitsbosm.R;
import co.torsanor.main.config.MyCollegeApplication;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Shows the newest "Post" records whose type matches one of two string resources, and fetches a
 * longer list each time the user scrolls to the end.
 */
public class ListFeedActivity extends Activity {
	List<ParseObject> posts;
	ListView listview;
	ProgressDialog mProgressDialog;
	ListViewAdapter adapter;
	private List<FeedObject> feedlist = new ArrayList<FeedObject>();
	/**
	 * The number of posts to request. Each load-more adds 20 before querying, so successive loads
	 * ask for 10, then 30, then 50 posts.
	 */
	private int limit = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.feed_listview_main);
		// Execute RemoteDataTask AsyncTask
		new RemoteDataTask().executeOnExecutor(MyCollegeApplication.threadPoolExecutor);
	}

	/**
	 * Starts a fresh load using the current limit. The limit is not reset, so after load-mores
	 * this re-fetches the larger count.
	 */
	public void refresh() {
		new RemoteDataTask().executeOnExecutor(MyCollegeApplication.threadPoolExecutor);
	}

	// RemoteDataTask AsyncTask
	private class RemoteDataTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Create a progressdialog
			mProgressDialog = new ProgressDialog(ListFeedActivity.this);
			// Set progressdialog title
			mProgressDialog.setTitle("Live Feed");
			// Set progressdialog message
			mProgressDialog.setMessage("Loading Live Feed...");
			mProgressDialog.setIndeterminate(false);
			// Show progressdialog
			mProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Create the array; it replaces the shown list only once the query has succeeded
			List<FeedObject> loaded = new ArrayList<FeedObject>();
			try {
				// Query the "Post" table in Parse.com
				ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Post");
				// Only posts whose "type" equals one of these two resource strings are returned.
				String[] arrayRequired = new String[] { getString(R.string.key_3), getString(R.string.key_5) };
				query.whereContainedIn("type", Arrays.asList(arrayRequired));
				// Newest posts come first, so setLimit keeps the most recent ones.
				query.orderByDescending("createdAt");
				query.setLimit(limit);
				posts = query.find();
				for (ParseObject post : posts) {
					FeedObject item = new FeedObject();
					String t_title = (String) post.get("Title");
					item.setTitle(t_title);
					item.setContent((String) post.get("Content"));
					// The profile value is the first character of the title, empty for an untitled post.
					item.setProfile(TextUtils.isEmpty(t_title) ? "" : t_title.charAt(0) + "");
					String t_time;

					Date d = post.getCreatedAt();
					// The time is shown as abbreviated text relative to now. A minimum resolution
					// of 0 lets the span go down to seconds.
					t_time = (String) DateUtils.getRelativeTimeSpanString(
							d.getTime(),
							new Date().getTime(),
							0L,
							DateUtils.FORMAT_ABBREV_RELATIVE);

					item.setTime(t_time);
					loaded.add(item);
				}
				feedlist = loaded;

			} catch (ParseException e) {
				// If the query fails, the list keeps the posts it had before, which may be none.
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			listview = (ListView) findViewById(R.id.listview);
			adapter = new ListViewAdapter(ListFeedActivity.this, feedlist);
			listview.setAdapter(adapter);
			mProgressDialog.dismiss();

			// endless listener
			listview.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// With a threshold of 1, more posts load only once the last row is visible.
					int threshold = 1;
					int count = listview.getCount();

					// This is checked only when scrolling stops. One load starts each time the
					// list comes to rest on the last row.
					if (scrollState == SCROLL_STATE_IDLE) {
						if (listview.getLastVisiblePosition() >= count
								- threshold) {
							// Execute LoadMoreDataTask AsyncTask
							new LoadMoreDataTask().executeOnExecutor(MyCollegeApplication.threadPoolExecutor);
						}
					}
				}

				@Override
				public void onScroll(AbsListView arg0, int arg1, int arg2,
						int arg3) {

				}
			});
		}

		// LoadMoreDataTask AsyncTask
		private class LoadMoreDataTask extends AsyncTask<Void, Void, Void> {
			/**
			 * This repeats the RemoteDataTask query, but with the limit raised by 20. The adapter
			 * is rebuilt from the whole larger result.
			 */
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Create a progressdialog
				mProgressDialog = new ProgressDialog(ListFeedActivity.this);
				// Set progressdialog title
				mProgressDialog.setTitle("Live Feed");
				// Set progressdialog message
				mProgressDialog.setMessage("Loading Live Feed...");
				mProgressDialog.setIndeterminate(false);
				// Show progressdialog
				mProgressDialog.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Create the array; it replaces the shown list only once the query has succeeded
				List<FeedObject> loaded = new ArrayList<FeedObject>();
				try {
					// Query the "Post" table in Parse.com
					ParseQuery<ParseObject> query = new ParseQuery<ParseObject>("Post");
					String[] arrayRequired = new String[] { getString(R.string.key_3), getString(R.string.key_5) };
					query.whereContainedIn("type", Arrays.asList(arrayRequired));
					query.orderByDescending("createdAt");
					// The limit is raised before the query runs. It stays raised even if the query
					// fails, so the next attempt asks for another 20.
					limit = limit + 20;
					query.setLimit(limit);
					posts = query.find();
					for (ParseObject post : posts) {
						FeedObject item = new FeedObject();
						String t_title = (String) post.get("Title");
						item.setTitle(t_title);
						item.setContent((String) post.get("Content"));
						item.setProfile(TextUtils.isEmpty(t_title) ? "" : t_title.charAt(0) + "");
						String t_time;

						Date d = post.getCreatedAt();
						t_time = (String) DateUtils.getRelativeTimeSpanString(
								d.getTime(),
								new Date().getTime(),
								0L,
								DateUtils.FORMAT_ABBREV_RELATIVE);

						item.setTime(t_time);
						loaded.add(item);
					}
					feedlist = loaded;
				} catch (ParseException e) {
					Log.e("Error", e.getMessage());
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// The position is read before the adapter is swapped, because setAdapter scrolls
				// back to the top. setSelectionFromTop then restores the old row.
				int position = listview.getLastVisiblePosition();

				// Pass the results into ListViewAdapter.java
				adapter = new ListViewAdapter(ListFeedActivity.this, feedlist);
				// Set the adapter to the ListView
				listview.setAdapter(adapter);
				listview.setSelectionFromTop(position, 0);
				// Close the progressdialog
				mProgressDialog.dismiss();
			}
		}
	}
}
