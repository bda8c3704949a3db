package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A constraint: the constant plus each coefficient times its variable, related to 0 by "=", ">="
 * or "<=", with the strength it was given.
 */
public class ArrayRow {
	public float constant;
	/**
	 * Terms print in the order they were first added, which the expected rows in the tests depend
	 * on.
	 */
	public final LinkedHashMap<SolverVariable, Float> terms = new LinkedHashMap<>();
	public String relation = "=";
	public int strength;

	public ArrayRow add(SolverVariable variable, float coefficient) {
		// A term whose coefficients sum to exactly 0 is removed, so it is never printed.
		if (terms.merge(variable, coefficient, Float::sum) == 0) {
			terms.remove(variable);
		}
		return this;
	}

	/**
	 * Makes the sizes endA - startA and endB - startB proportional to currentWeight and nextWeight.
	 */
	public ArrayRow createRowEqualMatchDimensions(float currentWeight, float totalWeights, float nextWeight,
			SolverVariable startA, SolverVariable endA, SolverVariable startB, SolverVariable endB) {
		// Weights 1 and 2 give ratio 0.5, so endA - startA = 0.5 (endB - startB). A nextWeight of
		// 0 makes the ratio infinite.
		float ratio = currentWeight / nextWeight;
		return add(endA, 1).add(startA, -1).add(endB, -ratio).add(startB, ratio);
	}

	/**
	 * Reads as, for example, "A.left - 0.5 B.right - 8 >= 0 (5)", the strength last.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<SolverVariable, Float> term : terms.entrySet()) {
			append(builder, term.getValue(), term.getKey());
		}
		// The constant is shown when it is nonzero, or when no terms remain, so an empty row reads
		// "0".
		if (constant != 0 || builder.length() == 0) {
			append(builder, constant, null);
		}
		return builder.append(' ').append(relation).append(" 0 (").append(strength).append(')').toString();
	}

	private static void append(StringBuilder builder, float coefficient, SolverVariable variable) {
		float magnitude = Math.abs(coefficient);
		// The first item carries a bare sign; later items are joined by " + " or " - ".
		builder.append(coefficient < 0 ? (builder.length() == 0 ? "-" : " - ") : (builder.length() == 0 ? "" : " + "));
		// A coefficient of 1 is left out before a variable, but a constant of 1 is printed.
		if (magnitude != 1 || variable == null) {
			// Whole magnitudes print without a decimal point: 8 prints as "8", 0.5 as "0.5".
			builder.append(magnitude == (int) magnitude ? String.valueOf((int) magnitude) : String.valueOf(magnitude));
			builder.append(variable == null ? "" : " ");
		}
		builder.append(variable == null ? "" : variable.name);
	}
}
