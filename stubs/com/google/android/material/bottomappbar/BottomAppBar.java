// Stand-in for Material Components' BottomAppBar: only the running animator and its static setter
// that this library calls.
package com.google.android.material.bottomappbar;

import android.animation.Animator;

/**
 * Unlike Material's BottomAppBar, which needs a Context, this stub builds with no arguments.
 */
public class BottomAppBar {
	public Animator animator;

	public static void c(BottomAppBar bar, Animator animator) {
		bar.animator = animator;
	}
}
