/*
 * Only inflates the mainpage1 layout; no views are looked up and no click listeners are attached
 * here.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import co.torsanor.event.bitsbosm.R;

public class MainPage1 extends Activity {
	
	Button btn200,btn205,btn210,btn215, btn220, btn225, btn230;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage1);
	}

}
