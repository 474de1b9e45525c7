/*
 * Loads an HTML file from the app's assets into a WebView, with the title and header extras shown
 * above it.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;

/**
 * Shows a page bundled in the app's assets: the fileName extra names it, under its title and
 * header.
 */
public class DetailsPageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fileName extra is a path relative to the assets folder: "about/team.html" loads
		// assets/about/team.html.
		setContentView(R.layout.details_page);
		((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.page_header)).setText(getIntent().getStringExtra("header"));
		((WebView) findViewById(R.id.page_web))
				.loadUrl("file:///android_asset/" + getIntent().getStringExtra("fileName"));
	}
}
