/*
 * Main menu activity: it sends six buttons to one click handler, which starts the game, the
 * friends and how-to screens, a difficulty picker, store pages or an exit. Two preference files
 * carry state across launches. "Rate" counts onCreate calls and records whether the rating prompt
 * was accepted, and "Difficulty" holds the chosen mode index that decides whether play may start.
 * The tracker is started in onCreate and stopped in onDestroy, and a Flurry session is opened in
 * onStart and closed in onStop. The back key sends the task to the background rather than
 * finishing.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CandySwipe extends Activity implements View.OnClickListener{
	public static final int MENU1=1;
	/**
	 * Created and started in onCreate, used by the click handlers for page views, and stopped in
	 * onDestroy, so it must not be touched before onCreate.
	 */
	GoogleAnalyticsTracker tracker;
	/**
	 * Starts as the "Rate" file, but the difficulty button rebinds it to the "Difficulty" file,
	 * and every later write through this field lands there.
	 */
	private SharedPreferences preferences;
	private SharedPreferences preferencesNev;
	/**
	 * Index into the five-entry items list of the difficulty dialog, 0 Normal through 4 Never
	 * Ending; index 4 keeps the play button from starting a game.
	 */
	public int myItem=0;
	/**
	 * Value of the "rate" counter read before this onCreate increments it, so it equals the number
	 * of earlier onCreate calls.
	 */
	public int timesPlayed=0;
	/**
	 * 1 once the user accepted the rating prompt, else 0; stored as a long and cast to int.
	 */
	public int rated=0;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		tracker=GoogleAnalyticsTracker.getInstance();
		tracker.start("UA-XXXXXXXX-X",this);
		tracker.dispatch();
		tracker.trackPageView("/MainMenu");
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Static width shared with Panel; the game activity sets it again before building its
		// view.
		Panel.screenWidth=getWindowManager().getDefaultDisplay().getWidth();
		final View toggle = findViewById(R.id.new_button);
		toggle.setOnClickListener(this);
		final View about = findViewById(R.id.about_button);
		about.setOnClickListener(this);
		final View howtoplay = findViewById(R.id.howtoplay_button);
		howtoplay.setOnClickListener(this);
		final View howtoplay2 = findViewById(R.id.howtoplay2_button);
		howtoplay2.setOnClickListener(this);
		
		final View exit = findViewById(R.id.exit_button);
		exit.setOnClickListener(this);
		final View buy = findViewById(R.id.buy_full);
		buy.setOnClickListener(this);

		// Only the play button gets the shake animation, on each onCreate.
		Animation animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
		toggle.startAnimation(animShake);
		
		preferences=getSharedPreferences("Rate", MODE_PRIVATE);
		timesPlayed=(int) preferences.getLong("rate", 0);
		rated=(int) preferences.getLong("rated", 0);
		
		preferencesNev=getSharedPreferences("Difficulty", MODE_PRIVATE);
		
		myItem=(int) preferencesNev.getLong("difficulty", 0);

		AlertDialog.Builder builderRate = new AlertDialog.Builder(this);
		builderRate.setTitle("Please Rate CandySwipe");
		builderRate.setMessage("Please take a moment and rate CandySwipe in the android market if you haven't already. \n \n"
				+ "To rate the game, or if you have already rated the game click \"Ok\", so you don't continue to see this " +
						"message in the future. \n\nClick \"Not Now\" to rate it at a later time. Thanks.");
		// Stores the value read plus one, so the first onCreate reads 0 and writes 1, while the
		// prompt check below still uses the old value.
		SharedPreferences.Editor editor =preferences.edit();
		editor.putLong("rate", timesPlayed+1);
		editor.commit();
		// Accepting commits rated=1 before opening the store page for appName, so later onCreate
		// calls skip the prompt.
		builderRate.setPositiveButton("Ok", new DialogInterface.OnClickListener() {		 
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				SharedPreferences.Editor editor =preferences.edit();
				editor.putLong("rated", 1);
				editor.commit();
				final String appName = "com.torraria.candyswipefree";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(("market://details?id=" + appName)));
				startActivity(i);
			}
		});
		builderRate.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				dialog.cancel();

			}

		});
		// Not cancelable, so the dialog closes only through one of its two buttons.
		builderRate.setCancelable(false);
			// Shown only while unrated and when the prior count is one of four values: the 21st
			// onCreate reads 20 and prompts, the 22nd reads 21 and does not, and after the 101st
			// it never appears again.
			if(rated==0&&(timesPlayed==20||timesPlayed==40||timesPlayed==60||timesPlayed==100)){
			builderRate.show();
			}	
			
			System.out.println("times played "+timesPlayed);
			System.out.println("rated "+rated);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Android calls this before each menu display, and clearing first keeps the single item
		// from being added twice.
		menu.clear();
		menu.add(0, MENU1, 0, "How to Play");	
		return true;
	}
	
	 @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    boolean result=true;
	 
	    switch (keyCode) {
	      case KeyEvent.KEYCODE_BACK: {	    	  
	        // Back moves the whole task to the background instead of finishing this activity, and
	        // result stays true so the event is consumed.
	        moveTaskToBack(true);
	        break;
	      }
	      case KeyEvent.KEYCODE_SEARCH: {
	    	  System.out.println("search pressed");
	    	  break;
	      }
	      default: 
	        // passes the event on to the system
	        result=super.onKeyDown(keyCode,event);
	    } // switch
	    return result;
	  } 
	
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_button:
            	// Index 4 is Never Ending, which leads to the purchase dialog instead. Any other
            	// index starts the game with CLEAR_TOP, which clears activities above an existing
            	// game instance in the task.
            	if(myItem!=4){
            		Intent gp = new Intent(CandySwipe.this, CandySwipeGame.class); 

            		gp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            		startActivity(gp);
            		// Two page views per start: one for the press and one for the total of games.
            		tracker.trackPageView("/PressedPlayGame");
            		tracker.trackPageView("/TotalGamesPlayed");
            	}else{
            		AlertDialog.Builder nev = new AlertDialog.Builder(this);
            		nev.setTitle("Buy Full Version");
            		nev.setMessage("To play the \"Never Ending\" mode where there is no time limit, please purchase the full version of CandySwipe. Otherwise, click \"Back\" to go back to the main menu and select a new difficulty mode.");
            		nev.setCancelable(false);		
            		nev.setPositiveButton("Market", new DialogInterface.OnClickListener() {

            			public void onClick(DialogInterface dialog, int whichButton) {
            				final String appName = "com.torraria.candyswipe";
            				Intent i = new Intent(Intent.ACTION_VIEW);
            				i.setData(Uri.parse(("market://details?id=" + appName)));
            				startActivity(i);
            				
            				tracker.trackPageView("/PressedBuyFullFromNeverEnding");
            			}
            		});
            		nev.setNegativeButton("Back", new DialogInterface.OnClickListener() {

            			public void onClick(DialogInterface dialog, int id) {

            				dialog.cancel();

            			}

            		});
            		nev.show();
            	}
                break;
            // The ids are crossed with the screens: howtoplay2_button opens HowTo, while
            // howtoplay_button opens FriendsMode.
            case R.id.howtoplay2_button:
        		Intent how2 = new Intent(CandySwipe.this, HowTo.class); 
        		how2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		startActivity(how2);
        		tracker.trackPageView("/PressedHowToPlay");

                break;
            case R.id.howtoplay_button:
            	Intent fr = new Intent(CandySwipe.this, FriendsMode.class); 
        		fr.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		startActivity(fr);
        		tracker.trackPageView("/PressedFriendsMode");
                break;
            case R.id.about_button:
        		final CharSequence[] items = {"Normal", "Too Easy", "Hard", "Under Pressure","Never Ending"};
        		tracker.trackPageView("/PressedDifficulty");

        		// Reloads the stored index so the dialog preselects it. This also rebinds the
        		// preferences field to the Difficulty file.
        		preferences=getSharedPreferences("Difficulty", MODE_PRIVATE);
                myItem=(int) preferences.getLong("difficulty", 0);

        		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        		builder.setTitle("Set Difficulty");
        		// Each tap commits the index at once and re-reads it into myItem, so the choice is
        		// kept even if the dialog is dismissed without Ok.
        		builder.setSingleChoiceItems(items, myItem, new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int item) {
                        SharedPreferences.Editor editor =preferences.edit();
                        editor.putLong("difficulty", item);
                        editor.commit();
                        myItem=(int) preferences.getLong("difficulty", 0);
                        System.out.println(myItem);
        			}
        		});
        		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        		    public void onClick(DialogInterface dialog, int whichButton) {
                		// myItem is the last committed index: tapping Hard stores 2, and Ok toasts
                		// "Hard".
                		Toast.makeText(getApplicationContext(), items[myItem], Toast.LENGTH_SHORT).show();
        		    }
        		});
        		AlertDialog alert = builder.create();
        		alert.show();
                break;
            case R.id.exit_button:
            	// The task goes to the background before finish() ends this activity. The exit
            	// page view still goes out, because the tracker is stopped only in onDestroy,
            	// which runs after this handler returns.
            	moveTaskToBack(true);
        		finish();
        		tracker.trackPageView("/PressedExit");
                break;
            case R.id.buy_full:
        		// Opens the store details page for appName through a market: URI.
        		final String appName = "com.torraria.candyswipe";
        		Intent i = new Intent(Intent.ACTION_VIEW);
        		i.setData(Uri.parse(("market://details?id=" + appName)));
        		startActivity(i);
        		tracker.trackPageView("/PressedBuyFull");
                break;
        }
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The only menu item; its rules text is shown in a dialog whose Close button only
		// dismisses it.
		case MENU1:
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("How To Play");
			alert.setMessage("-Scroll down to view more-\n\n" +
					"Swipe your finger across like pieces, either up/down, left/right, or diagonally." +
					"\n \nThe more pieces you collect in a single swipe, the more points and time you'll receive.\n \n" +	
					"Ice cream cones are wild and double your swipe score!\n \nYou can also back track to collect missed pieces " +
					"as long as your finger doesn't touch a different candy piece during your swipe.\n\n" +
					"You start with 100 seconds which is the max time you are allowed (these seconds count down faster after reaching higher levels) \n\n" +
					"There are 10 levels. You will reach a new level every 2,500 points. You will receive 20-30 seconds of more time when you reach each new level. "+
					"\n\nYour score is calculated by the number of pieces swiped multiplied by itself. For example, if you swipe 2 pieces you will receive 4 points, " +
					"if you swipe 4 pieces, you will receive 16 points. So if you swipe 9 pieces 9x9=81, and so on. So the maximum potential score you could receive " +
					"in a single swipe would be 49X49X2 = 4,802 that\u00ef\u00bf\u00bds every piece on the board with an ice cream cone. " +
					"\n\nIce cream cones are wild, and double your current swipe score. \n\nYour difficulty level dictates how much time is added when you swipe. " +
					"For example: \n\nNormal - adds 1 second for every 25 points acquired in a single swipe.(Swiping 5 will add 1 second)" +
					"\n\nToo Easy - adds 1 second for every 9 points acquired in a single swipe. (Swiping 3 will add 1 second) " +
					"\n\nHard - adds 1 second for every 64 points acquired in a single swipe. (Swiping 8 will add 1 second) " +
					"\n\nUnder Pressure - is the same as normal but you start with 20 seconds. " +
					"\n\nSwiping 10 pieces in normal mode will land you 100 points and 4 seconds added to your clock. \n"
					+"");
			alert.setCancelable(false);
			alert.setPositiveButton("Close",  new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {	 
				    
				}
			});
		alert.show();
		break;
		default:
			break;
		}

		// Returns false for every item, including the handled one.
		return false;
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the tracker session started in onCreate.
		tracker.stop();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	    // Each onStart opens a Flurry session that the matching onStop closes.
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
	    FlurryAgent.onEndSession(this);
	}

		
}
