/*
 * Animator listener that keeps an ExpandableTransformationBehavior and sets that behavior's b
 * field to null whenever an animation it listens to ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public class ExpandableBehaviorAnimListener extends AnimatorListenerAdapter {
	public final ExpandableTransformationBehavior behavior;

	public ExpandableBehaviorAnimListener(ExpandableTransformationBehavior expandableBehavior) {
		super();
		behavior = expandableBehavior;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		behavior.b = null;
	}
}
