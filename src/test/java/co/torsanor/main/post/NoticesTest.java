/*
 * Covers the notice pipeline. PostsReciever fetches the RSS served by FestivalBackendStub into
 * PostDatabaseHandler, and the alarm receiver starts that service. The notice list and detail
 * screens read from the store, and the handler answers queries by category, by id and for unread
 * counts. Each test starts a fresh stub server and writes its feed URL into the static
 * Constants.NOTICE_BACKEND_URL before anything runs; the server is stopped afterwards. Tests call
 * Background.finish after starting work and before asserting on its results. The notice and post
 * helpers build feed items and stored rows with numbered or chosen fields.
 */
package co.torsanor.main.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import co.torsanor.Background;
import co.torsanor.event.bitsbosm.R;
import co.torsanor.main.common.RWrapper;
import co.torsanor.main.config.Constants;
import co.torsanor.main.dashboard.MainDashboardActivity;
import co.torsanor.main.service.MyStartServiceReceiver;
import co.torsanor.main.service.PostsReciever;
import co.torsanor.stubs.FestivalBackendStub;
import co.torsanor.stubs.FestivalBackendStub.Notice;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Built on the test application for each test instance; every test expects the store to be
	 * empty at its start, e.g. the first test counts exactly its three feed items.
	 */
	private final PostDatabaseHandler db = new PostDatabaseHandler(app);
	private final Background background = new Background();
	private FestivalBackendStub backend;

	@Before
	public void startFeed() throws Exception {
		backend = new FestivalBackendStub();
		// The URL must be in place before the service is started; the stub binds a free port, so
		// the URL differs from test to test.
		Constants.NOTICE_BACKEND_URL = backend.feedUrl();
	}

	@After
	public void stopFeed() {
		backend.stop();
	}

	private PostsReciever runService() throws Exception {
		// startCommand(0, 1) passes no flags and start id 1; finish then lets the queued work
		// complete before the service object is returned for checks.
		ServiceController<PostsReciever> service = Robolectric.buildService(PostsReciever.class).create().startCommand(0, 1);
		background.finish();
		return service.get();
	}

	private static Notice notice(int n, String... categories) {
		// The day is written as "0" + n, so n must be 1 to 9 for a two-digit day: n = 3 gives 03,
		// while n = 10 would give 010. The body holds markup and an escaped ampersand so the test
		// can check it is stored exactly as given.
		return new Notice("notice-" + n, "Notice " + n, "http://feed.example/?p=" + n, "Mon, 0" + n + " Dec 2026 10:00:00 +0000",
				"<p>Body <b>" + n + "</b> &amp; more</p>", "Desk " + n, categories);
	}

	/**
	 * Only key, subject, body and the first and tenth category are set, so filter tests can put a
	 * category in either end column.
	 */
	private static Post post(String key, String subject, String cat1, String cat10) {
		Post post = new Post();
		post.setNoticeKey(key);
		post.setNoticeSubject(subject);
		post.setNoticeBody("<p>" + subject + "</p>");
		post.setNoticeCat1(cat1);
		post.setNoticeCat10(cat10);
		return post;
	}

	@Test
	public void serviceStoresEachFeedItemOnce() throws Exception {
		backend.addNotice(notice(1, "Events", "Day 1"));
		backend.addNotice(notice(2));
		backend.addNotice(notice(3, "Sports"));
		// The service stops itself once the fetch is done.
		assertTrue(shadowOf(runService()).isStoppedBySelf());
		List<Post> stored = db.getAllNotices(null, -1);
		assertEquals(3, stored.size());
		// Rows come back newest first, so the first feed item, stored first, is at index 2 of 3.
		Post first = stored.get(2);
		assertEquals("notice-1", first.getNoticeKey());
		assertEquals("Notice 1", first.getNoticeSubject());
		assertEquals("http://feed.example/?p=1", first.getNoticeLink());
		assertEquals("Mon, 01 Dec 2026 10:00:00 +0000", first.getNoticeDate());
		// The stub escapes the content once more for XML (&amp; becomes &amp;amp;), so after
		// parsing the stored body equals the original text, &amp; included.
		assertEquals("<p>Body <b>1</b> &amp; more</p>", first.getNoticeBody());
		assertEquals("Desk 1", first.getNoticeAuthor());
		// Categories fill cat1, cat2 and onward in feed order, and a slot with no category stays
		// null.
		assertEquals("Events", first.getNoticeCat1());
		assertEquals("Day 1", first.getNoticeCat2());
		assertNull(first.getNoticeCat3());

		// The second run reads all four items again but adds only the new one, so keys already
		// stored are skipped; addNotice's false for a repeated key is checked below.
		backend.addNotice(notice(4));
		runService();
		stored = db.getAllNotices(null, -1);
		assertEquals(4, stored.size());
		assertEquals("notice-4", stored.get(0).getNoticeKey());
	}

	@Test
	public void withoutAConnectionNothingIsFetched() throws Exception {
		// With no active network the service still stops itself, but it stores nothing even though
		// the stub has an item.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		backend.addNotice(notice(1));
		assertTrue(shadowOf(runService()).isStoppedBySelf());
		assertEquals(0, db.getAllNotices(null, -1).size());
	}

	@Test
	public void alarmBroadcastStartsTheService() {
		// Calls onReceive directly, as the alarm's broadcast would, and expects it to start the
		// fetch service.
		new MyStartServiceReceiver().onReceive(app, new Intent(app, MyStartServiceReceiver.class));
		assertEquals(PostsReciever.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void noticeListShowsNewestFirstAndOpensANotice() throws Exception {
		// Inserted in this order, so b gets the higher id and must be listed first.
		db.addNotice(post("a", "Older", "Events", null));
		db.addNotice(post("b", "Newer", "Sports", null));
		MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
		dashboard.findViewById(RWrapper.get("R.id.btn_7")).performClick();
		Intent open = shadowOf(dashboard).getNextStartedActivity();
		ListPostsActivity list = Robolectric.buildActivity(ListPostsActivity.class, open).setup().get();
		// The list loads its rows in the background; finish lets that load and its result on the
		// main thread complete before the rows are read.
		background.finish();
		ListView rows = list.getListView();
		assertEquals(2, rows.getAdapter().getCount());
		TextView title = rows.getChildAt(0).findViewById(R.id.title);
		assertEquals("Newer", title.getText().toString());
		// The view with id link shows the notice's first category here, not its link.
		assertEquals("Sports", ((TextView) rows.getChildAt(0).findViewById(R.id.link)).getText().toString());

		shadowOf(rows).performItemClick(0);
		Intent show = shadowOf(list).getNextStartedActivity();
		assertEquals(DisplayPostsActivity.class.getName(), show.getComponent().getClassName());
		assertEquals("Newer", show.getStringExtra("page_title"));
		// The detail screen gets subject and HTML body as extras and shows the body through
		// loadDataWithBaseURL.
		assertEquals("<p>Newer</p>", show.getStringExtra("page_content"));
		DisplayPostsActivity page = Robolectric.buildActivity(DisplayPostsActivity.class, show).setup().get();
		assertEquals("Newer", ((TextView) page.findViewById(R.id.webpage_title)).getText().toString());
		assertEquals("<p>Newer</p>",
				shadowOf((WebView) page.findViewById(R.id.webpage_html_content)).getLastLoadDataWithBaseURL().data);

		// Back from the list starts the dashboard and finishes the list.
		list.onBackPressed();
		assertEquals(MainDashboardActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(list.isFinishing());
	}

	@Test
	public void noticeListReadsTheStoreInTheBackground() throws Exception {
		db.addNotice(post("a", "Older", "Events", null));
		// Only create() is run, and this is enough to start the background read of the store.
		ListPostsActivity list = Robolectric.buildActivity(ListPostsActivity.class).create().get();
		background.awaitTasks();
		// stored after the background read, before the main thread shows its result
		db.addNotice(post("b", "Newer", "Sports", null));
		// Running the main looper delivers the read's result; a count of 1 shows the rows were
		// taken before b was stored, not re-read when shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getListView().getAdapter().getCount());
	}

	@Test
	public void noticeKeyCheckClosesItsCursor() {
		List<Cursor> opened = new ArrayList<Cursor>();
		// The cursor factory records every cursor the in-memory database opens, so the test can
		// see whether isNoticeExists closes the one it used.
		SQLiteDatabase store = SQLiteDatabase.create((database, driver, table, query) -> {
			Cursor cursor = new SQLiteCursor(driver, table, query);
			opened.add(cursor);
			return cursor;
		});
		// onCreate builds the handler's tables on this separate in-memory database, which
		// isNoticeExists is then given directly.
		db.onCreate(store);
		assertFalse(db.isNoticeExists(store, "a"));
		// Even a lookup that finds no row must close the cursor it opened.
		assertTrue(opened.get(0).isClosed());
		store.close();
	}

	@Test
	public void storeFiltersByAnyCategoryColumnAndById() {
		// addNotice returns true for a new key and false for a repeated one, whatever the other
		// fields hold.
		assertTrue(db.addNotice(post("a", "Tenth column", null, "Sports")));
		assertTrue(db.addNotice(post("b", "First column", "Sports", null)));
		assertTrue(db.addNotice(post("c", "Other", "Music", null)));
		assertFalse(db.addNotice(post("a", "Same key", null, null)));
		// The Sports filter matches a through cat10 and b through cat1, so it searches every
		// category column, not only the first.
		assertEquals(2, db.getAllNotices("Sports", -1).size());
		assertEquals(0, db.getAllNotices("Chess", -1).size());

		// Newest first, index 1 of the two Sports rows is a, the row with Sports in cat10.
		Post tenth = db.getAllNotices("Sports", -1).get(1);
		assertEquals("Sports", tenth.getNoticeCat10());
		// With an id given, a is returned although its categories don't include Music, so the id
		// takes precedence over the category.
		List<Post> byId = db.getAllNotices("Music", Integer.parseInt(tenth.getNoticeID()));
		assertEquals(1, byId.size());
		assertEquals("a", byId.get(0).getNoticeKey());

		// A post built without an id removes nothing, even though key b is stored, so deletion
		// goes by id.
		db.deleteNotice(post("b", "No id", null, null));
		assertEquals(3, db.getAllNotices(null, -1).size());
		db.deleteNotice(tenth);
		assertEquals(2, db.getAllNotices(null, -1).size());
		assertEquals(0, db.getAllNotices(null, Integer.parseInt(tenth.getNoticeID())).size());
	}

	@Test
	public void categoryCountsAndTimestamps() {
		// A category with no row in the unread table counts 0 and has a null timestamp.
		assertEquals(0, db.getCategoryCount("Sports"));
		assertNull(db.getCategoryTimestamp("Sports"));
		ContentValues row = new ContentValues();
		row.put(PostDatabaseHandler.COL_NOTICE_CAT, "Sports");
		row.put(PostDatabaseHandler.COL_NOTICE_NUM, 5);
		row.put(PostDatabaseHandler.COL_NOTICE_TIMESTAMP, "2026-12-15 10:00");
		// The row is written directly through the handler's writable database using its own table
		// and column constants.
		db.getWritableDatabase().insert(PostDatabaseHandler.TABLE_UNREAD_NOTICES, null, row);
		assertEquals(5, db.getCategoryCount("Sports"));
		assertEquals("2026-12-15 10:00", db.getCategoryTimestamp("Sports"));
		// updateCategoryCount replaces the count rather than adding to it (5 becomes 7, not 12)
		// and leaves other categories at 0.
		db.updateCategoryCount("Sports", 7);
		assertEquals(7, db.getCategoryCount("Sports"));
		assertEquals(0, db.getCategoryCount("Music"));
	}
}
