// Stand-in for Material Components' ExpandableTransformationBehavior: only its running animation,
// the field b, that this library clears.
package com.google.android.material.transformation;

import android.animation.Animator;

public class ExpandableTransformationBehavior {
	public Animator b;
}
