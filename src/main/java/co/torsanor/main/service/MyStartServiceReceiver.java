/*
 * Each broadcast starts PostsReciever; the receiver keeps no state and ignores the intent's
 * contents.
 */
package co.torsanor.main.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the dashboard's repeating alarm: each broadcast starts PostsReciever.
 */
public class MyStartServiceReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, PostsReciever.class));
	}
}
