/*
 * Fills the notice layout from the page_title and page_content extras, finding the layout and its
 * views by name through RWrapper.
 */
package co.torsanor.main.post;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import co.torsanor.main.common.RWrapper;

/**
 * One notice: its title above its HTML content.
 */
public class DisplayPostsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content is loaded as HTML with no base URL, so relative links and images inside it
		// have nothing to resolve against.
		setContentView(RWrapper.get("R.layout.notice"));
		((TextView) findViewById(RWrapper.get("R.id.webpage_title")))
				.setText(getIntent().getStringExtra("page_title"));
		((WebView) findViewById(RWrapper.get("R.id.webpage_html_content"))).loadDataWithBaseURL(
				null, getIntent().getStringExtra("page_content"), "text/html", "UTF-8", null);
	}
}
