/*
 * Runs the game's frame loop on its own thread. Each pass locks the panel's canvas, then steps
 * physics and draws while holding the holder's monitor, then posts the frame. TimerThread takes
 * the same monitor, so a clock tick never lands in the middle of a frame. The loop ends once
 * setRunning(false) is seen.
 */
package com.torraria.candyswipefree;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: while running, each frame steps the panel's physics and draws it on a canvas
 * locked from the panel's holder.
 */
public class CandySwipeThread extends Thread {
	private Panel _panel;
	private SurfaceHolder _surfaceHolder;
	/**
	 * Volatile so that a setRunning(false) from the UI thread is seen by the loop, which then ends
	 * after the frame it is on.
	 */
	private volatile boolean _run = false;

	public CandySwipeThread(Panel panel) {
		_panel = panel;
		_surfaceHolder = panel.getHolder();
	}

	public void setRunning(boolean run) {
		_run = run;
	}

	public boolean isRunning() {
		return _run;
	}

	@Override
	public void run() {
		Canvas c;
		while (_run) {
			c = null;
			try {
				c = _surfaceHolder.lockCanvas(null);
				// TimerThread synchronizes on panel.getHolder(), which is this same holder, so
				// physics, drawing and panel.timer() never run at once; a null canvas still gets
				// its physics step.
				synchronized (_surfaceHolder) {
					_panel.updatePhysics();
					if (c != null) {
						_panel.onDraw(c);
					}
				}
			} finally {
				// posted even when an exception is thrown, so the surface is not left locked
				if (c != null) {
					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
