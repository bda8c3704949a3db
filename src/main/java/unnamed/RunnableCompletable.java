package unnamed;

/**
 * Runs its runnable on each subscribe, then completes; a throwing runnable ends in onError instead.
 */
public final class RunnableCompletable extends Completable {
	public final Runnable run;

	public RunnableCompletable(Runnable run) {
		this.run = run;
	}

	@Override
	public void subscribe(CompletableObserver observer) {
		try {
			run.run();
		} catch (Throwable error) {
			observer.onError(error);
			return;
		}
		observer.onComplete();
	}
}
