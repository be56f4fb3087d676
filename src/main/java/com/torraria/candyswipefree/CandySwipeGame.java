/*
 * Game screen activity: it places a full-window Panel under a smart banner ad aligned to the
 * bottom, and loads the ad once the layout is set. Pause and resume are coordinated through the
 * static flags Panel.paused and isPaused and the panel's _thread field. onPause stops the drawing
 * loop, and onResume starts a fresh CandySwipeThread only after onPause has run. The options menu
 * pauses, toggles and persists mute, shows rules, or quits, and the back key only pauses.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class CandySwipeGame extends Activity {
	public static final int MENU1=1;
	public static final int MENU2=2;
	public static final int MENU3=3;
	public static final int MENU4=4;

	Panel _panelView;
	private SharedPreferences preferences;
	/**
	 * Static, so it outlives a single instance; set only by onPause and cleared only when onResume
	 * starts a new thread.
	 */
	public static boolean isPaused=false;
	AdView mAdView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Refreshes the shared width before the Panel below is constructed.
		Panel.screenWidth=getWindowManager().getDefaultDisplay().getWidth();
		
		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.ads_id));
		mAdView.setAdSize(AdSize.SMART_BANNER);

//		Set the view to be the panel, with the ad banner at the bottom
		_panelView= new  Panel(this);
		RelativeLayout rl = new RelativeLayout(this);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
		    RelativeLayout.LayoutParams.WRAP_CONTENT,
		    RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams gameViewParams = new RelativeLayout.LayoutParams(
		    RelativeLayout.LayoutParams.MATCH_PARENT,
		    RelativeLayout.LayoutParams.MATCH_PARENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		gameViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// The panel is added first and the ad second, so the banner draws over the bottom of the
		// full-size game view.
		rl.addView(_panelView, gameViewParams); 
		rl.addView(mAdView, adParams);
		setContentView(rl);  
		
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	
	@Override
	public void onPause() {
		super.onPause();
        // Only asks the loop to stop; onResume joins the thread before replacing it.
        _panelView._thread.setRunning(false); // Make sure the drawing thread stops
		Panel.paused=true;
		CandySwipeGame.isPaused=true;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Only replaces the thread once the old one has exited, so two loops never run at once: a
		// stopped thread that is still alive is waited for, as it ends after its current frame.
		if(CandySwipeGame.isPaused==true && _panelView._thread.isRunning()!=true){
			try {
				_panelView._thread.join();
			} catch (InterruptedException e) {
			}
			_panelView._thread = new CandySwipeThread(_panelView);
		    _panelView._thread.setRunning(true);
	        _panelView._thread.start();
	        CandySwipeGame.isPaused=false;
		}
		// Cleared on every resume, including the first after onCreate, when no thread is replaced.
		Panel.paused=false;
		
	}

	@Override
	  public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    boolean result=true;
	 
	    switch (keyCode) {
	      case KeyEvent.KEYCODE_BACK: {
	    	  // Calls pauseGame() only if not already paused; the event is consumed either way, so
	    	  // back never leaves the game.
	    	  if(Panel.paused==false){
	    		  Panel.pauseGame();
	    	  }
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

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		menu.add(0, MENU1, 0, "Pause");
		// The label follows the current state: when myMute is 1 the item offers Un-Mute.
		if(Panel.myMute==1)
		{menu.add(0, MENU2, 0, "Un-Mute");}
		else{menu.add(0, MENU2, 0, "Mute");}
 
		menu.add(0, MENU3, 0, "Rules");
		menu.add(0, MENU4, 0, "Quit");
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU1:
			// Unlike the back key, this path sets paused before calling pauseGame().
			Panel.paused=true;
			Panel.pauseGame();
			break;
		case MENU2:
			// Writes the opposite of the current Panel.myMute as the stored "mute" value, then
			// calls Panel.mute().
			if(Panel.myMute==0){
				preferences=getSharedPreferences("Mute", MODE_PRIVATE);
				SharedPreferences.Editor editor =preferences.edit();
				editor.putLong("mute", 1);
				editor.commit();
			}else{
				preferences=getSharedPreferences("Mute", MODE_PRIVATE);
				SharedPreferences.Editor editor =preferences.edit();
				editor.putLong("mute", 0);
				editor.commit();
			}
			Panel.mute();
			break;
		case MENU3:
			Panel.paused=true;
			Panel.gameRules();
			break;
		case MENU4:
			// Finishes only this activity, returning to whatever lies below it in the task.
			finish();
			break;
		}
		// False for every item.
		return false;
	}
	@Override
	protected void onStart() {
	    super.onStart();
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	 
	@Override
	protected void onStop() {
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	}
	
}
