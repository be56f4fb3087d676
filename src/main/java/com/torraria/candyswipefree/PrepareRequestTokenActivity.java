/*
 * Runs the Twitter OAuth sign-in, with network calls on worker threads and UI work on the main
 * thread through mHandler. onCreate fetches a request token and opens its authorization URL in a
 * browser. The browser's return to CALLBACK_URL arrives in onNewIntent, which swaps the verifier
 * for an access token, saves it under TwitterUtils' keys and sends the tweet passed in as
 * "tweet_msg". Any failure on either thread ends in fail(), which shows a toast and finishes.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Signs in to Twitter: gets a request token, opens its authorization page in the browser, and when
 * the browser comes back to CALLBACK_URL with the verifier, stores the access token for
 * TwitterUtils, sends the "tweet_msg" extra and finishes.
 */
public class PrepareRequestTokenActivity extends Activity {
	/**
	 * The callback given to Twitter; onNewIntent acts only on URIs that start with it.
	 */
	public static final String CALLBACK_URL = "x-candyswipe-oauth-twitter://callback";
	/**
	 * Created on the main thread, so the runnables posted from the worker threads show toasts and
	 * finish there.
	 */
	private final Handler mHandler = new Handler();
	private Twitter twitter;
	/**
	 * Set by the onCreate worker and read by the onNewIntent worker; the callback only arrives
	 * after the browser opens, which happens after this is assigned.
	 */
	private RequestToken requestToken;
	private String tweetMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tweetMsg = getIntent().getStringExtra("tweet_msg");
		twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(TwitterUtils.CONSUMER_KEY, TwitterUtils.CONSUMER_SECRET);
		// Network calls are kept off the main thread; the activity shows nothing until the browser
		// opens or fail() runs.
		new Thread() {
			public void run() {
				try {
					requestToken = twitter.getOAuthRequestToken(CALLBACK_URL);
					Intent browser = new Intent(Intent.ACTION_VIEW,
							Uri.parse(requestToken.getAuthorizationURL()));
					startActivity(browser);
				} catch (Exception e) {
					fail(e);
				}
			}
		}.start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		final Uri uri = intent.getData();
		// Other intents delivered to this activity are ignored, and the sign-in stays pending.
		if (uri == null || !uri.toString().startsWith(CALLBACK_URL)) {
			return;
		}
		new Thread() {
			public void run() {
				try {
					AccessToken accessToken = twitter.getOAuthAccessToken(requestToken,
							uri.getQueryParameter("oauth_verifier"));
					SharedPreferences prefs = PreferenceManager
							.getDefaultSharedPreferences(PrepareRequestTokenActivity.this);
					prefs.edit().putString(TwitterUtils.OAUTH_TOKEN, accessToken.getToken())
							.putString(TwitterUtils.OAUTH_TOKEN_SECRET, accessToken.getTokenSecret())
							.commit();
					// The token is committed before the tweet goes out, so a later share can tweet
					// directly even if this send throws.
					TwitterUtils.sendTweet(prefs, tweetMsg);
					mHandler.post(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(), "Tweet sent !", Toast.LENGTH_LONG).show();
							finish();
						}
					});
				} catch (Exception e) {
					fail(e);
				}
			}
		}.start();
	}

	/**
	 * Logs the error, then shows the toast and finishes on the main thread, whichever worker
	 * failed.
	 */
	private void fail(final Exception e) {
		e.printStackTrace();
		mHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(getApplicationContext(), "Twitter sign-in failed", Toast.LENGTH_SHORT).show();
				finish();
			}
		});
	}
}
