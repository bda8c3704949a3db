package unnamed;

public final class Strings {
	/**
	 * Each "%s" in the template takes the next argument; arguments left over are appended at the
	 * end, separated by ", ".
	 */
	public static String format(String template, Object... args) {
		StringBuilder builder = new StringBuilder();
		int start = 0;
		int next = 0;
		// Stops when either the arguments or the placeholders run out; an unmatched "%s" stays as
		// written.
		for (int at; next < args.length && (at = template.indexOf("%s", start)) >= 0; start = at + 2) {
			builder.append(template, start, at).append(args[next++]);
		}
		builder.append(template, start, template.length());
		// Leftovers follow the template directly: format("x", 1, 2) gives "x1, 2".
		for (int first = next; next < args.length; next++) {
			builder.append(next > first ? ", " : "").append(args[next]);
		}
		return builder.toString();
	}
}
