// Stand-in for the Facebook SDK's error type, as the app's dialog listeners receive it.
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
