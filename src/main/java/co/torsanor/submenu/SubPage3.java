/*
 * Submenu screen built on the mainpage3 layout that titles itself with submenu_header_103 and
 * links its first ten buttons to the ten addresses in urls. Tapping btn40N starts
 * DynamicPageActivity with fileName set to urls[N-1], the title from menuitem_40N and header "4".
 * These are the same extras and target activity SubPage1 uses, paired here with a different
 * heading and address list.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;

public class SubPage3 extends Activity{
	
	Button btn401,btn402,btn403,btn404,btn405,btn406,btn407,btn408,btn409,btn410;
	Button btn411,btn412,btn413,btn414,btn415,btn416,btn417,btn418,btn419,btn420;
	Button btn421,btn422,btn423,btn424,btn425;
	
	/**
	 * The array has exactly ten entries, one per wired button, so urls[9] is the highest index
	 * read; a handler for a button past btn410 would need a new entry here, or it would throw
	 * ArrayIndexOutOfBoundsException.
	 */
	String[] urls= {
			"http://content.festapp.example/games/?page_id=7",		
			"http://content.festapp.example/games/?page_id=8",
			"http://content.festapp.example/games/?page_id=11",
			"http://content.festapp.example/games/?page_id=13",
			"http://content.festapp.example/games/?page_id=15",

			"http://content.festapp.example/games/?page_id=17",

			"http://content.festapp.example/games/?page_id=19",

			"http://content.festapp.example/games/?page_id=21", 
			"http://content.festapp.example/games/?page_id=23", 
			"http://content.festapp.example/games/?page_id=25"

			};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Same layout as MainPage3 and SubPage1, so the ids btn401 to btn410 and lblJudul all come
		// from mainpage3.
		setContentView(R.layout.mainpage3);
		TextView title=(TextView) findViewById(R.id.lblJudul);
		// Replaces the layout's heading text so the shared layout shows this screen's header;
		// lblJudul must exist, because title is not null-checked.
		title.setText(getString(R.string.submenu_header_103));
		
		// Lookups return null for ids missing from the layout, and the if checks below then leave
		// such a button without a handler.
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

		
		// Each listener is an anonymous inner class that reads urls from this activity at tap
		// time.
		if(btn401!=null) {
			btn401.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
					// For example, btn401 sends urls[0], the first address, under the fileName
					// key.
					about.putExtra("fileName", urls[0]);
	                about.putExtra("title",getString(R.string.menuitem_401));
	                 // header is the string "4" for all ten buttons on this screen.
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}

		if(btn402!=null) {
			btn402.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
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
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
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
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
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
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
					about.putExtra("fileName", urls[4]);
	                about.putExtra("title",getString(R.string.menuitem_405));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}
		
		
		// Buttons btn406 to btn410 repeat the pattern: button 40N reads index N-1 of urls and the
		// string menuitem_40N.
		if(btn406!=null) {
			btn406.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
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
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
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
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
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
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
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
					Intent about = new Intent(SubPage3.this, DynamicPageActivity.class);
					// urls[9] is the last element of the ten-entry array.
					about.putExtra("fileName", urls[9]);
	                about.putExtra("title",getString(R.string.menuitem_410));
	                 about.putExtra("header","4");
	                 
	                  startActivity(about);
				}
			});
		}
	}
}
