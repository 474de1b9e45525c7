/*
 * Drives the gallery screens under Robolectric from both places that open them: the dashboard's
 * ninth button and the home menu's gallery button. Each test follows the intent that was started
 * into the album list or the thumbnail grid and checks counts, captions and decoded bitmaps. Other
 * tests check the albums GalleryHelper builds, including that every picture path opens and decodes
 * from the app's assets, and that a CategoryItem keeps its content through a Parcel round trip.
 * openGrid is the shared step that launches the thumbnail screen from an intent and checks its
 * title.
 */
package co.torsanor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;
import co.torsanor.gallery.model.Image;
import co.torsanor.gallery.sample.models.CategoryItem;
import co.torsanor.main.common.GalleryHelper;
import co.torsanor.main.common.RWrapper;
import co.torsanor.main.dashboard.MainDashboardActivity;
import co.torsanor.submenu.MainPage;

import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Builds the thumbnail activity from whatever intent the caller captured, so the screen runs
	 * on the extras the app really sent; the title check ties the TITLE_NAME extra to the header
	 * view before the grid is returned.
	 */
	private static GridView openGrid(Intent intent) {
		GalleryThumbActivity thumbs = Robolectric.buildActivity(GalleryThumbActivity.class, intent).setup().get();
		assertEquals(intent.getStringExtra("TITLE_NAME"), ((TextView) thumbs.findViewById(R.id.gallery_title)).getText().toString());
		return thumbs.findViewById(R.id.gallery_grid);
	}

	@Test
	public void printShopShowsElevenCaptionedPictures() {
		MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
		// Under Robolectric a click only records the intent it starts; the next line takes that
		// intent and launches the grid from it.
		dashboard.findViewById(RWrapper.get("R.id.btn_9")).performClick();
		GridView grid = openGrid(shadowOf(dashboard).getNextStartedActivity());
		assertEquals(11, grid.getAdapter().getCount());
		// With a null convertView the adapter must inflate a fresh cell, so caption and image can
		// be read without the grid being laid out.
		View cell = grid.getAdapter().getView(0, null, grid);
		String caption = ((TextView) cell.findViewById(R.id.thumb_caption)).getText().toString();
		// Only the prefix is fixed, because the caption goes on after the price line; the message
		// argument shows the whole caption if the check fails.
		assertTrue(caption, caption.startsWith("Qutub Minor Miniature \nPrice: 549\n"));
		// The casts require the cell's image to be a BitmapDrawable, and a non-null bitmap shows a
		// picture was actually decoded and set.
		assertNotNull(((BitmapDrawable) ((ImageView) cell.findViewById(R.id.thumb_image)).getDrawable()).getBitmap());
	}

	@Test
	public void homeMenuGalleryListsAvenuesAndOpensItsPictures() {
		MainPage menu = Robolectric.buildActivity(MainPage.class).setup().get();
		menu.findViewById(R.id.btn105).performClick();
		GalleryCategoryActivity albums = Robolectric
				.buildActivity(GalleryCategoryActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		ListView list = albums.findViewById(R.id.gallery_list);
		assertEquals(1, list.getAdapter().getCount());
		// setup() has laid the list out, so row 0 exists as a child view; with one album it is the
		// only row.
		View row = list.getChildAt(0);
		assertEquals("Avenues", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		// The second line is the description followed by the picture count in parentheses, here
		// 18.
		assertEquals("Avenues Photos (18 pictures)", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
		shadowOf(list).performItemClick(0);
		Intent open = shadowOf(albums).getNextStartedActivity();
		assertEquals(GalleryThumbActivity.class.getName(), open.getComponent().getClassName());
		GridView grid = openGrid(open);
		assertEquals(18, grid.getAdapter().getCount());
		// Position 17 is the last of 18, and its caption is the album name followed by the
		// one-based number: Avenues18.
		View last = grid.getAdapter().getView(17, null, grid);
		assertEquals("Avenues18", ((TextView) last.findViewById(R.id.thumb_caption)).getText().toString());
		assertNotNull(((BitmapDrawable) ((ImageView) last.findViewById(R.id.thumb_image)).getDrawable()).getBitmap());
	}

	@Test
	public void commonHelperBuildsFourNumberedAlbumsOfBundledPictures() throws Exception {
		ArrayList<CategoryItem> albums = GalleryHelper.getAlbumsList();
		int[] sizes = { 5, 16, 7, 9 };
		String[] names = { "Orientationday", "Womanhood", "antardhvani", "International Conference" };
		assertEquals(4, albums.size());
		for (int i = 0; i < 4; i++) {
			ArrayList<Image> images = albums.get(i).getImages();
			assertEquals(sizes[i], images.size());
			// The last title is the base name followed by the album size; for example, index 4 of
			// the 5 Orientationday pictures must be Orientationday5.
			assertEquals(names[i] + sizes[i], images.get(sizes[i] - 1).getTitle());
			for (Image image : images) {
				InputStream in = RuntimeEnvironment.getApplication().getAssets().open(image.getPath().substring("assets://".length()));
				// open throws for an absent file and decodeStream returns null for data it can't
				// decode; either case fails here, naming the path.
				assertNotNull(image.getPath(), BitmapFactory.decodeStream(in));
				in.close();
			}
		}
		// The file name 2(16).jpg under img/womanhood/ shows that folder and file names don't
		// follow the picture titles.
		assertEquals("assets://img/womanhood/2(16).jpg", albums.get(1).getImages().get(15).getPath());
		// A second call must give a list equal to the first by List.equals, which compares the
		// items pairwise with their own equals.
		assertEquals(albums, GalleryHelper.getAlbumsList());
	}

	@Test
	public void albumKeepsItsPicturesThroughAParcel() {
		// This album comes from StoreHelper, not GalleryHelper: it is the Print Shop set of 11
		// pictures.
		CategoryItem album = co.torsanor.submenu.StoreHelper.getAlbumsList().get(0);
		Parcel parcel = Parcel.obtain();
		album.writeToParcel(parcel, 0);
		// Reading starts at the current position, which after writing is the end, so the parcel
		// must be rewound to 0 before reading.
		parcel.setDataPosition(0);
		CategoryItem copy = CategoryItem.CREATOR.createFromParcel(parcel);
		assertEquals("Print Shop", copy.getTitle());
		assertEquals("Avenues Photos", copy.getDescription());
		assertEquals(11, copy.getImages().size());
		assertEquals("assets://store/2(11).jpg", copy.getImages().get(10).getPath());
		// The title is compared with the source's title rather than a fixed text, so this checks
		// only that it survives the parcel.
		assertEquals(album.getImages().get(10).getTitle(), copy.getImages().get(10).getTitle());
	}
}
