/*
 * Robolectric tests for the game screen as the menu opens it. They cover the board layout at three
 * screen widths, drawing, swipes and scoring, candy letters and ice cream, the clock and its
 * threads, the hint, and the game menu. Helpers in Play open the game and reach into the panel's
 * columns, named _theGrid1 to _theGrid7, to set piece types, drag paths and let falling pieces
 * settle. Tests that start the panel's threads keep the panel in a field so @After can stop them.
 */
package com.torraria.candyswipefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The game screen and its board, as the menu's Play button opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Before
	public void reset() {
		Panel.paused = false;
		CandySwipeGame.isPaused = false;
		ShadowAlertDialog.reset();
	}

	/**
	 * Only tests that create the surface set the field, and destroying the surface stops both the
	 * game loop and the clock.
	 */
	@After
	public void stopThreads() {
		if (panel != null) {
			panel.surfaceDestroyed(panel.getHolder());
		}
	}

	private Panel panel;

	private static void difficulty(long item) {
		RuntimeEnvironment.getApplication().getSharedPreferences("Difficulty", Context.MODE_PRIVATE)
				.edit().putLong("difficulty", item).commit();
	}

	/**
	 * Gathers all seven columns, top to bottom within each, so two snapshots can be compared piece
	 * by piece.
	 */
	private static List<Graphic> all(Panel panel) throws Exception {
		List<Graphic> all = new ArrayList<Graphic>();
		for (int c = 1; c <= 7; c++) {
			all.addAll(Play.grid(panel, "_theGrid" + c));
		}
		return all;
	}

	/**
	 * Column and row are zero-based, while the column field names start at 1.
	 */
	private static Graphic at(Panel panel, int col, int row) throws Exception {
		return Play.grid(panel, "_theGrid" + (col + 1)).get(row);
	}

	/**
	 * On a 320-wide screen the board has 49 pieces in 44-pixel cells.
	 */
	@Test
	public void playOpensBoardOf49PiecesAndDrawsIt() throws Exception {
		Panel panel = Play.fromMenu()._panelView;
		assertEquals(320, Panel.screenWidth);
		checkBoard(panel, 44);
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 533, Bitmap.Config.ARGB_8888));
		panel.onDraw(canvas);
		ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			texts.add(drawn.getDrawnTextEvent(i).text);
		}
		// onDraw must draw exactly these four texts, in this order, on a new board.
		assertEquals("[0, 0, 100, 1/10]", texts.toString());

		// Five physics steps are enough to start the first pop, with popNum 1 and popAlpha 50.
		for (int frame = 0; frame < 5; frame++) {
			panel.updatePhysics();
		}
		assertTrue(panel.pop);
		assertEquals(1, panel.popNum);
		assertEquals(50, panel.popAlpha);
	}

	/**
	 * The same board with 64-pixel cells on a 480-wide screen.
	 */
	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void boardAt480() throws Exception {
		Panel panel = Play.fromMenu()._panelView;
		assertEquals(480, Panel.screenWidth);
		checkBoard(panel, 64);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void boardAt1280DrawsItsBackground() throws Exception {
		Panel panel = Play.fromMenu()._panelView;
		assertEquals(1280, Panel.screenWidth);
		checkBoard(panel, 160);
		Bitmap frame = Bitmap.createBitmap(1280, 2000, Bitmap.Config.ARGB_8888);
		panel.onDraw(new Canvas(frame));
		// The native graphics mode makes the bitmap hold real pixels, so this pixel near the top
		// right must be the background colour that onDraw paints.
		assertEquals(0xFF3C1446, frame.getPixel(1190, 5));
	}

	/**
	 * Each column holds 7 pieces, and row r rests at y = newZero + cell * r; for example, row 3 at
	 * 320 width is newZero + 132.
	 */
	private static void checkBoard(Panel panel, int cell) throws Exception {
		assertEquals(49, Play.grid(panel, "_theGridAll").size());
		for (int c = 1; c <= 7; c++) {
			ArrayList<Graphic> column = Play.grid(panel, "_theGrid" + c);
			assertEquals(7, column.size());
			for (int row = 0; row < 7; row++) {
				assertNotNull(column.get(row).getBitmap());
				assertEquals(panel.newZero + cell * row, column.get(row).getYpos());
			}
		}
		assertEquals(cell, panel.pngSize);
	}

	/**
	 * Difficulty 1. Swiping three mint pieces in column 2, rows 2 to 4, scores 9 and adds one
	 * second (100 to 101). The three pieces leave the board, and new ones start above it at a
	 * negative y.
	 */
	@Test
	public void swipeRemovesScoresRefillsAndSettles() throws Exception {
		difficulty(1);
		Panel panel = Play.fromMenu()._panelView;
		Graphic top = at(panel, 2, 0);
		Graphic second = at(panel, 2, 1);
		List<Graphic> swiped = new ArrayList<Graphic>();
		int[][] cells = { { 2, 2 }, { 2, 3 }, { 2, 4 } };
		for (int[] cell : cells) {
			swiped.add(at(panel, cell[0], cell[1]));
		}
		Play.swipe(panel, "mint", cells);

		assertEquals(9, panel.score);
		assertEquals(101, panel.timeLeft);
		List<Graphic> board = all(panel);
		for (Graphic g : swiped) {
			assertFalse(board.contains(g));
		}
		assertEquals(49, board.size());
		assertTrue(panel.grid3Move);
		assertTrue(at(panel, 2, 0).getYpos() < 0);

		// After settling, the two pieces that were above the gap have fallen three rows, to rows 3
		// and 4. Every piece rests at its row's y, or one pixel below it.
		assertTrue(Play.settle(panel) > 0);
		assertFalse(Play.moving(panel));
		assertSame(top, at(panel, 2, 3));
		assertSame(second, at(panel, 2, 4));
		for (int c = 0; c < 7; c++) {
			for (int row = 0; row < 7; row++) {
				int rest = panel.newZero + panel.pngSize * row;
				int y = at(panel, c, row).getYpos();
				assertTrue("column " + c + " row " + row + " at " + y, y == rest || y == rest + 1);
			}
		}
	}

	/**
	 * A one-piece swipe changes nothing. Neither does a drag from row 0 to row 1 that jumps to row
	 * 3 onto a piece of another type. The score stays 0.
	 */
	@Test
	public void swipesThatChangeNothing() throws Exception {
		Panel panel = Play.fromMenu()._panelView;
		List<Graphic> before = all(panel);

		Play.swipe(panel, "mint", new int[][] { { 0, 0 } });
		assertEquals(before, all(panel));

		at(panel, 0, 1).setType("mint");
		at(panel, 0, 3).setType("kiss");
		Play.drag(panel, new int[][] { { 0, 0 }, { 0, 1 }, { 0, 3 } });
		assertEquals(before, all(panel));
		assertEquals(0, panel.score);

		// Two pieces score 4. A swipe made right after, before the board settles, is ignored.
		Play.swipe(panel, "mint", new int[][] { { 4, 4 }, { 5, 4 } });
		assertEquals(4, panel.score);
		before = all(panel);
		Play.swipe(panel, "mint", new int[][] { { 0, 5 }, { 0, 6 } });
		assertEquals(before, all(panel));
		assertEquals(4, panel.score);
	}

	/**
	 * An ice cream inside a three-piece kiss path doubles 9 to 18. An eight-piece mm swipe earns
	 * the letter C: the sweet sound plays, candyNum becomes 1, and candy C shows in column index
	 * 1.
	 */
	@Test
	public void iceCreamDoublesAndCandyLettersScore() throws Exception {
		Panel panel = Play.fromMenu()._panelView;
		touchPath(panel, new int[][] { { 3, 0 }, { 4, 1 }, { 5, 2 } }, "kiss", 1);
		assertEquals(18, panel.score);
		Play.settle(panel);

		Play.swipe(panel, "mm", new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 },
				{ 0, 5 }, { 0, 6 }, { 1, 6 } });
		assertEquals(1, panel.candyNum);
		assertTrue(shadowOf(panel._soundPool).wasResourcePlayed(R.raw.sweet));
		assertTrue(panel.candyCvis);
		assertTrue(Play.grid(panel, "_theGrid2").contains(panel.candyC));
		assertFalse(panel.candyAvis);
		Play.settle(panel);

		int score = panel.score;
		int time = panel.timeLeft;
		assertFalse(Play.moving(panel));
		// Four letters, C to D, score nothing. Adding Y scores 1000, adds 1 + 40 seconds, and
		// resets the candy count and C's visibility.
		touchPath(panel, new int[][] { { 3, 0 }, { 3, 1 }, { 3, 2 }, { 3, 3 } }, null, -1);
		assertEquals(score, panel.score);
		touchPath(panel, new int[][] { { 3, 0 }, { 3, 1 }, { 3, 2 }, { 3, 3 }, { 3, 4 } }, null, -1);
		assertEquals(score + 1000, panel.score);
		assertEquals(time + 1 + 40, panel.timeLeft);
		assertEquals(0, panel.candyNum);
		assertFalse(panel.candyCvis);
	}

	/**
	 * An ice cream tapped alone does not double the next swipe, which scores 9. A path with an ice
	 * cream made while pieces still fall is ignored. After settling, two pieces add only 4, making
	 * 13, so the ice cream had no effect left.
	 */
	@Test
	public void iceCreamTapOrCancelledSwipeDoesNotDoubleTheNext() throws Exception {
		Panel panel = Play.fromMenu()._panelView;
		Play.swipe(panel, "icecream", new int[][] { { 3, 0 } });
		Play.swipe(panel, "heart2", new int[][] { { 0, 0 }, { 0, 1 }, { 0, 2 } });
		assertEquals(9, panel.score);
		assertTrue(Play.moving(panel));
		touchPath(panel, new int[][] { { 5, 0 }, { 6, 0 }, { 6, 1 } }, "heart2", 2);
		assertEquals(9, panel.score);
		Play.settle(panel);
		Play.swipe(panel, "heart2", new int[][] { { 4, 4 }, { 5, 4 } });
		assertEquals(13, panel.score);
	}

	/** Types the path's cells, or the letters C-A-N-D-Y when type is null, with an ice cream at index ice. */
	private static void touchPath(Panel panel, int[][] cells, String type, int ice) throws Exception {
		String[] letters = { "candyc", "candya", "candyn", "candyd", "candyy" };
		for (int i = 0; i < cells.length; i++) {
			at(panel, cells[i][0], cells[i][1]).setType(i == ice ? "icecream" : type == null ? letters[i] : type);
		}
		Play.drag(panel, cells);
	}

	/**
	 * The clock is given a 20 ms tick. Created while paused, the surface starts both threads, but
	 * timeLeft stays at 100. Once unpaused, it falls within a few seconds.
	 */
	@Test
	public void clockRunsWithTheSurfaceAndOnlyWhileNotPaused() throws Exception {
		panel = Play.fromMenu()._panelView;
		panel.hintRead = true;
		Panel.timeSpeed = 20;
		Panel.paused = true;
		panel.surfaceCreated(panel.getHolder());
		// The clock thread is read from a static field of Panel, hence the null instance.
		Thread timer = (Thread) Play.field(Panel.class, null, "_timerThread");
		assertTrue(panel._thread.isAlive());
		assertTrue(timer.isAlive());
		Thread.sleep(200);
		assertEquals(100, panel.timeLeft);
		Panel.paused = false;
		for (int i = 0; i < 150 && panel.timeLeft == 100; i++) {
			Thread.sleep(20);
		}
		assertTrue(panel.timeLeft < 100);

		// Destroying the surface stops both threads; after that, timeLeft no longer changes.
		panel.surfaceDestroyed(panel.getHolder());
		assertFalse(panel._thread.isAlive());
		assertFalse(timer.isAlive());
		int left = panel.timeLeft;
		Thread.sleep(100);
		assertEquals(left, panel.timeLeft);
		// Cleared because the surface is already destroyed, so @After skips it.
		panel = null;
	}

	/**
	 * Another thread holds the holder's monitor for 300 ms, so the old game loop is blocked
	 * mid-frame. A pause and resume made then must still leave a new loop that is alive and
	 * running.
	 */
	@Test
	public void resumeRightAfterPauseRestartsTheGameLoop() throws Exception {
		ActivityController<CandySwipeGame> game = Play.controllerFromMenu();
		panel = game.get()._panelView;
		panel.surfaceCreated(panel.getHolder());
		Thread old = panel._thread;
		final Object holder = panel.getHolder();
		final CountDownLatch held = new CountDownLatch(1);
		new Thread() {
			public void run() {
				synchronized (holder) {
					held.countDown();
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
					}
				}
			}
		}.start();
		held.await();
		// Waits up to about a second for the old loop to block on the held monitor.
		for (int i = 0; i < 250 && old.getState() != Thread.State.BLOCKED; i++) {
			Thread.sleep(4);
		}
		game.pause().resume();
		assertNotSame(old, panel._thread);
		assertTrue(panel._thread.isRunning());
		assertTrue(panel._thread.isAlive());
	}

	/**
	 * A tick takes 100 to 99. A timeLeft of 130 also ends at 99, so the clock is capped before it
	 * counts down.
	 */
	@Test
	public void timerCountsClampsTicksAndLevelsUp() throws Exception {
		CandySwipeGame game = Play.fromMenu();
		Panel panel = game._panelView;
		panel.hintRead = true;
		panel.timer();
		assertEquals(99, panel.timeLeft);
		panel.timeLeft = 130;
		panel.timer();
		assertEquals(99, panel.timeLeft);

		// The ticking flag is set at 20 seconds left and cleared again at 30.
		panel.timeLeft = 20;
		panel.timer();
		assertTrue(panel.ticking);
		panel.timeLeft = 30;
		panel.timer();
		assertFalse(panel.ticking);

		// At 5100 points, one tick moves to level 2 and gives 49 + 35 seconds. The tick shrinks to
		// 1500 ms and the second pop starts. The next tick reaches level 3 at 1300 ms, and the one
		// after that stays at level 3.
		panel.score = 5100;
		panel.timeLeft = 50;
		panel.timer();
		assertEquals(2, panel.currentLevel);
		assertEquals(49 + 35, panel.timeLeft);
		assertEquals(1500, Panel.getTimeSpeed());
		assertEquals(2, panel.popNum);
		assertTrue(panel.pop);
		panel.timer();
		assertEquals(3, panel.currentLevel);
		assertEquals(1300, Panel.getTimeSpeed());
		panel.timer();
		assertEquals(3, panel.currentLevel);

		// Quitting through MENU4 and starting again brings the tick back to 2000 ms.
		shadowOf(game).clickMenuItem(CandySwipeGame.MENU4);
		Play.fromMenu();
		assertEquals(2000, Panel.getTimeSpeed());
	}

	/**
	 * Fourteen ticks open nothing, and the fifteenth, at 85 seconds, opens Hint and pauses the
	 * game. Closing Hint and resuming unpauses the game. A later tick that ends at 85 again does
	 * not reopen it.
	 */
	@Test
	public void hintOpensOnceAndGameResumesWhenItCloses() throws Exception {
		ActivityController<CandySwipeGame> game = Play.controllerFromMenu();
		Panel panel = game.get()._panelView;
		for (int tick = 0; tick < 14; tick++) {
			panel.timer();
		}
		assertNull(shadowOf(game.get()).getNextStartedActivity());
		panel.timer();
		assertEquals(85, panel.timeLeft);
		Intent hint = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(Hint.class.getName(), hint.getComponent().getClassName());
		assertTrue(Panel.paused);

		game.pause();
		Hint screen = Robolectric.buildActivity(Hint.class, hint).setup().get();
		screen.findViewById(R.id.hint_ok_button).performClick();
		assertTrue(screen.isFinishing());
		game.resume();
		assertFalse(Panel.paused);

		panel.timeLeft = 86;
		panel.timer();
		assertNull(shadowOf(game.get()).getNextStartedActivity());
		panel.surfaceDestroyed(panel.getHolder());
	}

	/**
	 * MENU1 pauses with a dialog naming the difficulty, and its positive button resumes. Back
	 * pauses as well, and the negative button then quits. MENU2 toggles mute, which sets every
	 * volume to 0 and later restores them. MENU3 shows How To Play and pauses. MENU4 quits.
	 */
	@Test
	public void gameMenuPausesMutesShowsRulesAndQuits() throws Exception {
		ActivityController<CandySwipeGame> controller = Play.controllerFromMenu();
		CandySwipeGame game = controller.get();
		shadowOf(game).clickMenuItem(CandySwipeGame.MENU1);
		AlertDialog paused = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Game Paused!", shadowOf(paused).getTitle().toString());
		assertTrue(shadowOf(paused).getMessage().toString().contains("NORMAL"));
		assertTrue(Panel.paused);
		paused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Play.idle();
		assertFalse(Panel.paused);

		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(Panel.paused);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Play.idle();
		assertTrue(game.isFinishing());
		assertFalse(Panel.paused);

		shadowOf(game).clickMenuItem(CandySwipeGame.MENU2);
		assertEquals(1, game.getSharedPreferences("Mute", Context.MODE_PRIVATE).getLong("mute", 0));
		// The ten volumes must add up to 0, so each one is zero while muted.
		assertEquals(0f, Panel.iceVol + Panel.levelVol + Panel.pieceVol + Panel.timeVol + Panel.fallVol
				+ Panel.sweetVol + Panel.hintVol + Panel.gameoverVol + Panel.popVol + Panel.sweetcandyVol, 0f);
		shadowOf(game).clickMenuItem(CandySwipeGame.MENU2);
		assertEquals(0, game.getSharedPreferences("Mute", Context.MODE_PRIVATE).getLong("mute", 1));
		assertEquals(0.4f, Panel.iceVol, 0f);
		assertEquals(0.5f, Panel.gameoverVol, 0f);

		shadowOf(game).clickMenuItem(CandySwipeGame.MENU3);
		assertEquals("How To Play", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(Panel.paused);
		Panel.paused = false;

		CandySwipeGame other = Play.fromMenu();
		shadowOf(other).clickMenuItem(CandySwipeGame.MENU4);
		assertTrue(other.isFinishing());
	}
}
