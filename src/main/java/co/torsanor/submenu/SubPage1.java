/*
 * Submenu screen that reuses the mainpage3 layout, replaces its heading with submenu_header_101,
 * and turns the first ten buttons into links to web pages. Each button btn40N opens
 * DynamicPageActivity with the fileName extra set to urls[N-1], the title from menuitem_40N and
 * header "4". The addresses sit in the instance array urls, which each click handler reads at the
 * moment it is tapped.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;

public class SubPage1 extends Activity{
	
	Button btn401,btn402,btn403,btn404,btn405,btn406,btn407,btn408,btn409,btn410;
	Button btn411,btn412,btn413,btn414,btn415,btn416,btn417,btn418,btn419,btn420;
	Button btn421,btn422,btn423,btn424,btn425;
	
	/**
	 * Index i is opened by the button numbered 401 + i; for example, urls[4] goes with btn405.
	 */
	String[] urls= {
			"http://content.festapp.example/sports/?page_id=124",		
			"http://content.festapp.example/sports/?page_id=127",
			"http://content.festapp.example/sports/?page_id=129",
			"http://content.festapp.example/sports/?page_id=131",
			"http://content.festapp.example/sports/?page_id=133",
			"http://content.festapp.example/sports/?page_id=135",
			"http://content.festapp.example/sports/?page_id=137",
			"http://content.festapp.example/sports/?page_id=139",
			"http://content.festapp.example/sports/?page_id=141", 
			"http://content.festapp.example/sports/?page_id=143", 
			"http://content.festapp.example/sports/?page_id=145",
			"http://content.festapp.example/sports/?page_id=147",
			"http://content.festapp.example/sports/?page_id=149",
			"http://content.festapp.example/sports/?page_id=151", 
			"http://content.festapp.example/sports/?page_id=153", 
			"http://content.festapp.example/sports/?page_id=155",
			"http://content.festapp.example/sports/?page_id=157",
			"http://content.festapp.example/sports/?page_id=159",
			"http://content.festapp.example/sports/?page_id=161", 
			"http://content.festapp.example/sports/?page_id=163",
			"http://content.festapp.example/sports/?page_id=165",
			"http://content.festapp.example/sports/?page_id=167",
			"http://content.festapp.example/sports/?page_id=169",
			"http://content.festapp.example/sports/?page_id=171",
			"http://content.festapp.example/sports/?page_id=173"
			};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares mainpage3 with MainPage3, which sends local HTML names to DetailsPageActivity;
		// this screen sends full addresses to DynamicPageActivity instead.
		setContentView(R.layout.mainpage3);
		// Unlike the buttons, title is not null-checked, so mainpage3 must contain lblJudul or
		// setText throws NullPointerException.
		TextView title=(TextView) findViewById(R.id.lblJudul);
		title.setText(getString(R.string.submenu_header_101));
		
		// Each lookup returns null if the layout lacks that id, and the matching if below then
		// leaves that button without a handler.
		btn401 = (Button) findViewById(R.id.btn401);
		btn402 = (Button) findViewById(R.id.btn402);
		btn403 = (Button) findViewById(R.id.btn403);
		btn404 = (Button) findViewById(R.id.btn404);
		btn405 = (Button) findViewById(R.id.btn405);
		btn406 = (Button) findViewById(R.id.btn406);
		btn407 = (Button) findViewById(R.id.btn407);
		btn408 = (Button) findViewById(R.id.btn408);
		btn409 = (Button) findViewById(R.id.btn409);
		btn410 = (Button) findViewById(R.id.btn410);

		
		if(btn401!=null) {
			btn401.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The anonymous listener reaches urls through the enclosing SubPage1 instance,
					// so the array entry is read when the button is tapped.
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					// The key is fileName even though the value is a full web address; the started
					// activity receives it under that key.
					about.putExtra("fileName", urls[0]);
	                about.putExtra("title",getString(R.string.menuitem_401));
	                 // header is the string "4" for every button on this screen.
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}

		if(btn402!=null) {
			btn402.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[1]);
	                about.putExtra("title",getString(R.string.menuitem_402));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}


		if(btn403!=null) {
			btn403.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[2]);
	                about.putExtra("title",getString(R.string.menuitem_403));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}

		if(btn404!=null) {
			btn404.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[3]);
	                about.putExtra("title",getString(R.string.menuitem_404));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}

		
		if(btn405!=null) {
			btn405.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[4]);
	                about.putExtra("title",getString(R.string.menuitem_405));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}
		
		
		// Buttons 406 to 410 follow the same pattern as 401: button 40N maps to urls[N-1] and to
		// the string menuitem_40N.
		if(btn406!=null) {
			btn406.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[5]);
	                about.putExtra("title",getString(R.string.menuitem_406));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}
		
		
		if(btn407!=null) {
			btn407.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[6]);
	                about.putExtra("title",getString(R.string.menuitem_407));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}
		
		
		if(btn408!=null) {
			btn408.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[7]);
	                about.putExtra("title",getString(R.string.menuitem_408));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}
		
		
		if(btn409!=null) {
			btn409.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[8]);
	                about.putExtra("title",getString(R.string.menuitem_409));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}
		
		
		if(btn410!=null) {
			btn410.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage1.this, DynamicPageActivity.class);
					// btn410 opens urls[9], the tenth address in the array.
					about.putExtra("fileName", urls[9]);
	                about.putExtra("title",getString(R.string.menuitem_410));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}
	}
}
