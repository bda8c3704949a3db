/*
 * Checks under Robolectric that each of the two animator listeners drops the reference its target
 * holds once the animation stops. Each test loops twice with a fresh animator, first ending it and
 * then cancelling it, so both ways of stopping are covered.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.animation.ValueAnimator;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimListenersTest {
	/**
	 * Listeners hear onAnimationEnd after end() and also after cancel(), which reports
	 * onAnimationCancel first.
	 */
	private static void stop(ValueAnimator animator, boolean cancel) {
		if (cancel) {
			animator.cancel();
		} else {
			animator.end();
		}
	}

	@Test
	public void theBarsAnimatorIsClearedOnEndAndOnCancel() {
		BottomAppBar bar = new BottomAppBar();
		for (boolean cancel : new boolean[] {false, true}) {
			ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
			animator.addListener(new BottomAppBarAnimListener(bar));
			BottomAppBar.c(bar, animator);
			animator.start();
			// The bar must hold this animator while it runs, so that the null check after stopping
			// shows the listener cleared it.
			assertSame(animator, bar.animator);
			stop(animator, cancel);
			assertNull(bar.animator);
		}
	}

	@Test
	public void theBehaviorsAnimationIsClearedOnEndAndOnCancel() {
		ExpandableTransformationBehavior behavior = new ExpandableTransformationBehavior();
		for (boolean cancel : new boolean[] {false, true}) {
			ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
			animator.addListener(new ExpandableBehaviorAnimListener(behavior));
			behavior.b = animator;
			animator.start();
			stop(animator, cancel);
			assertNull(behavior.b);
		}
	}
}
