/*
 * Tests two strings for equality, where two nulls count as equal.
 */
package app.auth.util;

public final class Strings {
	private Strings() {}

	/** Null-safe equality. */
	public static boolean equal(String a, String b) {
		return a == b || (a != null && a.equals(b));
	}
}
