/*
 * Shows the end-of-game screen: the formatted final score, a banner and an interstitial ad, and a
 * dialog that ranks myScore among ten static leaderboard entries when the static hs flag is set.
 * Its buttons restart the game, return to the menu, open a fan page, tweet the score, or run the
 * Facebook flow. In that flow, restoreCredentials runs first; share then either posts at once or
 * authorizes through LoginDialogListener and posts through WallPostDialogListener. The static
 * scores and labels are read here but never written, so they must be filled in before this
 * activity starts. Tweets go out on a worker thread and report back through a Handler.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Random;

/**
 * A simple GameOver screen
 * 
 */
public class GameOver extends Activity implements View.OnClickListener {
	/**
	 * KEY names the private preferences file that saveCredentials and restoreCredentials share,
	 * and TOKEN and EXPIRES are the entries inside it. Renaming any of them makes stored sessions
	 * unreadable, so users would have to log in again.
	 */
	private static final String KEY = "facebook-credentials";
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Static, so its value outlives this activity being finished and recreated. After onCreate it
	 * is always false, because onCreate clears it whenever it was true.
	 */
	public static boolean hs = false;
	/**
	 * share also sets this before the Facebook flow starts. If onCreate runs again while that flow
	 * is pending, the dialog stays suppressed even when hs is true.
	 */
	public static boolean post = false;
	/**
	 * Requested by loginAndPostToWall so the session is allowed to publish to the wall.
	 */
	private static final String[] PERMISSIONS = new String[] { "publish_stream" };
	/**
	 * Difficulty labels shown beside the ten ranked scores, in the same order as Pos1 to Pos10. A
	 * null label is rendered as the text "null" by string concatenation.
	 */
	public static String Pos1diff, Pos2diff, Pos3diff, Pos4diff, Pos5diff, Pos6diff,
			Pos7diff, Pos8diff, Pos9diff, Pos10diff;
	/**
	 * The ten leaderboard scores, first place first. onCreate picks the placement by testing
	 * myScore for equality against Pos1, then Pos2 and so on, so on a tie the higher place wins.
	 * For example, myScore 500 with Pos2 and Pos3 both 500 shows "2nd Place".
	 */
	public static long Pos1, Pos2, Pos3, Pos4, Pos5, Pos6, Pos7, Pos8, Pos9, Pos10;
	public static int myScore, myPos;
	private SharedPreferences prefs;
	private TextView loginStatus;

	/**
	 * Created along with the activity on the main thread, so runnables that the tweet thread posts
	 * to it run on the UI thread, where Toasts must be shown.
	 */
	private final Handler mTwitterHandler = new Handler();

	final Runnable mUpdateTwitterNotification = new Runnable() {
		@Override
		public void run() {
			Toast.makeText(getBaseContext(), "Tweet sent !", Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Started in onCreate and stopped in onDestroy. Each trackPageView call in between records a
	 * named event.
	 */
	GoogleAnalyticsTracker tracker;

	/**
	 * Must be created and given its ad unit id in onCreate before FULL_ADS runs, because FULL_ADS
	 * uses it directly.
	 */
	private InterstitialAd mInterstitial;

	private Facebook facebook;

	/**
	 * Called after a successful login. commit writes synchronously and returns whether the write
	 * succeeded.
	 */
	public boolean saveCredentials(Facebook facebook) {
		SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY,
				Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, facebook.getAccessToken());
		editor.putLong(EXPIRES, facebook.getAccessExpires());
		return editor.commit();
	}

	/**
	 * Copies the stored token and expiry into the session. With nothing stored, the defaults are
	 * null and 0. onCreate ignores the result because share checks isSessionValid again itself.
	 */
	public boolean restoreCredentials(Facebook facebook) {
		SharedPreferences sharedPreferences = getApplicationContext()
				.getSharedPreferences(KEY, Context.MODE_PRIVATE);
		facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
		facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
		return facebook.isSessionValid();
	}

	private String messageToPost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Call onCreate on the superior.
		super.onCreate(savedInstanceState);
		// Set the content based on the gameover.xml file we created in layout
		setContentView(R.layout.gameover);
		
		// The tracker is started with this activity as its context and dispatches queued hits
		// before this screen's page view is recorded.
		tracker = GoogleAnalyticsTracker.getInstance();

	    tracker.start("UA-XXXXXXXX-X", this);
	    tracker.dispatch();

	    tracker.trackPageView("/GameOver");
	    
	    mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.ads_full_id));

		// The banner declared in the layout is loaded with a default request, independently of the
		// interstitial.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest); 

	    	// Loads the interstitial, which is shown as soon as it arrives and can appear over the
	    	// high-score dialog.
	    	FULL_ADS();
	    
	    Random rn = new Random();
	    int rnum = rn.nextInt(5) + 1;
	    if(rnum ==3){
	    }
		
		
		// The session object must exist with stored credentials applied before any share or
		// onActivityResult call, because both dereference it.
		facebook = new Facebook(APP_ID);
		restoreCredentials(facebook);

		DecimalFormat dfs = new DecimalFormat("#,###,##0");
		// A message passed in the intent wins; otherwise one is built from myScore and Panel.diff.
		// The pattern groups by threes, so 1234567 becomes "1,234,567" and 0 becomes "0".
		String facebookMessage = getIntent().getStringExtra("facebookMessage");
		if (facebookMessage == null) {
			facebookMessage = "I just scored " + dfs.format(myScore)+" points playing CandySwipe for Android with the difficulty set to, "+Panel.diff + "!";
		}

		// Kept in a field because share and LoginDialogListener need it long after onCreate
		// returns. The fallback above means it is never null here.
		messageToPost = facebookMessage;

		// Default preferences that TwitterUtils consults for the stored Twitter authorization.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Retrieve the button for going to the main menu from the layout.
		View mainMenu = findViewById(R.id.main_menu_button);
		// Set the click listener to the activity. Note that GameOver implements
		// View.onClickListener. If we didn't
		// want to do that, we could have instead created an anonymous inline
		// implementation of the click listener.
		mainMenu.setOnClickListener(this);

		// Retrieve the button for restarting the game.
		View retry = findViewById(R.id.retry_button);
		// Set the click listener for the activity.
		retry.setOnClickListener(this);
		
		// Retrieve the Like button for facebook.
		View like = findViewById(R.id.like_button);
		// Set the click listener for the activity.
		like.setOnClickListener(this);

		View twit = findViewById(R.id.twit_button);
		twit.setOnClickListener(this);

		DecimalFormat df_go = new DecimalFormat("#,###,##0");
		((TextView) findViewById(R.id.gameover_score)).setText(df_go
				.format(myScore));

		// Built every time, but shown only under the hs and post condition below. If myScore
		// equals none of the ten entries, no message is set and the dialog carries only its title
		// and Ok button.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		DecimalFormat df = new DecimalFormat("#,###,##0");

		alert.setTitle("New High Score!");
		// The ten branches differ only in the ordinal text and in which row is wrapped in bold
		// tags.
		if (myScore == Pos1) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 1st Place!</b><BR> " + "<b>" + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "</b><BR> " + "2: "
					+ df.format(Pos2) + "\t - " + Pos2diff + "<BR> " + "3: "
					+ df.format(Pos3) + "\t - " + Pos3diff + "<BR> " + "4: "
					+ df.format(Pos4) + "\t - " + Pos4diff + "<BR> " + "5: "
					+ df.format(Pos5) + "\t - " + Pos5diff + "<BR> " + "6: "
					+ df.format(Pos6) + "\t - " + Pos6diff + "<BR> " + "7: "
					+ df.format(Pos7) + "\t - " + Pos7diff + "<BR> " + "8: "
					+ df.format(Pos8) + "\t - " + Pos8diff + "<BR> " + "9: "
					+ df.format(Pos9) + "\t - " + Pos9diff + "<BR>" + "10: "
					+ df.format(Pos10) + "\t - " + Pos10diff));
		} else if (myScore == Pos2) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 2nd Place!</b><BR> " + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "<BR> " + "<b>"
					+ "2: " + df.format(Pos2) + "\t - " + Pos2diff + "</b><BR> "
					+ "3: " + df.format(Pos3) + "\t - " + Pos3diff + "<BR> "
					+ "4: " + df.format(Pos4) + "\t - " + Pos4diff + "<BR> "
					+ "5: " + df.format(Pos5) + "\t - " + Pos5diff + "<BR> "
					+ "6: " + df.format(Pos6) + "\t - " + Pos6diff + "<BR> "
					+ "7: " + df.format(Pos7) + "\t - " + Pos7diff + "<BR> "
					+ "8: " + df.format(Pos8) + "\t - " + Pos8diff + "<BR> "
					+ "9: " + df.format(Pos9) + "\t - " + Pos9diff + "<BR>"
					+ "10: " + df.format(Pos10) + "\t - " + Pos10diff));
		} else if (myScore == Pos3) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 3rd Place!</b><BR> " + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "<BR> " + "2: "
					+ df.format(Pos2) + "\t - " + Pos2diff + "<BR> " + "<b>"
					+ "3: " + df.format(Pos3) + "\t - " + Pos3diff + "</b><BR> "
					+ "4: " + df.format(Pos4) + "\t - " + Pos4diff + "<BR> "
					+ "5: " + df.format(Pos5) + "\t - " + Pos5diff + "<BR> "
					+ "6: " + df.format(Pos6) + "\t - " + Pos6diff + "<BR> "
					+ "7: " + df.format(Pos7) + "\t - " + Pos7diff + "<BR> "
					+ "8: " + df.format(Pos8) + "\t - " + Pos8diff + "<BR> "
					+ "9: " + df.format(Pos9) + "\t - " + Pos9diff + "<BR>"
					+ "10: " + df.format(Pos10) + "\t - " + Pos10diff));
		} else if (myScore == Pos4) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 4th Place!</b><BR> " + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "<BR> " + "2: "
					+ df.format(Pos2) + "\t - " + Pos2diff + "<BR> " + "3: "
					+ df.format(Pos3) + "\t - " + Pos3diff + "<BR> " + "<b>"
					+ "4: " + df.format(Pos4) + "\t - " + Pos4diff + "</b><BR> "
					+ "5: " + df.format(Pos5) + "\t - " + Pos5diff + "<BR> "
					+ "6: " + df.format(Pos6) + "\t - " + Pos6diff + "<BR> "
					+ "7: " + df.format(Pos7) + "\t - " + Pos7diff + "<BR> "
					+ "8: " + df.format(Pos8) + "\t - " + Pos8diff + "<BR> "
					+ "9: " + df.format(Pos9) + "\t - " + Pos9diff + "<BR>"
					+ "10: " + df.format(Pos10) + "\t - " + Pos10diff));
		} else if (myScore == Pos5) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 5th Place!</b><BR> " + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "<BR> " + "2: "
					+ df.format(Pos2) + "\t - " + Pos2diff + "</b><BR> " + "3: "
					+ df.format(Pos3) + "\t - " + Pos3diff + "<BR> " + "4: "
					+ df.format(Pos4) + "\t - " + Pos4diff + "<BR> " + "<b>"
					+ "5: " + df.format(Pos5) + "\t - " + Pos5diff + "</b><BR> "
					+ "6: " + df.format(Pos6) + "\t - " + Pos6diff + "<BR> "
					+ "7: " + df.format(Pos7) + "\t - " + Pos7diff + "<BR> "
					+ "8: " + df.format(Pos8) + "\t - " + Pos8diff + "<BR> "
					+ "9: " + df.format(Pos9) + "\t - " + Pos9diff + "<BR>"
					+ "10: " + df.format(Pos10) + "\t - " + Pos10diff));
		} else if (myScore == Pos6) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 6th Place!</b><BR> " + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "<BR> " + "2: "
					+ df.format(Pos2) + "\t - " + Pos2diff + "<BR> " + "3: "
					+ df.format(Pos3) + "\t - " + Pos3diff + "<BR> " + "4: "
					+ df.format(Pos4) + "\t - " + Pos4diff + "<BR> " + "5: "
					+ df.format(Pos5) + "\t - " + Pos5diff + "<BR> " + "<b>"
					+ "6: " + df.format(Pos6) + "\t - " + Pos6diff + "</b><BR> "
					+ "7: " + df.format(Pos7) + "\t - " + Pos7diff + "<BR> "
					+ "8: " + df.format(Pos8) + "\t - " + Pos8diff + "<BR> "
					+ "9: " + df.format(Pos9) + "\t - " + Pos9diff + "<BR>"
					+ "10: " + df.format(Pos10) + "\t - " + Pos10diff));
		} else if (myScore == Pos7) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 7th Place!</b><BR> " + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "<BR> " + "2: "
					+ df.format(Pos2) + "\t - " + Pos2diff + "<BR> " + "3: "
					+ df.format(Pos3) + "\t - " + Pos3diff + "<BR> " + "4: "
					+ df.format(Pos4) + "\t - " + Pos4diff + "<BR> " + "5: "
					+ df.format(Pos5) + "\t - " + Pos5diff + "<BR> " + "6: "
					+ df.format(Pos6) + "\t - " + Pos6diff + "<BR> " + "<b>"
					+ "7: " + df.format(Pos7) + "\t - " + Pos7diff + "</b><BR> "
					+ "8: " + df.format(Pos8) + "\t - " + Pos8diff + "<BR> "
					+ "9: " + df.format(Pos9) + "\t - " + Pos9diff + "<BR>"
					+ "10: " + df.format(Pos10) + "\t - " + Pos10diff));
		} else if (myScore == Pos8) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 8th Place!</b><BR> " + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "<BR> " + "2: "
					+ df.format(Pos2) + "\t - " + Pos2diff + "<BR> " + "3: "
					+ df.format(Pos3) + "\t - " + Pos3diff + "<BR> " + "4: "
					+ df.format(Pos4) + "\t - " + Pos4diff + "<BR> " + "5: "
					+ df.format(Pos5) + "\t - " + Pos5diff + "<BR> " + "6: "
					+ df.format(Pos6) + "\t - " + Pos6diff + "<BR> " + "7: "
					+ df.format(Pos7) + "\t - " + Pos7diff + "<BR> " + "<b>"
					+ "8: " + df.format(Pos8) + "\t - " + Pos8diff + "</b><BR> "
					+ "9: " + df.format(Pos9) + "\t - " + Pos9diff + "<BR>"
					+ "10: " + df.format(Pos10) + "\t - " + Pos10diff));
		} else if (myScore == Pos9) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 9th Place!</b><BR> " + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "<BR> " + "2: "
					+ df.format(Pos2) + "\t - " + Pos2diff + "<BR> " + "3: "
					+ df.format(Pos3) + "\t - " + Pos3diff + "<BR> " + "4: "
					+ df.format(Pos4) + "\t - " + Pos4diff + "<BR> " + "5: "
					+ df.format(Pos5) + "\t - " + Pos5diff + "<BR> " + "6: "
					+ df.format(Pos6) + "\t - " + Pos6diff + "<BR> " + "7: "
					+ df.format(Pos7) + "\t - " + Pos7diff + "<BR> " + "8: "
					+ df.format(Pos8) + "\t - " + Pos8diff + "<BR> " + "<b>"
					+ "9: " + df.format(Pos9) + "\t - " + Pos9diff + "</b><BR>"
					+ "10: " + df.format(Pos10) + "\t - " + Pos10diff));
		} else if (myScore == Pos10) {
			alert.setMessage(Html.fromHtml("Your Score: <b>"
					+ df.format(myScore) + "</b><BR> "
					+ "<b>You Finished 10th Place!</b><BR> " + "1: "
					+ df.format(Pos1) + "\t - " + Pos1diff + "<BR> " + "2: "
					+ df.format(Pos2) + "\t - " + Pos2diff + "<BR> " + "3: "
					+ df.format(Pos3) + "\t - " + Pos3diff + "<BR> " + "4: "
					+ df.format(Pos4) + "\t - " + Pos4diff + "<BR> " + "5: "
					+ df.format(Pos5) + "\t - " + Pos5diff + "<BR> " + "6: "
					+ df.format(Pos6) + "\t - " + Pos6diff + "<BR> " + "7: "
					+ df.format(Pos7) + "\t - " + Pos7diff + "<BR> " + "8: "
					+ df.format(Pos8) + "\t - " + Pos8diff + "<BR> " + "9: "
					+ df.format(Pos9) + "\t - " + Pos9diff + "<BR>" + "<b>"
					+ "10: " + df.format(Pos10) + "\t - " + Pos10diff
					+ "</b>"));
		}

		// The listener does nothing; AlertDialog dismisses itself when a button is pressed.
		alert.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}

				});

		// The high-score dialog shows only while hs is true and post is false. Setting post marks
		// it as shown, and hs is cleared either way, so recreating this activity does not show it
		// again. Retry, main menu, like, Don't Share and the end of a Facebook flow reset post.
		if (hs) {
			if (!post) {
				alert.show();
				post = true;
			}
			hs = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The Back button is disabled on this screen; returning true
			// indicates that we've consumed the input.
			return true;
		}
		// Any other key is handled by the default OS response.
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Shows the interstitial from onAdLoaded, so it appears whenever loading completes rather than
	 * at a chosen moment. Calling super keeps whatever ToastAdListener does on load.
	 */
	public void FULL_ADS() {
	
		mInterstitial.loadAd(new AdRequest.Builder().build());
		mInterstitial.setAdListener(new ToastAdListener(getApplicationContext()) {
			 @Override
			 public void onAdLoaded() {
			 super.onAdLoaded();
			 mInterstitial.show();
			 
			 }
			 });
	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.twit_button:
			// When prefs already hold Twitter authorization, the tweet is sent directly. Otherwise
			// PrepareRequestTokenActivity is started with the text under "tweet_msg" so that it
			// can authorize first.
			if (TwitterUtils.isAuthenticated(prefs)) {
				sendTweet();
				tracker.trackPageView("/GameOverPostTwitter");
			} else {
				Intent i = new Intent(getApplicationContext(),
						PrepareRequestTokenActivity.class);
				i.putExtra("tweet_msg", getTweetMsg());
				startActivity(i);
			}
			break;
		// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing game activity in the task
		// instead of stacking a new one. finish removes this screen, and post is cleared so the
		// next game's high score can show its dialog. Two page views are recorded: the retry
		// itself and one more game played.
		case R.id.retry_button:
			Intent retry = new Intent(this, CandySwipeGame.class);
			retry.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(retry);
			finish();
			onStop();
			post = false;
			tracker.trackPageView("/GameOverPressedRetry");
			tracker.trackPageView("/TotalGamesPlayed");
			break;

		case R.id.main_menu_button:
			Intent menu = new Intent(this, CandySwipe.class);
			menu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(menu);
			finish();
			onStop();
			post = false;
			tracker.trackPageView("/GameOverPressedMainMenu");
			break;
		// Returns to the menu exactly as the main menu button does, then opens the fan page on top
		// with an ACTION_VIEW intent.
		case R.id.like_button:
			Intent menuf = new Intent(this, CandySwipe.class);
			menuf.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(menuf);
			finish();
			onStop();
			post = false;
			String url = "http://www.fanpage.example/?v=wall";
			Intent li = new Intent(Intent.ACTION_VIEW);
			li.setData(Uri.parse(url));
			startActivity(li);
			tracker.trackPageView("/GameOverPressedLikeFacebook");
			break;
		}

	}

	/**
	 * authorizeCallback lets the Facebook SDK finish an authorization started in
	 * loginAndPostToWall, which then reports to LoginDialogListener. After that, the SHA digest of
	 * each signing certificate is Base64-encoded with default flags and logged. Lookup or
	 * algorithm errors are ignored, so nothing is logged in those cases.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		facebook.authorizeCallback(requestCode, resultCode, data);
		// Log purpose
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.torraria.candyswipefree", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md;
				md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String something = new String(Base64.encodeToString(
						md.digest(), 0));
				Log.d("Hash Key:", something);
			}
		} catch (PackageManager.NameNotFoundException e1) {
		} catch (NoSuchAlgorithmException e) {
		}
	}

	/**
	 * Leaves this screen without sharing, clearing post.
	 */
	public void doNotShare(View button) {
		finish();
		post = false;
	}

	/**
	 * post is set first so the dialog stays suppressed while the flow runs. Every
	 * LoginDialogListener failure and every WallPostDialogListener outcome clears it again.
	 */
	public void share(View button) {
		post = true;
		if (!facebook.isSessionValid()) {
			loginAndPostToWall();
			Log.d("facebook", "login to post");
		} else {
			postToWall(messageToPost);
			Log.d("facebook", "post to wall ok logged in");
			tracker.trackPageView("/GameOverPostFacebook");
		}
	}

	/**
	 * The result of this call arrives through onActivityResult, which forwards it to the SDK, and
	 * then through LoginDialogListener.
	 */
	public void loginAndPostToWall() {
		facebook.authorize(this, PERMISSIONS, new LoginDialogListener());
		Log.d("facebook", "authorize");
	}

	/**
	 * Opens the stream.publish dialog prefilled with the message. The user can still change or
	 * cancel it there, and WallPostDialogListener receives the outcome.
	 */
	public void postToWall(String message) {
		Bundle parameters = new Bundle();
		parameters.putString("message", message);
		facebook.dialog(this, "stream.publish", parameters,
				new WallPostDialogListener());
		Log.d("facebook", "postToWall");
	}

	/**
	 * On success, the credentials are saved first so that the next share finds a valid session and
	 * skips login, and only then does posting start. All three failure paths clear post and show a
	 * toast.
	 */
	class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			saveCredentials(facebook);
			if (messageToPost != null) {
				postToWall(messageToPost);
				Log.d("facebook", "listenpost");
			}
		}

		public void onFacebookError(FacebookError error) {
			showToast("Authentication with Facebook failed!");
			Log.d("facebook", "failed2");
			post = false;
		}

		public void onError(DialogError error) {
			showToast("Authentication with Facebook failed!");
			Log.d("facebook", "failed");
			post = false;
		}

		public void onCancel() {
			showToast("Authentication with Facebook cancelled!");
			Log.d("facebook", "auth canceled");
			post = false;
		}
	}

	/**
	 * onComplete without a post_id is treated as a cancel, since the dialog can complete without
	 * posting. Every callback clears post, which ends the flow started by share.
	 */
	class WallPostDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			final String postId = values.getString("post_id");
			if (postId != null) {
				showToast("Message posted to your facebook wall!");
			} else {
				showToast("Wall post cancelled!");
				Log.d("facebook", "post canned");
			}
			post = false;
		}

		public void onFacebookError(FacebookError e) {
			showToast("Failed to post to wall!");
			Log.d("facebook", "onFacebook error");
			e.printStackTrace();
			post = false;
		}

		public void onError(DialogError e) {
			showToast("Failed to post to wall!");
			Log.d("facebook", "failed to post");
			e.printStackTrace();
			post = false;
		}

		public void onCancel() {
			showToast("Wall post cancelled!");
			Log.d("facebook", "canned2");
			post = false;
		}
	}

	/**
	 * Uses the application context and the short duration, unlike the tweet toasts, which use the
	 * long one.
	 */
	private void showToast(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Shows whether prefs currently hold Twitter authorization, as true or false.
	 */
	public void updateLoginStatus() {
		loginStatus.setText("Logged into Twitter : " + TwitterUtils.isAuthenticated(prefs));
	}

	/**
	 * Builds the same text as the default Facebook message, but always from myScore and
	 * Panel.diff, ignoring any facebookMessage extra.
	 */
	private String getTweetMsg() {
		DecimalFormat dft = new DecimalFormat("#,###,##0");
		return "I just scored " + dft.format(myScore)+" points playing CandySwipe for Android with the difficulty set to, "+Panel.diff + "!";
	}

	public void sendTweet() {
		// The tweet is sent off the UI thread. The success or failure toast is posted back
		// through mTwitterHandler, which was created with the activity.
		Thread t = new Thread() {
			public void run() {
				try {
					// TwitterUtils.sendTweet blocks, which is why it runs off the UI thread. Any
					// exception it throws ends up in the failure toast below instead of stopping
					// the app.
					TwitterUtils.sendTweet(prefs, getTweetMsg());
					mTwitterHandler.post(mUpdateTwitterNotification);
				} catch (Exception ex) {
					ex.printStackTrace();
					mTwitterHandler.post(new Runnable() {
						public void run() {
							Toast.makeText(getBaseContext(), "Tweet not sent !", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		};
		t.start();
	}

	/**
	 * Stops the tracker that onCreate started, pairing the two lifecycle calls.
	 */
	@Override
	protected void onDestroy() { // Be sure to call the super class.
		super.onDestroy();

		// Stop the tracker when it is no longer needed.
		tracker.stop();
	}
}
