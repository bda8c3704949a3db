package unnamed;

/**
 * One side of a widget, connected to the anchor it is constrained to, or to none.
 */
public class ConstraintAnchor {
	public final ConstraintWidget owner;
	public final SolverVariable solverVariable;
	/**
	 * Null when unconstrained. A chain link needs both anchors' targets pointing at each other.
	 */
	public ConstraintAnchor target;
	public int margin;

	public ConstraintAnchor(ConstraintWidget owner, String name) {
		this.owner = owner;
		solverVariable = new SolverVariable(name);
	}

	public int getMargin() {
		return margin;
	}
}
