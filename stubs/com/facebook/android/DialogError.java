// Stand-in for the Facebook SDK's dialog error, as the app's dialog listeners receive it.
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
