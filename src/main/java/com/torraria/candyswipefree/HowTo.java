/*
 * Shows the how-to-play layout and records one analytics page view on open. It then sends each of
 * three buttons elsewhere: retry starts the game, while main menu and like return to the menu.
 * Like also opens a web page in a viewer. The tracker is started in onCreate and stopped in
 * onDestroy, and onClick records further page views in between.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class HowTo extends Activity implements View.OnClickListener {
	GoogleAnalyticsTracker tracker;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.howtoplay2);
		
		tracker = GoogleAnalyticsTracker.getInstance();
		tracker.start("UA-XXXXXXXX-X", this);
		tracker.dispatch();
		tracker.trackPageView("/HowToPlay");

		findViewById(R.id.retry_button).setOnClickListener(this);
		findViewById(R.id.main_menu_button).setOnClickListener(this);
		findViewById(R.id.like_button).setOnClickListener(this);

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retry_button:
			Intent newIntentRegenSquare = new Intent(HowTo.this,
					CandySwipeGame.class);
			newIntentRegenSquare
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(newIntentRegenSquare);
			finish();
			onStop();
			// These page views follow finish(), which only schedules destruction. The tracker is
			// not stopped until onDestroy, so it still accepts the calls.
			tracker.trackPageView("/GameOverPressedRetry");
			tracker.trackPageView("/TotalGamesPlayed");
			break;
		case R.id.main_menu_button:
			Intent newIntentMainMenu = new Intent(HowTo.this,
					CandySwipe.class);
			newIntentMainMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(newIntentMainMenu);
			finish();
			onStop();
			tracker.trackPageView("/GameOverPressedMainMenu");
			break;
		case R.id.like_button:
			Intent newIntentf = new Intent(HowTo.this,
					CandySwipe.class);
			newIntentf.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(newIntentf);
			finish();
			onStop();
			// The menu is restarted first, and the view intent is launched after it, so the web
			// page opens above the menu.
			String url = "http://fanpage.example/pages/game?v=wall";
			Intent li = new Intent(Intent.ACTION_VIEW);
			li.setData(Uri.parse(url));
			startActivity(li);
			tracker.trackPageView("/GameOverPressedLikeFacebook");
			break;
		}

	}

	protected void onDestroy() {
		super.onDestroy();
		// Stop the tracker when it is no longer needed.
		tracker.stop();
	}
}
