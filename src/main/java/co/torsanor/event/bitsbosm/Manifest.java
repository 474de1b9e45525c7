/*
 * Holds custom permission names as string constants, nested under a permission class.
 */
package co.torsanor.event.bitsbosm;

public final class Manifest {
	public static final class permission {
		public static final String MAPS_RECEIVE = "co.torsanor.event.bitsbosm.permission.MAPS_RECEIVE";
		public static final String C2D_MESSAGE = "co.torsanor.event.bitsbosm.permission.C2D_MESSAGE";
	}
}
