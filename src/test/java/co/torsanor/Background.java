/*
 * Test helper: its constructor sends every AsyncTask the app starts to its own two-thread pool,
 * and finish alternates between running the main looper and waiting on that pool until both are
 * quiet or two minutes pass.
 */
package co.torsanor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app's AsyncTasks on a pool of its own, so that a test can wait for them. */
public class Background {
	private final ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());

	public Background() {
		ShadowPausedAsyncTask.overrideExecutor(pool);
	}

	/** Waits for the tasks, and runs what they post to the main thread, until none is left. */
	public void finish() throws InterruptedException {
		long deadline = System.currentTimeMillis() + 120_000;
		// The looper runs before the wait, so posted work that starts tasks gets going, and after
		// it, so task results are delivered; repeating covers results that start further tasks.
		do {
			shadowOf(Looper.getMainLooper()).idle();
			awaitTasks(deadline);
			shadowOf(Looper.getMainLooper()).idle();
		} while (pool.getCompletedTaskCount() != pool.getTaskCount() && System.currentTimeMillis() < deadline);
	}

	/** Waits for the tasks, without running what they post to the main thread. */
	public void awaitTasks() throws InterruptedException {
		awaitTasks(System.currentTimeMillis() + 120_000);
	}

	private void awaitTasks(long deadline) throws InterruptedException {
		// Polls every 20 ms; the counts match once every submitted task has ended. The deadline
		// ends a hang without failing the test.
		while (pool.getCompletedTaskCount() != pool.getTaskCount() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
	}
}
