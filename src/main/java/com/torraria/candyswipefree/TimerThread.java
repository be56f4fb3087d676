/*
 * Ticks the game clock on its own thread. Each pass sleeps for the panel's current tick length,
 * then calls panel.timer() under the holder's monitor unless the game has been stopped or paused.
 */
package com.torraria.candyswipefree;

/**
 * The game clock: while running, it waits Panel.getTimeSpeed() ms and then calls panel.timer()
 * unless the game is paused.
 */
public class TimerThread extends Thread {
	private Panel _panel;
	private volatile boolean _run = false;

	public TimerThread(Panel panel) {
		_panel = panel;
	}

	public void setRunning(boolean run) {
		_run = run;
	}

	@Override
	public void run() {
		while (_run) {
			try {
				// The tick length is read fresh on every pass, so a level-up that shortens it
				// applies from the next tick.
				sleep(Panel.getTimeSpeed());
			} catch (InterruptedException e) {
				// do nothing
			}
			// Checked after the sleep so that a stop or pause made during it does not let one more
			// tick through.
			if (_run && !Panel.paused) {
				synchronized (_panel.getHolder()) {
					_panel.timer();
				}
			}
		}
	}
}
