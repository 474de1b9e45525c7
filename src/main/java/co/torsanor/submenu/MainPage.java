/*
 * Acts as a menu screen of seven buttons, each starting another activity when tapped. Five of them
 * open DetailsPageActivity with fileName, title and header extras taken from matching string
 * resources. One opens RouteActivity with no extras, and one opens GalleryCategoryActivity with
 * the album list from GalleryHelper plus a title and theme. Each listener is attached only if its
 * button was found in the mainpage layout.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import co.torsanor.event.bitsbosm.R;
import co.torsanor.gallery.GalleryCategoryActivity;
import co.torsanor.gallery.sample.models.CategoryItem;
import co.torsanor.gallery.themes.Themes;
import co.torsanor.location.RouteActivity;

import java.util.ArrayList;

public class MainPage extends Activity {
	
	//Button
	Button btn101,btn102, btn103, btn104, btn105, btn106,btn107;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage);
		btn101 = (Button) findViewById(R.id.btn101);
		btn102 = (Button) findViewById(R.id.btn102);
		btn103 = (Button) findViewById(R.id.btn103);
		btn104 = (Button) findViewById(R.id.btn104);
		btn105 = (Button) findViewById(R.id.btn105);
		btn106 = (Button) findViewById(R.id.btn106);
		btn107 = (Button) findViewById(R.id.btn107);
		
		// findViewById returns null for an id absent from the layout, so each button is wired only
		// when present and a missing one is skipped instead of throwing.
		if (btn101!=null) {
			btn101.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent about = new Intent(MainPage.this, DetailsPageActivity.class);
		            // All three extras come from string resources sharing the 101 suffix, so what
		            // this button opens is changed in resources, not code.
		            about.putExtra("fileName", getString(R.string.item_101));
		            about.putExtra("title", getString(R.string.menuitem_101));
		            about.putExtra("header", getString(R.string.header_101));
		            startActivity(about);
				}
			});
		} 
		if (btn102!=null) {
			btn102.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent about = new Intent(MainPage.this, DetailsPageActivity.class);
		            about.putExtra("fileName", getString(R.string.item_102));
		            about.putExtra("title", getString(R.string.menuitem_102));
		            about.putExtra("header", getString(R.string.header_102));
		            startActivity(about);
				}
			});
		}
		if (btn103!=null) {
			btn103.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent about = new Intent(MainPage.this, DetailsPageActivity.class);
		            about.putExtra("fileName", getString(R.string.item_103));
		            about.putExtra("title", getString(R.string.menuitem_103));
		            about.putExtra("header", getString(R.string.header_103));
		            startActivity(about);

				}
			});
		}
		
       if (btn104!=null) {
			btn104.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent about = new Intent(MainPage.this, DetailsPageActivity.class);
		            about.putExtra("fileName", getString(R.string.item_104));
		            about.putExtra("title", getString(R.string.menuitem_104));
		            about.putExtra("header", getString(R.string.header_104));
		            startActivity(about);

				}
			});
		}
       
       if (btn106!=null) {
			btn106.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent about = new Intent(MainPage.this, DetailsPageActivity.class);
		            about.putExtra("fileName", getString(R.string.item_106));
		            about.putExtra("title", getString(R.string.menuitem_106));
		            about.putExtra("header", getString(R.string.header_106));
		            startActivity(about);

				}
			});
       }
       
       if(btn107!=null){
			btn107.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts the route screen with no extras, so nothing about the chosen item is
					// passed along.
					Intent intent = new Intent(getApplicationContext(),	
							RouteActivity.class);
					startActivity(intent);
				}
			});
       }

		if (btn105!=null) {
			btn105.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(),
							GalleryCategoryActivity.class);
					// GalleryHelper fills its static list only while it is empty, so the first tap
					// builds the Avenues album of 18 images and later taps send that same list
					// again.
					ArrayList<CategoryItem> albumsList = GalleryHelper.getAlbumsList();
					// The extra keys here are themselves string resources rather than literals,
					// unlike the fileName, title and header keys used by the other buttons.
					i.putParcelableArrayListExtra(getString(R.string.categories), albumsList);				   
					i.putExtra(getString(R.string.TITLE_NAME), getString(R.string.theme3));
					i.putExtra(getString(R.string.THEME), Themes.THEME3);
					startActivity(i);

				}
			});
		}

	}

}
