/*
 * Checks the Completable from Completables.fromRunnable: it stays idle until subscribed, runs once
 * per subscribe and sends a thrown exception to onError instead of onComplete. A null runnable
 * must throw a NullPointerException that names it. The observer appends each callback to the
 * shared log, so the order of runs and callbacks compares as one string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CompletablesTest {
	private final StringBuilder log = new StringBuilder();

	private final CompletableObserver observer = new CompletableObserver() {
		@Override
		public void onComplete() {
			log.append("complete;");
		}

		@Override
		public void onError(Throwable error) {
			log.append("error ").append(error.getMessage()).append(';');
		}
	};

	@Test
	public void fromRunnableRunsOncePerSubscribe() {
		Completable completable = Completables.fromRunnable(() -> log.append("run;"));
		// Creating the completable must not run the runnable.
		assertEquals("", log.toString());

		completable.subscribe(observer);
		completable.subscribe(observer);
		assertEquals("run;complete;run;complete;", log.toString());
	}

	@Test
	public void aThrowingRunnableEndsInOnErrorInstead() {
		Completables.fromRunnable(() -> {
			throw new IllegalStateException("boom");
		}).subscribe(observer);
		assertEquals("error boom;", log.toString());
	}

	@Test
	public void fromNullThrows() {
		NullPointerException e = assertThrows(NullPointerException.class, () -> Completables.fromRunnable(null));
		assertEquals("run is null", e.getMessage());
	}
}
