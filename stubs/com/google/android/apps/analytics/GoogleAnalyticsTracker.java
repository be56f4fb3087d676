// Stand-in for the Google Analytics tracker: keeps the page views of a session in memory and
// sends nothing.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();
	private final List<String> pageViews = new ArrayList<String>();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void start(String accountId, Context context) {
	}

	public boolean dispatch() {
		pageViews.clear();
		return false;
	}

	public void trackPageView(String page) {
		pageViews.add(page);
	}

	public void stop() {
	}
}
