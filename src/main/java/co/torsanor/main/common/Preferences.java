/*
 * Stores each PrefType as a boolean in one private preferences file, keyed by the enum constant's
 * name; renaming a constant therefore loses its stored value.
 */
package co.torsanor.main.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App flags kept in SharedPreferences, one boolean per PrefType.
 */
public class Preferences {

	private static final String PREFS_NAME = "college_preferences";

	public enum PrefType {
		FIRST_TIME_USER
	}

	/**
	 * False until the flag has been stored with add.
	 */
	public static boolean getBoolean(PrefType type, Context context) {
		return prefs(context).getBoolean(type.name(), false);
	}

	public static void add(PrefType type, boolean value, Context context) {
		// apply updates the in-memory copy at once, so a following getBoolean sees the value, and
		// writes it to disk in the background.
		prefs(context).edit().putBoolean(type.name(), value).apply();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
