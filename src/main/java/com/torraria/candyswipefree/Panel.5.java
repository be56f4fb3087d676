package com.torraria.candyswipefree;

import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Game board view. A 7 by 7 grid is kept as seven column lists, and swipes over matching pieces
 * are handled in onTouchEvent.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Volumes for SoundPool.play, on its 0.0 to 1.0 scale.
	 */
	public static float iceVol = 0.4f;
	public static float pieceVol = 0.3f;
	public static float fallVol = 1.0f;
	public static float sweetVol = 1f;
	public static float popVol = 1f;
	public static float sweetcandyVol = 1f;

	/**
	 * Chooses the bitmap set. The ranges 800–1199 and 1200–1599, exactly 1600, and 580, 600 or 720
	 * each have their own set. Any other width, such as this 480, uses the base drawables.
	 */
	public static int screenWidth = 480;

	/**
	 * Keyed by R.drawable id. An id that was never put in gives null from get.
	 */
	private static Map<Integer, Bitmap> _bitmapCache = new HashMap<Integer, Bitmap>();


	/**
	 * The _playback fields are passed as the soundID argument of SoundPool.play.
	 */
	public SoundPool _soundPool;
	public int _playbackFalling = 0;

	public int _playbackIce = 1;

	public int _playbackIceNew = 2;

	public int _playback1Piece = 4;

	public int _playbackSweet = 7;

	public int _playbackPop = 9;

	public int _playbackSweetCandy = 10;

	/**
	 * Pixel offsets written into grid coordinates during refill. Columns 3 to 7 get 64 * (column -
	 * 1), and every y becomes -64 times the step.
	 */
	public int x2 = 16;
	public int y2 = 16;

	public int x3 = 16;
	public int y3 = 16;

	public int x4 = 16;
	public int y4 = 16;

	public int x5 = 16;
	public int y5 = 16;

	public int x6 = 16;
	public int y6 = 16;

	public int x7 = 16;
	public int y7 = 16;

	/**
	 * popNum, pop, pop1 and pop2 are re-armed together after a big swipe, with popNum returning to
	 * 0.
	 */
	public int popNum = 0;

	public boolean pop = false;

	public boolean pop1 = true;

	public boolean pop2 = true;

	/**
	 * Bound for the random piece kind: 7 excludes the ice cream case and 8 allows it.
	 */
	public int ran = 7;

	public boolean _lemon = false;

	public boolean _icecream = false;

	/**
	 * 1 normally and 2 once the current swipe holds an ice cream. It doubles both the preview and
	 * the score.
	 */
	public int icemultiply = 1;

	public int score = 0;

	/**
	 * Points of the swipe in progress; 0 when none.
	 */
	public int currentSwipe = 0;

	/**
	 * Divisor that turns a swipe's points into added time.
	 */
	public int pointsTime = 25;

	public int timeLeft = 100;

	/**
	 * Cell size in pixels. The touch bands and the starting heights of new pieces are built from
	 * it and from newZero.
	 */
	int pngSize = 64;

	/**
	 * Board origin in pixels on both axes.
	 */
	int newZero = 16;

	/**
	 * Distance in pixels, on each axis, the finger may stray from the last matched point before a
	 * non-matching piece cancels the swipe.
	 */
	public int tolPix = 45;

	private Graphic _gridGraphic;
	public Graphic candyC;
	public Graphic candyA;
	public Graphic candyN;
	public Graphic candyD;
	public Graphic candyY;

	public double perX;
	public double perY;

	/**
	 * One list per column, with index 0 at the top. A full column holds 7 pieces.
	 */
	private ArrayList<Graphic> _theGrid1 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid2 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid3 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid4 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid5 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid6 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid7 = new ArrayList<Graphic>();
	/**
	 * Every piece on the board, in no row order. It is used for the flag scans and the bitmap
	 * resets.
	 */
	private ArrayList<Graphic> _theGridAll = new ArrayList<Graphic>();

	/**
	 * Pieces swiped in this gesture, removed from the columns on release.
	 */
	private ArrayList<Graphic> _toRemove = new ArrayList<Graphic>();

	/**
	 * New pieces made during refill, waiting to be handed to columns.
	 */
	private ArrayList<Graphic> _toAdd = new ArrayList<Graphic>();

	/**
	 * Pieces that must fall, each carrying its row, column and AMT.
	 */
	private ArrayList<Graphic> _toMove = new ArrayList<Graphic>();

	/**
	 * Pieces in the current swipe, each tagged with its column and row. Its size is the piece
	 * count used for the preview.
	 */
	private ArrayList<Graphic> _toCompare = new ArrayList<Graphic>();

	/**
	 * False once the swipe is cancelled; ACTION_UP then only resets the lists.
	 */
	public boolean continueSwipe = true;

	public boolean popPlay = true;

	/**
	 * Set once a swipe that started on an ice cream has taken a type.
	 */
	public boolean iceAdded = false;

	/**
	 * True while the column is short of pieces; set in ACTION_UP.
	 */
	public boolean grid1Move = false;

	public boolean grid2Move = false;

	public boolean grid3Move = false;

	public boolean grid4Move = false;

	public boolean grid5Move = false;

	public boolean grid6Move = false;

	public boolean grid7Move = false;

	/**
	 * Type of the piece the swipe matches against; null when no swipe is active.
	 */
	public String startSwipe = null;

	/**
	 * Whether each candy letter is on the board. A letter is placed only while its flag is false.
	 */
	public boolean candyCvis = false;
	public boolean candyAvis = false;
	public boolean candyNvis = false;
	public boolean candyDvis = false;
	public boolean candyYvis = false;

	/**
	 * Counts swipes of eight or more pieces. Values 1 to 5 unlock the letters in turn, and a candy
	 * cane swipe sets it back to 0.
	 */
	public int candyNum = 0;



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every change to the board lists and flags below happens while holding the
		// SurfaceHolder's lock. Any other code that reads them must synchronize on the same
		// holder.
		synchronized (getHolder()) {
			Graphic firstGraphic = null;
			ArrayList<Graphic> gx = null;
			int gy = 0;
			int ggx = 0;

			// Column k (1 to 7) covers x from newZero + pngSize*(k-1) + 1 to newZero + pngSize*k;
			// the first band also includes newZero itself. With 16 and 64 that is 16–80 for column
			// 1, 81–144 for column 2, up to 401–464 for column 7. A point outside every band
			// leaves gx null.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// ACTION_DOWN
				// if finger is on x
				if (event.getX() >= newZero && event.getX() <= newZero + pngSize)
					gx = _theGrid1;

				if (event.getX() >= newZero + pngSize + 1
						&& event.getX() <= newZero + (pngSize*2))
					gx = _theGrid2;

				if (event.getX() >= newZero + (pngSize*2) + 1
						&& event.getX() <= newZero + (pngSize*3))
					gx = _theGrid3;

				if (event.getX() >= newZero + (pngSize*3) + 1
						&& event.getX() <= newZero + (pngSize*4))
					gx = _theGrid4;

				if (event.getX() >= newZero + (pngSize*4) + 1
						&& event.getX() <= newZero + (pngSize*5))
					gx = _theGrid5;

				if (event.getX() >= newZero + (pngSize*5) + 1
						&& event.getX() <= newZero + (pngSize*6))
					gx = _theGrid6;

				if (event.getX() >= newZero + (pngSize*6) + 1
						&& event.getX() <= newZero + (pngSize*7))
					gx = _theGrid7;

				// if finger is on y
				if (event.getY() >= newZero && event.getY() <= newZero + pngSize)
					gy = 0;

				// Rows use the same bands on y. A y outside all of them leaves gy at 0, so the top
				// piece of the column is used.
				if (event.getY() >= newZero + pngSize + 1
						&& event.getY() <= newZero + (pngSize*2))
					gy = 1;

				if (event.getY() >= newZero + (pngSize*2) + 1
						&& event.getY() <= newZero + (pngSize*3))
					gy = 2;

				if (event.getY() >= newZero + (pngSize*3) + 1
						&& event.getY() <= newZero + (pngSize*4))
					gy = 3;

				if (event.getY() >= newZero + (pngSize*4) + 1
						&& event.getY() <= newZero + (pngSize*5))
					gy = 4;

				if (event.getY() >= newZero + (pngSize*5) + 1
						&& event.getY() <= newZero + (pngSize*6))
					gy = 5;

				if (event.getY() >= newZero + (pngSize*6) + 1
						&& event.getY() <= newZero + (pngSize*7))
					gy = 6;

				// If any grid is still moving then cancel the swipe
				if (grid1Move == true || grid2Move == true || grid3Move == true || grid4Move == true || grid5Move == true || grid6Move == true || grid7Move == true) {
					// The swipe stays cancelled until an ACTION_DOWN finds every column settled.
					// ACTION_UP then takes the reset branch.
					continueSwipe = false;
				} // else set swipe variables
				else {

					// if finger is on a column set startSwipe to current piece
					if (gx != null) {
						// startSwipe holds the type of the first piece, and later moves match
						// against it. gx.get(gy) assumes the column holds a piece at row gy.
						startSwipe = gx.get(gy).getType();

						Graphic st1 = gx.get(gy);

						continueSwipe = true;
						// Re-arms popPlay so the cancel sound can play once in this swipe.
						popPlay = true;

					} else{
						System.out.println("ACTION_DOWN ELSE NULL EXCEPTION");
					}
				}

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// else ACTION_MOVE
				// if finger is on x
				if (event.getX() >= newZero && event.getX() <= newZero + pngSize){
					gx = _theGrid1;
					// ggx is the 1-based column number stored on pieces through setCol. It stays 0
					// when the finger is outside the board horizontally.
					ggx = 1;
				}

				if (event.getX() >= newZero + pngSize + 1
						&& event.getX() <= newZero + (pngSize*2)){
					gx = _theGrid2;
					ggx = 2;
				}

				if (event.getX() >= newZero + (pngSize*2) + 1
						&& event.getX() <= newZero + (pngSize*3)){
					gx = _theGrid3;
					ggx = 3;
				}

				if (event.getX() >= newZero + (pngSize*3) + 1
						&& event.getX() <= newZero + (pngSize*4)){
					gx = _theGrid4;
					ggx = 4;
				}

				if (event.getX() >= newZero + (pngSize*4) + 1
						&& event.getX() <= newZero + (pngSize*5)){
					gx = _theGrid5;
					ggx = 5;
				}

				if (event.getX() >= newZero + (pngSize*5) + 1
						&& event.getX() <= newZero + (pngSize*6)){
					gx = _theGrid6;
					ggx = 6;
				}

				if (event.getX() >= newZero + (pngSize*6) + 1
						&& event.getX() <= newZero + (pngSize*7)){
					gx = _theGrid7;
					ggx = 7;
				}

				// if finger is on y
				if (event.getY() >= newZero && event.getY() <= newZero + pngSize){
					gy = 0;
				}

				if (event.getY() >= newZero + pngSize + 1
						&& event.getY() <= newZero + (pngSize*2)){
					gy = 1;
				}

				if (event.getY() >= newZero + (pngSize*2) + 1
						&& event.getY() <= newZero + (pngSize*3)){
					gy = 2;
				}

				if (event.getY() >= newZero + (pngSize*3) + 1
						&& event.getY() <= newZero + (pngSize*4)){
					gy = 3;
				}

				if (event.getY() >= newZero + (pngSize*4) + 1
						&& event.getY() <= newZero + (pngSize*5)){
					gy = 4;
				}

				if (event.getY() >= newZero + (pngSize*5) + 1
						&& event.getY() <= newZero + (pngSize*6)){
					gy = 5;
				}

				// The bottom row band reaches 50 px past the board, so a drag that overshoots
				// slightly still counts as row 6.
				if (event.getY() >= newZero + (pngSize*6) + 1
						&& event.getY() <= newZero + (pngSize*7)+50){
					gy = 6;
				}

				// Anything further down is row 7, which the check below treats as off the board
				// and ignores. At exactly newZero + pngSize*7 + 50 (514 px) both tests pass, and
				// this later one wins.
				if (event.getY() >= newZero + (pngSize*7)+50){
					gy = 7;
				}

				if (gy < 7) {

					// if the finger is on x and is on the same type as startSwipe or icecream and startSwipe is not a candy
					if (gx != null ) {
						// A swipe that starts on an ice cream takes the type of the first ordinary
						// piece it meets. iceAdded limits this to once per swipe. Candy letters
						// and further ice creams never become the swipe's type.
						if(startSwipe == "icecream" && !iceAdded && gx.get(gy).getType() != "icecream" && gx.get(gy).getType() != "candyc" && gx.get(gy).getType() != "candya" && gx.get(gy).getType() != "candyn" && gx.get(gy).getType() != "candyd" && gx.get(gy).getType() != "candyy"){
							startSwipe = gx.get(gy).getType();
							iceAdded = true;
						}



						// A piece joins the swipe in three cases. It has the swipe's type. It is
						// an ice cream and the swipe did not start on a candy letter. Or the swipe
						// started on candyc and the piece is any of the five letters.
						if ((gx.get(gy).getType() == startSwipe || (gx.get(gy).getType() == "icecream" && startSwipe != "candyc" && startSwipe != "candya" && startSwipe != "candyn" && startSwipe != "candyd" && startSwipe != "candyy")) || (startSwipe == "candyc" && gx.get(gy).getType() == "candyc") || (startSwipe == "candyc" && gx.get(gy).getType() == "candya") || (startSwipe == "candyc" && gx.get(gy).getType() == "candyn") || (startSwipe == "candyc" && gx.get(gy).getType() == "candyd") || (startSwipe == "candyc" && gx.get(gy).getType() == "candyy")) {

							// This is the last matched finger position. A later move over a
							// non-matching piece cancels the swipe only once the finger is more
							// than tolPix from this point on either axis. With tolPix 45 and a
							// last match at (100, 200), a move to (140, 240) keeps the swipe and a
							// move to (150, 200) cancels it.
							perX = event.getX();
							perY = event.getY();
							// add encounted or swiped pieces to remove list
							if (!_toRemove.contains(firstGraphic))
								_toRemove.add(firstGraphic);

							// The contains check keeps each piece in the remove list once, so the
							// piece sound plays only on its first touch.
							if (!_toRemove.contains(gx.get(gy))){
								_toRemove.add(gx.get(gy));
								_soundPool.play(_playback1Piece, pieceVol, pieceVol, 0, 0, 1);
							}

							// add encounted or swiped pieces to compare list
							if (!_toCompare.contains(gx.get(gy))){
								Graphic st4 = gx.get(gy);
								// Column is stored 1-based (ggx) and row 0-based (gy). ACTION_UP
								// relies on this pair to find which queued pieces sit above each
								// removed one.
								st4.setCol(ggx);
								st4.setRow(gy);
								_toCompare.add(gx.get(gy));
							}

							
							//check what screen size it is so it changes to smaller icons
							if(screenWidth >= 800 && screenWidth < 1200){
								// Selected pieces switch to the _trans bitmap set for the current
								// width, picked in the same branch order used everywhere in this
								// method.
								if(_toCompare.contains(gx.get(gy))){
									if (gx.get(gy).getType() == "mm") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mm_trans800));
									if (gx.get(gy).getType() == "candycorn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candycorn_trans800));
									if (gx.get(gy).getType() == "candyapple") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyapple_trans800));
									if (gx.get(gy).getType() == "heart2") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.heart2_trans800));
									if (gx.get(gy).getType() == "gbman") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.gbman_trans800));
									if (gx.get(gy).getType() == "mint") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mint_trans800));
									if (gx.get(gy).getType() == "kiss") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.kiss_trans800));
									if (gx.get(gy).getType() == "icecream") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.icecream_trans800));
									if (gx.get(gy).getType() == "candyc") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyc_trans800));
									if (gx.get(gy).getType() == "candya") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candya_trans800));
									if (gx.get(gy).getType() == "candyn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyn_trans800));
									if (gx.get(gy).getType() == "candyd") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyd_trans800));
									if (gx.get(gy).getType() == "candyy") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyy_trans800));
								}
							}
							else if(screenWidth == 1600){
								if(_toCompare.contains(gx.get(gy))){
									if (gx.get(gy).getType() == "mm") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mm_trans1600));
									if (gx.get(gy).getType() == "candycorn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candycorn_trans1600));
									if (gx.get(gy).getType() == "candyapple") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyapple_trans1600));
									if (gx.get(gy).getType() == "heart2") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.heart2_trans1600));
									if (gx.get(gy).getType() == "gbman") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.gbman_trans1600));
									if (gx.get(gy).getType() == "mint") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mint_trans1600));
									if (gx.get(gy).getType() == "kiss") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.kiss_trans1600));
									if (gx.get(gy).getType() == "icecream") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.icecream_trans1600));
									if (gx.get(gy).getType() == "candyc") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyc_trans1600));
									if (gx.get(gy).getType() == "candya") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candya_trans1600));
									if (gx.get(gy).getType() == "candyn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyn_trans1600));
									if (gx.get(gy).getType() == "candyd") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyd_trans1600));
									if (gx.get(gy).getType() == "candyy") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyy_trans1600));
								}
							}
							else if(screenWidth >= 1200 && screenWidth < 1600){
								if(_toCompare.contains(gx.get(gy))){
									if (gx.get(gy).getType() == "mm") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mm_trans1200));
									if (gx.get(gy).getType() == "candycorn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candycorn_trans1200));
									if (gx.get(gy).getType() == "candyapple") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyapple_trans1200));
									if (gx.get(gy).getType() == "heart2") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.heart2_trans1200));
									if (gx.get(gy).getType() == "gbman") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.gbman_trans1200));
									if (gx.get(gy).getType() == "mint") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mint_trans1200));
									if (gx.get(gy).getType() == "kiss") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.kiss_trans1200));
									if (gx.get(gy).getType() == "icecream") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.icecream_trans1200));
									if (gx.get(gy).getType() == "candyc") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyc_trans1200));
									if (gx.get(gy).getType() == "candya") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candya_trans1200));
									if (gx.get(gy).getType() == "candyn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyn_trans1200));
									if (gx.get(gy).getType() == "candyd") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyd_trans1200));
									if (gx.get(gy).getType() == "candyy") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyy_trans1200));
								}
							}
							else if(screenWidth == 600 || screenWidth == 580 || screenWidth == 720){
								if(_toCompare.contains(gx.get(gy))){
									if (gx.get(gy).getType() == "mm") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mm_trans600));
									if (gx.get(gy).getType() == "candycorn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candycorn_trans600));
									if (gx.get(gy).getType() == "candyapple") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyapple_trans600));
									if (gx.get(gy).getType() == "heart2") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.heart2_trans600));
									if (gx.get(gy).getType() == "gbman") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.gbman_trans600));
									if (gx.get(gy).getType() == "mint") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mint_trans600));
									if (gx.get(gy).getType() == "kiss") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.kiss_trans600));
									if (gx.get(gy).getType() == "icecream") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.icecream_trans600));
									if (gx.get(gy).getType() == "candyc") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyc_trans600));
									if (gx.get(gy).getType() == "candya") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candya_trans600));
									if (gx.get(gy).getType() == "candyn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyn_trans600));
									if (gx.get(gy).getType() == "candyd") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyd_trans600));
									if (gx.get(gy).getType() == "candyy") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyy_trans600));
								}
							}
							else{
								if(_toCompare.contains(gx.get(gy))){
									if (gx.get(gy).getType() == "mm") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mm_trans));
									if (gx.get(gy).getType() == "candycorn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candycorn_trans));
									if (gx.get(gy).getType() == "candyapple") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyapple_trans));
									if (gx.get(gy).getType() == "heart2") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.heart2_trans));
									if (gx.get(gy).getType() == "gbman") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.gbman_trans));
									if (gx.get(gy).getType() == "mint") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.mint_trans));
									if (gx.get(gy).getType() == "kiss") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.kiss_trans));
									if (gx.get(gy).getType() == "icecream") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.icecream_trans));
									if (gx.get(gy).getType() == "candyc") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyc_trans));
									if (gx.get(gy).getType() == "candya") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candya_trans));
									if (gx.get(gy).getType() == "candyn") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyn_trans));
									if (gx.get(gy).getType() == "candyd") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyd_trans));
									if (gx.get(gy).getType() == "candyy") gx.get(gy).setBitmap(_bitmapCache.get(R.drawable.candyy_trans));
								}
							}

							// check if was icecream and play sound
							for (Graphic ic : _toCompare) {
								// icemultiply becomes 2 once any ice cream is in the swipe and
								// stays 2 until the swipe is cancelled or scored. The ice sound
								// plays only on that first change.
								if (ic.getType() == "icecream"){
									if(icemultiply == 1)
										_soundPool.play(_playbackIce, iceVol, iceVol, 0, 0, 1);
									icemultiply = 2;
								}

							}

							// point values
							if (startSwipe == "candyc"){
								// The running preview is a flat 1000 for a candy cane swipe.
								// Otherwise it is the piece count squared times icemultiply, so
								// four pieces with an ice cream give 4 * 4 * 2 = 32.
								currentSwipe = (1000);
							} else {
								currentSwipe = ((1 * _toCompare.size()) * _toCompare.size()) * icemultiply;
							}
							// if row isn't 0
							if (gy != 0 && grid1Move == false && grid2Move == false
									&& grid3Move == false && grid4Move == false && grid5Move == false
									&& grid6Move == false && grid7Move == false && _toMove.contains(gx.get(gy)) == false) {
								// Only the pass where i equals gy does anything, so j runs over
								// rows 0 to gy-1. For gy = 3 the pieces at rows 0, 1 and 2 of this
								// column are queued to fall, each tagged with its row, its column
								// and an MV equal to its row. This is skipped for the top row,
								// while any column is still moving, and for a piece that is
								// already queued.
								for (int i = 1; i <= 6; i++) {// rows
									for (int j = 0; j <= i - 1; j++) {// rows above
										// countdown from last remaining grid
										if (gy == i &&  _toMove.contains(gx.get(j)) == false) {
											// add the row and column coordinates
											Graphic _mvGraphic;
											_mvGraphic = gx.get(j);
											_mvGraphic.setMV(j);
											_mvGraphic.setRow(j);
											_mvGraphic.setCol(ggx);
											_toMove.add(gx.get(j));
										}
									}
								}
							}
						} else {

							// else startSwipe is different: reset once the finger is beyond the tolerance

							// if it is possible to continue
							if ((perX <= (event.getX() + tolPix))
									&& (perY <= event.getY() + tolPix)
									&& (perX >= (event.getX() - tolPix))
									&& (perY >= event.getY() - tolPix)) {


							} // else finger not on same item and greater than tolerance tolPix
							else {

								// disable continue swipe
								continueSwipe = false;
								// _toRemove is kept here; it is cleared only on ACTION_UP.
								iceAdded = false;

								// reset score
								currentSwipe = 0;

								// reset number of icecreams found
								icemultiply = 1;

								// remove all items to be compared
								_toCompare.removeAll(_toCompare);

								// remove any swipped items from move list
								if (grid1Move == false && grid2Move == false
										&& grid3Move == false && grid4Move == false
										&& grid5Move == false && grid6Move == false
										&& grid7Move == false)
									_toMove.removeAll(_toRemove);

								// reset starting item to null
								startSwipe = null;

								// The pop sound plays at most once per swipe, and ACTION_DOWN
								// re-arms popPlay.
								if(popPlay){
									_soundPool.play(_playbackPop, popVol, popVol, 0, 0, 1);
									popPlay = false;
								}
								
								// Cancelling restores the normal bitmap of every piece, undoing
								// the _trans highlight.
								if(screenWidth >= 800 && screenWidth < 1200){

									for (Graphic g : _theGridAll) {

										if (g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm800));
										if (g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn800));
										if (g.getType() == "candyapple") g.setBitmap(_bitmapCache.get(R.drawable.candyapple800));
										if (g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman800));
										if (g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint800));
										if (g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart2800));
										if (g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss800));
										if (g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream800));
										if (g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc800));
										if (g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya800));
										if (g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn800));
										if (g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd800));
										if (g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy800));
									}
								}
								else if(screenWidth == 1600){
									for (Graphic g : _theGridAll) {
										if (g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm1600));
										if (g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn1600));
										if (g.getType() == "candyapple") g.setBitmap(_bitmapCache.get(R.drawable.candyapple1600));
										if (g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman1600));
										if (g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint1600));
										if (g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart21600));
										if (g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss1600));
										if (g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream1600));
										if (g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc1600));
										if (g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya1600));
										if (g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn1600));
										if (g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd1600));
										if (g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy1600));
									}
								}
								else if(screenWidth >= 1200 && screenWidth < 1600){
									for (Graphic g : _theGridAll) {
										if (g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm1200));
										if (g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn1200));
										if (g.getType() == "candyapple") g.setBitmap(_bitmapCache.get(R.drawable.candyapple1200));
										if (g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman1200));
										if (g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint1200));
										if (g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart21200));
										if (g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss1200));
										if (g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream1200));
										if (g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc1200));
										if (g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya1200));
										if (g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn1200));
										if (g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd1200));
										if (g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy1200));
									}
								}
								else if(screenWidth == 600 || screenWidth == 580 || screenWidth == 720){
									for (Graphic g : _theGridAll) {
										if (g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm600));
										if (g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn600));
										if (g.getType() == "candyapple") g.setBitmap(_bitmapCache.get(R.drawable.candyapple600));
										if (g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman600));
										if (g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint600));
										if (g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart2600));
										if (g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss600));
										if (g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream600));
										if (g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc600));
										if (g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya600));
										if (g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn600));
										if (g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd600));
										if (g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy600));
									}
								}
								else{
									for (Graphic g : _theGridAll) {

										if (g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm));
										if (g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn));
										if (g.getType() == "candyapple") g.setBitmap(_bitmapCache.get(R.drawable.candyapple));
										if (g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman));
										if (g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint));
										if (g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart2));
										if (g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss));
										if (g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream));
										if (g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc));
										if (g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya));
										if (g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn));
										if (g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd));
										if (g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy));
									}
								}

							}
						}
					} else System.out.println("ACTION_MOVE ELSE NULL EXCEPTION");
				}

			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// else ACTION_UP

				// if finger is on x
				if (event.getX() >= newZero && event.getX() <= newZero + pngSize)
					gx = _theGrid1;

				if (event.getX() >= newZero + pngSize + 1
						&& event.getX() <= newZero + (pngSize*2))
					gx = _theGrid2;

				if (event.getX() >= newZero + (pngSize*2) + 1
						&& event.getX() <= newZero + (pngSize*3))
					gx = _theGrid3;

				if (event.getX() >= newZero + (pngSize*3) + 1
						&& event.getX() <= newZero + (pngSize*4))
					gx = _theGrid4;

				if (event.getX() >= newZero + (pngSize*4) + 1
						&& event.getX() <= newZero + (pngSize*5))
					gx = _theGrid5;

				if (event.getX() >= newZero + (pngSize*5) + 1
						&& event.getX() <= newZero + (pngSize*6))
					gx = _theGrid6;

				if (event.getX() >= newZero + (pngSize*6) + 1
						&& event.getX() <= newZero + (pngSize*7))
					gx = _theGrid7;

				// if finger is on y
				if (event.getY() >= newZero && event.getY() <= newZero + pngSize)
					gy = 0;

				if (event.getY() >= newZero + pngSize + 1
						&& event.getY() <= newZero + (pngSize*2))
					gy = 1;

				if (event.getY() >= newZero + (pngSize*2) + 1
						&& event.getY() <= newZero + (pngSize*3))
					gy = 2;

				if (event.getY() >= newZero + (pngSize*3) + 1
						&& event.getY() <= newZero + (pngSize*4))
					gy = 3;

				if (event.getY() >= newZero + (pngSize*4) + 1
						&& event.getY() <= newZero + (pngSize*5))
					gy = 4;

				if (event.getY() >= newZero + (pngSize*5) + 1
						&& event.getY() <= newZero + (pngSize*6))
					gy = 5;

				if (event.getY() >= newZero + (pngSize*6) + 1
						&& event.getY() <= newZero + (pngSize*7)+100) {
					gy = 6;
				}

				// a candy cane swipe needs at least 5 pieces
				if (startSwipe == "candyc" && _toCompare.size() < 5) {
					// Clearing continueSwipe sends this release to the reset branch, so nothing is
					// removed or scored.
					continueSwipe = false;
				}

				if (continueSwipe) {
					// A single selected piece is never removed; at least two are needed.
					if (_toCompare.size() > 1) {

						_theGrid1.removeAll(_toRemove);
						_theGrid2.removeAll(_toRemove);
						_theGrid3.removeAll(_toRemove);
						_theGrid4.removeAll(_toRemove);
						_theGrid5.removeAll(_toRemove);
						_theGrid6.removeAll(_toRemove);
						_theGrid7.removeAll(_toRemove);
						_theGridAll.removeAll(_toRemove);
						// The flags are rebuilt from the pieces left on the board. The refill
						// below reads _icecream to decide whether an ice cream may spawn.
						_icecream = false;
						_lemon = false;


						for(Graphic li:_theGridAll){
							if(li.getType()=="icecream"){
								_icecream = true;
							}
							if(li.getType()=="lemon"){
								_lemon = true;
							}
						}

						// Removed pieces leave the fall queue only while no column is moving, so a
						// fall in progress keeps its list intact.
						if (grid1Move == false && grid2Move == false && grid3Move == false
								&& grid4Move == false && grid5Move == false
								&& grid6Move == false && grid7Move == false)
							_toMove.removeAll(_toRemove);
						_toRemove.removeAll(_toRemove);

						// A column with fewer than seven pieces is marked moving. While any flag
						// is set, ACTION_DOWN refuses new swipes and the lists are not pruned.
						if (_theGrid1.size() < 7)
							grid1Move = true;

						if (_theGrid2.size() < 7)
							grid2Move = true;

						if (_theGrid3.size() < 7)
							grid3Move = true;

						if (_theGrid4.size() < 7)
							grid4Move = true;

						if (_theGrid5.size() < 7)
							grid5Move = true;

						if (_theGrid6.size() < 7)
							grid6Move = true;

						if (_theGrid7.size() < 7)
							grid7Move = true;





						// for every removed piece add one step to each moving piece above it in the same column

						for(Graphic grap : _toCompare){
							// AMT is how many cells a queued piece must fall. Each removed piece
							// at row r of column i adds 1 to every queued piece of that column at
							// rows 0 to r-1. Removing rows 2 and 4 of one column gives the piece
							// at row 1 an AMT of 2 and the piece at row 3 an AMT of 1. A removed
							// piece at row 0 has nothing above it and adds nothing.
							for(int i=1; i<=7; i++){
								// if _toMove got item above the removed one and in same column as _toCompare then add 1 to that move item

								if(grap.getCol() == i && grap.getRow() == 1){
									for(Graphic grapm : _toMove){
										if(grapm.getCol() == i && grapm.getRow() == 0){
											grapm.setAMT(grapm.getAMT() + 1);
										}
									}
								}
								if(grap.getCol() == i && grap.getRow() == 2){
									for(Graphic grapm : _toMove){
										if(grapm.getCol() == i && grapm.getRow() == 0){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 1){
											grapm.setAMT(grapm.getAMT() + 1);
										}
									}
								}
								if(grap.getCol() == i && grap.getRow() == 3){
									for(Graphic grapm : _toMove){
										if(grapm.getCol() == i && grapm.getRow() == 0){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 1){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 2){
											grapm.setAMT(grapm.getAMT() + 1);
										}
									}
								}
								if(grap.getCol() == i && grap.getRow() == 4){
									for(Graphic grapm : _toMove){
										if(grapm.getCol() == i && grapm.getRow() == 0){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 1){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 2){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 3){
											grapm.setAMT(grapm.getAMT() + 1);
										}
									}
								}
								if(grap.getCol() == i && grap.getRow() == 5){
									for(Graphic grapm : _toMove){
										if(grapm.getCol() == i && grapm.getRow() == 0){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 1){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 2){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 3){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 4){
											grapm.setAMT(grapm.getAMT() + 1);
										}
									}
								}
								if(grap.getCol() == i && grap.getRow() == 6){
									for(Graphic grapm : _toMove){
										if(grapm.getCol() == i && grapm.getRow() == 0){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 1){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 2){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 3){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 4){
											grapm.setAMT(grapm.getAMT() + 1);
										}
										if(grapm.getCol() == i && grapm.getRow() == 5){
											grapm.setAMT(grapm.getAMT() + 1);
										}
									}
								}
							}
						}




						iceAdded = false;
						_toCompare.removeAll(_toCompare);

						_soundPool.play(_playbackFalling, fallVol, fallVol, 0, 0, 1);

						currentSwipe = 0;

						if (_theGrid1.size() < 7 || _theGrid2.size() < 7
								|| _theGrid3.size() < 7 || _theGrid4.size() < 7
								|| _theGrid5.size() < 7 || _theGrid6.size() < 7
								|| _theGrid7.size() < 7) {
							// A full column holds seven, so this is 49 minus the pieces left.
							// Three gone from column 2 and two from column 5 give 5.
							int piecesRemoved =  (7 - _theGrid1.size())
									+ (7 - _theGrid2.size())
									+ (7 - _theGrid3.size())
									+ (7 - _theGrid4.size())
									+ (7 - _theGrid5.size())
									+ (7 - _theGrid6.size())
									+ (7 - _theGrid7.size());

							// number of pieces * 1 * number of pieces
							score = score + ((piecesRemoved * 1) * piecesRemoved) * icemultiply;
							// Time gains the swipe's points divided by pointsTime, using integer
							// division. 50 points give 50 / 25 = 2, and 24 points or fewer add
							// nothing.
							timeLeft = timeLeft + (((piecesRemoved * 1) * piecesRemoved) * icemultiply / pointsTime);
							// Reset only after both score and time have used the multiplier.
							icemultiply = 1;

							// add candycane bonus
							if(startSwipe == "candyc"){
								// A five-piece candy cane swipe without an ice cream earns 25 +
								// 975 = 1000, matching the preview shown while swiping.
								score = score + 975;
								timeLeft = timeLeft + 40;
							}



							//Set Candy if more than 7 pieces and less than 10
							if(piecesRemoved > 7 && piecesRemoved < 10){

								// Eight or nine pieces play the sweet sound, and ten or more play
								// the other one below. Both raise candyNum, which decides which
								// candy letters the refill may place.
								_soundPool.play(_playbackSweet, sweetVol, sweetVol, 0, 0, 1);
								popNum = 0;
								pop = true;
								pop1 = true;
								pop2 = true;
								candyNum++;

							}

							if(piecesRemoved > 9 ){
								_soundPool.play(_playbackSweetCandy, sweetcandyVol, sweetcandyVol, 0, 0, 1);
								popNum = 0;
								pop = true;
								pop1 = true;
								pop2 = true;
								candyNum++;
							}

							//if start was candy cane then hide the candy letters and reset the candy count
							if(startSwipe == "candyc"){
								// A candy cane swipe hides all five letters and resets candyNum to
								// 0, even if this same swipe just raised it.
								candyCvis = false;
								candyAvis = false;
								candyNvis = false;
								candyDvis = false;
								candyYvis = false;

								candyNum = 0;

								_soundPool.play(_playbackSweetCandy, sweetcandyVol, sweetcandyVol, 0, 0, 1);
								popNum = 0;
								pop = true;
								pop1 = true;
								pop2 = true;
							}
						}
						
						System.out.println("grid1 size = " + _theGrid1.size());
						if (_theGrid1.size() < 7 || _theGrid2.size() < 7
								|| _theGrid3.size() < 7 || _theGrid4.size() < 7
								|| _theGrid5.size() < 7 || _theGrid6.size() < 7
								|| _theGrid7.size() < 7) {
							
							// addnum equals piecesRemoved. All new pieces are made first into
							// _toAdd, then the columns take them from its head in order 1 to 7.
							int addnum = (7 - _theGrid1.size())
									+ (7 - _theGrid2.size())
									+ (7 - _theGrid3.size())
									+ (7 - _theGrid4.size())
									+ (7 - _theGrid5.size())
									+ (7 - _theGrid6.size())
									+ (7 - _theGrid7.size());
							
							
							for (int i = 1; i <= addnum; i++) {

								Random random = new Random();
								// an ice cream piece (case 7) can only be drawn while none is on the board
								if(_icecream == false && (candyNum <= 0 || candyNum >= 6 || candyCvis || candyAvis || candyNvis || candyDvis || candyYvis))
									ran = 8;
								else
									ran = 7;

								// ran is 8 only while no ice cream is on the board and candyNum is
								// 0 or less, 6 or more, or some letter is showing. Otherwise it is
								// 7 and case 7 cannot occur. nextInt() % 8 lies in -7..7, so the
								// absolute value falls in 0..7.
								int rand = Math.abs(random.nextInt() % ran); // our  RANDOM number
								
								
								/* RANDOM score piece */

								if(screenWidth >= 800 && screenWidth < 1200){
									switch (rand) {
									case 0: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple800));
									_gridGraphic.setType("candyapple");
									break;
									case 1: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn800));
									_gridGraphic.setType("candycorn");
									break;
									case 2: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart2800));
									_gridGraphic.setType("heart2");
									break;
									case 3: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss800));
									_gridGraphic.setType("kiss");
									break;
									case 4: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman800));
									_gridGraphic.setType("gbman");
									break;
									case 5: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint800));
									_gridGraphic.setType("mint");
									break;
									case 6: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm800));
									_gridGraphic.setType("mm");
									break;
									// _icecream is set as soon as one ice cream is made, so one
									// refill adds at most one.
									case 7: 
										if(!_icecream){
											_gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream800));
											_gridGraphic.setType("icecream");
											_icecream = true;
										}
									break;
									default: throw new RuntimeException("RANDOM not between 0 and 2: " + rand);

									}
								}
								else if(screenWidth == 1600){
									switch (rand) {
									case 0: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple1600));
									_gridGraphic.setType("candyapple");
									break;
									case 1: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn1600));
									_gridGraphic.setType("candycorn");
									break;
									case 2: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart21600));
									_gridGraphic.setType("heart2");
									break;
									case 3: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss1600));
									_gridGraphic.setType("kiss");
									break;
									case 4: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman1600));
									_gridGraphic.setType("gbman");
									break;
									case 5: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint1600));
									_gridGraphic.setType("mint");
									break;
									case 6: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm1600));
									_gridGraphic.setType("mm");
									break;
									case 7:
										if(!_icecream){
											_gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream1600));
											_gridGraphic.setType("icecream");
											_icecream = true;
										}
									break;
									default: throw new RuntimeException("RANDOM not between 0 and 2: " + rand);

									}
								}
								else if(screenWidth >= 1200 && screenWidth < 1600){
									switch (rand) {
									case 0: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple1200));
									_gridGraphic.setType("candyapple");
									break;
									case 1: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn1200));
									_gridGraphic.setType("candycorn");
									break;
									case 2: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart21200));
									_gridGraphic.setType("heart2");
									break;
									case 3: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss1200));
									_gridGraphic.setType("kiss");
									break;
									case 4: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman1200));
									_gridGraphic.setType("gbman");
									break;
									case 5: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint1200));
									_gridGraphic.setType("mint");
									break;
									case 6: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm1200));
									_gridGraphic.setType("mm");
									break;
									case 7:
										if(!_icecream){
											_gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream1200));
											_gridGraphic.setType("icecream");
											_icecream = true;
										}
									break;
									default: throw new RuntimeException("RANDOM not between 0 and 2: " + rand);

									}
								}
								else if(screenWidth == 600 || screenWidth == 580 || screenWidth == 720){
									switch (rand) {
									case 0: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple600));
									_gridGraphic.setType("candyapple");
									break;
									case 1: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn600));
									_gridGraphic.setType("candycorn");
									break;
									case 2: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart2600));
									_gridGraphic.setType("heart2");
									break;
									case 3: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss600));
									_gridGraphic.setType("kiss");
									break;
									case 4: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman600));
									_gridGraphic.setType("gbman");
									break;
									case 5: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint600));
									_gridGraphic.setType("mint");
									break;
									case 6: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm600));
									_gridGraphic.setType("mm");
									break;
									case 7:
										if(_icecream == false){
											_gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream600));
											_gridGraphic.setType("icecream");
											_icecream = true;
										}
									break;
									default: throw new RuntimeException("RANDOM not between 0 and 2: " + rand);

									}
								}
								else{
									switch (rand) {
									case 0: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple));
									_gridGraphic.setType("candyapple");
									break;
									case 1: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn));
									_gridGraphic.setType("candycorn");
									break;
									case 2: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart2));
									_gridGraphic.setType("heart2");
									break;
									case 3: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss));
									_gridGraphic.setType("kiss");
									break;
									case 4: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman));
									_gridGraphic.setType("gbman");
									break;
									case 5: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint));
									_gridGraphic.setType("mint");
									break;
									case 6: _gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm));
									_gridGraphic.setType("mm");
									break;
									case 7:
									if(_icecream == false){
										_gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream));
										_gridGraphic.setType("icecream");
										_icecream = true;
									} else {
										_gridGraphic = new Graphic(_bitmapCache.get(R.drawable.lemon));
										_gridGraphic.setType("lemon");
										_lemon = true;
									}
									break;
									default: throw new RuntimeException("RANDOM not between 0 and 2: " + rand);

									}
								}	

								_toAdd.add(_gridGraphic);

								if(_gridGraphic.getType() == "icecream"){
									_soundPool.play(_playbackIceNew, iceVol, iceVol, 0, 0, 1);
								}
							}

							//grid 1 add to move list coordinates
							if (_theGrid1.size() < 7) {
								// New pieces go in at index 0, so index 0 is always the top of the
								// column.
								int g1left = (7 - _theGrid1.size());
								for (int i = 1; i <= g1left; i++) {
									_gridGraphic.getGridCoordinates().setGrid1Y(i * -64);

									// set move coordinates from new graphic

									_toMove.add(_toAdd.get(0));
									_theGrid1.add(0, _toAdd.get(0));
									_theGridAll.add(_toAdd.get(0));
									// Each new piece starts above the board, one cell higher per
									// step: with pngSize 64, i = 1 starts at -64 and i = 3 at
									// -192. Its AMT gains the number missing from the column, so
									// it falls into place. MV values of 11 and up mark it as new,
									// apart from the 0 to 5 given to existing pieces.
									_theGrid1.get(0).setYpos(-(pngSize*i));
									_theGrid1.get(0).setAMT((_theGrid1.get(0).getAMT())+g1left);
									_theGrid1.get(0).setMV(i+10);
									_toAdd.remove(_theGrid1.get(0));
								}

							}

							//grid 2 add to move list coordinates
							if (_theGrid2.size() < 7) {
								int g2left = (7 - _theGrid2.size());
								for (int i = 1; i <= g2left; i++) {
									y2 = (i * -64);

									_gridGraphic.getGridCoordinates().setGrid2X(x2);
									_gridGraphic.getGridCoordinates().setGrid2Y(y2);





									// Candy letters appear in turn as candyNum grows. C goes in
									// column 2 from 1, A in column 3 from 2, N in column 4 from 3
									// and D in column 5 from 4, each only up to 5. Y goes in
									// column 6 from 5. Each letter is placed once, while its
									// visible flag is false.
									if(candyCvis == false && candyNum >= 1 && candyNum < 6) {
										_theGrid2.add(0, candyC);
										_theGridAll.add(candyC);
										_theGrid2.get(0).setYpos(-(pngSize*i));
										_toMove.add(candyC);
										_theGrid2.get(0).setMV(i + 10);
										candyC.setAMT(candyC.getAMT() + g2left);
										// The letter takes this slot, so the head of _toAdd is
										// dropped. That keeps the number of queued new pieces
										// equal to the slots still to fill.
										_toAdd.remove(_toAdd.get(0));

										candyCvis = true;

									} else{
										// set move coordinates from new graphic
										_theGrid2.add(0, _toAdd.get(0));
										_theGridAll.add(_toAdd.get(0));
										_theGrid2.get(0).setYpos(-(pngSize*i));
										_toMove.add(_toAdd.get(0));
										_theGrid2.get(0).setMV(i+10);

										_toAdd.get(0).setAMT(_toAdd.get(0).getAMT() + g2left);
										_toAdd.remove(_toAdd.get(0));

									}



								}
							}

							//grid 3 add to move list coordinates
							if (_theGrid3.size() < 7) {
								int g3left = (7 - _theGrid3.size());
								for (int i = 1; i <= g3left; i++) {

									if(candyAvis == false && candyNum >= 2 && candyNum < 6) {
										_theGrid3.add(0, candyA);
										_theGridAll.add(candyA);
										_theGrid3.get(0).setYpos(-(pngSize*i));
										_toMove.add(candyA);
										_theGrid3.get(0).setMV(i + 10);

										// x3 to x7 are 64 * (column - 1), giving 128, 192, 256,
										// 320 and 384.
										x3 = 128;
										y3 = (i * -64);

										candyA.setAMT(candyA.getAMT() + g3left);

										_gridGraphic.getGridCoordinates().setGrid3X(x3);
										_gridGraphic.getGridCoordinates().setGrid3Y(y3);

										_toAdd.remove(_toAdd.get(0));

										candyAvis = true;

									} else{

										_theGrid3.add(0, _toAdd.get(0));
										_theGridAll.add(_toAdd.get(0));
										_theGrid3.get(0).setYpos(-(pngSize*i));
										_toMove.add(_toAdd.get(0));
										_theGrid3.get(0).setMV(i + 10);
										// set move coordinates from new graphic
										x3 = 128;
										y3 = (i * -64);

										_toAdd.get(0).setAMT(_toAdd.get(0).getAMT() + g3left);

										_gridGraphic.getGridCoordinates().setGrid3X(x3);
										_gridGraphic.getGridCoordinates().setGrid3Y(y3);
										_toAdd.remove(_toAdd.get(0));
									}
								}
							}

							//grid 4 add to move list coordinates
							if (_theGrid4.size() < 7) {
								int g4left = (7 - _theGrid4.size());
								for (int i = 1; i <= g4left; i++) {

									if(candyNvis == false && candyNum >= 3 && candyNum < 6) {
										_theGrid4.add(0, candyN);
										_theGridAll.add(candyN);
										_theGrid4.get(0).setYpos(-(pngSize*i));
										_toMove.add(candyN);
										_theGrid4.get(0).setMV(i + 10);

										x4 = 192;
										y4 = (i * -64);

										candyN.setAMT(candyN.getAMT() + g4left);

										_gridGraphic.getGridCoordinates().setGrid4X(x4);
										_gridGraphic.getGridCoordinates().setGrid4Y(y4);

										_toAdd.remove(_toAdd.get(0));

										candyNvis = true;

									} else{

										_theGrid4.add(0, _toAdd.get(0));
										_theGridAll.add(_toAdd.get(0));
										_theGrid4.get(0).setYpos(-(pngSize*i));
										_toMove.add(_toAdd.get(0));
										_theGrid4.get(0).setMV(i+10);
										// set move coordinates from new graphic
										x4 = 192;
										y4 = (i * -64);

										_toAdd.get(0).setAMT(_toAdd.get(0).getAMT() + g4left);

										_gridGraphic.getGridCoordinates().setGrid4X(x4);
										_gridGraphic.getGridCoordinates().setGrid4Y(y4);

										_toAdd.remove(_toAdd.get(0));
									}
								}
							}

							//grid 5 add to move list coordinates
							if (_theGrid5.size() < 7) {
								int g5left = (7 - _theGrid5.size());
								for (int i = 1; i <= g5left; i++) {

									if(candyDvis == false && candyNum >= 4 && candyNum < 6) {
										_theGrid5.add(0, candyD);
										_theGridAll.add(candyD);
										_theGrid5.get(0).setYpos(-(pngSize*i));
										_toMove.add(candyD);
										_theGrid5.get(0).setMV(i + 10);

										x5 = 256;
										y5 = (i * -64);

										candyD.setAMT(candyD.getAMT() + g5left);

										_gridGraphic.getGridCoordinates().setGrid5X(x5);
										_gridGraphic.getGridCoordinates().setGrid5Y(y5);

										_toAdd.remove(_toAdd.get(0));

										candyDvis = true;

									} else{

										_theGrid5.add(0, _toAdd.get(0));
										_theGridAll.add(_toAdd.get(0));
										_theGrid5.get(0).setYpos(-(pngSize*i));
										_toMove.add(_toAdd.get(0));
										_theGrid5.get(0).setMV(i+10);
										// set move coordinates from new graphic
										x5 = 256;
										y5 = (i * -64);

										_toAdd.get(0).setAMT(_toAdd.get(0).getAMT() + g5left);

										_gridGraphic.getGridCoordinates().setGrid5X(x5);
										_gridGraphic.getGridCoordinates().setGrid5Y(y5);

										_toAdd.remove(_toAdd.get(0));
									}
								}
							}

							//grid 6 add to move list coordinates
							if (_theGrid6.size() < 7) {
								int g6left = (7 - _theGrid6.size());
								for (int i = 1; i <= g6left; i++) {

									// Unlike the other letters, Y has no upper bound on candyNum.
									if(candyYvis == false && candyNum >= 5) {
										_theGrid6.add(0, candyY);
										_theGridAll.add(candyY);
										_theGrid6.get(0).setYpos(-(pngSize*i));
										_toMove.add(candyY);
										_theGrid6.get(0).setMV(i + 10);

										x6 = 320;
										y6 = (i * -64);

										candyY.setAMT(candyY.getAMT() + g6left);

										_gridGraphic.getGridCoordinates().setGrid6X(x6);
										_gridGraphic.getGridCoordinates().setGrid6Y(y6);

										_toAdd.remove(_toAdd.get(0));

										candyYvis = true;

									} else{


										_theGrid6.add(0, _toAdd.get(0));
										_theGridAll.add(_toAdd.get(0));
										// set move coordinates from new graphic
										_theGrid6.get(0).setYpos(-(pngSize*i));
										_toMove.add(_toAdd.get(0));
										_theGrid6.get(0).setMV(i+10);
										x6 = 320;
										y6 = (i * -64);

										_toAdd.get(0).setAMT(_toAdd.get(0).getAMT() + g6left);

										_gridGraphic.getGridCoordinates().setGrid6X(x6);
										_gridGraphic.getGridCoordinates().setGrid6Y(y6);

										_toAdd.remove(_toAdd.get(0));
									}
								}
							}


							//grid 7 add to move list coordinates
							if (_theGrid7.size() < 7) {
								int g7left = (7 - _theGrid7.size());
								for (int i = 1; i <= g7left; i++) {
									// Column 7 takes the last pieces from _toAdd. With the counts
									// matching, the queue is empty after it.
									_theGrid7.add(0, _toAdd.get(0));
									_theGridAll.add(_toAdd.get(0));
									_theGrid7.get(0).setYpos(-(pngSize*i));
									_toMove.add(_toAdd.get(0));
									_theGrid7.get(0).setMV(i+10);
									
									// set move coordinates from new graphic
									x7 = 384;
									y7 = (i * -64);

									_toAdd.get(0).setAMT(_toAdd.get(0).getAMT() + g7left);

									_gridGraphic.getGridCoordinates().setGrid7X(x7);
									_gridGraphic.getGridCoordinates().setGrid7Y(y7);

									_toAdd.remove(_toAdd.get(0));
								}
							}
						}
					}// end if _toCompare.size() > 1

					else {

						// fewer than two pieces selected: reset the lists

						_toRemove.removeAll(_toRemove);
						_toCompare.removeAll(_toCompare);
						_toAdd.removeAll(_toAdd);
						iceAdded = false;

						if (grid1Move == false && grid2Move == false
								&& grid3Move == false && grid4Move == false
								&& grid5Move == false && grid6Move == false
								&& grid7Move == false)
							_toMove.removeAll(_toMove);
					}

				} else {
					

					// swipe was cancelled: reset the lists
					_toRemove.removeAll(_toRemove);
					_toCompare.removeAll(_toCompare);
					_toAdd.removeAll(_toAdd);
					iceAdded = false;

					if (grid1Move == false && grid2Move == false
							&& grid3Move == false && grid4Move == false
							&& grid5Move == false && grid6Move == false
							&& grid7Move == false)
						_toMove.removeAll(_toMove);
				}


				// After every release, all pieces go back to their normal bitmap for the screen
				// width. Types not listed, such as lemon, keep whatever bitmap they have.
				for(Graphic g : _theGridAll) {
					
					//resize all
					
					if(screenWidth >= 800 && screenWidth < 1200){
						
						if(g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm800));
						if(g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn800));
						if(g.getType() == "candyapple")	g.setBitmap(_bitmapCache.get(R.drawable.candyapple800));
						if(g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman800));
						if(g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint800));
						if(g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart2800));
						if(g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss800));
						if(g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream800));
						if(g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc800));
						if(g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya800));
						if(g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn800));
						if(g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd800));
						if(g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy800));
					}
					else if(screenWidth == 1600){
						
						if(g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm1600));
						if(g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn1600));
						if(g.getType() == "candyapple")	g.setBitmap(_bitmapCache.get(R.drawable.candyapple1600));
						if(g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman1600));
						if(g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint1600));
						if(g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart21600));
						if(g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss1600));
						if(g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream1600));
						if(g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc1600));
						if(g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya1600));
						if(g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn1600));
						if(g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd1600));
						if(g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy1600));
					}
					else if(screenWidth >= 1200 && screenWidth < 1600){
						
						if(g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm1200));
						if(g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn1200));
						if(g.getType() == "candyapple")	g.setBitmap(_bitmapCache.get(R.drawable.candyapple1200));
						if(g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman1200));
						if(g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint1200));
						if(g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart21200));
						if(g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss1200));
						if(g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream1200));
						if(g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc1200));
						if(g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya1200));
						if(g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn1200));
						if(g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd1200));
						if(g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy1200));
					}
					else if(screenWidth == 600 || screenWidth == 580 || screenWidth == 720){
						
						if(g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm600));
						if(g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn600));
						if(g.getType() == "candyapple")	g.setBitmap(_bitmapCache.get(R.drawable.candyapple600));
						if(g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman600));
						if(g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint600));
						if(g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart2600));
						if(g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss600));
						if(g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream600));
						if(g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc600));
						if(g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya600));
						if(g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn600));
						if(g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd600));
						if(g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy600));
					}
					else{
						
						if(g.getType() == "mm") g.setBitmap(_bitmapCache.get(R.drawable.mm));
						if(g.getType() == "candycorn") g.setBitmap(_bitmapCache.get(R.drawable.candycorn));
						if(g.getType() == "candyapple")	g.setBitmap(_bitmapCache.get(R.drawable.candyapple));
						if(g.getType() == "gbman") g.setBitmap(_bitmapCache.get(R.drawable.gbman));
						if(g.getType() == "mint") g.setBitmap(_bitmapCache.get(R.drawable.mint));
						if(g.getType() == "heart2") g.setBitmap(_bitmapCache.get(R.drawable.heart2));
						if(g.getType() == "kiss") g.setBitmap(_bitmapCache.get(R.drawable.kiss));
						if(g.getType() == "icecream") g.setBitmap(_bitmapCache.get(R.drawable.icecream));
						if(g.getType() == "candyc") g.setBitmap(_bitmapCache.get(R.drawable.candyc));
						if(g.getType() == "candya") g.setBitmap(_bitmapCache.get(R.drawable.candya));
						if(g.getType() == "candyn") g.setBitmap(_bitmapCache.get(R.drawable.candyn));
						if(g.getType() == "candyd") g.setBitmap(_bitmapCache.get(R.drawable.candyd));
						if(g.getType() == "candyy") g.setBitmap(_bitmapCache.get(R.drawable.candyy));
					}
					
				}
			}
			// Returning true for every event, ACTION_DOWN included, keeps the later move and up
			// events of the gesture coming to this view.
			return true;

		}
	}

}
