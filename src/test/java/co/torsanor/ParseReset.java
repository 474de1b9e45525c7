/*
 * Before each test's Application is set up, uses reflection on the Parse class to find whether it
 * is initialized and, if so, clears its eventuallyQueue field and calls destroy, so the next
 * Parse.initialize starts fresh.
 */
package co.torsanor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Parse may be initialized once per JVM, but Robolectric makes a new Application (whose onCreate
 * initializes it) for each test: undo the last test's Parse setup first.
 */
public class ParseReset implements TestEnvironmentLifecyclePlugin {
	@Override
	public void onSetupApplicationState() {
		reset();
	}

	public static void reset() {
		try {
			// Loaded through the context class loader, so the Parse class reset is the one the
			// test's app code uses.
			Class<?> parse = Class.forName("com.parse.Parse", true, Thread.currentThread().getContextClassLoader());
			Method isInitialized = parse.getDeclaredMethod("isInitialized");
			isInitialized.setAccessible(true);
			// Not yet initialized, as before the first test, so there is nothing to undo.
			if (!(Boolean) isInitialized.invoke(null)) return;
			Field queue = parse.getDeclaredField("eventuallyQueue");
			queue.setAccessible(true);
			queue.set(null, null);
			Method destroy = parse.getDeclaredMethod("destroy");
			destroy.setAccessible(true);
			destroy.invoke(null);
		} catch (ReflectiveOperationException e) {
			// Any missing member stops the run here instead of leaving Parse set up.
			throw new IllegalStateException(e);
		}
	}
}
