package com.torraria.candyswipefree;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.HashMap;
import java.util.Map;

//THE GAME VIEW CLASS
public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Shared by every Panel and keyed by drawable resource ID, so bitmaps outlive a single view.
	 */
	static private Map<Integer, Bitmap> _bitmapCache = new HashMap<Integer, Bitmap>();
	
	public SoundPool _soundPool;

	/**
	 * These defaults are overwritten with the sample IDs that SoundPool.load returns in
	 * surfaceCreated.
	 */
	public int _playbackFalling = 0;
	public int _playbackIce = 1;
	public int _playbackIceNew = 2;
	public int _playbackTimer = 3;
	public int _playback1Piece = 4;
	public int _playbackLevelup = 5;
	public int _playbackGameOver = 6;
	public int _playbackSweet = 7;
	public int _playbackHint = 8;
	public int _playbackPop = 9;
	public int _playbackSweetCandy = 10;
	
	/**
	 * Every listed drawable must already be in the cache, because a missing key returns null and
	 * the recycle call then throws.
	 */
	static public void bitmapRec()
	{
		_bitmapCache.get(R.drawable.sweet).recycle();
		_bitmapCache.get(R.drawable.level1).recycle();
		_bitmapCache.get(R.drawable.candyapple).recycle();
		_bitmapCache.get(R.drawable.candycorn).recycle();
		_bitmapCache.get(R.drawable.mint).recycle();
		_bitmapCache.get(R.drawable.heart2).recycle();
		_bitmapCache.get(R.drawable.mm).recycle();
		_bitmapCache.get(R.drawable.gbman).recycle();
		_bitmapCache.get(R.drawable.icecream).recycle();
		_bitmapCache.get(R.drawable.kiss).recycle();
		_bitmapCache.get(R.drawable.newback).recycle();
		_bitmapCache.get(R.drawable.newback600).recycle();
		_bitmapCache.get(R.drawable.newback800).recycle();
		_bitmapCache.get(R.drawable.candyswipelogo).recycle();
		_bitmapCache.get(R.drawable.candyapple_trans).recycle();
		_bitmapCache.get(R.drawable.candycorn_trans).recycle();
		_bitmapCache.get(R.drawable.mint_trans).recycle();
		_bitmapCache.get(R.drawable.heart2_trans).recycle();
		_bitmapCache.get(R.drawable.mm_trans).recycle();
		_bitmapCache.get(R.drawable.gbman_trans).recycle();
		_bitmapCache.get(R.drawable.icecream_trans).recycle();
		_bitmapCache.get(R.drawable.kiss_trans).recycle();
		_bitmapCache.get(R.drawable.lemon).recycle();
		_bitmapCache.get(R.drawable.icecreamstep1).recycle();
		_bitmapCache.get(R.drawable.icecreamstep2).recycle();
		_bitmapCache.get(R.drawable.icecreamstep3).recycle();
		_bitmapCache.get(R.drawable.level2).recycle();
		_bitmapCache.get(R.drawable.level3).recycle();
		_bitmapCache.get(R.drawable.level4).recycle();
		_bitmapCache.get(R.drawable.level5).recycle();
		_bitmapCache.get(R.drawable.level6).recycle();
		_bitmapCache.get(R.drawable.level7).recycle();
		_bitmapCache.get(R.drawable.level8).recycle();
		_bitmapCache.get(R.drawable.level9).recycle();
		_bitmapCache.get(R.drawable.level10).recycle();
		_bitmapCache.get(R.drawable.level11).recycle();
		_bitmapCache.get(R.drawable.level12).recycle();
		_bitmapCache.get(R.drawable.level13).recycle();
		_bitmapCache.get(R.drawable.level14).recycle();
		_bitmapCache.get(R.drawable.level15).recycle();
		_bitmapCache.get(R.drawable.level16).recycle();
		_bitmapCache.get(R.drawable.level17).recycle();
		_bitmapCache.get(R.drawable.level18).recycle();
		_bitmapCache.get(R.drawable.level19).recycle();
		_bitmapCache.get(R.drawable.level20).recycle();		
	}

	// thread monitoring timer
	
	private static TimerThread _timerThread;

	int playTimer=0;

	public boolean ticking = false;

	// game loop thread
	public CandySwipeThread _thread;

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	// SURFACE HANDLING --------------------------------------------
	public void surfaceCreated(SurfaceHolder holder) {
		// start a new game thread if the old one is not running
		if (!_thread.isAlive()) {
			// A finished Thread cannot be started again, so a fresh game loop is built. _thread
			// must be non-null before the first surface is created.
			_thread = new CandySwipeThread(this);
			_thread.setRunning(true);
			_thread.start();
		}
		// replace the timer thread if the old one is not running

		if (!_timerThread.isAlive()) {
			_timerThread = new TimerThread(this);
		}
		_timerThread.setRunning(true);
		_timerThread.start();
		

		// Up to 16 sounds can play at once. A new pool is built on each surface creation because
		// surfaceDestroyed releases the old one.
		_soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
		_playbackFalling = _soundPool.load(getContext(), R.raw.falling, 0);
		_playbackLevelup = _soundPool.load(getContext(), R.raw.levelup, 0);
		_playbackIce = _soundPool.load(getContext(), R.raw.icecreambell, 0);
		_playbackIceNew = _soundPool.load(getContext(), R.raw.icecreambellnew, 0);
		_playback1Piece = _soundPool.load(getContext(), R.raw.one_piece, 0);
		_playbackTimer = _soundPool.load(getContext(), R.raw.timer2, 0);
		_playbackGameOver = _soundPool.load(getContext(), R.raw.gameover2, 0);
		_playbackSweet = _soundPool.load(getContext(), R.raw.sweet, 0);
		_playbackHint = _soundPool.load(getContext(), R.raw.hint, 0);		
		_playbackPop = _soundPool.load(getContext(), R.raw.pop, 0);		
		_playbackSweetCandy = _soundPool.load(getContext(), R.raw.sweetcandy, 0);

	}

	/**
	 * Both loops are told to stop and are then joined before the sound pool is released. This
	 * keeps a running loop from using a released pool.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		CandySwipeGame.isPaused = false;

		_thread.setRunning(false);

		_timerThread.setRunning(false);

		// wait until both threads have ended
		while (retry) {
			// If interrupted, the join is retried until both threads have ended.
			try {
				_thread.join();
				_timerThread.join();
				retry = false;
			} catch (InterruptedException e) {

			}

		}
		Log.i("thread", "Thread terminated...");
		// playTimer is passed as a stream ID, so that stream is stopped before the pool is
		// released.
		_soundPool.stop(playTimer);
		ticking = false;
		_soundPool.release();

	}

}
