/*
 * Holds two custom permission names as string constants in a nested permission class.
 */
package teldevik.com.tap;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.samplebistro.android.permission.C2D_MESSAGE";
		public static final String PERMISSION = "com.samplebistro.android.ixvora.custom.PERMISSION";
	}
}
