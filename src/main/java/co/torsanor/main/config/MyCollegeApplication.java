/*
 * Initializes Parse once per process from Constants when the Application is created, so the server
 * address in force at that moment is the one every later Parse call uses.
 */
package co.torsanor.main.config;

import android.app.Application;

import com.parse.Parse;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's Application: sets up Parse for the live feed and holds the pool that
 * ListFeedActivity runs its tasks on.
 */
public class MyCollegeApplication extends Application {

	/**
	 * Two threads and no more: with core equal to max and an unbounded queue, extra tasks wait in
	 * line rather than being refused.
	 */
	public static ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 2, 30,
			TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

	@Override
	public void onCreate() {
		super.onCreate();
		Parse.initialize(new Parse.Configuration.Builder(this)
				.applicationId(Constants.PARSE_APPLICATION_ID)
				.clientKey(Constants.PARSE_CLIENT_KEY)
				.server(Constants.PARSE_SERVER_URL)
				.build());
	}
}
