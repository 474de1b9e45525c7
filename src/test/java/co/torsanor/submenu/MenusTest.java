/*
 * Drives the app's menu screens under Robolectric. These are the home menu, a menu of five local
 * pages, three sub-menus with ten URL buttons each, two expandable menus, and a few screens that
 * only need to open. click is shared with DashboardTest: it clicks a view and returns the intent
 * Robolectric recorded. assertPage checks the target screen and the fileName, title and header
 * extras. assertShown then launches that screen from the intent and checks its title, its header
 * and the URL its WebView loaded. assertLocalPage adds that the file exists in the app's assets
 * and is loaded from there.
 */
package co.torsanor.submenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;
import co.torsanor.gallery.GalleryCategoryActivity;
import co.torsanor.gallery.themes.Themes;
import co.torsanor.location.RouteActivity;
import co.torsanor.main.common.RWrapper;
import co.torsanor.main.dashboard.MainDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * getNextStartedActivity gives null when the click started nothing, and it removes the intent
	 * it returns, so each click is checked on its own.
	 */
	public static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertPage(Intent intent, Class<?> screen, String fileName, String title, String header) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertEquals(fileName, intent.getStringExtra("fileName"));
		assertEquals(title, intent.getStringExtra("title"));
		assertEquals(header, intent.getStringExtra("header"));
	}

	/** Opens the page screen with the intent, and checks what it shows and loads. */
	private void assertShown(Class<? extends Activity> screen, Intent intent, String url) throws Exception {
		Activity page = Robolectric.buildActivity(screen, intent).setup().get();
		assertEquals(intent.getStringExtra("title"), ((TextView) page.findViewById(R.id.page_title)).getText().toString());
		assertEquals(intent.getStringExtra("header"), ((TextView) page.findViewById(R.id.page_header)).getText().toString());
		assertEquals(url, shadowOf((WebView) page.findViewById(R.id.page_web)).getLastLoadedUrl());
	}

	private void assertLocalPage(Intent intent) throws Exception {
		// Opening the asset and closing it at once makes an absent file fail with an IOException
		// before the screen is built.
		app.getAssets().open(intent.getStringExtra("fileName")).close();
		// The WebView must load the asset through its android_asset file URL; for example,
		// schedule.html is loaded from under android_asset.
		assertShown(DetailsPageActivity.class, intent, "file:///android_asset/" + intent.getStringExtra("fileName"));
	}

	@Test
	public void homeMenuOpensPagesGalleryAndRoute() throws Exception {
		MainPage menu = Robolectric.buildActivity(MainPage.class).setup().get();
		// btn105 is left out of the loop because it opens the gallery, and btn107 because it opens
		// the route screen.
		int[] buttons = { R.id.btn101, R.id.btn102, R.id.btn103, R.id.btn104, R.id.btn106 };
		int[][] pages = { { R.string.item_101, R.string.menuitem_101, R.string.header_101 },
				{ R.string.item_102, R.string.menuitem_102, R.string.header_102 },
				{ R.string.item_103, R.string.menuitem_103, R.string.header_103 },
				{ R.string.item_104, R.string.menuitem_104, R.string.header_104 },
				{ R.string.item_106, R.string.menuitem_106, R.string.header_106 } };
		for (int i = 0; i < buttons.length; i++) {
			Intent page = click(menu, buttons[i]);
			assertPage(page, DetailsPageActivity.class, app.getString(pages[i][0]), app.getString(pages[i][1]),
					app.getString(pages[i][2]));
			assertLocalPage(page);
		}
		Intent gallery = click(menu, R.id.btn105);
		assertEquals(GalleryCategoryActivity.class.getName(), gallery.getComponent().getClassName());
		// GalleryHelper here resolves, without an import, to the class in this package; the
		// categories extra must equal its album list.
		assertEquals(GalleryHelper.getAlbumsList(), gallery.getParcelableArrayListExtra("categories"));
		assertEquals(app.getString(R.string.theme3), gallery.getStringExtra("TITLE_NAME"));
		assertEquals(Themes.THEME3, gallery.getIntExtra("THEME", 0));
		assertEquals(RouteActivity.class.getName(), click(menu, R.id.btn107).getComponent().getClassName());
	}

	@Test
	public void dashboardInfoPageShowsTitleHeaderAndPage() throws Exception {
		MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
		Intent page = click(dashboard, RWrapper.get("R.id.btn_3"));
		assertEquals("schedule.html", page.getStringExtra("fileName"));
		assertLocalPage(page);
	}

	@Test
	public void localPageMenuOpensItsFivePages() throws Exception {
		MainPage3 menu = Robolectric.buildActivity(MainPage3.class).setup().get();
		int[] titles = { R.string.menuitem_401, R.string.menuitem_402, R.string.menuitem_403, R.string.menuitem_404,
				R.string.menuitem_405 };
		for (int i = 0; i < 5; i++) {
			Intent page = click(menu, button(401 + i));
			// Pages are named by number, so btn401 opens 401.html, and all five carry header 4.
			assertPage(page, DetailsPageActivity.class, (401 + i) + ".html", app.getString(titles[i]), "4");
			assertLocalPage(page);
		}
	}

	private static int button(int number) {
		// Resolves btn<number> in R.id by name, giving 0 when there is no such id.
		return RWrapper.getResId("btn" + number, R.id.class);
	}

	@Test
	public void subMenusShowTheirHeaderAndOpenTheirTenUrls() throws Exception {
		Class<?>[] screens = { SubPage1.class, SubPage3.class, SubPage4.class };
		int[] headers = { R.string.submenu_header_101, R.string.submenu_header_103, R.string.submenu_header_104 };
		for (int s = 0; s < screens.length; s++) {
			Activity menu = Robolectric.buildActivity(screens[s].asSubclass(Activity.class)).setup().get();
			assertEquals(app.getString(headers[s]), ((TextView) menu.findViewById(R.id.lblJudul)).getText().toString());
			// Each sub-menu's URLs are read from its own urls field, so the test follows what the
			// screen holds; setAccessible is not called, so the field must be reachable from this
			// package.
			String[] urls = (String[]) screens[s].getDeclaredField("urls").get(menu);
			for (int i = 0; i < 10; i++) {
				// All three sub-menus use btn401 to btn410 with titles menuitem_401 to
				// menuitem_410, and send the URL in the fileName extra.
				Intent page = click(menu, button(401 + i));
				assertPage(page, DynamicPageActivity.class, urls[i],
						app.getString(RWrapper.getResId("menuitem_" + (401 + i), R.string.class)), "4");
			}
		}
		// Only SubPage4's last button is launched, and its WebView must load the URL given as
		// fileName.
		Intent last = click(Robolectric.buildActivity(SubPage4.class).setup().get(), R.id.btn410);
		assertShown(DynamicPageActivity.class, last, last.getStringExtra("fileName"));
	}

	@Test
	public void expandableMenusListFourteenGroupsAndOpenTheChildsPage() throws Exception {
		// Child counts of the 14 groups, which are the same in both expandable menus.
		int[] children = { 4, 1, 1, 1, 2, 1, 2, 4, 3, 1, 1, 1, 1, 1 };
		Activity[] menus = { Robolectric.buildActivity(ExpMainPage2.class).setup().get(),
				Robolectric.buildActivity(ExpMainPage3.class).setup().get() };
		String[] files = { app.getString(R.string.file_208_3), app.getString(R.string.file_308_3) };
		String[] headers = { "3", "4" };
		for (int m = 0; m < 2; m++) {
			ExpandableListView list = menus[m].findViewById(R.id.lvExp);
			assertEquals(14, list.getExpandableListAdapter().getGroupCount());
			for (int g = 0; g < 14; g++) {
				assertEquals(children[g], list.getExpandableListAdapter().getChildrenCount(g));
			}
			// Group 7, child 2, both zero-based, is the third child of the eighth group.
			assertEquals(app.getString(R.string.exp_108_3), list.getExpandableListAdapter().getChild(7, 2));
			// The group is expanded first so that the child has a place in the flat list, which
			// performItemClick works on.
			list.expandGroup(7);
			int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(7, 2));
			list.performItemClick(null, flat, 0);
			Intent page = shadowOf(menus[m]).getNextStartedActivity();
			// Both menus open this child with the same title but their own file and header, 3 and
			// 4.
			assertPage(page, DynamicPageActivity.class, files[m], app.getString(R.string.head_108_3), headers[m]);
			assertShown(DynamicPageActivity.class, page, files[m]);
		}
	}

	@Test
	public void plainScreensOpen() {
		// These screens are only built; finding the content view shows that setup finished without
		// throwing.
		assertNotNull(Robolectric.buildActivity(MainPage1.class).setup().get().findViewById(android.R.id.content));
		assertNotNull(Robolectric.buildActivity(MainPage2.class).setup().get().findViewById(android.R.id.content));
		assertNotNull(Robolectric.buildActivity(SubPage2.class).setup().get().getWindow());
		Activity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
		// The route screen's first content child must be a TextView carrying the route_note
		// string.
		assertEquals(app.getString(R.string.route_note),
				((TextView) ((android.view.ViewGroup) route.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
	}
}
