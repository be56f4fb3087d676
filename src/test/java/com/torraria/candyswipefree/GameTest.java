package com.torraria.candyswipefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The game screen and its board, as the menu's Play button opens it (JOBS.md 8-13). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void playOpensBoardOf49Pieces() throws Exception {
		CandySwipeGame game = Play.fromMenu();
		assertEquals(320, Panel.screenWidth);
		checkBoard(game._panelView, 44);
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void boardAt480() throws Exception {
		CandySwipeGame game = Play.fromMenu();
		assertEquals(480, Panel.screenWidth);
		checkBoard(game._panelView, 64);
	}

	private static void checkBoard(Panel panel, int cell) throws Exception {
		assertEquals(49, Play.grid(panel, "_theGridAll").size());
		for (int c = 1; c <= 7; c++) {
			ArrayList<Graphic> column = Play.grid(panel, "_theGrid" + c);
			assertEquals(7, column.size());
			for (Graphic g : column) {
				assertNotNull(g.getBitmap());
			}
		}
		assertEquals(cell, panel.pngSize);
	}
}
