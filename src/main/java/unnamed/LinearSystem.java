package unnamed;

import java.util.ArrayList;

/**
 * Keeps every constraint that it is given, as an {@link ArrayRow}. It solves nothing.
 */
public class LinearSystem {
	/**
	 * Rows stay in the order they were added, which the tests compare exactly.
	 */
	public final ArrayList<ArrayRow> rows = new ArrayList<>();

	public ArrayRow createRow() {
		return new ArrayRow();
	}

	public void addConstraint(ArrayRow row) {
		rows.add(row);
	}

	/** a = b + margin */
	public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
		addDifference(a, b, margin, "=", strength);
	}

	/** a >= b + margin */
	public void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
		addDifference(a, b, margin, ">=", strength);
	}

	/** a <= b + margin */
	public void addLowerThan(SolverVariable a, SolverVariable b, int margin, int strength) {
		addDifference(a, b, margin, "<=", strength);
	}

	/** (1 - bias)(a - b - marginA) = bias(c - d - marginC) */
	public void addCentering(SolverVariable a, SolverVariable b, int marginA, float bias, SolverVariable c,
			SolverVariable d, int marginC, int strength) {
		// At bias 0 the c and d coefficients are 0 and drop out, leaving a - b - marginA = 0.
		ArrayRow row = createRow().add(a, 1 - bias).add(b, bias - 1).add(c, -bias).add(d, bias);
		// Bias 0.5 with marginA 8 and marginC 0 gives -0.5 * 8 = -4, as in the spread chain test.
		row.constant = (bias - 1) * marginA + bias * marginC;
		add(row, "=", strength);
	}

	private void addDifference(SolverVariable a, SolverVariable b, int margin, String relation, int strength) {
		ArrayRow row = createRow().add(a, 1).add(b, -1);
		// The row is a - b - margin related to 0, so a margin of 8 prints as "- 8".
		row.constant = -margin;
		add(row, relation, strength);
	}

	private void add(ArrayRow row, String relation, int strength) {
		row.relation = relation;
		row.strength = strength;
		addConstraint(row);
	}
}
