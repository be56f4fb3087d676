/*
 * Shows the hint layout and closes on its Ok button; the game's resume lifts the pause that
 * opening it set.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The hint screen that Panel.timer() opens early in a slow game; its Ok button closes it.
 */
public class Hint extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hint);
		findViewById(R.id.hint_ok_button).setOnClickListener(this);
	}

	public void onClick(View v) {
		finish();
	}
}
