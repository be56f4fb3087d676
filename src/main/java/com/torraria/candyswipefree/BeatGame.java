/*
 * Shows the screen reached after beating the game, with menu, retry and tweet buttons and a
 * one-time dialog that places the player's score in a ten-place table held in static fields.
 * onCreate reads the score, the table and the hs and post flags, builds the text to share, and
 * shows the dialog only when hs is set and post is clear. The tweet button either sends a tweet on
 * a background thread or first starts a token request activity. share posts the same text to a
 * Facebook wall, logging in first when the stored session is not valid. The static post flag is
 * shared by all these paths and is cleared when the player leaves or a share attempt ends.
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

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class BeatGame extends Activity implements View.OnClickListener
{
	private SharedPreferences prefs;
	/**
	 * Created with the activity on the main thread, so Runnables posted to it from sendTweet's
	 * worker thread run where toasts can be shown.
	 */
	private final Handler mTwitterHandler = new Handler();
	/**
	 * Static, so it must hold the new score before this activity is created for the dialog, the
	 * Facebook text and the tweet text to show it.
	 */
	public static int myScore;
	/**
	 * Request to show the high-score dialog on the next onCreate; onCreate clears it every time it
	 * finds it set.
	 */
	public static boolean hs = false;
	/**
	 * True once the dialog has been shown or while a share is running; while true, onCreate will
	 * not show the dialog again.
	 */
	public static boolean post = false;

	/**
	 * Success toast, posted through mTwitterHandler by sendTweet's worker thread once
	 * TwitterUtils.sendTweet returns without throwing.
	 */
	final Runnable mUpdateTwitterNotification = new Runnable() {
        public void run() {
            Toast.makeText(getBaseContext(), 
            		"Tweet sent !",
                    Toast.LENGTH_LONG).show();
        }
    };
	
	/**
	 * Scores for places 1 to 10, each with a difficulty label printed beside it; onCreate compares
	 * myScore against these in order from place 1 to place 10.
	 */
	public static long Pos1;
	public static String Pos1diff;
	public static long Pos10;
	public static String Pos10diff;
	public static long Pos2;
	public static String Pos2diff;
	public static long Pos3;
	public static String Pos3diff;
	public static long Pos4;
	public static int myPos;
	public static String Pos4diff;
	public static long Pos5;
	public static String Pos5diff;
	public static long Pos6;
	public static String Pos6diff;
	public static long Pos7;
	public static String Pos7diff;
	public static long Pos8;
	public static String Pos8diff;
	public static long Pos9;
	public static String Pos9diff;
	
	/**
	 * Name of the private preferences file that holds the session token under TOKEN and its expiry
	 * time under EXPIRES.
	 */
	private static final String KEY = "facebook-credentials";
    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    /**
     * Permission list passed to facebook.authorize by loginAndPostToWall.
     */
    private static final String[] PERMISSIONS = new String[] {"publish_stream"};
    private Facebook facebook;
    private TextView loginStatus;
    /**
     * Set once in onCreate; share and LoginDialogListener post this text to the wall.
     */
    private String messageToPost;
	GoogleAnalyticsTracker tracker;
    
    /**
     * Stores the current token and expiry so restoreCredentials can rebuild the session on a later
     * onCreate; returns the result of commit, false when the write fails.
     */
    public boolean saveCredentials(Facebook facebook) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.putString(TOKEN, facebook.getAccessToken());
        editor.putLong(EXPIRES, facebook.getAccessExpires());
        return editor.commit();
    }

    /**
     * With nothing saved, the token is set to null and the expiry to 0, so isSessionValid reports
     * false and share goes through the login path.
     */
    public boolean restoreCredentials(Facebook facebook) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
        facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
        facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
        return facebook.isSessionValid();
    }
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.beatgame );

		tracker = GoogleAnalyticsTracker.getInstance();

    	// Start the tracker in manual dispatch mode...
    	tracker.start("UA-XXXXXXXX-X", this);

    	tracker.dispatch();
        tracker.trackPageView("/BeatGame");

		// The return value of restoreCredentials is not used here because share checks
		// isSessionValid itself before each post.
		facebook = new Facebook(APP_ID);
		restoreCredentials(facebook);
        
		// Groups digits in threes and always prints at least one digit: 1234567 gives "1,234,567"
		// and 0 gives "0".
		DecimalFormat dfs = new DecimalFormat("#,###,##0");
		
		// A caller may pass the full share text as the "facebookMessage" extra; without it, the
		// text is built from the score and Panel.diff.
		String facebookMessage = getIntent().getStringExtra("facebookMessage");

		if (facebookMessage == null)
		{
		facebookMessage = "I just scored " + dfs.format(myScore) + " points and beat CandySwipe for Android with the difficulty set to, " + Panel.diff + "!";
		}

		messageToPost = facebookMessage;
        // Default preferences, passed to TwitterUtils both to check whether a Twitter login is
        // stored and to send the tweet.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
         
		// All three buttons share one listener; onClick tells them apart by view id.
		View v = findViewById( R.id.main_menu_button );
		v.setOnClickListener( this );
		
		v = findViewById( R.id.retry_button );
		v.setOnClickListener( this );
		
		v = findViewById( R.id.twit_button );
		v.setOnClickListener( this );
		
        // The dialog is always built, but it is shown only under the hs and post check further
        // down.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        DecimalFormat df = new DecimalFormat("#,###,##0");
        
        alert.setTitle("Demo High Score Reached");
        // The first equal place wins, and each branch differs only in the heading and the bolded
        // row. For example, with Pos2 and Pos3 both 500 and myScore 500, the dialog says 2nd
        // Place. The int score is widened to long for each comparison. If no place matches, no
        // message is set and the dialog shows only its title and the Ok button.
        if (myScore == Pos1) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 1st Place!</b>" +
                    "<BR> <b>1: " + df.format(Pos1) + "	 - " + Pos1diff + "</b>" +
                    "<BR> 2: " + df.format(Pos2) + "	 - " + Pos2diff +
                    "<BR> 3: " + df.format(Pos3) + "	 - " + Pos3diff +
                    "<BR> 4: " + df.format(Pos4) + "	 - " + Pos4diff +
                    "<BR> 5: " + df.format(Pos5) + "	 - " + Pos5diff +
                    "<BR> 6: " + df.format(Pos6) + "	 - " + Pos6diff +
                    "<BR> 7: " + df.format(Pos7) + "	 - " + Pos7diff +
                    "<BR> 8: " + df.format(Pos8) + "	 - " + Pos8diff +
                    "<BR> 9: " + df.format(Pos9) + "	 - " + Pos9diff +
                    "<BR>10: " + df.format(Pos10) + "	 - " + Pos10diff
                    ) );
        } else if (myScore == Pos2) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 2nd Place!</b>" +
                    "<BR> 1: " + df.format(Pos1) + "	 - " + Pos1diff +
            		"<BR> <b>2: " + df.format(Pos2) + "	 - " + Pos2diff + "</b>" +
                    "<BR> 3: " + df.format(Pos3) + "	 - " + Pos3diff +
                    "<BR> 4: " + df.format(Pos4) + "	 - " + Pos4diff +
                    "<BR> 5: " + df.format(Pos5) + "	 - " + Pos5diff +
                    "<BR> 6: " + df.format(Pos6) + "	 - " + Pos6diff +
                    "<BR> 7: " + df.format(Pos7) + "	 - " + Pos7diff +
                    "<BR> 8: " + df.format(Pos8) + "	 - " + Pos8diff +
                    "<BR> 9: " + df.format(Pos9) + "	 - " + Pos9diff +
                    "<BR>10: " + df.format(Pos10) + "	 - " + Pos10diff
                    ) );        
        } else if (myScore == Pos3) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 3rd Place!</b>" +
                    "<BR> 1: " + df.format(Pos1) + "	 - " + Pos1diff +
                    "<BR> 2: " + df.format(Pos2) + "	 - " + Pos2diff +
        			"<BR> <b>3: " + df.format(Pos3) + "	 - " + Pos3diff + "</b>" +
                    "<BR> 4: " + df.format(Pos4) + "	 - " + Pos4diff +
                    "<BR> 5: " + df.format(Pos5) + "	 - " + Pos5diff +
                    "<BR> 6: " + df.format(Pos6) + "	 - " + Pos6diff +
                    "<BR> 7: " + df.format(Pos7) + "	 - " + Pos7diff +
                    "<BR> 8: " + df.format(Pos8) + "	 - " + Pos8diff +
                    "<BR> 9: " + df.format(Pos9) + "	 - " + Pos9diff +
                    "<BR>10: " + df.format(Pos10) + "	 - " + Pos10diff
                    ) );        
        } else if (myScore == Pos4) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 4th Place!</b>" +
                    "<BR> 1: " + df.format(Pos1) + "	 - " + Pos1diff +
                    "<BR> 2: " + df.format(Pos2) + "	 - " + Pos2diff +
                    "<BR> 3: " + df.format(Pos3) + "	 - " + Pos3diff +
        			"<BR> <b>4: " + df.format(Pos4) + "	 - " + Pos4diff + "</b>" +
                    "<BR> 5: " + df.format(Pos5) + "	 - " + Pos5diff +
                    "<BR> 6: " + df.format(Pos6) + "	 - " + Pos6diff +
                    "<BR> 7: " + df.format(Pos7) + "	 - " + Pos7diff +
                    "<BR> 8: " + df.format(Pos8) + "	 - " + Pos8diff +
                    "<BR> 9: " + df.format(Pos9) + "	 - " + Pos9diff +
                    "<BR>10: " + df.format(Pos10) + "	 - " + Pos10diff
                    ) );
        } else if (myScore == Pos5) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 5th Place!</b>" +
                    "<BR> 1: " + df.format(Pos1) + "	 - " + Pos1diff +
                    "<BR> 2: " + df.format(Pos2) + "	 - " + Pos2diff +
                    "</b><BR> 3: " + df.format(Pos3) + "	 - " + Pos3diff +
                    "<BR> 4: " + df.format(Pos4) + "	 - " + Pos4diff +
        			"<BR> <b>5: " + df.format(Pos5) + "	 - " + Pos5diff + "</b>" +
                    "<BR> 6: " + df.format(Pos6) + "	 - " + Pos6diff +
                    "<BR> 7: " + df.format(Pos7) + "	 - " + Pos7diff +
                    "<BR> 8: " + df.format(Pos8) + "	 - " + Pos8diff +
                    "<BR> 9: " + df.format(Pos9) + "	 - " + Pos9diff +
                    "<BR>10: " + df.format(Pos10) + "	 - " + Pos10diff
                    ) );        
        } else if (myScore == Pos6) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 6th Place!</b>" +
                    "<BR> 1: " + df.format(Pos1) + "	 - " + Pos1diff +
                    "<BR> 2: " + df.format(Pos2) + "	 - " + Pos2diff +
                    "<BR> 3: " + df.format(Pos3) + "	 - " + Pos3diff +
                    "<BR> 4: " + df.format(Pos4) + "	 - " + Pos4diff +
                    "<BR> 5: " + df.format(Pos5) + "	 - " + Pos5diff +
        			"<BR> <b>6: " + df.format(Pos6) + "	 - " + Pos6diff + "</b>" +
                    "<BR> 7: " + df.format(Pos7) + "	 - " + Pos7diff +
                    "<BR> 8: " + df.format(Pos8) + "	 - " + Pos8diff +
                    "<BR> 9: " + df.format(Pos9) + "	 - " + Pos9diff +
                    "<BR>10: " + df.format(Pos10) + "	 - " + Pos10diff
                    ) );        
        } else if (myScore == Pos7) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 7th Place!</b>" +
                    "<BR> 1: " + df.format(Pos1) + "	 - " + Pos1diff +
                    "<BR> 2: " + df.format(Pos2) + "	 - " + Pos2diff +
                    "<BR> 3: " + df.format(Pos3) + "	 - " + Pos3diff +
                    "<BR> 4: " + df.format(Pos4) + "	 - " + Pos4diff +
                    "<BR> 5: " + df.format(Pos5) + "	 - " + Pos5diff +
                    "<BR> 6: " + df.format(Pos6) + "	 - " + Pos6diff +
        			"<BR> <b>7: " + df.format(Pos7) + "	 - " + Pos7diff + "</b>" +
                    "<BR> 8: " + df.format(Pos8) + "	 - " + Pos8diff +
                    "<BR> 9: " + df.format(Pos9) + "	 - " + Pos9diff +
                    "<BR>10: " + df.format(Pos10) + "	 - " + Pos10diff
                    ) );        
        } else if (myScore == Pos8) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 8th Place!</b>" +
                    "<BR> 1: " + df.format(Pos1) + "	 - " + Pos1diff +
                    "<BR> 2: " + df.format(Pos2) + "	 - " + Pos2diff +
                    "<BR> 3: " + df.format(Pos3) + "	 - " + Pos3diff +
                    "<BR> 4: " + df.format(Pos4) + "	 - " + Pos4diff +
                    "<BR> 5: " + df.format(Pos5) + "	 - " + Pos5diff +
                    "<BR> 6: " + df.format(Pos6) + "	 - " + Pos6diff +
                    "<BR> 7: " + df.format(Pos7) + "	 - " + Pos7diff +
        			"<BR> <b>8: " + df.format(Pos8) + "	 - " + Pos8diff + "</b>" +
                    "<BR> 9: " + df.format(Pos9) + "	 - " + Pos9diff +
                    "<BR>10: " + df.format(Pos10) + "	 - " + Pos10diff
                    ) );        
        }  else if (myScore == Pos9) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 9th Place!</b>" +
                    "<BR> 1: " + df.format(Pos1) + "	 - " + Pos1diff +
                    "<BR> 2: " + df.format(Pos2) + "	 - " + Pos2diff +
                    "<BR> 3: " + df.format(Pos3) + "	 - " + Pos3diff +
                    "<BR> 4: " + df.format(Pos4) + "	 - " + Pos4diff +
                    "<BR> 5: " + df.format(Pos5) + "	 - " + Pos5diff +
                    "<BR> 6: " + df.format(Pos6) + "	 - " + Pos6diff +
                    "<BR> 7: " + df.format(Pos7) + "	 - " + Pos7diff +
                    "<BR> 8: " + df.format(Pos8) + "	 - " + Pos8diff +
        			"<BR> <b>9: " + df.format(Pos9) + "	 - " + Pos9diff + "</b>" +
                    "<BR>10: " + df.format(Pos10) + "	 - " + Pos10diff
                    ) );        
        } else if (myScore == Pos10) {
            alert.setMessage(Html.fromHtml("Your Score: <b>" + df.format(myScore) + "</b>" + 
            		"<BR> <b>You Finished 10th Place!</b>" +
                    "<BR> 1: " + df.format(Pos1) + "	 - " + Pos1diff +
                    "<BR> 2: " + df.format(Pos2) + "	 - " + Pos2diff +
                    "<BR> 3: " + df.format(Pos3) + "	 - " + Pos3diff +
                    "<BR> 4: " + df.format(Pos4) + "	 - " + Pos4diff +
                    "<BR> 5: " + df.format(Pos5) + "	 - " + Pos5diff +
                    "<BR> 6: " + df.format(Pos6) + "	 - " + Pos6diff +
                    "<BR> 7: " + df.format(Pos7) + "	 - " + Pos7diff +
                    "<BR> 8: " + df.format(Pos8) + "	 - " + Pos8diff +
                    "<BR> 9: " + df.format(Pos9) + "	 - " + Pos9diff +
        			"<BR><b>10: " + df.format(Pos10) + "	 - " + Pos10diff + "</b>"
                    ) );        
        }
        
        // The listener does nothing; a tap on this button just lets the dialog close.
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
        	 // Just closes the dialog
            }
        });

       
        // The high-score dialog appears only when hs is set and post is clear. Setting post
        // afterwards keeps it from showing again on a later create until an exit or a share
        // callback clears post. hs is cleared whenever it was set, even if the dialog was skipped.
        if (hs == true) {		
		if (post == false) {
			alert.show();
			post = true;	
			}
		hs = false;
      	}
		
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// The back key opens CandySwipe without finishing this activity. It returns true so the
		// default back handling does not run. Every other key goes to the superclass.
		boolean handled = false;

		if( keyCode == KeyEvent.KEYCODE_BACK )
		{
			Intent menu = new Intent( this, CandySwipe.class );
			startActivity( menu );
			handled = true;
		}
		
		if( handled )
			handled = true;
		else
			handled = super.onKeyDown( keyCode, event );

		return handled;
	}

	@Override
	public void onClick( View v )
	{
		switch( v.getId() )
		{
			case R.id.main_menu_button:
				// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing CandySwipe in
				// the task instead of stacking a new copy; finish then closes this screen.
				Intent menu = new Intent( this, CandySwipe.class );
				menu.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				startActivity( menu );
				finish();
				onStop();
				// Clearing post lets a later high score show its dialog again.
				post = false;
                tracker.trackPageView("/BeatGamePressedMenu");

				break;

			case R.id.retry_button:
				// Retry works like the menu button but returns to CandySwipeGame, and it records
				// one page view for the retry and one for the total game count.
				Intent retry = new Intent( this, CandySwipeGame.class );
				retry.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				startActivity( retry );
				finish();
				onStop();
				post = false;
                tracker.trackPageView("/BeatGamePressedRetry");
                tracker.trackPageView("/TotalGamesPlayed");
				break;
				
			case R.id.twit_button:
		         // With a stored Twitter login, the tweet is sent directly. Without one, the tweet
		         // text goes to PrepareRequestTokenActivity under the "tweet_msg" extra.
		         if (TwitterUtils.isAuthenticated(prefs)) {
		                sendTweet();
		            } else {
		                Intent i = new Intent(getApplicationContext(), PrepareRequestTokenActivity.class);
		                i.putExtra("tweet_msg", getTweetMsg());
		                startActivity(i);
		            }
				break;
		}
	}
	
	        @Override
	        public void onActivityResult(int requestCode, int resultCode, Intent data)
	        {
	            super.onActivityResult(requestCode, resultCode, data);
	            // The result is passed to the Facebook object so that an authorize call started by
	            // loginAndPostToWall can finish and report to LoginDialogListener.
	            facebook.authorizeCallback(requestCode, resultCode, data);
	            
	            
	    		// For each signing certificate of the package, logs the Base64 form of its SHA
	    		// digest under the tag "Hash Key:". A missing package or digest algorithm is
	    		// caught and nothing is logged.
	    		try {
	    		    PackageInfo info = getPackageManager().getPackageInfo(
	    		            "com.torraria.candyswipefree", 
	    		            PackageManager.GET_SIGNATURES);
	    		    for (Signature signature : info.signatures) {
	    		        MessageDigest md = MessageDigest.getInstance("SHA");
	    		        md.update(signature.toByteArray());
	    		        android.util.Log.d("Hash Key:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
	    		        }
	    		} catch (PackageManager.NameNotFoundException e) {
	    		} catch (NoSuchAlgorithmException e) {

	    		}
	    		
	        }
	        
	    	/**
	    	 * Closes the screen and clears post, so a later high score shows its dialog again.
	    	 */
	    	public void doNotShare(View img) {
	    		finish();
	    		post = false;
	    		}
	    	
	    	public void share(View img) {
	    		// post is set before any login or dialog opens, so a recreated screen will not
	    		// show the score dialog mid-share. Each failing or finishing listener callback
	    		// clears it again.
	    		post = true;   		
	    		if(!facebook.isSessionValid())
	    		{
	    		    loginAndPostToWall();
	    		    Log.d("facebook", "login to post");
	    		}
	    		else
	    		{
	    		    postToWall(messageToPost);
	    		    Log.d("facebook","post to wall ok logged in");
	    		} 		
	    	}
	    	

	    	public void loginAndPostToWall()
	    	{
	    	    // After a successful login, LoginDialogListener.onComplete saves the credentials
	    	    // and then posts messageToPost.
	    	    facebook.authorize(this,PERMISSIONS, new LoginDialogListener()); 
	    	    Log.d("facebook", "authorize");
	    	}

	    	public void postToWall(String message){
	    		

	    	    // The message is handed to the "stream.publish" dialog as its prefilled text, and
	    	    // the outcome comes back to WallPostDialogListener.
	    	    Bundle parameters = new Bundle();
	    	    parameters.putString("message", message);
	    	    
	    	    facebook.dialog(this, "stream.publish", parameters, new WallPostDialogListener());   
	    	    Log.d("facebook","postToWall");
	    	}	    	
	    	
	    	
	        /**
	         * Every one of its four callbacks clears post, so the share cycle ends however the
	         * dialog closes.
	         */
	        class WallPostDialogListener implements Facebook.DialogListener {

	            @SuppressWarnings("deprecation")
				@Override
	            public void onComplete(Bundle values) {
	                final String postId = values.getString("post_id");
	                // A completed dialog with no "post_id" in its result is reported to the user
	                // as a cancelled post.
	                if (postId != null) {
	                    showToast("Message posted to your facebook wall!");
	                } else {
	                    showToast("Wall post cancelled!");
	    	    		Log.d("facebook","post canned");
	                }  
	                
	        		post = false;
	            }

	            @SuppressWarnings("deprecation")
				@Override
	            public void onFacebookError(FacebookError e) {
	                showToast("Failed to post to wall!");
	        		Log.d("facebook", "onFacebook error");
	                e.printStackTrace();
	        		post = false;
	            }

	            @SuppressWarnings("deprecation")
				@Override
	            public void onError(DialogError e) {
	                showToast("Failed to post to wall!");
	        		Log.d("facebook", "failed to post");
	                e.printStackTrace();
	        		post = false;
	            }

	            @SuppressWarnings("deprecation")
				@Override
	            public void onCancel() {
	                showToast("Wall post cancelled!");
	        		Log.d("facebook","canned2");
	        		post = false;
	            }	   
	        }
	    	
	        /**
	         * Uses the application context and the short duration for every Facebook status
	         * message.
	         */
	        private void showToast(String message){
	            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	        }

	        /**
	         * A successful login does not clear post itself; it hands off to postToWall, whose
	         * listener clears it. All three failure callbacks clear post at once.
	         */
	        class LoginDialogListener implements Facebook.DialogListener {
	            @SuppressWarnings("deprecation")
				@Override
	            public void onComplete(Bundle values) {
	                saveCredentials(facebook);
	                if (messageToPost != null){
	                    postToWall(messageToPost);
	                    Log.d("facebook", "listenpost");
	                }
	            }

	            @SuppressWarnings("deprecation")
				@Override
	            public void onFacebookError(FacebookError error) {
	                showToast("Authentication with Facebook failed!");
	                Log.d("facebook","failed2");
	                post=false;
	            }

	            @SuppressWarnings("deprecation")
				@Override
	            public void onError(DialogError error) {
	                showToast("Authentication with Facebook failed!");
	                Log.d("facebook", "failed");
	                post = false;
	            }

	            @SuppressWarnings("deprecation")
				@Override
	            public void onCancel() {
	                showToast("Authentication with Facebook cancelled!");            	  
	                Log.d("facebook", "auth canceled");
	                post=false;
	            }
	        }
	        
	        @SuppressWarnings("deprecation")
			public void updateLoginStatus()
	        {
	            // Writes whether TwitterUtils finds a stored login in prefs into the loginStatus
	            // view.
	            loginStatus.setText("Logged into Twitter : " + TwitterUtils.isAuthenticated(prefs));
	        }

	        /**
	         * Unlike messageToPost, this ignores the "facebookMessage" extra and always builds its
	         * text from the current score and Panel.diff.
	         */
	        private String getTweetMsg() {
	           
	            DecimalFormat dft = new DecimalFormat("#,###,##0");
	            
	        	return "I just scored " + dft.format(myScore) + " points playing CandySwipe for Android with the difficulty set to, " + Panel.diff + "!";
	        }

	        public void sendTweet() {
	            // The tweet is sent off the UI thread. The confirmation or failure toast goes back
	            // through mTwitterHandler because it must run on the main thread.
	            Thread t = new Thread() {
	                public void run() {
	                    try {
	                        // The text is built on the worker thread when it runs, from the static
	                        // myScore at that moment. Any exception from sending leads to the
	                        // failure toast below instead of the success toast.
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
	        
	    	@Override
	    	protected void onDestroy()
	    	{
	    		// Stops the tracker that onCreate started, so its work ends with this activity.
	    		super.onDestroy();

	    		// Stop the tracker when it is no longer needed.
	    		tracker.stop();
	    	}		
}
