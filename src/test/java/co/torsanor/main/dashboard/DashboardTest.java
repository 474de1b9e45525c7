/*
 * Checks the dashboard activity under Robolectric. The tests cover its nine button labels, and the
 * work it does on launch: every launch starts the PostsReciever service, while the first one also
 * schedules one repeating alarm and sets the first-time flag. They also check which screen each
 * button opens and with which extras. Clicks go through MenusTest.click, which returns the intent
 * the click started. A last test pins RWrapper's name lookup, including the -1 and 0 it gives for
 * names it can't resolve.
 */
package co.torsanor.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;

import co.torsanor.college.feed.ListFeedActivity;
import co.torsanor.event.bitsbosm.R;
import co.torsanor.gallery.GalleryThumbActivity;
import co.torsanor.gallery.sample.models.CategoryItem;
import co.torsanor.gallery.themes.Themes;
import co.torsanor.main.common.Preferences;
import co.torsanor.main.common.RWrapper;
import co.torsanor.main.post.ListPostsActivity;
import co.torsanor.main.service.MyStartServiceReceiver;
import co.torsanor.main.service.PostsReciever;
import co.torsanor.submenu.DetailsPageActivity;
import co.torsanor.submenu.MainPage;
import co.torsanor.submenu.MenusTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds the btn_<n> name the dashboard buttons use and resolves it through RWrapper, so
	 * button numbers here run from 1 to 9.
	 */
	private Intent click(MainDashboardActivity dashboard, int button) {
		return MenusTest.click(dashboard, RWrapper.get("R.id.btn_" + button));
	}

	@Test
	public void firstLaunchSchedulesTheAlarmOnceAndEveryLaunchStartsTheService() {
		MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
		String[] words = { "Home", "About", "Schedule", "Events", "Contacts", "Stay", "Notices", "Live Feed", "Print Shop" };
		for (int i = 0; i < 9; i++) {
			Button button = dashboard.findViewById(RWrapper.get("R.id.btn_" + (i + 1)));
			assertEquals(words[i], button.getText().toString());
		}
		// getNextStartedService removes the record it returns, so the check after the second
		// launch sees only that launch's start.
		assertEquals(PostsReciever.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		List<ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(1, alarms.size());
		ScheduledAlarm alarm = alarms.get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// Two hours in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000.
		assertEquals(2 * 60 * 60 * 1000L, alarm.getIntervalMs());
		long tenMinutesOn = System.currentTimeMillis() + 600_000L;
		// The first trigger is expected about ten minutes (600,000 ms) after now; a minute of
		// slack absorbs the time between scheduling and this line.
		assertTrue(Math.abs(alarm.getTriggerAtMs() - tenMinutesOn) < 60_000L);
		// The alarm's PendingIntent targets MyStartServiceReceiver, which NoticesTest shows starts
		// the service.
		assertEquals(MyStartServiceReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(Preferences.getBoolean(Preferences.PrefType.FIRST_TIME_USER, app));

		// A second launch, after the flag was set, starts the service again but leaves the alarm
		// count at 1.
		Robolectric.buildActivity(MainDashboardActivity.class).setup();
		assertEquals(PostsReciever.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(1, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
	}

	@Test
	public void eachButtonOpensItsScreen() {
		MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
		assertEquals(MainPage.class.getName(), click(dashboard, 1).getComponent().getClassName());
		// Buttons 2 to 6 all open DetailsPageActivity; entry i of these three arrays holds the
		// file, title and header extras for button i + 2.
		int[] files = { R.string.mdb_102, R.string.mdb_103, R.string.mdb_104, R.string.mdb_105, R.string.mdb_106 };
		int[] titles = { R.string.header_2, R.string.header_3, R.string.header_4, R.string.header_5, R.string.header_6 };
		int[] headers = { R.string.head_102, R.string.head_103, R.string.head_104, R.string.head_105, R.string.head_106 };
		for (int i = 0; i < 5; i++) {
			Intent details = click(dashboard, i + 2);
			assertEquals(DetailsPageActivity.class.getName(), details.getComponent().getClassName());
			assertEquals(app.getString(files[i]), details.getStringExtra("fileName"));
			assertEquals(app.getString(titles[i]), details.getStringExtra("title"));
			assertEquals(app.getString(headers[i]), details.getStringExtra("header"));
		}
		// Button 8 opens the live feed list with no extras checked.
		assertEquals(ListFeedActivity.class.getName(), click(dashboard, 8).getComponent().getClassName());
		Intent shop = click(dashboard, 9);
		assertEquals(GalleryThumbActivity.class.getName(), shop.getComponent().getClassName());
		// The Print Shop album travels as a parcelable category extra, and its title is repeated
		// as TITLE_NAME for the grid's header.
		assertEquals("Print Shop", ((CategoryItem) shop.getParcelableExtra("category")).getTitle());
		assertEquals("Print Shop", shop.getStringExtra("TITLE_NAME"));
		assertEquals(Themes.THEME1, shop.getIntExtra("THEME", 0));
		// Button 7 is clicked last because it is the only one that finishes the dashboard;
		// isFinishing goes from false to true across this click.
		assertFalse(dashboard.isFinishing());
		assertEquals(ListPostsActivity.class.getName(), click(dashboard, 7).getComponent().getClassName());
		assertTrue(dashboard.isFinishing());
	}

	@Test
	public void resourceNamesResolveByTheirRules() {
		// RWrapper.get takes the full R.<type>.<name> form and gives -1 for a bare name or null,
		// while getResId takes a bare name plus a resource class and gives 0 when no such field
		// exists.
		assertEquals(R.id.btn_1, RWrapper.get("R.id.btn_1"));
		assertEquals(R.layout.notice, RWrapper.get("R.layout.notice"));
		assertEquals(-1, RWrapper.get("btn_1"));
		assertEquals(-1, RWrapper.get(null));
		assertEquals(R.layout.list_item, RWrapper.getResId("list_item", R.layout.class));
		assertEquals(0, RWrapper.getResId("no_such_layout", R.layout.class));
	}
}
