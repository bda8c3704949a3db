package unnamed;

/**
 * Told how a {@link Completable} ended: onComplete() or onError(Throwable), once per subscribe.
 */
public interface CompletableObserver {
	void onComplete();

	/**
	 * Gets whatever Throwable the action threw, errors included, not only exceptions.
	 */
	void onError(Throwable error);
}
