/* Stand-in for the FengLin SDK. */
package com.kyzh.sdk2.listener;

public interface AccountListener {
	void success(String userId, String token);

	void error(String msg);
}
