/*
 * Wraps a Runnable in a RunnableCompletable after Preconditions.checkNotNull checks it.
 */
package unnamed;

public final class Completables {
	public static Completable fromRunnable(final Runnable run) {
		Preconditions.checkNotNull(run, "run is null");
		return new RunnableCompletable(run);
	}
}
