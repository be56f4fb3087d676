/*
 * Robolectric tests for friends mode. They cover the settings screen and what the friends-mode end
 * screens show. Scores go to a local ScoresServer on port 443 through the same KEY_addscore URL
 * that the game uses. endScreen plays a game to its end with friends mode on and builds whichever
 * end screen it opens. shown() then waits for that screen's server exchange to raise its dialog.
 * The static screen field carries that activity to the tests that press its buttons.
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
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.ScoresServer;

/** Friends mode: its settings screen and the friends' top scores. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

	/**
	 * The post flags are static, so they are cleared before each test to stop one test's sharing
	 * state from leaking into the next.
	 */
	@Before
	public void reset() {
		GameOverFr.post = false;
		BeatGameFr.post = false;
		ShadowAlertDialog.reset();
	}

	/**
	 * The same preferences file that FriendsMode writes.
	 */
	private static SharedPreferences friends() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("FriendsMode", Context.MODE_PRIVATE);
	}

	/**
	 * Checks that the screen loads the stored name and password unchecked, and that checking
	 * stores the new values and turns the mode on. Unchecking clears only the flag, and checking
	 * with a blank name is refused, leaving the flag 0 and the last name as it was.
	 */
	@Test
	public void friendsModeScreenStoresTheMode() {
		friends().edit().putString("storedUser", "amy").putString("storedPass", "pw").commit();
		CandySwipe menu = Robolectric.buildActivity(CandySwipe.class).setup().get();
		menu.findViewById(R.id.howtoplay_button).performClick();
		Intent open = shadowOf(menu).getNextStartedActivity();
		assertEquals(FriendsMode.class.getName(), open.getComponent().getClassName());
		FriendsMode screen = Robolectric.buildActivity(FriendsMode.class, open).setup().get();
		EditText name = screen.findViewById(R.id.username_edit);
		EditText pass = screen.findViewById(R.id.password_edit);
		CheckBox mode = screen.findViewById(R.id.mode_checkbox);
		assertEquals("amy", name.getText().toString());
		assertEquals("pw", pass.getText().toString());
		assertFalse(mode.isChecked());

		name.setText("bob");
		pass.setText("secret");
		mode.performClick();
		assertEquals(1, friends().getLong("friendsMode", 0));
		assertEquals("bob", friends().getString("storedUser", ""));
		assertEquals("secret", friends().getString("storedPass", ""));
		// A new game from the menu reads the stored flag into its panel.
		assertEquals(1, Play.fromMenu()._panelView.friendsMode);

		mode.performClick();
		assertEquals(0, friends().getLong("friendsMode", 1));

		// An empty name is refused: the box springs back unchecked and the toast text is
		// no_name_set.
		name.setText("");
		mode.performClick();
		assertFalse(mode.isChecked());
		assertEquals(screen.getString(R.string.no_name_set), ShadowToast.getTextOfLatestToast());
		assertEquals(0, friends().getLong("friendsMode", 1));
		assertEquals("bob", friends().getString("storedUser", ""));
	}

	/**
	 * Sends one score as a form body at NORMAL difficulty and requires HTTP 200, so the server
	 * table is seeded before a game ends.
	 */
	private static void post(String user, int score) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(GameOverFr.KEY_addscore).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("username=" + user + "&score=" + score + "&difficulty=NORMAL").getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, c.getResponseCode());
	}

	/**
	 * Set by endScreen to the end activity it built, so tests can press that screen's buttons.
	 */
	private static Activity screen;

	/** Plays a friends-mode game to its end and returns the dialog that its end screen shows. */
	private static String friendsGame(int score, int timeLeft) throws Exception {
		endScreen(score, timeLeft);
		return shown();
	}

	/**
	 * Stores friends mode on as "bob", then plays a game to its end. The screen it expects depends
	 * on the result: GameOverFr when time runs out, otherwise BeatGameFr.
	 */
	private static void endScreen(int score, int timeLeft) {
		friends().edit().putLong("friendsMode", 1).putString("storedUser", "bob").putString("storedPass", "pw").commit();
		Intent end = GameEndTest.endGame(score, timeLeft);
		if (end.getComponent().getClassName().equals(GameOverFr.class.getName())) {
			screen = Robolectric.buildActivity(GameOverFr.class, end).setup().get();
		} else {
			assertEquals(BeatGameFr.class.getName(), end.getComponent().getClassName());
			screen = Robolectric.buildActivity(BeatGameFr.class, end).setup().get();
		}
	}

	/** The end screen's dialog, once its exchange with the server has ended. */
	private static String shown() throws Exception {
		// Polls up to 500 times at 20 ms, about ten seconds, for the dialog that the server
		// exchange raises.
		for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			Thread.sleep(20);
			Play.idle();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage();
	}

	/**
	 * With amy 500 and cy 50 on the server, bob's 120 ranks second. The table lists rows as rank,
	 * score and name.
	 */
	@Test
	public void friendsGameOverShowsTopTen() throws Exception {
		ScoresServer server = new ScoresServer(443).start();
		try {
			post("amy", 500);
			post("cy", 50);
			String shown = friendsGame(120, 1);
			assertTrue(shown, shown.startsWith("Friends Mode Top Scores!"));
			assertTrue(shown, shown.contains("You Finished 2nd Place!"));
			assertTrue(shown, shown.matches("(?s).*1: 500\\s+- amy.*2: 120\\s+- bob.*3: 50\\s+- cy.*"));

			screen.findViewById(R.id.main_menu_button).performClick();
			// Difficulty 2 uses a table that has no entries yet, so bob's 90 ranks first and the
			// empty rows read "0 - Empty".
			RuntimeEnvironment.getApplication().getSharedPreferences("Difficulty", Context.MODE_PRIVATE)
					.edit().putLong("difficulty", 2).commit();
			ShadowAlertDialog.reset();
			shown = friendsGame(90, 1);
			assertTrue(shown, shown.contains("You Finished 1st Place!"));
			assertTrue(shown, shown.matches("(?s).*1: 90\\s+- bob.*2: 0\\s+- Empty.*3: 0\\s+- Empty.*"));
		} finally {
			server.stop();
		}
	}

	/**
	 * With nothing on port 443, the dialog reports no connection, but the local high-score table
	 * still records the 130.
	 */
	@Test
	public void friendsGameOverWithoutServer() throws Exception {
		String shown = friendsGame(130, 1);
		assertTrue(shown, shown.startsWith("No Connection To Server"));
		assertEquals(130, new HighScore(RuntimeEnvironment.getApplication()).getScore(0));
	}

	/**
	 * The socket is bound but never answers. Building the end screen must still return within two
	 * seconds with no dialog yet, so the exchange cannot run on the calling thread.
	 */
	@Test
	public void friendsEndScreenOpensWhileTheServerIsSlow() throws Exception {
		try (ServerSocket slow = new ServerSocket(443, 50, InetAddress.getByName("127.0.0.1"))) {
			long start = System.nanoTime();
			endScreen(130, 1);
			assertTrue(System.nanoTime() - start < 2000000000L);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		// Closing the socket ends the exchange, and only then does the no-connection dialog
		// appear.
		assertTrue(shown().startsWith("No Connection To Server"));
	}

	/**
	 * A 25000 score with 50 seconds left beats the game; the table prints the score with grouping
	 * as 25,000.
	 */
	@Test
	public void friendsBeatGameShowsTopTen() throws Exception {
		ScoresServer server = new ScoresServer(443).start();
		try {
			post("amy", 500);
			String shown = friendsGame(25000, 50);
			assertTrue(shown, shown.startsWith("Friends Mode Top Scores!"));
			assertTrue(shown, shown.contains("You Finished 1st Place!"));
			assertTrue(shown, shown.matches("(?s).*1: 25,000\\s+- bob.*2: 500\\s+- amy.*"));
		} finally {
			server.stop();
		}
	}

	/**
	 * Six games of both kinds in a row, each left by a different button or by none. Each one must
	 * show the table again, so no leftover static flag may hide the dialog.
	 */
	@Test
	public void friendsTableShowsAgainAfterEachExit() throws Exception {
		ScoresServer server = new ScoresServer(443).start();
		try {
			int[] scores = { 25000, 25000, 25000, 25000, 120, 120 };
			String[] exits = { "Play Again", "Main Menu", "Don't Share", null, "Don't Share", null };
			for (int game = 0; game < scores.length; game++) {
				ShadowAlertDialog.reset();
				// 25000 with 50 seconds left goes to BeatGameFr, and 120 with one second left goes
				// to GameOverFr.
				String shown = friendsGame(scores[game], scores[game] == 25000 ? 50 : 1);
				assertTrue("game " + game, shown.startsWith("Friends Mode Top Scores!"));
				if (exits[game] != null) {
					GameEndTest.button(screen, exits[game]).performClick();
				}
			}
		} finally {
			server.stop();
		}
	}
}
