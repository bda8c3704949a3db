package unnamed;

/**
 * A variable of a {@link LinearSystem}, read by its name.
 */
public class SolverVariable {
	/**
	 * equals is not overridden, so variables compare by identity; two variables with the same name
	 * are different terms.
	 */
	public final String name;

	public SolverVariable(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
