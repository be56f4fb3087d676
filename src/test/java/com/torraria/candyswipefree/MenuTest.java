/*
 * Drives the CandySwipe main menu under Robolectric, one job per test: Play, the locked
 * difficulty, the difficulty chooser, the How To Play screen, the store, back and exit, and the
 * rate prompt. Settings pass between a test and the app through the "Difficulty" and "Rate" shared
 * preferences, opened here by name. Dialogs are read through ShadowAlertDialog, and after a dialog
 * button is clicked the tests idle the main looper before checking the toast or activity that
 * follows.
 */
package com.torraria.candyswipefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The main menu's jobs. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * ShadowAlertDialog remembers the latest dialog across tests, so without this reset a test
	 * could read a dialog left by an earlier one; the rate test relies on null meaning no prompt
	 * was shown.
	 */
	@Before
	public void reset() {
		ShadowAlertDialog.reset();
	}

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Builds a new menu activity through create, start and resume on each call; the rate test
	 * counts on every call being one launch.
	 */
	private static CandySwipe menu() {
		return Robolectric.buildActivity(CandySwipe.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void playStartsGameClearingTop() {
		CandySwipe menu = menu();
		menu.findViewById(R.id.new_button).performClick();
		Intent play = shadowOf(menu).getNextStartedActivity();
		assertEquals(CandySwipeGame.class.getName(), play.getComponent().getClassName());
		// Masking with the flag checks that it is set whatever other flags the intent carries.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, play.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void neverEndingAsksToBuyAndStartsNoGame() {
		// Stored as a long under "difficulty"; with 4 the test expects Play to show the buy dialog
		// instead of starting a game.
		prefs("Difficulty").edit().putLong("difficulty", 4).commit();
		CandySwipe menu = menu();
		menu.findViewById(R.id.new_button).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Buy Full Version", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals("market://details?id=com.torraria.candyswipe", store.getDataString());
		// The positive button starts exactly one activity, the store page, so the queue is empty
		// after it.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void difficultyIsStoredToastedAndPlayed() throws Exception {
		// Starts from 1 so the chooser's preselected row can be checked before it is changed.
		prefs("Difficulty").edit().putLong("difficulty", 1).commit();
		CandySwipe menu = menu();
		menu.findViewById(R.id.about_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The about button opens a single-choice list whose checked row is the stored difficulty.
		assertEquals(1, dialog.getListView().getCheckedItemPosition());
		// Clicking row 2 stores it at once, before OK is pressed; OK then shows the toast for that
		// level, here Hard.
		shadowOf(dialog).clickOnItem(2);
		assertEquals(2, prefs("Difficulty").getLong("difficulty", -1));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Hard", ShadowToast.getTextOfLatestToast());

		// A game reached through the menu picks up the stored difficulty; settling first lets the
		// board stop falling so the swipe lands on fixed cells.
		Panel panel = Play.fromMenu()._panelView;
		Play.settle(panel);
		int before = panel.timeLeft;
		// Eight cells: column 0 rows 0 to 6, then column 1 row 6; on Hard this swipe is expected
		// to give 64 points and one more unit of time.
		Play.swipe(panel, "mint", new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 },
				{ 0, 5 }, { 0, 6 }, { 1, 6 } });
		assertEquals(64, panel.score);
		assertEquals(before + 1, panel.timeLeft);
		// Pausing shows a dialog naming the difficulty; paused is static, so it is cleared here or
		// later games in the same run would start paused.
		Panel.pauseGame();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("HARD"));
		Panel.paused = false;

		// Storing 3 and opening a new game gives a starting time of 20, so the start time follows
		// the stored difficulty.
		prefs("Difficulty").edit().putLong("difficulty", 3).commit();
		assertEquals(20, Play.fromMenu()._panelView.timeLeft);
	}

	@Test
	public void howToPlayButtonsLeadOn() {
		CandySwipe menu = menu();
		menu.findViewById(R.id.howtoplay2_button).performClick();
		Intent how = shadowOf(menu).getNextStartedActivity();
		assertEquals(HowTo.class.getName(), how.getComponent().getClassName());

		HowTo howTo = Robolectric.buildActivity(HowTo.class, how).setup().get();
		howTo.findViewById(R.id.retry_button).performClick();
		assertEquals(CandySwipeGame.class.getName(), shadowOf(howTo).getNextStartedActivity().getComponent().getClassName());
		assertTrue(howTo.isFinishing());

		howTo = Robolectric.buildActivity(HowTo.class, how).setup().get();
		howTo.findViewById(R.id.main_menu_button).performClick();
		assertEquals(CandySwipe.class.getName(), shadowOf(howTo).getNextStartedActivity().getComponent().getClassName());
		assertTrue(howTo.isFinishing());

		howTo = Robolectric.buildActivity(HowTo.class, how).setup().get();
		// The like button starts two activities in order, a view intent and then the menu, before
		// finishing.
		howTo.findViewById(R.id.like_button).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(howTo).getNextStartedActivity().getAction());
		assertEquals(CandySwipe.class.getName(), shadowOf(howTo).getNextStartedActivity().getComponent().getClassName());
		assertTrue(howTo.isFinishing());
	}

	@Test
	public void buyExitBackAndRules() {
		CandySwipe menu = menu();
		menu.findViewById(R.id.buy_full).performClick();
		assertEquals("market://details?id=com.torraria.candyswipe",
				shadowOf(menu).getNextStartedActivity().getDataString());

		// Back is consumed (true) and the menu stays open; only the exit button below finishes it.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(menu.isFinishing());

		// MENU1 is the options item that opens the How To Play dialog.
		shadowOf(menu).clickMenuItem(CandySwipe.MENU1);
		assertEquals("How To Play", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		menu.findViewById(R.id.exit_button).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void ratePromptAtThresholdsUntilRated() {
		// Twenty launches pass with no prompt and the 21st shows it; declining leaves rated at 0.
		for (int launch = 1; launch <= 20; launch++) {
			menu();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		CandySwipe menu = menu();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Rate CandySwipe", shadowOf(rate).getTitle().toString());
		rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(0, prefs("Rate").getLong("rated", 0));

		// With the "rate" count set to 40 the next launch prompts again; accepting stores rated as
		// 1 and opens the free version's store page.
		prefs("Rate").edit().putLong("rate", 40).commit();
		ShadowAlertDialog.reset();
		menu = menu();
		rate = ShadowAlertDialog.getLatestAlertDialog();
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, prefs("Rate").getLong("rated", 0));
		assertEquals("market://details?id=com.torraria.candyswipefree",
				shadowOf(menu).getNextStartedActivity().getDataString());

		// Once rated is 1, even a count of 60 brings no prompt.
		prefs("Rate").edit().putLong("rate", 60).commit();
		ShadowAlertDialog.reset();
		menu();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
