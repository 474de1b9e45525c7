/*
 * Like DetailsPageActivity, but the fileName extra holds a full URL that the WebView loads, with
 * the title and header extras shown above it.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;

/**
 * Shows a web page: the fileName extra is its URL, shown under its title and header.
 */
public class DynamicPageActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dynamic_page);
		((TextView) findViewById(R.id.page_title)).setText(getIntent().getStringExtra("title"));
		((TextView) findViewById(R.id.page_header)).setText(getIntent().getStringExtra("header"));
		WebView web = (WebView) findViewById(R.id.page_web);
		// links open inside this screen rather than in a browser
		web.setWebViewClient(new WebViewClient());
		// The page loads after onCreate returns, while the title and header show at once.
		web.loadUrl(getIntent().getStringExtra("fileName"));
	}
}
