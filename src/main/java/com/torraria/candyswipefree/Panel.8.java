package com.torraria.candyswipefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Game board surface. Draws seven columns of pieces over a background chosen by screenWidth, then
 * the score, swipe, time and level texts and an optional fading popup. The paused flag and the
 * dialogs are static, so they are shared by every Panel.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Set true just before either dialog is shown and cleared only by a dialog button.
	 */
	public static boolean paused = false;
	/**
	 * Must be set before pauseGame or gameRules is called, and must be an Activity, because Quit
	 * Game casts it and calls finish.
	 */
	static Context context;	
	/**
	 * Piece bitmap size in pixels. Column n is drawn at x = newZero + pngSize * n, e.g. the
	 * seventh column at 16 + 64 * 6 = 400.
	 */
	int pngSize = 64;
	int newZero = 16;
	public static String diff;
	public static int screenWidth = 480;
	/**
	 * Keyed by drawable resource id and static, so loaded bitmaps are kept across Panel instances.
	 * onDraw fills it on the first background miss.
	 */
	private static Map<Integer, Bitmap> _bitmapCache = new HashMap<Integer, Bitmap>();
	
	/**
	 * One list per board column, left to right. Each list's x offset is fixed in onDraw, and each
	 * Graphic supplies only its own y.
	 */
	private ArrayList<Graphic> _theGrid1 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid2 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid3 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid4 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid5 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid6 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid7 = new ArrayList<Graphic>();
	/**
	 * Indexed by popNum while pop is true, so popNum must stay within this list's size.
	 */
	private ArrayList<Graphic> _popUps = new ArrayList<Graphic>();
	
	/**
	 * Used as the popup's y only in the fallback layout; the other widths use fixed coordinates.
	 */
	public int popY = 200;
	/**
	 * Passed to Paint.setAlpha, so 0 is fully transparent and 255 is opaque.
	 */
	public int popAlpha = 0;
	public int popNum = 0;
	public boolean pop = false;
	
	/**
	 * Used for the time, with no grouping separator.
	 */
	DecimalFormat df2 = new DecimalFormat("##0");
	/**
	 * Used for score and swipe, with grouping, e.g. 12345 prints as "12,345" with the locale's
	 * separator.
	 */
	DecimalFormat df = new DecimalFormat("##,##0");

	Paint paint = new Paint();
	Paint paint2 = new Paint();
	Paint paint3 = new Paint();
	Paint paint4 = new Paint();
	Paint paint5 = new Paint();
	
	public int score = 0;
	public int currentSwipe = 0;
	public int timeLeft = 100;
	public int currentLevel = 1;
	
    /**
     * Synchronized on the Panel class, so it never overlaps gameRules. The dialog cannot be
     * cancelled, so the back key can't close it and leave paused stuck at true; only Resume or
     * Quit Game ends it.
     */
    public synchronized static void pauseGame() {

    	AlertDialog.Builder alert = new AlertDialog.Builder(context);  
	   
    	alert.setTitle("Game Paused!");
    	alert.setMessage("Difficulty: " + diff + "\n\n\n\n" );
    	alert.setCancelable(false);
    	
    	alert.setPositiveButton("Resume", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
    			paused = false;	
    		}
    	});
	   	
    	alert.setNegativeButton("Quit Game", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
			// Cleared before finish so nothing is left waiting on the pause flag while the
			// Activity closes.
			paused = false;
	    	((Activity) context).finish();
    		}
	  	});
    	
    	// Set before show so the game halts while the dialog is on screen.
    	paused = true;
	   	alert.show();
    }  
    
    /**
     * Same pause pattern as pauseGame, with a single Resume button as the only way out.
     */
    public synchronized static void gameRules() {

    	AlertDialog.Builder alert = new AlertDialog.Builder(context);  
    	
    	alert.setTitle("How To Play");
    	alert.setMessage(			    	
    			"-Scroll down to view more-"+
    			
    	    	"\n\nSwipe your finger across like pieces, either up/down, left/right, or diagonally." +    	    	    	    	
    	    	"\n \nThe more pieces you collect in a single swipe, the more points and time you'll receive." +    	    	
    	    	"\n \nGumballs are wild and double your swipe score!" +
    	    	"\n \nYou can also back track to collect missed pieces as long as your finger doesn't touch a different candy piece during your swipe."+    	    
    	    	
    	    	"\n\nYou start with 100 seconds which is the max time you are allowed " +
    	    	"(these seconds count down faster after reaching higher levels) " +    	    	
    	    	
    	    	"\n\nThere are 10 levels. You will reach a new level every 2,500 points. " +
    	    	"You will receive 20-30 seconds of more time when you reach each new level. " +    	    	
    	    	
    	    	"\n\nYour score is calculated by the number of pieces swiped multiplied by itself. " +
    	    	"For example, if you swipe 2 pieces you will receive 4 points, if you swipe 4 pieces, " +
    	    	"you will receive 16 points. So if you swipe 9 pieces 9x9=81, and so on. " +
    	    	"So the maximum potential score you could receive in a single swipe " +
    	    	"would be 49X49X2 = 4,802 that\u00ef\u00bf\u00bds every piece on the board with gumballs. " +
    	    	    	    	
    	    	"\n\nGumballs are wild, and double your current swipe score. " +

    	    	"\n\nYour difficulty level dictates how much time is added when you swipe. " +
    	    	"For example: " +
    	    	    	    	
    	    	"\n\nNormal - adds 1 second for every 25 points acquired in a single swipe." +
    	    	"(Swiping 5 will add 1 second)"+

    	    	"\n\nToo Easy - adds 1 second for every 9 points acquired in a single swipe." +
    	    	" (Swiping 3 will add 1 second) " +
    	    	
    	    	"\n\nHard - adds 1 second for every 64 points acquired in a single swipe." +
    	    	" (Swiping 8 will add 1 second) " +
    	    	
    	    	"\n\nUnder Pressure - is the same as normal but you start with 20 seconds. " +
    	    	
    	    	"\n\nSwiping 10 pieces in normal mode will land you 100 points and 4 seconds added to your clock. " 
    	    	);
    	// Not cancellable, so Resume is the only exit and the only way paused goes back to false.
    	alert.setCancelable(false);
    	
    	alert.setPositiveButton("Resume", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
	  
    			paused = false;
    		}
    	});
     	
    	paused = true;
	   	alert.show();
    }  
        
	// Draws the background, the seven grid columns, the score, swipe, time and level
	// texts and the popup, positioned for the current screen width.
	@Override
	public void onDraw(Canvas canvas) {

		// A null canvas means there is nothing to draw on this frame, so the whole frame is
		// skipped.
		if (canvas!=null){
		
			// The background is picked by exact width, except 800 to 1079, which share one image.
			// On a cache miss the cache is filled and the lookup repeated before drawing. Widths
			// not listed use the 480 background.
			if (screenWidth == 480) {
				if (_bitmapCache.get(R.drawable.newback)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback), 0, 0, null); 
				}
			}

			else if (screenWidth == 320) {
				if (_bitmapCache.get(R.drawable.newback320)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback320), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback320), 0, 0, null); 
				}
			}		

			else if (screenWidth == 600) {
				if (_bitmapCache.get(R.drawable.newback600)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback600), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback600), 0, 0, null); 
				}
			}
			
			else if (screenWidth == 540) {
				if (_bitmapCache.get(R.drawable.newback540)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback540), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback540), 0, 0, null); 
				}
			}
			
			else if (screenWidth == 580) {
				if (_bitmapCache.get(R.drawable.newback580)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback580), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback580), 0, 0, null); 
				}
			}
		
			else if (screenWidth >=800 && screenWidth <1080) {
				if (_bitmapCache.get(R.drawable.newback800)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback800), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback800), 0, 0, null); 
				}
			}
		
			else if (screenWidth == 1080) {
				if (_bitmapCache.get(R.drawable.newback1080)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback1080), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback1080), 0, 0, null); 
				}
			}
			
			else if (screenWidth == 1200) {
				if (_bitmapCache.get(R.drawable.newback1200)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback1200), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback1200), 0, 0, null); 
				}
			}
			
			else if (screenWidth == 1600) {
				if (_bitmapCache.get(R.drawable.newback1600)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback1600), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback1600), 0, 0, null); 
				}
			}
		
			else if (screenWidth == 720) {
				if (_bitmapCache.get(R.drawable.newback720)!=null)
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback720), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback720), 0, 0, null); 
				}
			}
		
			else
				canvas.drawBitmap((Bitmap)_bitmapCache.get(R.drawable.newback), 0, 0, null);	
			
			// The column order here sets the x positions: _theGrid1 is leftmost and each following
			// list is one pngSize further right.
			for(Graphic grid : _theGrid1)
			{
				Bitmap bitmap = grid.getBitmap();	    
				canvas.drawBitmap(bitmap, newZero, grid.getYpos(), null);	    
			}

			for(Graphic grid : _theGrid2)
			{
				Bitmap bitmap = grid.getBitmap();	    
				canvas.drawBitmap(bitmap, newZero+pngSize, grid.getYpos(), null);	    
			}

			for(Graphic grid : _theGrid3)
			{
				Bitmap bitmap = grid.getBitmap();	    
				canvas.drawBitmap(bitmap, newZero+pngSize*2, grid.getYpos(), null);	    
			}

			for(Graphic grid : _theGrid4)
			{
				Bitmap bitmap = grid.getBitmap();	    
				canvas.drawBitmap(bitmap, newZero+pngSize*3, grid.getYpos(), null);	    
			}

			for(Graphic grid : _theGrid5)
			{
				Bitmap bitmap = grid.getBitmap();	    
				canvas.drawBitmap(bitmap, newZero+pngSize*4, grid.getYpos(), null);	    
			}

			for(Graphic grid : _theGrid6)
			{
				Bitmap bitmap = grid.getBitmap();	    
				canvas.drawBitmap(bitmap, newZero+pngSize*5, grid.getYpos(), null);	    
			}

			for(Graphic grid : _theGrid7)
			{
				Bitmap bitmap = grid.getBitmap();	    
				canvas.drawBitmap(bitmap, newZero+pngSize*6, grid.getYpos(), null);	    
			}
			
			paint.setColor(Color.WHITE);
			
			// Widths under 400 (including 320) compute positions from pngSize and newZero. With
			// the defaults the score sits at x = 16 + 60 = 76, y = 64 * 8 - 10 = 502. Every other
			// width uses fixed coordinates.
			if (screenWidth < 400) {
				paint.setTextSize(20);
				canvas.drawText("" + df.format(score), (float)newZero + 60,(float) pngSize * 8-10, paint);
			}
			
			else if (screenWidth == 540) {
				paint.setTextSize(40); 
				canvas.drawText("" + df.format(score), 115, 580, paint);
			}
		
			else if (screenWidth == 580) {
				paint.setTextSize(40);
				canvas.drawText("" + df.format(score), 120, 620, paint);
			}
	
			else if (screenWidth == 600) {
				paint.setTextSize(40);
				canvas.drawText("" + df.format(score), 125, 643, paint);
			}

			
			else if (screenWidth == 720) {
				paint.setTextSize(50); 
				canvas.drawText("" + df.format(score), 150, 775, paint);
			}
		
			else if (screenWidth >=800 && screenWidth <1080) {
				paint.setTextSize(50);
				canvas.drawText("" + df.format(score), 180, 855, paint);
			}
		
			else if (screenWidth == 1080) {
				paint.setTextSize(50);
				canvas.drawText("" + df.format(score), 225, 1163, paint);
			}
		
			else if (screenWidth >=1200 && screenWidth <1600) {
				// Text layouts cover 1200 to 1599 as a range, while the background matches only
				// exactly 1200.
				paint.setTextSize(60);
				canvas.drawText("" + df.format(score), 250, 1286, paint);
			}
		
			else if (screenWidth == 1600) {
				paint.setTextSize(60);
				canvas.drawText("" + df.format(score), 360, 1710, paint);
			}
			else {
				// Covers 480 and any width at or above 400 not matched above.
				paint.setTextSize(30); 
				canvas.drawText("" + df.format(score), 105, 516, paint);
			}
		
		
			paint2.setColor(Color.MAGENTA); 
			if (screenWidth < 400) {
				paint2.setTextSize(20);
				// With the defaults this is x = 16 + 122 = 138, y = 64 * 9 - 25 = 551.
				canvas.drawText("" + df.format(currentSwipe), (float)newZero +122,(float) pngSize * 9-25, paint2);
			}
			
			else if (screenWidth == 540) {
				paint2.setTextSize(30);
				canvas.drawText("" + df.format(currentSwipe), 215, 620, paint2);
			}
		
			else if (screenWidth == 580) {
				paint2.setTextSize(30);
				canvas.drawText("" + df.format(currentSwipe), 230, 667, paint2);
			}
	
			else if (screenWidth == 600) {
				paint2.setTextSize(30);
				canvas.drawText("" + df.format(currentSwipe), 240, 690, paint2);
			}

			
			else if (screenWidth == 720) {
				paint2.setTextSize(40);
				canvas.drawText("" + df.format(currentSwipe), 285, 830, paint2);
			}
		
			else if (screenWidth >=800 && screenWidth <1080) {
				paint2.setTextSize(40);
				canvas.drawText("" + df.format(currentSwipe), 320, 920, paint2);
			}
		
			else if (screenWidth == 1080) {
				paint2.setTextSize(40);
				canvas.drawText("" + df.format(currentSwipe), 428, 1245, paint2);
			}
		
			else if (screenWidth >=1200 && screenWidth <1600) {
				paint2.setTextSize(50);
				canvas.drawText("" + df.format(currentSwipe), 480, 1380, paint2);
			}
		
			else if (screenWidth == 1600) {
				paint2.setTextSize(50);
				canvas.drawText("" + df.format(currentSwipe), 640, 1840, paint2);
			}
			else {
				paint2.setTextSize(28); 
				canvas.drawText("" + df.format(currentSwipe), 190, 555, paint2);
			}
			
			paint3.setColor(Color.WHITE); 
			if (screenWidth < 400) {
				paint3.setTextSize(18);
				// With the defaults this is x = 64 * 5 + 64 + 11 = 395, y = 64 * 8 - 8 = 504.
				canvas.drawText("" + df2.format(timeLeft), (float)pngSize*5+pngSize+11,(float) pngSize * 8-8, paint3);
			}
			
			else if (screenWidth == 540) {
				paint3.setTextSize(35);
				canvas.drawText("" + df2.format(timeLeft), 465, 580, paint3);
			}
		
			else if (screenWidth == 580) {
				paint3.setTextSize(35);
				canvas.drawText("" + df2.format(timeLeft), 510, 620, paint3);
			}
	
			else if (screenWidth == 600) {
				paint3.setTextSize(35);
				canvas.drawText("" + df2.format(timeLeft), 520, 643, paint3);
			}

			
			else if (screenWidth == 720) {
				paint3.setTextSize(40);
				canvas.drawText("" + df2.format(timeLeft), 620, 773, paint3);
			}
		
			else if (screenWidth >=800 && screenWidth <1080) {
				paint3.setTextSize(40);
				canvas.drawText("" + df2.format(timeLeft), 700, 855, paint3);
			}
		
			else if (screenWidth == 1080) {
				paint3.setTextSize(40);
				canvas.drawText("" + df2.format(timeLeft), 930, 1160, paint3);
			}
		
			else if (screenWidth >=1200 && screenWidth <1600) {
				paint3.setTextSize(50);
				canvas.drawText("" + df2.format(timeLeft), 1040, 1286, paint3);
			}
		
			else if (screenWidth == 1600) {
				paint3.setTextSize(50);
				canvas.drawText("" + df2.format(timeLeft), 1400, 1710, paint3);
			}
			else {
				paint3.setTextSize(28); 
				canvas.drawText("" + df2.format(timeLeft), 420, 515, paint3);
			}
		
			paint4.setColor(Color.MAGENTA); 
			if (screenWidth < 400) {
				paint4.setTextSize(20);
				// The level is shown out of a fixed 10. With the defaults this is x = 64 * 5 + 50
				// = 370, y = 551.
				canvas.drawText("" + (currentLevel) + "/10", (float)pngSize*5+50,(float) pngSize * 9-25, paint4);
			}
			
			else if (screenWidth == 540) {
				paint4.setTextSize(30);
				canvas.drawText("" + (currentLevel) + "/10", 455, 622, paint4);
			}
		
			else if (screenWidth == 580) {
				paint4.setTextSize(30);
				canvas.drawText("" + (currentLevel) + "/10", 500, 667, paint4);
			}
	
			else if (screenWidth == 600) {
				paint4.setTextSize(30);
				canvas.drawText("" + (currentLevel) + "/10", 510, 690, paint4);
			}

			
			else if (screenWidth == 720) {
				paint4.setTextSize(40);
				canvas.drawText("" + (currentLevel) + "/10", 610, 828, paint4);
			}
		
			else if (screenWidth >=800 && screenWidth <1080) {
				paint4.setTextSize(40);
				canvas.drawText("" + (currentLevel) + "/10", 680, 920, paint4);
			}
		
			else if (screenWidth == 1080) {
				paint4.setTextSize(40);
				canvas.drawText("" + (currentLevel) + "/10", 915, 1242, paint4);
			}
		
			else if (screenWidth >=1200 && screenWidth <1600) {
				paint4.setTextSize(50);
				canvas.drawText("" + (currentLevel) + "/10", 1020, 1380, paint4);
			}
		
			else if (screenWidth == 1600) {
				paint4.setTextSize(50);
				canvas.drawText("" + (currentLevel) + "/10", 1360, 1840, paint4);
			}
			else {
				paint4.setTextSize(28); 
				canvas.drawText("" + (currentLevel) + "/10", 405, 553, paint4);
			}
		
			// The popup is drawn last, so it sits above the board and texts.
			if (pop == true) {
			
			Bitmap bm = _popUps.get(popNum).getBitmap();
			
			// Alpha is reapplied every frame, so changing popAlpha between frames fades the popup.
			paint5.setAlpha(popAlpha);
				
				if (screenWidth == 600) {
					canvas.drawBitmap(bm, 155, 250, paint5);
				}
				
				else if (screenWidth == 540) {
					canvas.drawBitmap(bm, 135, 250, paint5);
				}
				
				else if (screenWidth == 580) {
					canvas.drawBitmap(bm, 150, 250, paint5);
				}
			
				else if (screenWidth == 720) {
					canvas.drawBitmap(bm, 185, 300, paint5);
				}
				
				else if (screenWidth >=800 && screenWidth <1080) {
					canvas.drawBitmap(bm, 260, 380, paint5);
				}
				
				else if (screenWidth == 1080) {
					canvas.drawBitmap(bm, 278, 450, paint5);
				}
				
				else if (screenWidth >=1200 && screenWidth <1600) {
					canvas.drawBitmap(bm, 430, 500, paint5);
				}
				
				else if (screenWidth == 1600) {
					canvas.drawBitmap(bm, 520, 760, paint5);
				}

				else {
					// Used for widths under 400, for 480 and for any width not matched above. x is
					// pngSize + 26 = 90 with the default size, and y follows popY.
					canvas.drawBitmap(bm, pngSize+26, popY, paint5);
				}

			}
				
		}
		
	}
}
