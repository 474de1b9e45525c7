/*
 * End-to-end tests of the live feed: each test adds posts over the server's REST interface, opens
 * the feed screen from the dashboard as a user would, lets the Parse queries finish through
 * Background, checks the rows, and deletes its posts afterwards. Two tests point Parse at an
 * address with no server to see how the screen copes with a failed load.
 */
package co.torsanor.college.feed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import co.torsanor.Background;
import co.torsanor.ParseReset;
import co.torsanor.event.bitsbosm.R;
import co.torsanor.main.common.RWrapper;
import co.torsanor.main.config.Constants;
import co.torsanor.main.dashboard.MainDashboardActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Runs against the parse-server that server/start.sh starts on this machine. */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedTest {
	private static final String MASTER_KEY = "festival-master-key";
	private final Background background = new Background();
	/**
	 * objectIds of the posts this test created, so removeAddedPosts deletes only those.
	 */
	private final List<String> added = new ArrayList<String>();

	/**
	 * One REST call on the Post class with the master key; a null json sends no body, as for
	 * DELETE, and the response body comes back as text.
	 */
	private static String rest(String method, String path, String json) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:1337/parse/classes/Post" + path).openConnection();
		connection.setRequestMethod(method);
		connection.setRequestProperty("X-Parse-Application-Id", Constants.PARSE_APPLICATION_ID);
		connection.setRequestProperty("X-Parse-Master-Key", MASTER_KEY);
		if (json != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(json.getBytes(UTF_8));
			}
		}
		try {
			return new String(connection.getInputStream().readAllBytes(), UTF_8);
		} finally {
			connection.disconnect();
		}
	}

	private void addPost(String title, String type) throws Exception {
		String json = new JSONObject().put("Title", title).put("Content", "About " + title).put("type", type).toString();
		added.add(new JSONObject(rest("POST", "", json)).getString("objectId"));
		// A short pause gives each post a later creation time than the one before, so newest-first
		// order matches the order of adding.
		Thread.sleep(5);
	}

	@After
	public void removeAddedPosts() throws Exception {
		for (String id : added) rest("DELETE", "/" + id, null);
	}

	private ListView openFeed() throws Exception {
		MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
		// btn_8 opens the feed; the test builds the activity from the intent it started instead of
		// letting it launch.
		dashboard.findViewById(RWrapper.get("R.id.btn_8")).performClick();
		Intent open = shadowOf(dashboard).getNextStartedActivity();
		ListFeedActivity feed = Robolectric.buildActivity(ListFeedActivity.class, open).setup().get();
		// Waits for the feed's queries and runs their results on the main thread before the list
		// is read.
		background.finish();
		return feed.findViewById(R.id.listview);
	}

	private void scrollToTheEnd(ListView list) throws Exception {
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The feed's scroll listener sits in the ListView's private field, so it is read by
		// reflection and told that scrolling stopped at the last row, which asks for more posts.
		AbsListView.OnScrollListener endless = ReflectionHelpers.getField(list, "mOnScrollListener");
		endless.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		background.finish();
	}

	private static void serverAt(String url) {
		ParseReset.reset();
		Constants.PARSE_SERVER_URL = url;
		// Running the Application's onCreate again initializes Parse with the new URL, after
		// ParseReset has undone the earlier setup.
		RuntimeEnvironment.getApplication().onCreate();
	}

	@Test
	public void listsTheTenNewestPostsOfTheFeedTypesAndLoadsMoreAtTheEnd() throws Exception {
		String announcement = RuntimeEnvironment.getApplication().getString(R.string.key_3);
		String result = RuntimeEnvironment.getApplication().getString(R.string.key_5);
		for (int i = 1; i <= 12; i++) {
			// Even numbers are announcements and odd ones results, so newest first the order is
			// Announcement 12, Result 11, Announcement 10, down to Result 1.
			addPost(i % 2 == 0 ? "Announcement " + i : "Result " + i, i % 2 == 0 ? announcement : result);
		}
		// Its type is not one the feed shows, so it must never appear: 12 rows at the end, not 13.
		addPost("Sponsor news", "sponsor");

		ListView list = openFeed();
		assertEquals(10, list.getAdapter().getCount());
		FeedObject newest = (FeedObject) list.getAdapter().getItem(0);
		assertEquals("Announcement 12", newest.getTitle());
		assertEquals("About Announcement 12", newest.getContent());
		// The profile is one letter: "A" for the newest, an announcement, and "R" for the next
		// row, Result 11.
		assertEquals("A", newest.getProfile());
		assertTrue(newest.getTime(), newest.getTime().contains("sec"));
		assertEquals("R", ((TextView) list.getChildAt(1).findViewById(R.id.profile)).getText().toString());
		// The tenth newest of 12 is the third added, so the first page ends at Result 3.
		assertEquals("Result 3", ((FeedObject) list.getAdapter().getItem(9)).getTitle());

		scrollToTheEnd(list);
		// The scroll loaded the two that remained, Announcement 2 and Result 1.
		assertEquals(12, list.getAdapter().getCount());
		assertEquals("Result 1", ((FeedObject) list.getAdapter().getItem(11)).getTitle());
	}

	@Test
	public void withTheServerDownTheFeedComesUpEmpty() throws Exception {
		try {
			// Parse is pointed at an address with no server, so the first query fails; the feed
			// must stay open and empty.
			serverAt("http://localhost:1/parse/");
			ListView list = openFeed();
			assertEquals(0, list.getAdapter().getCount());
			assertFalse(((ListFeedActivity) list.getContext()).isFinishing());
		} finally {
			// PARSE_SERVER_URL is static and outlives the test, so it is put back for the tests
			// that follow.
			Constants.PARSE_SERVER_URL = "http://localhost:1337/parse/";
		}
	}

	@Test
	public void aFailedLoadMoreKeepsTheShownPosts() throws Exception {
		addPost("Announcement", RuntimeEnvironment.getApplication().getString(R.string.key_3));
		ListView list = openFeed();
		int shown = list.getAdapter().getCount();
		assertTrue(shown > 0);
		try {
			serverAt("http://localhost:1/parse/");
			// The first page came from the working server; only the load at the end fails, and the
			// rows already shown must remain.
			scrollToTheEnd(list);
			assertEquals(shown, list.getAdapter().getCount());
		} finally {
			Constants.PARSE_SERVER_URL = "http://localhost:1337/parse/";
		}
	}
}
