/*
 * Shows the game-over screen for a friends-mode game: the final score, an ad, and buttons for
 * retry, menu, a social page and a tweet. On a background thread it posts the score with the
 * stored friends-mode username and password to a score server. It then fetches up to ten ranked
 * entries into the static Pos fields and shows them in a dialog on the UI thread. The static post
 * flag keeps that dialog from appearing again until a button or a Facebook callback clears it. The
 * share and doNotShare handlers drive a Facebook login and wall post whose token persists in
 * private preferences.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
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
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the single onClick below handles all four buttons
 * registered in onCreate, switching on the view id.
 */
public class GameOverFr extends Activity implements View.OnClickListener {

    /**
     * KEY names the private preferences file that saveCredentials and restoreCredentials both use;
     * TOKEN and EXPIRES are the two keys stored inside it.
     */
    private static final String KEY = "facebook-credentials";
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";
    /**
     * Passed to facebook.authorize in loginAndPostToWall as the permissions requested at login.
     */
    private static final String[] PERMISSIONS = new String[] { "publish_stream" };
    
    private Facebook facebook;
    private TextView loginStatus;
    private String messageToPost;
    /**
     * Static, so it must be set before this activity is created: the theScore field initializer
     * reads it at construction, and the display thread reads it again later.
     */
    public static int myScore;
    /**
     * Ranks 1 to 10 of the server's list, with Pos1diff to Pos10diff holding the username of the
     * same rank; "Empty" is the text shown for a rank the server did not fill. Being static, they
     * outlive the activity, so onCreate's thread resets them before each parse.
     */
    public static long Pos1,Pos2,Pos3,Pos4,Pos5,Pos6,Pos7,Pos8,Pos9,Pos10;
    public static String Pos1diff = "Empty";
    public static String Pos2diff = "Empty";
    public static String Pos3diff = "Empty";
    public static String Pos4diff = "Empty";
    public static String Pos5diff = "Empty";
    public static String Pos6diff = "Empty";
    public static String Pos7diff = "Empty";
    public static String Pos8diff = "Empty";
    public static String Pos9diff = "Empty";
    public static String Pos10diff = "Empty";
    public static int myPos;
    public static boolean hs = false;
    /**
     * When true, the ranking dialog is not shown. It is set after the dialog is shown and by
     * share, and cleared by retry, menu, like, doNotShare and every Facebook listener outcome.
     */
    public static boolean post = false;
    /**
     * Filled in onCreate from the "FriendsMode" preferences; an empty string is sent when nothing
     * was saved.
     */
    public String storedUser = "";
    public String storedPass = "";
    /**
     * Both strings are captured once, when the instance is constructed, from myScore and
     * Panel.timesPlayed; later changes to those statics are not reflected in what is posted.
     */
    public String theScore = Integer.toString(myScore);
    public String played = Integer.toString(Panel.timesPlayed);
    private SharedPreferences prefs;
    /**
     * KEY_getscore returns the ranked list and KEY_addscore records a score; both take
     * form-encoded POST bodies built in onCreate's thread.
     */
    public static final String KEY_getscore = "https://scores.example/sqlscores/getscore.php";
    public static final String KEY_addscore = "https://scores.example/sqlscores/addscore.php";
    private SharedPreferences preferences;
    /**
     * Starts true and is set false when either server request fails; the ranking dialog is shown
     * only while it stays true.
     */
    public boolean connection = true;
    /**
     * Created with the activity on the main thread, so Runnables posted to it from the tweet
     * thread run on the UI thread, where toasts may be shown.
     */
    private final Handler mTwitterHandler = new Handler();
    GoogleAnalyticsTracker tracker;
    
    /**
     * Writes the current token and expiry into the KEY file and returns commit's result, true when
     * the write succeeded; called after a successful login.
     */
    public boolean saveCredentials(Facebook facebook) {
        Editor editor = getApplicationContext().getSharedPreferences(KEY,Context.MODE_PRIVATE).edit();
        editor.putString(TOKEN, facebook.getAccessToken());
        editor.putLong(EXPIRES, facebook.getAccessExpires());
        return editor.commit();
    }

    /**
     * With nothing saved, the token is null and the expiry 0, so the session is invalid and this
     * returns false. onCreate ignores the result, but share checks facebook.isSessionValid
     * afterwards.
     */
    public boolean restoreCredentials(Facebook facebook) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(KEY, Context.MODE_PRIVATE);
        facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
        facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
        return facebook.isSessionValid();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gameover);
        // This store holds the friends-mode login. It is separate from the default preferences
        // used for Twitter and from the KEY file used for Facebook.
        preferences = getSharedPreferences("FriendsMode", MODE_PRIVATE);
        storedUser = preferences.getString("storedUser", "");
        storedPass = preferences.getString("storedPass", "");
        
        tracker = GoogleAnalyticsTracker.getInstance();

        // Start the tracker in manual dispatch mode...
        tracker.start("UA-XXXXXXXX-X", this);

        // In manual dispatch mode nothing is sent on its own, so this call sends any hits already
        // queued.
        tracker.dispatch();
        tracker.trackPageView("/GameOverFriendsMode");
        
        // The pattern groups thousands and drops decimals, e.g. 1234567 shows as "1,234,567" and 0
        // as "0".
        DecimalFormat df_go = new DecimalFormat("#,###,##0");
        TextView goscore;
        goscore = (TextView) findViewById(R.id.gameover_score);
        goscore.setText(df_go.format(myScore));
        
        // Look up the AdView as a resource and load a request.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        // Restoring the saved token here lets share post at once, without a login dialog, when the
        // stored session is still valid.
        facebook = new Facebook(APP_ID);
        restoreCredentials(facebook);
        
        DecimalFormat dfs = new DecimalFormat("#,###,##0");
        // grab intent extras
        String facebookMessage = getIntent().getStringExtra("facebookMessage");
        if (facebookMessage == null) {
                facebookMessage = "I just scored " + dfs.format(myScore) + " points playing CandySwipe for Android with the difficulty set to, " + Panel.diff + "!"; 
        }
        messageToPost = facebookMessage;
        
        //login code
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        
        
        // Each button reports to onClick, which tells them apart by id.
        View mainMenuButton = findViewById(R.id.main_menu_button);
		mainMenuButton.setOnClickListener(this);
		
		View retryButton = findViewById(R.id.retry_button);
		retryButton.setOnClickListener(this);
		
		View likeButton = findViewById(R.id.like_button);
		likeButton.setOnClickListener(this);
		View twitButton = findViewById(R.id.twit_button);
		twitButton.setOnClickListener(this);

		// The server is asked off the UI thread; the dialogs are shown back on it.
		new Thread() {
			public void run() {
		//add score 
		InputStream is = null;
		String result = "";
		
	    //the data to send
	    ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	    // Fields sent to KEY_addscore; version "free" and level "0" are fixed, and difficulty
	    // comes from Panel.diff at the moment this runs.
	    nameValuePairs.add(new BasicNameValuePair("username",storedUser));
	    nameValuePairs.add(new BasicNameValuePair("password",storedPass));
	    nameValuePairs.add(new BasicNameValuePair("score",theScore));
	    nameValuePairs.add(new BasicNameValuePair("version","free"));
	    nameValuePairs.add(new BasicNameValuePair("level","0"));
	    nameValuePairs.add(new BasicNameValuePair("difficulty",Panel.diff));
	    nameValuePairs.add(new BasicNameValuePair("timesplayed",played));
	    //http post
	    try{
	    	HttpParams httpParameters = new BasicHttpParams();
	    	// Set the timeout in milliseconds until a connection is established.
	    	int timeoutConnection = 5000;
	    	HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
	    	// Set the default socket timeout (SO_TIMEOUT) 
	    	// in milliseconds which is the timeout for waiting for data.
	    	int timeoutSocket = 5000;
	    	HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
	    	// With both timeouts at 5000 ms, an unreachable server fails the connect within about
	    	// five seconds, and a stalled reply fails each read within about five more.
	    	HttpClient httpclient = new DefaultHttpClient(httpParameters);
	        HttpPost httppost = new HttpPost(KEY_addscore);
	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
	        HttpResponse response = httpclient.execute(httppost);
	        HttpEntity entity = response.getEntity();
	        is = entity.getContent();
        }catch(Exception e){
	        // Any failure while sending marks the connection as down and shows a dialog that
	        // cannot be cancelled; its Ok button only dismisses it. Showing it is skipped once the
	        // activity is finishing, because its window would be gone.
	        Log.e("log_tag", "Error in http connection "+e.toString());
	        connection = false;
	        runOnUiThread(new Runnable() {
	        	public void run() {
	        AlertDialog.Builder alert4 = new AlertDialog.Builder(GameOverFr.this);
	        alert4.setTitle("No Connection To Server");
	        alert4.setMessage("Your score has been recorded to your local high scores.");
	        alert4.setCancelable(false);
	        alert4.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

						}
					});
        if (!isFinishing()) alert4.show();
	        	}
	        });
    }
    //convert response to string
    try{
            // Reads the whole body as ISO-8859-1 lines, each followed by "\n". If the request
            // failed, is is still null, the read throws, the catch logs it, and result stays "".
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
            }
            is.close();

            result=sb.toString();
    }catch(Exception e){
            Log.e("log_tag", "Error converting result "+e.toString());
    }
    //parse json data
    try{
    	
            // The add reply is parsed only for logging. An empty or non-array body throws
            // JSONException, which the catch below logs and otherwise ignores.
            JSONArray jArray = new JSONArray(result);
            for(int i=0;i<jArray.length();i++){
                    JSONObject json_data = jArray.getJSONObject(i);
                    Log.i("log_tag","friend name: "+json_data.getString("username"));
            }
    }
    catch(JSONException e){
            Log.e("log_tag", "Error parsing data "+e.toString());
    }

	//get top scores
	
    InputStream is2 = null;
	String result2 = "";
	
    //the data to send
    ArrayList<NameValuePair> nameValuePairs2 = new ArrayList<NameValuePair>();
    // The same identity and game fields as the add request, without score and timesplayed.
    nameValuePairs2.add(new BasicNameValuePair("username",storedUser));
    nameValuePairs2.add(new BasicNameValuePair("password",storedPass));
    nameValuePairs2.add(new BasicNameValuePair("version","free"));
    nameValuePairs2.add(new BasicNameValuePair("level","0"));
    nameValuePairs2.add(new BasicNameValuePair("difficulty",Panel.diff));
    //http post
    try{
    	HttpParams httpParameters = new BasicHttpParams();
    	// Set the timeout in milliseconds until a connection is established.
    	int timeoutConnection = 5000;
    	HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
    	// Set the default socket timeout (SO_TIMEOUT) 
    	// in milliseconds which is the timeout for waiting for data.
    	int timeoutSocket = 5000;
    	HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
    	HttpClient httpclient = new DefaultHttpClient(httpParameters);
        HttpPost httppost = new HttpPost(KEY_getscore);
        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs2));
        HttpResponse response = httpclient.execute(httppost);
        HttpEntity entity = response.getEntity();
        is2 = entity.getContent();
    }catch(Exception e){
        // Unlike the add request, a failure here shows no dialog of its own; clearing connection
        // is enough to suppress the ranking dialog.
        Log.e("log_tag", "Error in http connection "+e.toString());
        connection = false;
    }
    //convert response to string
    try{
            BufferedReader reader = new BufferedReader(new InputStreamReader(is2,"iso-8859-1"),8);
            StringBuilder sb2 = new StringBuilder();
            String line2 = null;
            while ((line2 = reader.readLine()) != null) {
                    sb2.append(line2 + "\n");
            }
            is2.close();

            result2=sb2.toString();
    }catch(Exception e){
            Log.e("log_tag", "Error converting result "+e.toString());
    }
    //parse json data, over the table of an earlier game
    Pos1 = Pos2 = Pos3 = Pos4 = Pos5 = Pos6 = Pos7 = Pos8 = Pos9 = Pos10 = 0;
    Pos1diff = Pos2diff = Pos3diff = Pos4diff = Pos5diff = Pos6diff = Pos7diff = Pos8diff = Pos9diff = Pos10diff = "Empty";
    try{
    	
            // Array order is taken as rank order, with element i filling rank i+1, and elements
            // past the tenth are ignored. For example, a three-element array fills Pos1 to Pos3,
            // while Pos4 to Pos10 keep 0 and "Empty". A JSONException partway leaves the earlier
            // ranks filled.
            JSONArray jArray = new JSONArray(result2);
            
            	for(int i=0;i<jArray.length();i++){
                    JSONObject json_data = jArray.getJSONObject(i);
                    Log.i("log_tag","friend name: "+json_data.getString("username"));
                    int pos = i + 1;
                    System.out.println(json_data.getString("username"));
                    if (pos == 1) {
                    	Pos1 = json_data.getInt("score");
                    	Pos1diff = json_data.getString("username");
                    }
                    if (pos == 2) {
                    	Pos2 = json_data.getInt("score");
                    	Pos2diff = json_data.getString("username");
                    }
                    if (pos == 3) {
                    	Pos3 = json_data.getInt("score");
                    	Pos3diff = json_data.getString("username");
                    }
                    if (pos == 4) {
                    	Pos4 = json_data.getInt("score");
                    	Pos4diff = json_data.getString("username");
                    }
                    if (pos == 5) {
                    	Pos5 = json_data.getInt("score");
                    	Pos5diff = json_data.getString("username");
                    }
                    if (pos == 6) {
                    	Pos6 = json_data.getInt("score");
                    	Pos6diff = json_data.getString("username");
                    }
                    if (pos == 7) {
                    	Pos7 = json_data.getInt("score");
                    	Pos7diff = json_data.getString("username");
                    }
                    if (pos == 8) {
                    	Pos8 = json_data.getInt("score");
                    	Pos8diff = json_data.getString("username");
                    }
                    if (pos == 9) {
                    	Pos9 = json_data.getInt("score");
                    	Pos9diff = json_data.getString("username");
                    }
                    if (pos == 10) {
                    	Pos10 = json_data.getInt("score");
                    	Pos10diff = json_data.getString("username");
                    }
            	}
    }
    catch(JSONException e){
            Log.e("log_tag", "Error parsing data "+e.toString());
    }

	
	//Display the Scores
	runOnUiThread(new Runnable() {
		public void run() {
	// Built on the worker thread's Runnable but run on the UI thread, as AlertDialog requires.
	AlertDialog.Builder alert = new AlertDialog.Builder(GameOverFr.this);
    DecimalFormat df = new DecimalFormat("#,###,##0");
    
	alert.setTitle("Friends Mode Top Scores!");
	
	// The rank is the first stored score, from the top, that equals myScore exactly (the int is
	// widened to long). Ties therefore go to the higher rank: with myScore 500 and Pos2 and Pos3
	// both 500, the message says 2nd place. Each branch bolds the player's line, and Html.fromHtml
	// renders the <BR> breaks.
	if (myScore == Pos1) {
		//place first
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 1st Place!</b><BR> <b>1: "+df.format(Pos1)+"	 - "+Pos1diff+"</b><BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"<BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	} else if (myScore == Pos2) {
		//place 2nd
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 2nd Place!</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> <b>2: "+df.format(Pos2)+"	 - "+Pos2diff+"</b><BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	} else if (myScore == Pos3) {
		//place 3rd
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 3rd Place!</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"<BR> <b>3: "+df.format(Pos3)+"	 - "+Pos3diff+"</b><BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	} else if (myScore == Pos4) {
		//place 4th
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 4th Place!</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"<BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> <b>4: "+df.format(Pos4)+"	 - "+Pos4diff+"</b><BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	} else if (myScore == Pos5) {
		//place 5th
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 5th Place!</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"</b><BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> <b>5: "+df.format(Pos5)+"	 - "+Pos5diff+"</b><BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	} else if (myScore == Pos6) {
		//place 6th
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 6th Place!</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"<BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> <b>6: "+df.format(Pos6)+"	 - "+Pos6diff+"</b><BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	} else if (myScore == Pos7) {
		//place 7th
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 7th Place!</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"<BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> <b>7: "+df.format(Pos7)+"	 - "+Pos7diff+"</b><BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	} else if (myScore == Pos8) {
		//place 8th
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 8th Place!</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"<BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> <b>8: "+df.format(Pos8)+"	 - "+Pos8diff+"</b><BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	} else if (myScore == Pos9) {
		//place 9th
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 9th Place!</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"<BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> <b>9: "+df.format(Pos9)+"	 - "+Pos9diff+"</b><BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	} else if (myScore == Pos10) {
		//place 10th
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Finished 10th Place!</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"<BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR><b>10: "+df.format(Pos10)+"	 - "+Pos10diff+"</b>"));
	} else {
		//not in top 10
		alert.setMessage(Html.fromHtml("Your Score: <b>"+df.format(myScore)+"</b>"+"<BR> <b>You Didn't Finish in the Top 10</b><BR> 1: "+df.format(Pos1)+"	 - "+Pos1diff+"<BR> 2: "+df.format(Pos2)+"	 - "+Pos2diff+"<BR> 3: "+df.format(Pos3)+"	 - "+Pos3diff+"<BR> 4: "+df.format(Pos4)+"	 - "+Pos4diff+"<BR> 5: "+df.format(Pos5)+"	 - "+Pos5diff+"<BR> 6: "+df.format(Pos6)+"	 - "+Pos6diff+"<BR> 7: "+df.format(Pos7)+"	 - "+Pos7diff+"<BR> 8: "+df.format(Pos8)+"	 - "+Pos8diff+"<BR> 9: "+df.format(Pos9)+"	 - "+Pos9diff+"<BR>10: "+df.format(Pos10)+"	 - "+Pos10diff));
	}
	
	
			
			// Ok only dismisses the dialog; navigation is left to the screen's own buttons.
			alert.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

						}
					});
    // The dialog appears only when both requests succeeded, the activity is not finishing and post
    // is false. Setting post afterwards stops a recreated activity from showing it again until a
    // button clears the flag.
    if (connection == true && !isFinishing()) {
    if (post == false) {
    alert.show();
    post = true;
    }
    }
		}
	});
			}
		}.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed so the player must leave through one of the buttons; every other key
		// keeps its default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.twit_button:
			// When the user is already authenticated, the tweet is sent in the background.
			// Otherwise PrepareRequestTokenActivity is started, with the message under the
			// "tweet_msg" extra.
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
		case R.id.retry_button: {
			// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of the
			// target in the task, instead of stacking a second copy.
			Intent retry = new Intent(this, CandySwipeGame.class);
			retry.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);;
			startActivity(retry);
			finish();
	        onStop();
			// Cleared so that the next game-over screen may show its ranking dialog again.
			post = false;
	        tracker.trackPageView("/GameOverPressedRetry");
	        tracker.trackPageView("/TotalGamesPlayed");
			break;
		}
		case R.id.main_menu_button: {
			Intent menu = new Intent(this, CandySwipe.class);
			menu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);;
			startActivity(menu);
			finish();
	        onStop();
			post = false;
	        tracker.trackPageView("/GameOverPressedMainMenu");
			break;
		} case R.id.like_button: {
			// Returns to the menu like main_menu_button and then also opens the page in a viewer
			// app, so both activities are started before this one goes away.
			Intent menuf = new Intent(this, CandySwipe.class);
			menuf.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(menuf);
			finish();
	        onStop();
			post = false;
			String url = "http://social.example/pages/game-page?v=wall";
			Intent li = new Intent(Intent.ACTION_VIEW);
			li.setData(Uri.parse(url));
			startActivity(li);
	        tracker.trackPageView("/GameOverPressedLikeFacebook");
			break;
		}
		}
	}
	
	 @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
             // Hands the result to facebook.authorizeCallback so the login begun in
             // loginAndPostToWall reaches LoginDialogListener. It then logs a Base64 SHA digest of
             // each signing certificate of this package under "Hash Key:". A failed lookup or
             // missing algorithm is ignored.
             super.onActivityResult(requestCode, resultCode, data);
             facebook.authorizeCallback(requestCode, resultCode, data);
             try {
                 PackageInfo info = getPackageManager().getPackageInfo(
                         "com.torraria.candyswipefree", 
                         PackageManager.GET_SIGNATURES);
                 for (Signature signature : info.signatures) {
                     MessageDigest md = MessageDigest.getInstance("SHA");
                     md.update(signature.toByteArray());
                     Log.d("Hash Key:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                 }
             } catch (NameNotFoundException e) {

             } catch (NoSuchAlgorithmException e) {

             }
     }

     /**
      * Has the one-View-argument form that a layout's onClick attribute calls. It closes the
      * screen and clears post without sharing.
      */
     public void doNotShare(View button) {
             finish();
             post = false;
     }

     public void share(View button) {
    	 	// Set before any dialog opens so the ranking dialog stays hidden while sharing; each
    	 	// listener outcome clears it again. With a valid session the post goes out directly,
    	 	// otherwise login runs first and LoginDialogListener posts afterwards.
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

     public void loginAndPostToWall() {
             // The login result arrives through onActivityResult and authorizeCallback, then
             // reaches LoginDialogListener.
             facebook.authorize(GameOverFr.this, PERMISSIONS, new LoginDialogListener());
             Log.d("facebook", "authorize");
     }
     
     public void postToWall(String message){
    	 Bundle parameters = new Bundle();
    	 parameters.putString("message",message);
    	 // Opens the "stream.publish" dialog with the message prefilled; its outcome goes to
    	 // WallPostDialogListener.
    	 facebook.dialog(GameOverFr.this, "stream.publish", parameters, new WallPostDialogListener());
    	 Log.d("facebook", "postToWall");
     }
    

     private void showToast(String message){
             Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
     }   
     class LoginDialogListener implements DialogListener {
    	 /**
    	  * On success, the token is saved first so that later screens can restore it and skip
    	  * login, then the pending message is posted. messageToPost is always set in onCreate, so
    	  * this normally posts.
    	  */
    	 public void onComplete(Bundle values){
             saveCredentials(facebook);
             if (messageToPost != null){
            	 postToWall(messageToPost);
            	 Log.d("facebook", "listenpost");
             }
    	 }
         public void onFacebookError(FacebookError e) {
        	 showToast("Authentication with Facebook failed!");
        	 Log.d("facebook", "failed2");
        	 post = false;
         }
         public void onError(DialogError e) {
                 showToast("Authentication with Facebook failed!");
                 Log.d("facebook", "failed");
                 post = false;
         }
         public void onCancel(){
        	 showToast("Authentication with Facebook cancelled!");
        	 Log.d("facebook", "auth canceled");
        	 post = false;
         }
     }
     class WallPostDialogListener implements DialogListener {
         public void onComplete(Bundle values) {
                 // A returned post_id means the post was made; its absence means the dialog closed
                 // without posting. Both outcomes clear post.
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

	
	public void updateLoginStatus() {
		loginStatus.setText("Logged into Twitter : " + TwitterUtils.isAuthenticated(prefs));
	}
	/**
	 * Built fresh on each call from the current myScore and Panel.diff, in the same words as the
	 * default Facebook message.
	 */
	private String getTweetMsg() {
	       DecimalFormat dft = new DecimalFormat("#,###,##0");
		return "I just scored " + dft.format(myScore) + " points playing CandySwipe for Android with the difficulty set to, " + Panel.diff + "!";
	}
	
	/**
	 * Send a tweet on the user's behalf
	 */
	public void sendTweet() {
		// The network call runs off the UI thread. Success and failure are both reported through
		// mTwitterHandler, so the toasts run on the main thread.
		Thread t = new Thread() {

			public void run() {
				try {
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

			};
		};
		t.start();
	}
	
	/**
	 * Posted by sendTweet's thread on success; it runs on the main thread through mTwitterHandler.
	 */
	final Runnable mUpdateTwitterNotification = new Runnable() {
		public void run() {
			Toast.makeText(getBaseContext(), "Tweet sent !",
					Toast.LENGTH_LONG).show();
		}
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the tracker started in onCreate, so no more hits are queued once the activity is
		// gone.
		tracker.stop();
	}
}
