package unnamed;

/**
 * A widget with four anchors: left and right (orientation 0), then top and bottom (orientation 1).
 */
public class ConstraintWidget {
	public enum DimensionBehaviour {
		FIXED, WRAP_CONTENT, MATCH_CONSTRAINT
	}

	/**
	 * Index 2 * orientation is the start anchor and 2 * orientation + 1 the end anchor.
	 */
	public final ConstraintAnchor[] anchors;
	public DimensionBehaviour[] dimensionBehaviours = {DimensionBehaviour.FIXED, DimensionBehaviour.FIXED};
	// a negative weight means that none is set
	public float[] weights = {-1, -1};
	/**
	 * Written by ChainHead.define(); null for the final widget of a chain.
	 */
	public ConstraintWidget[] nextChainWidget = new ConstraintWidget[2];
	// 0 spread, 1 spread inside, 2 packed
	public int horizontalChainStyle;
	public int verticalChainStyle;
	/**
	 * 0.5 centres. In the tests, the chain head's bias of 0.25 places a packed chain.
	 */
	public float horizontalBias = 0.5F;
	public float verticalBias = 0.5F;
	// View.VISIBLE, INVISIBLE or GONE
	public int visibility;

	/**
	 * The name starts the names of the anchors' variables, such as "name.left".
	 */
	public ConstraintWidget(String name) {
		anchors = new ConstraintAnchor[] {new ConstraintAnchor(this, name + ".left"),
				new ConstraintAnchor(this, name + ".right"), new ConstraintAnchor(this, name + ".top"),
				new ConstraintAnchor(this, name + ".bottom")};
	}
}
