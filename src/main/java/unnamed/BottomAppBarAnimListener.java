/*
 * Animator listener that keeps a BottomAppBar and, when an animation ends, calls the static
 * BottomAppBar.c with that bar and null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimListener extends AnimatorListenerAdapter {
	public final BottomAppBar bottomAppBar;

	public BottomAppBarAnimListener(BottomAppBar bar) {
		super();
		bottomAppBar = bar;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		BottomAppBar.c(bottomAppBar, null);
	}
}
