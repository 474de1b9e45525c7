/*
 * An Android screen that shows one submenu and turns taps on its buttons into page openings.
 * onCreate inflates the layout, sets the heading text and looks up ten buttons by resource id.
 * Each button found gets a listener that starts DynamicPageActivity. The listener passes that
 * button's address from urls, its label string and the fixed header value "4". The urls array and
 * the button fields are the only state the listeners share.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;

/**
 * The screen has no state of its own beyond its fields, which are filled once in onCreate and then
 * read by the click listeners.
 */
public class SubPage4 extends Activity {
	/**
	 * Only btn401 through btn410 are assigned in onCreate, so the other fields keep their default
	 * null.
	 */
	Button btn401, btn402, btn403, btn404, btn405, btn406, btn407, btn408, btn409, btn410, btn411, btn412, btn413, btn414, btn415, btn416, btn417, btn418, btn419, btn420, btn421, btn422, btn423, btn424, btn425;
	
	/**
	 * Entries are matched to buttons by position, so button 4NN uses index NN minus 1; each
	 * address's page_id is 277 plus twice the index, e.g. index 4 gives 285.
	 */
	String[] urls = {
			"http://cloud.portal.example/festival/?page_id=277", 
			"http://cloud.portal.example/festival/?page_id=279", 
			"http://cloud.portal.example/festival/?page_id=281", 
			"http://cloud.portal.example/festival/?page_id=283", 
			"http://cloud.portal.example/festival/?page_id=285", 
			"http://cloud.portal.example/festival/?page_id=287", 
			"http://cloud.portal.example/festival/?page_id=289", 
			"http://cloud.portal.example/festival/?page_id=291", 
			"http://cloud.portal.example/festival/?page_id=293", 
			"http://cloud.portal.example/festival/?page_id=295", 
			"http://cloud.portal.example/festival/?page_id=297", 
			"http://cloud.portal.example/festival/?page_id=299", 
			"http://cloud.portal.example/festival/?page_id=301", 
			"http://cloud.portal.example/festival/?page_id=303", 
			"http://cloud.portal.example/festival/?page_id=305", 
			"http://cloud.portal.example/festival/?page_id=307", 
			"http://cloud.portal.example/festival/?page_id=309", 
			"http://cloud.portal.example/festival/?page_id=311", 
			"http://cloud.portal.example/festival/?page_id=313", 
			"http://cloud.portal.example/festival/?page_id=315", 
			"http://cloud.portal.example/festival/?page_id=317", 
			"http://cloud.portal.example/festival/?page_id=319", 
			"http://cloud.portal.example/festival/?page_id=321", 
			"http://cloud.portal.example/festival/?page_id=323", 
			"http://cloud.portal.example/festival/?page_id=325"
			};
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity setup has to run before setContentView or findViewById are used.
        super.onCreate(savedInstanceState);
        // All findViewById lookups below search this layout, so every button id they read has to
        // exist in it for a button to be wired.
        setContentView(R.layout.mainpage3); // Menuitems
        
        // Title
		TextView title = (TextView) findViewById(R.id.lblJudul);
		// The heading comes from a string resource, not from data passed in by the Intent that
		// opened this screen.
		title.setText(getString(R.string.submenu_header_104));
        
        // findViewById returns null when the inflated layout has no view with this id; the null
        // checks below rely on that.
        btn401 = (Button)findViewById(R.id.btn401);
        btn402 = (Button)findViewById(R.id.btn402);
        btn403 = (Button)findViewById(R.id.btn403);
        btn404 = (Button)findViewById(R.id.btn404);
        btn405 = (Button)findViewById(R.id.btn405);
        btn406 = (Button)findViewById(R.id.btn406);
        btn407 = (Button)findViewById(R.id.btn407);
        btn408 = (Button)findViewById(R.id.btn408);
        btn409 = (Button)findViewById(R.id.btn409);
        btn410 = (Button)findViewById(R.id.btn410);
        
        // The null guard lets the same code run against a layout that omits some buttons, instead
        // of throwing when a listener is attached.
        if (btn401 != null)
        {
	        btn401.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// A new Intent is built on each tap, so the extras always reflect the current
					// urls entry and string resource.
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					// The address goes under the key "fileName", even though the value is a web
					// address rather than a file name.
					about.putExtra("fileName", urls[0]);
					about.putExtra("title", getString(R.string.menuitem_401));
					// The header value is passed as the string "4", not an int, so the receiving
					// activity has to read it as a string extra.
					about.putExtra("header", "4");
					startActivity(about);
				}
			});
        }
        
        // Same pattern as the first button, shifted to index 1 and menuitem_402.
        if (btn402 != null)
        {
	        btn402.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[1]);
					about.putExtra("title", getString(R.string.menuitem_402));
					about.putExtra("header", "4");
					startActivity(about);
				}
			});
        }
        
        if (btn403 != null)
        {
	        btn403.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[2]);
					about.putExtra("title", getString(R.string.menuitem_403));
					about.putExtra("header", "4");
					startActivity(about);
				}
			});
        }
        
        if (btn404 != null)
        {
	        btn404.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[3]);
					about.putExtra("title", getString(R.string.menuitem_404));
					about.putExtra("header", "4");
					startActivity(about);
				}
			});
        }
        
        // Button 405 opens urls[4], the address with page_id=285, under the menuitem_405 title.
        if (btn405 != null)
        {
	        btn405.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[4]);
					about.putExtra("title", getString(R.string.menuitem_405));
					about.putExtra("header", "4");
					startActivity(about);
				}
			});
        }
        
        if (btn406 != null)
        {
	        btn406.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[5]);
					about.putExtra("title", getString(R.string.menuitem_406));
					about.putExtra("header", "4");
					startActivity(about);
				}
			});
        }
        
        if (btn407 != null)
        {
	        btn407.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[6]);
					about.putExtra("title", getString(R.string.menuitem_407));
					about.putExtra("header", "4");
					startActivity(about);
				}
			});
        }
        
        if (btn408 != null)
        {
	        btn408.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[7]);
					about.putExtra("title", getString(R.string.menuitem_408));
					about.putExtra("header", "4");
					startActivity(about);
				}
			});
        }
        
        if (btn409 != null)
        {
	        btn409.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[8]);
					about.putExtra("title", getString(R.string.menuitem_409));
					about.putExtra("header", "4");
					startActivity(about);
				}
			});
        }
        
        // The last button wired, using index 9, the address with page_id=295.
        if (btn410 != null)
        {
	        btn410.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent about = new Intent(SubPage4.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[9]);
					about.putExtra("title", getString(R.string.menuitem_410));
					about.putExtra("header", "4");
					// startActivity leaves this screen on the back stack, so pressing back returns
					// here.
					startActivity(about);
				}
			});
        }
    }
}
