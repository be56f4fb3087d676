/*
 * Robolectric tests for how a game ends. They cover the game-over and beat-game screens, the local
 * ten-entry high-score table, and sharing to Facebook and Twitter. endGame drives a real game from
 * the menu to its last clock tick and returns the intent it starts. That intent is then built into
 * the end activity, whose dialog and buttons the tests check. The Twitter test runs the whole
 * sign-in against a local TwitterServer on port 18089.
 */
package com.torraria.candyswipefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import standin.TwitterServer;

/** Game over, beat the game, the high-score table and sharing. */
@RunWith(RobolectricTestRunner.class)
public class GameEndTest {

	/**
	 * These statics carry state between games, so each test starts unpaused with no pending post
	 * or table dialog.
	 */
	@Before
	public void reset() {
		Panel.paused = false;
		GameOver.post = false;
		GameOver.hs = false;
		BeatGame.post = false;
		BeatGame.hs = false;
		ShadowAlertDialog.reset();
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Plays a game from the menu to its end with the given score, and returns the screen it opens. */
	static Intent endGame(int score, int timeLeft) {
		CandySwipeGame game = Play.fromMenu();
		Panel panel = game._panelView;
		// hintRead skips the hint that an early tick would otherwise open. With timeLeft 1, the
		// single timer() call runs the clock out.
		panel.hintRead = true;
		panel.score = score;
		panel.timeLeft = timeLeft;
		panel.timer();
		return shadowOf(game).getNextStartedActivity();
	}

	/**
	 * Finds the first view in the activity whose text contains the given text, such as a dialog or
	 * layout button label. It fails with an index error if no view matches.
	 */
	static View button(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/**
	 * Returns the class of the next started activity, or the URI it views when it has no
	 * component, so browser launches can be checked as well.
	 */
	static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
	}

	/**
	 * Seeded with HARD 500 and HARD 50, the 120 goes into slot 1 under the default difficulty name
	 * NORMAL and pushes 50 to slot 2.
	 */
	@Test
	public void gameOverEntersTableAndShowsScreen() {
		new HighScore(app()).addScore("HARD", 500);
		new HighScore(app()).addScore("HARD", 50);
		Intent end = endGame(120, 1);
		assertEquals(GameOver.class.getName(), end.getComponent().getClassName());
		HighScore table = new HighScore(app());
		assertEquals(500, table.getScore(0));
		assertEquals(120, table.getScore(1));
		assertEquals("NORMAL", table.getName(1));
		assertEquals(50, table.getScore(2));

		GameOver over = Robolectric.buildActivity(GameOver.class, end).setup().get();
		assertEquals("120", ((TextView) over.findViewById(R.id.gameover_score)).getText().toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New High Score!", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("You Finished 2nd Place!"));
		// Back is consumed and the game-over screen stays open.
		assertTrue(over.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(over.isFinishing());

		over.findViewById(R.id.retry_button).performClick();
		assertEquals(CandySwipeGame.class.getName(), started(over));
		assertTrue(over.isFinishing());
		over = Robolectric.buildActivity(GameOver.class, end).setup().get();
		over.findViewById(R.id.main_menu_button).performClick();
		assertEquals(CandySwipe.class.getName(), started(over));
		over = Robolectric.buildActivity(GameOver.class, end).setup().get();
		// Like opens the page in a browser first and then the main menu, so two starts are read in
		// order.
		over.findViewById(R.id.like_button).performClick();
		assertEquals("http://www.fanpage.example/?v=wall", started(over));
		assertEquals(CandySwipe.class.getName(), started(over));
	}

	/**
	 * 25000 with 50 seconds left opens BeatGame. There, unlike game over, Back leads to the main
	 * menu.
	 */
	@Test
	public void beatGameAt25000() {
		Intent end = endGame(25000, 50);
		assertEquals(BeatGame.class.getName(), end.getComponent().getClassName());
		BeatGame beat = Robolectric.buildActivity(BeatGame.class, end).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Demo High Score Reached", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("You Finished 1st Place!"));
		assertTrue(beat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(CandySwipe.class.getName(), started(beat));

		beat.findViewById(R.id.retry_button).performClick();
		assertEquals(CandySwipeGame.class.getName(), started(beat));
		assertTrue(beat.isFinishing());
		beat = Robolectric.buildActivity(BeatGame.class, end).setup().get();
		beat.findViewById(R.id.main_menu_button).performClick();
		assertEquals(CandySwipe.class.getName(), started(beat));
		assertTrue(beat.isFinishing());
	}

	/**
	 * Nine entries at 30000 plus one at 100: a new 100 still ranks tenth, and so does 25000 in a
	 * later game.
	 */
	@Test
	public void tenthPlaceShowsTheTableDialog() {
		HighScore table = new HighScore(app());
		for (int i = 0; i < 9; i++) {
			table.addScore("HARD", 30000);
		}
		table.addScore("HARD", 100);
		Robolectric.buildActivity(GameOver.class, endGame(100, 1)).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New High Score!", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("You Finished 10th Place!"));

		Robolectric.buildActivity(BeatGame.class, endGame(25000, 50)).setup();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Demo High Score Reached", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("You Finished 10th Place!"));
	}

	/**
	 * Reaching 25000 on the last second is handled as game over. Only one table entry is written,
	 * so slot 1 stays 0.
	 */
	@Test
	public void lastSecondPast25000EndsTheGameOnce() {
		Intent end = endGame(25000, 1);
		assertEquals(GameOver.class.getName(), end.getComponent().getClassName());
		HighScore table = new HighScore(app());
		assertEquals(25000, table.getScore(0));
		assertEquals(0, table.getScore(1));
	}

	/**
	 * The first game leaves by Don't Share, and the next game's dialog must still appear, ranking
	 * 6000 second behind 7000. The loop then plays four beat games, leaving the first three by
	 * each exit in turn, and every one must show its dialog.
	 */
	@Test
	public void tableDialogShowsAgainAfterEachExit() {
		GameOver over = Robolectric.buildActivity(GameOver.class, endGame(7000, 1)).setup().get();
		button(over, "Don't Share").performClick();
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(GameOver.class, endGame(6000, 1)).setup();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("You Finished 2nd Place!"));

		String[] exits = { "Play Again", "Main Menu", "Don't Share" };
		for (int game = 0; game <= exits.length; game++) {
			ShadowAlertDialog.reset();
			BeatGame beat = Robolectric.buildActivity(BeatGame.class, endGame(25000, 50)).setup().get();
			assertNotNull("game " + game, ShadowAlertDialog.getLatestAlertDialog());
			if (game < exits.length) {
				button(beat, exits[game]).performClick();
			}
		}
	}

	/**
	 * Fills all ten slots with 1000 down to 100. 99 is then rejected, while 100, equal to the last
	 * entry, still counts as in the table.
	 */
	@Test
	public void highScoreTableRules() {
		HighScore table = new HighScore(app());
		for (int score = 1000; score >= 100; score -= 100) {
			assertTrue(table.addScore("NORMAL", score));
		}
		assertFalse(table.inHighscore(99));
		assertFalse(table.addScore("HARD", 99));
		assertTrue(table.inHighscore(100));
		// The new HARD 500 goes above the older NORMAL 500 at slot 5, and the old 100 drops off
		// the end, leaving 200 in slot 9.
		assertTrue(table.addScore("HARD", 500));
		table = new HighScore(app());
		assertEquals(500, table.getScore(5));
		assertEquals("HARD", table.getName(5));
		assertEquals("NORMAL", table.getName(6));
		assertEquals(200, table.getScore(9));
	}

	/**
	 * Sharing stores an access token under facebook-credentials and leaves GameOver.post false.
	 * Don't Share then closes the screen.
	 */
	@Test
	public void facebookShareAndDoNotShare() {
		Intent end = new Intent(app(), GameOver.class);
		GameOver over = Robolectric.buildActivity(GameOver.class, end).setup().get();
		button(over, "Share on Facebook").performClick();
		assertEquals("Message posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
		assertNotNull(app().getSharedPreferences("facebook-credentials", Context.MODE_PRIVATE)
				.getString("access_token", null));
		assertFalse(GameOver.post);
		button(over, "Don't Share").performClick();
		assertTrue(over.isFinishing());
	}

	/**
	 * The tweet text is built from the static score and difficulty. The first tap opens sign-in
	 * with that text, because no token is stored yet.
	 */
	@Test
	public void tweetSignsInThenSends() throws Exception {
		GameOver.myScore = 1234;
		Panel.diff = "NORMAL";
		String text = "I just scored 1,234 points playing CandySwipe for Android with the difficulty set to, NORMAL!";
		GameOver over = Robolectric.buildActivity(GameOver.class, new Intent(app(), GameOver.class)).setup().get();
		over.findViewById(R.id.twit_button).performClick();
		Intent signIn = shadowOf(over).getNextStartedActivity();
		assertEquals(PrepareRequestTokenActivity.class.getName(), signIn.getComponent().getClassName());
		assertEquals(text, signIn.getStringExtra("tweet_msg"));

		TwitterServer twitter = new TwitterServer(18089).start();
		try {
			ActivityController<PrepareRequestTokenActivity> flow =
					Robolectric.buildActivity(PrepareRequestTokenActivity.class, signIn).setup();
			Intent browser = null;
			// Waits up to 250 times at 20 ms for the sign-in worker to open the browser.
			for (int i = 0; i < 250 && browser == null; i++) {
				Thread.sleep(20);
				browser = shadowOf(flow.get()).getNextStartedActivity();
			}
			// Redirects are not followed, so the 302's Location, which carries the verifier, can
			// be handed back as the browser's return intent.
			HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
			page.setInstanceFollowRedirects(false);
			assertEquals(302, page.getResponseCode());
			flow.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))));
			waitFor(flow.get());
			assertTrue(TwitterUtils.isAuthenticated(PreferenceManager.getDefaultSharedPreferences(app())));
			assertEquals(Arrays.asList(text), twitter.statuses());

			// With the token now saved, a second tap starts no activity and tweets in the
			// background. The loop waits until a new toast appears.
			int toasts = ShadowToast.shownToastCount();
			over.findViewById(R.id.twit_button).performClick();
			assertNull(shadowOf(over).getNextStartedActivity());
			for (int i = 0; i < 250 && ShadowToast.shownToastCount() == toasts; i++) {
				Thread.sleep(20);
				Play.idle();
			}
			assertEquals("Tweet sent !", ShadowToast.getTextOfLatestToast());
			assertEquals(Arrays.asList(text, text), twitter.statuses());
		} finally {
			twitter.stop();
		}

		// After the server stops, a fresh sign-in fails and the failure toast is shown.
		PrepareRequestTokenActivity down = Robolectric.buildActivity(PrepareRequestTokenActivity.class, signIn).setup().get();
		waitFor(down);
		assertEquals("Twitter sign-in failed", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Waits up to about five seconds for the activity's worker thread to finish it, then fails if
	 * it has not.
	 */
	private static void waitFor(Activity activity) throws InterruptedException {
		for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
			Thread.sleep(20);
			Play.idle();
		}
		assertTrue(activity.isFinishing());
	}
}
