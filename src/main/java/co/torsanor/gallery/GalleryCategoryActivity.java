/*
 * Builds a two-line list from the album list passed in the intent, one row per CategoryItem, and
 * on a click starts GalleryThumbActivity with that album, its title and the same theme. Theme,
 * title and albums travel under extras keyed by string resources, so sender and receiver must use
 * the same keys.
 */
package co.torsanor.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;
import co.torsanor.gallery.sample.models.CategoryItem;
import co.torsanor.gallery.themes.Themes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the albums passed under the categories extra; an album opens its pictures in
 * GalleryThumbActivity.
 */
public class GalleryCategoryActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		final int theme = getIntent().getIntExtra(getString(R.string.THEME), Themes.THEME1);
		// The theme is applied before super.onCreate and setContentView, so the window and the
		// inflated views both take it.
		setTheme(theme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_category);
		((TextView) findViewById(R.id.gallery_title))
				.setText(getIntent().getStringExtra(getString(R.string.TITLE_NAME)));

		final ArrayList<CategoryItem> categories = getIntent()
				.getParcelableArrayListExtra(getString(R.string.categories));
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (CategoryItem category : categories) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("title", category.getTitle());
			// The second line is the description plus a count: "Day one" with 3 images reads "Day
			// one (3 pictures)".
			row.put("detail", category.getDescription() + " (" + category.getImages().size() + " pictures)");
			rows.add(row);
		}
		ListView list = (ListView) findViewById(R.id.gallery_list);
		list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "title", "detail" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows were built in the order of categories, so the clicked position indexes the
				// same album.
				CategoryItem category = categories.get(position);
				Intent intent = new Intent(GalleryCategoryActivity.this, GalleryThumbActivity.class);
				intent.putExtra(getString(R.string.category), category);
				intent.putExtra(getString(R.string.TITLE_NAME), category.getTitle());
				// Passing the theme on keeps both gallery screens in the same style.
				intent.putExtra(getString(R.string.THEME), theme);
				startActivity(intent);
			}
		});
	}
}
