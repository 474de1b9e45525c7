/*
 * Shows the route layout and nothing else: no extras are read and no state is kept, so any intent
 * that reaches it opens the same screen.
 */
package co.torsanor.location;

import android.app.Activity;
import android.os.Bundle;

import co.torsanor.event.bitsbosm.R;

/**
 * Stand-in for the route map screen: the map needs Google Play services, a host that is not
 * rebuilt here, so this screen only shows a note in its place.
 */
public class RouteActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.route);
	}
}
