// Sign-in stand-in for the Facebook SDK: authorize opens a session here with a new token, and the
// "stream.publish" dialog completes with a new post id. Nothing leaves the device.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class Facebook {
	private static final long SESSION_MILLIS = 60L * 60 * 1000;
	private static int posts = 0;
	private final String appId;
	private String accessToken;
	private long accessExpires;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	/** A session is valid while it has a token that has not expired; 0 never expires. */
	public boolean isSessionValid() {
		return accessToken != null
				&& (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/**
	 * Completes at once with a random token that expires after an hour, and never cancels or
	 * fails; the SDK first shows a login dialog or single sign-on.
	 */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", Long.toString(SESSION_MILLIS / 1000));
		listener.onComplete(values);
	}

	/**
	 * Does nothing here; in the SDK it finishes a pending single sign-on.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		if (!isSessionValid()) {
			listener.onFacebookError(new FacebookError("No valid session for " + appId));
			return;
		}
		Bundle values = new Bundle();
		if ("stream.publish".equals(action)) {
			values.putString("post_id", appId + "_" + (++posts));
		}
		listener.onComplete(values);
	}
}
