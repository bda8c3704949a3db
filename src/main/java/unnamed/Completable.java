package unnamed;

/**
 * A deferred action: nothing runs until subscribe, which starts it and tells the observer how it
 * ended.
 */
public abstract class Completable {
	/**
	 * The action runs here, not at construction; RunnableCompletable runs it on every call.
	 */
	public abstract void subscribe(CompletableObserver observer);
}
