/*
 * Shows the splash layout full screen and starts a worker thread that polls every 100 ms. It stops
 * once _splashTime has been counted or a touch clears _active. The thread then finishes this
 * activity and opens the main menu by its action string. That happens whether the wait ended by
 * timeout, touch or interrupt.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * SplashScreen
 * 
 * Full screen splash screen shown for six seconds, or until touched, before
 * the main menu is opened.
 */
public class SplashScreen2 extends Activity {

    // Splash screen timer
    protected volatile boolean _active = true;
    /**
     * Milliseconds of waiting, reached after 60 polls of 100 ms.
     */
    protected int _splashTime = 6000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash2);
        
        //fullscreen check
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        // Thread for displaying the SplashScreen
        
        Thread splashTread = new Thread() {
        	
        	
        	
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // After a touch, waited stops growing and the loop exits at the next check, so
                    // a touch at 2350 ms ends the splash at the following wake, about 2400 ms.
                    while (_active && (waited < _splashTime)) {
                        sleep(100);
                        if (_active) {
                            waited += 100;
                        }
                        
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // The finally block runs on normal exit and on interrupt alike, so the menu is
                    // opened exactly once per thread.
                    finish();
                    startActivity( new Intent("com.torraria.candyswipefree.CandySwipe"));
                }
            }
        };
        
        splashTread.start();
        
        
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
    	// Only a finger-down ends the splash, but returning true consumes every touch event.
    	if (evt.getAction() == MotionEvent.ACTION_DOWN) {
    		_active= false;
    	}
    	return true; 
    }
}
