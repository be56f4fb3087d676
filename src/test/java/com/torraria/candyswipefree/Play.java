/*
 * Shared helpers for the game tests. fromMenu and controllerFromMenu reach CandySwipeGame only
 * through the menu's Play button, so the game gets the same intent the app builds. The board is
 * reached by reflection: grid reads a Panel list by field name, swipe writes candy types into
 * chosen cells of the column lists _theGrid1 to _theGrid7, and drag then feeds touch events at
 * those cells' centres. Tests call settle before swiping, so the swipe meets a board that has
 * stopped moving.
 */
package com.torraria.candyswipefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Test helpers: a game reached from the main menu, and the panel's board lists. */
public class Play {

	/** Opens the main menu, presses Play and starts the game activity it asks for. */
	public static CandySwipeGame fromMenu() {
		return controllerFromMenu().get();
	}

	/**
	 * Returns the controller rather than the activity so a test can still drive the lifecycle, for
	 * example pausing or destroying the game.
	 */
	public static ActivityController<CandySwipeGame> controllerFromMenu() {
		CandySwipe menu = Robolectric.buildActivity(CandySwipe.class).setup().get();
		menu.findViewById(R.id.new_button).performClick();
		Intent play = shadowOf(menu).getNextStartedActivity();
		assertEquals(CandySwipeGame.class.getName(), play.getComponent().getClassName());
		return Robolectric.buildActivity(CandySwipeGame.class, play).setup();
	}

	/**
	 * getDeclaredField looks only in the given class, not its superclasses, so type must be the
	 * class that declares name; setAccessible lets a private field be read.
	 */
	public static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	@SuppressWarnings("unchecked")
	public static ArrayList<Graphic> grid(Panel panel, String name) throws Exception {
		return (ArrayList<Graphic>) field(Panel.class, panel, name);
	}

	/** Frames of the game loop, as CandySwipeThread runs them, until every column has settled. */
	public static int settle(Panel panel) throws Exception {
		int frames = 0;
		// Stops once no column flag is set and _toMove is empty, or after 1000 frames so a board
		// that never settles cannot hang a test; the returned count shows which happened.
		while (frames < 1000 && (moving(panel) || !grid(panel, "_toMove").isEmpty())) {
			panel.updatePhysics();
			frames++;
		}
		return frames;
	}

	public static boolean moving(Panel panel) {
		return panel.grid1Move || panel.grid2Move || panel.grid3Move || panel.grid4Move
				|| panel.grid5Move || panel.grid6Move || panel.grid7Move;
	}

	/** Gives the cells ({column, row}, from 0) the type, then swipes a finger over them in order. */
	public static void swipe(Panel panel, String type, int[][] cells) throws Exception {
		for (int[] cell : cells) {
			// Column c is the field _theGrid(c+1) and row r is its entry r, so {1, 6} sets index 6
			// of _theGrid2.
			grid(panel, "_theGrid" + (cell[0] + 1)).get(cell[1]).setType(type);
		}
		drag(panel, cells);
	}

	/** A finger down on the first cell, moved over each cell in order and lifted on the last. */
	public static void drag(Panel panel, int[][] cells) {
		// The first cell gets both the down and a move, since the loop below moves over every cell
		// including the first.
		touch(panel, MotionEvent.ACTION_DOWN, cells[0]);
		for (int[] cell : cells) {
			touch(panel, MotionEvent.ACTION_MOVE, cell);
		}
		touch(panel, MotionEvent.ACTION_UP, cells[cells.length - 1]);
	}

	public static void touch(Panel panel, int action, int[] cell) {
		// Centre of a cell: newZero, plus pngSize per step, plus half a cell; with newZero 10 and
		// pngSize 60, cell {1, 2} is at (100, 160). The same offset is used on both axes.
		float x = panel.newZero + panel.pngSize * cell[0] + panel.pngSize / 2;
		float y = panel.newZero + panel.pngSize * cell[1] + panel.pngSize / 2;
		panel.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
