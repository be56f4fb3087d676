/*
 * Boots the app as a launcher would under Robolectric: it resolves the package's launch intent,
 * checks that it targets SplashScreen2 shown full screen, touches the splash, then waits for the
 * activity the splash starts. That intent names an action rather than a class, so the package
 * manager resolves it to CandySwipe. The menu built from it is then walked by printButtons, which
 * counts and prints its buttons.
 */
package com.torraria.candyswipefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher splash, touched, opens the main menu, whose buttons are printed. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void splashTouchOpensMainMenu() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.torraria.candyswipefree");
		assertEquals(SplashScreen2.class.getName(), launch.getComponent().getClassName());
		SplashScreen2 splash = Robolectric.buildActivity(SplashScreen2.class, launch).setup().get();
		assertTrue((splash.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		// MotionEvent.obtain takes down time, event time, action, x, y and meta state, so this is
		// a single press at (1, 1) with zero times.
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		Intent next = null;
		// Polls up to 50 times with 20 ms sleeps, about one second in all, and stops at the first
		// started intent, so a start that comes some time after the touch is still seen.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(20);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("the splash started nothing", next);
		assertEquals("com.torraria.candyswipefree.CandySwipe", next.getAction());
		assertTrue(splash.isFinishing());

		// The intent carries only an action, so the manifest's intent filters pick the target;
		// resolving it checks that the action leads to CandySwipe.
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(next, 0);
		assertEquals(CandySwipe.class.getName(), target.activityInfo.name);
		ActivityController<CandySwipe> menu = Robolectric.buildActivity(CandySwipe.class, next).setup();
		ViewGroup root = menu.get().findViewById(android.R.id.content);
		int buttons = printButtons(root);
		assertEquals(6, buttons);
	}

	/**
	 * Depth-first walk: a Button counts 1 and is not searched further, a ViewGroup sums its
	 * children, and any other view counts 0; the menu is expected to hold 6.
	 */
	private static int printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("[menu] " + ((Button) view).getText());
			return 1;
		}
		int n = 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				n += printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
		return n;
	}
}
