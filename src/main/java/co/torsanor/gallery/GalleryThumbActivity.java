/*
 * Builds a grid from the Category parcelled in the intent: each Image gives a row of its path and
 * title, and a custom ViewBinder turns the path into a bitmap read from assets and the title into
 * styled HTML text. The theme and header title come from extras that GalleryCategoryActivity sets.
 */
package co.torsanor.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;
import co.torsanor.gallery.model.Category;
import co.torsanor.gallery.model.Image;
import co.torsanor.gallery.themes.Themes;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid of one album's pictures, each captioned with its name rendered as HTML.
 */
public class GalleryThumbActivity extends Activity {

	/**
	 * Prefix a path must carry to be read from assets; it is cut off before the lookup.
	 */
	private static final String ASSETS = "assets://";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(getIntent().getIntExtra(getString(R.string.THEME), Themes.THEME1));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_thumb);
		((TextView) findViewById(R.id.gallery_title))
				.setText(getIntent().getStringExtra(getString(R.string.TITLE_NAME)));

		Category category = getIntent().getParcelableExtra(getString(R.string.category));
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Image image : category.getImages()) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("path", image.getPath());
			row.put("name", image.getTitle());
			rows.add(row);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, rows, R.layout.gallery_thumb_item,
				new String[] { "path", "name" }, new int[] { R.id.thumb_image, R.id.thumb_caption });
		// Returning true tells SimpleAdapter the view is already bound, so it never sets the raw
		// path string on the image itself.
		adapter.setViewBinder(new SimpleAdapter.ViewBinder() {
			@Override
			public boolean setViewValue(View view, Object data, String text) {
				// An ImageView gets the picture read from the path; any other view is the caption,
				// whose title may carry HTML tags. A null bitmap leaves the cell blank, and the
				// picture is read again each time a cell is bound.
				if (view instanceof ImageView) {
					((ImageView) view).setImageBitmap(loadPicture(text));
				} else {
					((TextView) view).setText(Html.fromHtml(text));
				}
				return true;
			}
		});
		((GridView) findViewById(R.id.gallery_grid)).setAdapter(adapter);
	}

	/**
	 * Reads an "assets://" path from the app's assets; null when it is missing.
	 */
	private Bitmap loadPicture(String path) {
		if (path == null || !path.startsWith(ASSETS)) return null;
		try {
			InputStream in = getAssets().open(path.substring(ASSETS.length()));
			try {
				// decodeStream gives null for data it cannot decode, which also yields an empty
				// cell; the finally closes the stream either way.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
