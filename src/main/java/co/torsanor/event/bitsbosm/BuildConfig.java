package co.torsanor.event.bitsbosm;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
