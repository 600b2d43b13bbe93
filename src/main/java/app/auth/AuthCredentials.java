/*
 * Value holder pairing a user name with a password. Equality compares both fields through
 * Strings.equal, and hashCode mixes both fields while tolerating nulls. toString prints the user
 * name followed by a fixed "****" placeholder, never the password.
 */
package app.auth;

import app.auth.util.Strings;

import app.util.TextUtil;

public final class AuthCredentials {
	/** 사용자 이름 (username) */
	public final String username;

	/** 사용자 암호 (password) */
	public final String password;

	public AuthCredentials(String username, String password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof AuthCredentials) {
			return Strings.equal(username, ((AuthCredentials) o).username)
					&& Strings.equal(password, ((AuthCredentials) o).password);
		}

		return false;
	}

	@Override
	public int hashCode() {
		int code = 29;

		// A null field contributes 0, so an instance with both fields null hashes to 31 * (31 *
		// 29) = 27869.
		code = 31 * code + (password != null ? password.hashCode() : 0);
		code = 31 * code + (username != null ? username.hashCode() : 0);

		return code;
	}

	@Override
	public String toString() {
		return TextUtil.appendAll(new StringBuilder().append(username).append(" realm=\""), "****", "\"");
	}
}
