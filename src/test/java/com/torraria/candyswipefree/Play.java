package com.torraria.candyswipefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Test helpers: a game reached from the main menu, and the panel's board lists. */
public class Play {

	/** Opens the main menu, presses Play and starts the game activity it asks for. */
	public static CandySwipeGame fromMenu() {
		CandySwipe menu = Robolectric.buildActivity(CandySwipe.class).setup().get();
		menu.findViewById(R.id.new_button).performClick();
		Intent play = shadowOf(menu).getNextStartedActivity();
		assertEquals(CandySwipeGame.class.getName(), play.getComponent().getClassName());
		return Robolectric.buildActivity(CandySwipeGame.class, play).setup().get();
	}

	@SuppressWarnings("unchecked")
	public static ArrayList<Graphic> grid(Panel panel, String name) throws Exception {
		Field f = Panel.class.getDeclaredField(name);
		f.setAccessible(true);
		return (ArrayList<Graphic>) f.get(panel);
	}
}
