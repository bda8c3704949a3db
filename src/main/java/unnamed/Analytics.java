package unnamed;

/**
 * Holds the process-wide analytics flag.
 */
public final class Analytics {
	/**
	 * Volatile, so a change made on one thread is seen by readers on other threads.
	 */
	public static volatile boolean enabled;

	public static void setEnabled(boolean enabled) {
		Analytics.enabled = enabled;
	}
}
