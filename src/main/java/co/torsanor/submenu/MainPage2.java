/*
 * Activity that inflates the mainpage2 layout in onCreate and attaches no click handlers or other
 * logic of its own.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import co.torsanor.event.bitsbosm.R;

public class MainPage2 extends Activity{
	Button btn301,btn302,btn303,btn304;
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.mainpage2); 
        
    }
}
