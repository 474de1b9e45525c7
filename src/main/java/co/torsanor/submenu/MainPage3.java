/*
 * Menu screen that binds five buttons from the mainpage3 layout and gives each a click handler
 * that opens DetailsPageActivity. Each handler builds a fresh Intent with three string extras:
 * fileName set to a local HTML file name matching the button number, title taken from the matching
 * menuitem string resource, and header fixed at "4". The handlers keep no state between taps, so
 * buttons can be pressed repeatedly and in any order.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import co.torsanor.event.bitsbosm.R;

public class MainPage3 extends Activity {
	Button btn401,btn402,btn403,btn404,btn405;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage3);
		// findViewById returns null when the layout has no view with that id, and the checks below
		// then skip wiring that button instead of failing.
		btn401 = (Button) findViewById(R.id.btn401);
		btn402 = (Button) findViewById(R.id.btn402);
		btn403 = (Button) findViewById(R.id.btn403);
		btn404 = (Button) findViewById(R.id.btn404);
		btn405 = (Button) findViewById(R.id.btn405);
		
		if(btn401!=null) {
			btn401.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// getString runs at tap time rather than in onCreate, so the title comes from
					// the resources in effect when the button is pressed.
					Intent about = new Intent(MainPage3.this, DetailsPageActivity.class);

	                  	// The value is a bare file name, not a path or URL; for example, btn401
	                  	// sends "401.html". SubPage1 and SubPage3 reuse this layout but send full
	                  	// addresses to DynamicPageActivity under the same key.
	                  	about.putExtra("fileName", "401.html");
	                 	about.putExtra("title", getString(R.string.menuitem_401));
	                 	// header is passed as the string "4", not an int, for all five buttons on
	                 	// this screen.
	                 	about.putExtra("header", "4");
	                 	
	                  	startActivity(about);
				}
			});
		}

		if(btn402!=null) {
			btn402.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(MainPage3.this, DetailsPageActivity.class);

	                  	about.putExtra("fileName", "402.html");
	                 	about.putExtra("title", getString(R.string.menuitem_402));
	                 	about.putExtra("header", "4");
	                 	
	                  	startActivity(about);
				}
			});
		}


		if(btn403!=null) {
			btn403.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(MainPage3.this, DetailsPageActivity.class);

	                  	about.putExtra("fileName", "403.html");
	                 	about.putExtra("title", getString(R.string.menuitem_403));
	                 	about.putExtra("header", "4");
	                 	
	                  	startActivity(about);
				}
			});
		}

		if(btn404!=null) {
			btn404.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(MainPage3.this, DetailsPageActivity.class);

	                  	about.putExtra("fileName", "404.html");
	                 	about.putExtra("title", getString(R.string.menuitem_404));
	                 	about.putExtra("header", "4");
	                 	
	                  	startActivity(about);
				}
			});
		}

		if(btn405!=null) {
			btn405.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(MainPage3.this, DetailsPageActivity.class);

	                  	about.putExtra("fileName", "405.html");
	                 	about.putExtra("title", getString(R.string.menuitem_405));
	                 	about.putExtra("header", "4");
	                 	
	                  	startActivity(about);
				}
			});
		}

		
	}
}
