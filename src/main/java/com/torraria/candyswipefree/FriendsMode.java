/*
 * Edits the friends-mode settings kept in the private "FriendsMode" preferences. onCreate fills
 * the fields and the checkbox from the stored values and then starts listening. A check stores the
 * trimmed name, the password and the flag together, and an uncheck clears only the flag. A blank
 * name is refused with a toast and leaves the stored values as they were.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Friends mode settings: the name and password sent to the scores server, and whether games
 * end on the friends screens.
 */
public class FriendsMode extends Activity implements CompoundButton.OnCheckedChangeListener {
	private SharedPreferences preferences;
	private EditText username;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friendsmode);

		// Keys used here are storedUser, storedPass and friendsMode; the tests read this same
		// file, and a new game reads the flag into its panel.
		preferences = getSharedPreferences("FriendsMode", MODE_PRIVATE);
		username = (EditText) findViewById(R.id.username_edit);
		password = (EditText) findViewById(R.id.password_edit);
		username.setText(preferences.getString("storedUser", ""));
		password.setText(preferences.getString("storedPass", ""));

		CheckBox mode = (CheckBox) findViewById(R.id.mode_checkbox);
		// The mode is stored as a long, 1 for on and 0 for off; any other value shows as
		// unchecked.
		mode.setChecked(preferences.getLong("friendsMode", 0) == 1);
		// Registered after setChecked so that restoring the saved state does not rewrite the
		// preferences.
		mode.setOnCheckedChangeListener(this);
	}

	/**
	 * Name and password are saved only when the mode is turned on. Turning it off writes
	 * friendsMode 0 and keeps the last name, so the fields show it again next time.
	 */
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		SharedPreferences.Editor editor = preferences.edit();
		if (isChecked) {
			String name = username.getText().toString().trim();
			if (name.length() == 0) {
				Toast.makeText(this, R.string.no_name_set, Toast.LENGTH_SHORT).show();
				// unchecked without the listener, so nothing is stored
				button.setOnCheckedChangeListener(null);
				button.setChecked(false);
				button.setOnCheckedChangeListener(this);
				return;
			}
			editor.putString("storedUser", name);
			editor.putString("storedPass", password.getText().toString());
			editor.putLong("friendsMode", 1);
		} else {
			editor.putLong("friendsMode", 0);
		}
		// commit() writes synchronously, so a game started right after this sees the new value.
		editor.commit();
	}
}
