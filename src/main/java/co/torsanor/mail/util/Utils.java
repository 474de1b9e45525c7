/*
 * Reports network reachability to a callback, synchronously on the caller's thread, as the text
 * "true" or "false".
 */
package co.torsanor.mail.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
	
	
	
	public static void checkInternetConnection(Context ctx, CallBackFunction call) {
		ConnectivityManager conMgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
		boolean response;
		// The result is true only when an active network exists and is both connected and
		// available; otherwise it is false.
		if (networkInfo == null) {
			response = false;
		} else {
			if (!networkInfo.isConnected())
				response = false;
			else if (!networkInfo.isAvailable())
				response = false;
			else
				response = true;
		}
		call.FunctionToCall(response + "");
		return;
	}

}
