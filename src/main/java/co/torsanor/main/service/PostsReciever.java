/*
 * Runs one fetch per start: it checks the connection and, only on "true", reads the notice feed
 * through PostParser and hands each Post to PostDatabaseHandler.addNotice in feed order.
 */
package co.torsanor.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import co.torsanor.mail.util.CallBackFunction;
import co.torsanor.mail.util.CustomAsyncTask;
import co.torsanor.mail.util.Utils;
import co.torsanor.main.config.Constants;
import co.torsanor.main.post.Post;
import co.torsanor.main.post.PostDatabaseHandler;
import co.torsanor.main.post.PostParser;

/**
 * Fetches the notice feed when the device is online and stores the notices it does not have yet,
 * then stops itself.
 */
public class PostsReciever extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Utils.checkInternetConnection(this, new CallBackFunction() {
			@Override
			public void FunctionToCall(String data) {
				if (!"true".equals(data)) {
					// Offline, the service stops at once, so nothing is fetched until the next
					// start.
					stopSelf();
					return;
				}
				new CustomAsyncTask(new CallBackFunction() {
					@Override
					public void FunctionToCall(String unused) {
						try {
							PostDatabaseHandler db = new PostDatabaseHandler(getApplicationContext());
							for (Post post : new PostParser().getPosts(Constants.NOTICE_BACKEND_URL)) {
								db.addNotice(post);
							}
						} catch (Exception e) {
							// A failed read is only logged; posts added before the failure stay
							// stored.
							Log.e("PostsReciever", "notice feed not read", e);
						}
						// Reached after success and failure alike, so both outcomes end the
						// service.
						stopSelf();
					}
				}).execute();
			}
		});
		// Not sticky: if the system kills the service it is not restarted, and the next broadcast
		// starts it again.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
