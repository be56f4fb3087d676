package com.torraria.candyswipefree;

import android.content.Context;
import android.content.SharedPreferences;

public class HighScore
{
	private long[] hscore;
	private String[] names;
	private SharedPreferences preferences;

	public HighScore(Context context)
	{
		int x;

		// Restore preferences
		preferences = context.getSharedPreferences("HighScore",
				Context.MODE_PRIVATE);

		// Ten slots, kept in descending score order. Missing keys default to "Empty" and 0, so
		// until ten scores are stored any score of at least 0 qualifies.
		names = new String[10];
		hscore = new long[10];

		// populate arrays
		for (x = 0; x < 10; x++)
		{
			names[x] = preferences.getString("name" + x, "Empty");
			hscore[x] = preferences.getLong("hscore" + x, 0);
		}
	}

	public String getName(int x)
	{
		return names[x];
	}

	public long getScore(int x)
	{
		return hscore[x];
	}

	// determine whether current score is at least as high as an entry
	public boolean inHighscore(long score)
	{
		int x;
		// Ties count: a score equal to an entry qualifies and is placed above it.
		for (x = 0; x < 10; x++)
		{
			// loop through array until an entry is not higher than the
			// current score, at which point stop loop
			if (hscore[x] <= score)
				break;
		}
		// if loop did not break and is equal to the size of 10, every entry
		// was higher than the current score
		if (x == 10)
		{
			return false;
		} else
		{
			return true;
		}
	}

	public boolean addScore(String name, long score)
	{
		int x, c;
		for (x = 0; x < 10; x++)
		{
			// loop through array until an entry is not higher than the
			// current score, at which point stop loop
			if (hscore[x] <= score)
				break;
		}
		// if loop did not break and is equal to the size of 10, every entry
		// was higher than the current score
		if (x == 10)
		{
			return false;
		}

		// loop backwards through arrays moving last entries one down,
		// stopping at the insert position
		for (c = 9; c > x; c--)
		{
			// Moving from the bottom up keeps each entry from being overwritten before it moves.
			// The old tenth entry falls off.
			names[c] = names[c - 1];
			hscore[c] = hscore[c - 1];
		}

		// insert current entry into proper location
		names[x] = new String(name);
		hscore[x] = score;

		// place shared preference
		SharedPreferences.Editor ed = preferences.edit();
		// All ten slots are rewritten, since the shift moved every entry below the insert point.
		for (x = 0; x < 10; x++)
		{
			ed.putString("name" + x, names[x]);
			ed.putLong("hscore" + x, hscore[x]);
		}
		ed.commit();
		return true;
	}
}
