/* Stand-in for a KTPlay user (see KTAccountManager). */
package com.ktplay.open;

public class KTUser {

	final String userId;

	KTUser(String userId) {
		this.userId = userId;
	}
}
