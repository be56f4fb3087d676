package com.torraria.candyswipefree;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * This class is the game board surface. Grid() picks cell size and bitmaps from screenWidth and
 * fills a 7x7 board into seven column lists plus one list holding all pieces. GameStart() and
 * mute() load settings from SharedPreferences. Volumes, screenWidth, context, diff and the bitmap
 * cache are static and shared by every instance.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {
	
	/**
	 * This must be set before GameStart() or mute() is called, because both dereference it without
	 * a check.
	 */
	static Context context;
	/**
	 * GameStart() and mute() both reassign this one static field, so it holds whichever
	 * preferences file was opened last.
	 */
	private static SharedPreferences preferences;
	
	/**
	 * After Grid(), each column list holds 7 pieces in top-to-bottom order. _theGrid1 is the
	 * leftmost column.
	 */
	private ArrayList<Graphic> _theGrid1 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid2 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid3 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid4 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid5 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid6 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid7 = new ArrayList<Graphic>();
	
	/**
	 * This list holds all 49 pieces in row-major order: row by row, left to right.
	 */
	private ArrayList<Graphic> _theGridAll = new ArrayList<Graphic>();
	
	/**
	 * mute() either zeroes these volumes or restores exactly these values. Keep the two sets of
	 * numbers in step.
	 */
	public static float iceVol = 0.4f;
	public static float levelVol = 0.5f;
	public static float pieceVol = 0.3f;
	public static float timeVol = 0.3f;
	public static float fallVol = 1.0f;
	public static float sweetVol = 1.0f;
	public static float hintVol = 1.0f;
	public static float gameoverVol = 0.5f;
	public static float popVol = 1.0f;
	public static float sweetcandyVol = 1.0f;
	public static int myMute = 0;
	/**
	 * This selects the size and bitmap branch in Grid(), so it must hold the real width before
	 * Grid() runs.
	 */
	public static int screenWidth = 480;
	public static int timesPlayed = 0;
	
    /**
     * The cache is keyed by drawable resource ID, and Grid() only reads from it. A missing entry
     * makes Map.get return null, which goes into Graphic as is.
     */
    private static Map<Integer, Bitmap> _bitmapCache = new HashMap<Integer, Bitmap>();
	
	/**
	 * All eight pairs start at 16 and are moved in lockstep by Grid().
	 */
	public int x = 16;
	public int y = 16;
	public int x1 = 16;
	public int y1 = 16;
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

	
	public int popNum = 0;
	public boolean pop = false;
	public boolean pop1 = true;
	public boolean pop2 = true;

	private Graphic _gridGraphic;

	/**
	 * This is the exclusive upper bound for the random piece index: 8 while the special piece is
	 * still available, 7 after.
	 */
	public int ran = 7;
	
	/**
	 * Once either flag is true, only the seven regular pieces are drawn. The flags persist across
	 * Grid() calls, so at most one ice cream is placed per Panel.
	 */
	public boolean _lemon = false;
	public boolean _icecream = false;
	
	public Graphic candyC;
	public Graphic candyA;
	public Graphic candyN;
	public Graphic candyD;
	public Graphic candyY;
	public Graphic candyC_trans;
	public Graphic candyA_trans;
	public Graphic candyN_trans;
	public Graphic candyD_trans;
	public Graphic candyY_trans;
	
	/**
	 * The value depends on difficulty: 25 for NORMAL, 9 for TOO EASY, 64 for HARD. PRESSURE leaves
	 * it untouched.
	 */
	public int pointsTime = 25;
	public int myDiff = 0;
	/**
	 * Only PRESSURE changes these, to 20. The other modes keep whatever they hold, which is 100 on
	 * a fresh Panel.
	 */
	public int timeLeft = 100;
	public int maxTime = 100;
	
	/**
	 * pngSize is the step between neighbouring cells in pixels. Every size branch except the final
	 * else starts the first row's y at newZero.
	 */
	int pngSize = 64;	
	int newZero = 16;
	
	public int theSpeed = 8;
	public int tolPix = 45;
	
	public int friendsMode = 0;

	private SharedPreferences preferences2;
	private SharedPreferences preferences3;
	
	/**
	 * This label is static and shared. An unknown difficulty value leaves the previous label in
	 * place, or null if none was ever set.
	 */
	public static String diff;
	
	public boolean _DoneGrid = false;
	
	public boolean gameStarted = false;
	
	public void Grid(){

        // This locks the SurfaceHolder, so other code that synchronizes on the same holder waits
        // until the sizes and pieces are set.
        synchronized (getHolder()) {
        	
        	
        	Graphic gridGraphic = null;
        	
        	
        System.out.println("SCREEN WIDTH!!! = " + screenWidth);

        	// This branch does not touch the y fields. They keep their initial 16, which equals
        	// newZero here.
        	if(screenWidth ==480){
    	    	
    	    	pngSize = 64;
            	newZero = 16;
            	theSpeed = 8;
            	tolPix = 45;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans));
            	candyY_trans.setType("candyy_trans");
            	
        	}else if(screenWidth == 1600){
        		
    	    	pngSize = 220;
            	newZero = 30;
            	theSpeed = 20;
            	tolPix = 185;
            	
        		y = 30;
			    y1 = 30;
			    y2 = 30;
			    y3 = 30;
			    y4 = 30;
			    y5 = 30;
			    y6 = 30;
			    y7 = 30;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc1600));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans1600));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya1600));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans1600));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn1600));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans1600));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd1600));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans1600));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy1600));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans1600));
            	candyY_trans.setType("candyy_trans");
            	
            }else if((screenWidth >= 800) && (screenWidth < 1200)){
            	
            	if((screenWidth >= 800) && (screenWidth < 1080)){
    	        	pngSize = 108;
    		    	newZero = 22;
    		    	theSpeed = 18;
    		    	tolPix = 75;
    		    	
    		    	y = 22;
    			    y1 = 22;
    			    y2 = 22;
    			    y3 = 22;
    			    y4 = 22;
    			    y5 = 22;
    			    y6 = 22;
    			    y7 = 22;
    	        	
            	}else{
            	
    	    	pngSize = 150;
            	newZero = 15;
            	theSpeed = 30;
            	tolPix = 75;
            	
            	y = 15;
			    y1 = 15;
			    y2 = 15;
			    y3 = 15;
			    y4 = 15;
			    y5 = 15;
			    y6 = 15;
			    y7 = 15;
            	
            	}
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc800));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans800));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya800));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans800));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn800));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans800));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd800));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans800));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy800));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans800));
            	candyY_trans.setType("candyy_trans");
            	
            }else if((screenWidth >= 1200) && (screenWidth < 1600)){
            	
            	pngSize = 160;
            	newZero = 40;
            	theSpeed = 36;
            	tolPix = 125;
            	
            	y = 40;
			    y1 = 40;
			    y2 = 40;
			    y3 = 40;
			    y4 = 40;
			    y5 = 40;
			    y6 = 40;
			    y7 = 40;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc1200));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans1200));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya1200));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans1200));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn1200));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans1200));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd1200));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans1200));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy1200));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans1200));
            	candyY_trans.setType("candyy_trans");
            	
            }else if(screenWidth == 720){
            	
            	pngSize = 100;
            	newZero = 10;
            	theSpeed = 20;
            	tolPix = 80;
            	
            	y = 10;
			    y1 = 10;
			    y2 = 10;
			    y3 = 10;
			    y4 = 10;
			    y5 = 10;
			    y6 = 10;
			    y7 = 10;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc600));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans600));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya600));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans600));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn600));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans600));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd600));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans600));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy600));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans600));
            	candyY_trans.setType("candyy_trans");
            	
            }else if(screenWidth == 600){
            	
            	pngSize = 80;
            	newZero = 20;
            	theSpeed = 16;
            	tolPix = 65;
            	
            	y = 20;
			    y1 = 20;
			    y2 = 20;
			    y3 = 20;
			    y4 = 20;
			    y5 = 20;
			    y6 = 20;
			    y7 = 20;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc600));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans600));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya600));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans600));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn600));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans600));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd600));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans600));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy600));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans600));
            	candyY_trans.setType("candyy_trans");
            	
            }else if(screenWidth == 580){
            	
            	pngSize = 80;
            	newZero = 10;
            	theSpeed = 8;
            	tolPix = 65;
            	
            	y = 10;
			    y1 = 10;
			    y2 = 10;
			    y3 = 10;
			    y4 = 10;
			    y5 = 10;
			    y6 = 10;
			    y7 = 10;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc600));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans600));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya600));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans600));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn600));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans600));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd600));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans600));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy600));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans600));
            	candyY_trans.setType("candyy_trans");
            	
            }else if(screenWidth == 540){
            	
            	pngSize = 74;
            	newZero = 11;
            	theSpeed = 8;
            	tolPix = 65;
            	
            	y = 11;
			    y1 = 11;
			    y2 = 11;
			    y3 = 11;
			    y4 = 11;
			    y5 = 11;
			    y6 = 11;
			    y7 = 11;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans));
            	candyY_trans.setType("candyy_trans");
            	
            }else if(screenWidth == 320){
            	
            	pngSize = 44;
            	newZero = 6;
            	theSpeed = 8;
            	tolPix = 35;
            	
            	y = 6;
			    y1 = 6;
			    y2 = 6;
			    y3 = 6;
			    y4 = 6;
			    y5 = 6;
			    y6 = 6;
			    y7 = 6;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans));
            	candyY_trans.setType("candyy_trans");
            	
            }else if(screenWidth == 240){
            	
            	pngSize = 32;
            	newZero = 8;
            	theSpeed = 8;
            	tolPix = 30;
            	
            	y = 8;
			    y1 = 8;
			    y2 = 8;
			    y3 = 8;
			    y4 = 8;
			    y5 = 8;
			    y6 = 8;
			    y7 = 8;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans));
            	candyY_trans.setType("candyy_trans");
            	
            }else{
    	    	
    	    	// This covers any width not matched above, including widths above 1600. theSpeed,
    	    	// tolPix and the y fields are not set here, so they keep their current values: 8,
    	    	// 45 and 16 on a fresh Panel.
    	    	pngSize = 64;
            	newZero = 16;
            	
            	candyC = new Graphic(_bitmapCache.get(R.drawable.candyc));
            	candyC.setType("candyc");
            	candyC_trans = new Graphic(_bitmapCache.get(R.drawable.candyc_trans));
            	candyC_trans.setType("candyc_trans");
            	candyA = new Graphic(_bitmapCache.get(R.drawable.candya));
            	candyA.setType("candya");
            	candyA_trans = new Graphic(_bitmapCache.get(R.drawable.candya_trans));
            	candyA_trans.setType("candya_trans");
            	candyN = new Graphic(_bitmapCache.get(R.drawable.candyn));
            	candyN.setType("candyn");
            	candyN_trans = new Graphic(_bitmapCache.get(R.drawable.candyn_trans));
            	candyN_trans.setType("candyn_trans");
            	candyD = new Graphic(_bitmapCache.get(R.drawable.candyd));
            	candyD.setType("candyd");
            	candyD_trans = new Graphic(_bitmapCache.get(R.drawable.candyd_trans));
            	candyD_trans.setType("candyd_trans");
            	candyY = new Graphic(_bitmapCache.get(R.drawable.candyy));
            	candyY.setType("candyy");
            	candyY_trans = new Graphic(_bitmapCache.get(R.drawable.candyy_trans));
            	candyY_trans.setType("candyy_trans");
            	
            }
        	
			// The 49 pieces are built only once. Later calls only refresh the sizes and the letter
			// graphics above. The column lists are never cleared here, so setting _DoneGrid back
			// to false and calling again appends another 49 pieces.
			if(!(_DoneGrid)){
				for(int counter = 1; counter <= 49; counter++){
					
					Random random = new Random();
					
					// The eighth piece (ice cream / lemon) is only in play until one of them has appeared
					if(!(_icecream)){
						
						if(!(_lemon)){
								
								ran = 8;
						
						}else{
							
							ran = 7;
							
						}
						
					}else{
						
						ran = 7;
						
					}
		          	// nextInt() can be negative, so the remainder lies in -(ran-1)..(ran-1), and
		          	// Math.abs folds it to 0..ran-1. Taking the remainder before abs also keeps
		          	// Integer.MIN_VALUE from coming out negative. With ran 8 the range is 0..7,
		          	// and with ran 7 it is 0..6, so case 7 can only come up while neither
		          	// _icecream nor _lemon is set.
		          	int rand = Math.abs(random.nextInt() % (ran));
					
					// This grouping of widths must match the letter-graphic branches above. For
					// example, 720 and 580 use the 600 bitmaps in both places, and every width not
					// listed falls to the base set, which is also the only set that can place a
					// lemon.
					if((screenWidth >= 800) && (screenWidth < 1200)){
							
						if(rand == 0){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple800));
			          		gridGraphic.setType("candyapple");
			          		
			          	}else if(rand == 1){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn800));
			          		gridGraphic.setType("candycorn");
			          	
			          	}else if(rand == 2){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart2800));
			          		gridGraphic.setType("heart2");
			          		
			          	}else if(rand == 3){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss800));
			          		gridGraphic.setType("kiss");
			          		
			          	}else if(rand == 4){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman800));
			          		gridGraphic.setType("gbman");
			          		
			          	}else if(rand == 5){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint800));
			          		gridGraphic.setType("mint");
			          		
			          	}else if(rand == 6){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm800));
			          		gridGraphic.setType("mm");
			          		
			          	}else if(rand == 7){
			          		
			          		if(!(_icecream)){
			          		
			          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream800));
			          			gridGraphic.setType("icecream");
			          			_icecream = true;
			          			
			          		}
			          		
			          	}else{
			          		
			          		throw new RuntimeException("RANDOM not between 0 and 2: " + rand);
			          	
			          	}

					}else if(screenWidth == 1600){
							
						if(rand == 0){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple1600));
			          		gridGraphic.setType("candyapple");
			          		
			          	}else if(rand == 1){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn1600));
			          		gridGraphic.setType("candycorn");
			          	
			          	}else if(rand == 2){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart21600));
			          		gridGraphic.setType("heart2");
			          		
			          	}else if(rand == 3){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss1600));
			          		gridGraphic.setType("kiss");
			          		
			          	}else if(rand == 4){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman1600));
			          		gridGraphic.setType("gbman");
			          		
			          	}else if(rand == 5){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint1600));
			          		gridGraphic.setType("mint");
			          		
			          	}else if(rand == 6){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm1600));
			          		gridGraphic.setType("mm");
			          		
			          	}else if(rand == 7){
			          		
			          		if(!(_icecream)){
			          		
			          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream1600));
			          			gridGraphic.setType("icecream");
			          			_icecream = true;
			          			
			          		}
			          		
			          	}else{
			          		
			          		throw new RuntimeException("RANDOM not between 0 and 2: " + rand);
			          	
			          	}

					}else if((screenWidth >= 1200) && (screenWidth < 1600)){
					
						if(rand == 0){
		          		
		          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple1200));
		          		gridGraphic.setType("candyapple");
		          		
		          		}else if(rand == 1){
		          		
		          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn1200));
		          		gridGraphic.setType("candycorn");
		          	
		          		}else if(rand == 2){
		          		
		          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart21200));
		          			gridGraphic.setType("heart2");
		          		
		          		}else if(rand == 3){
		          		
		          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss1200));
		          			gridGraphic.setType("kiss");
		          		
		          		}else if(rand == 4){
		          		
		          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman1200));
		          			gridGraphic.setType("gbman");
		          		
		          		}else if(rand == 5){
		          		
		          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint1200));
		          			gridGraphic.setType("mint");
		          		
		          		}else if(rand == 6){
		          		
		          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm1200));
		          			gridGraphic.setType("mm");
		          		
		          		}else if(rand == 7){
		          		
		          			if(!(_icecream)){
		          		
		          				gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream1200));
		          				gridGraphic.setType("icecream");
		          				_icecream = true;
		          			
		          			}
		          		
		          		}else{
		          		
		          			throw new RuntimeException("RANDOM not between 0 and 2: " + rand);
		          	
		          		}
			          	
				 }else if((screenWidth == 600) || (screenWidth == 580) || (screenWidth == 720)){
					 
					if(rand == 0){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple600));
			          		gridGraphic.setType("candyapple");
			          		
			          	}else if(rand == 1){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn600));
			          		gridGraphic.setType("candycorn");
			          	
			          	}else if(rand == 2){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart2600));
			          		gridGraphic.setType("heart2");
			          		
			          	}else if(rand == 3){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss600));
			          		gridGraphic.setType("kiss");
			          		
			          	}else if(rand == 4){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman600));
			          		gridGraphic.setType("gbman");
			          		
			          	}else if(rand == 5){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint600));
			          		gridGraphic.setType("mint");
			          		
			          	}else if(rand == 6){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm600));
			          		gridGraphic.setType("mm");
			          		
			          	}else if(rand == 7){
			          		
			          		if(!(_icecream)){
			          		
			          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream600));
			          			gridGraphic.setType("icecream");
			          			_icecream = true;
			          			
			          		}
			          		
			          	}else{
			          		
			          		throw new RuntimeException("RANDOM not between 0 and 2: " + rand);
			          	
			          	}
					 
				}else{
				
					if(rand == 0){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candyapple));
			          		gridGraphic.setType("candyapple");
			          		
			          	}else if(rand == 1){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.candycorn));
			          		gridGraphic.setType("candycorn");
			          	
			          	}else if(rand == 2){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.heart2));
			          		gridGraphic.setType("heart2");
			          		
			          	}else if(rand == 3){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.kiss));
			          		gridGraphic.setType("kiss");
			          		
			          	}else if(rand == 4){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.gbman));
			          		gridGraphic.setType("gbman");
			          		
			          	}else if(rand == 5){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mint));
			          		gridGraphic.setType("mint");
			          		
			          	}else if(rand == 6){
			          		
			          		gridGraphic = new Graphic(_bitmapCache.get(R.drawable.mm));
			          		gridGraphic.setType("mm");
			          		
			          	}else if(rand == 7){
			          		
			          		if(!(_icecream)){
			          		
			          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.icecream));
			          			gridGraphic.setType("icecream");
			          			_icecream = true;
			          			
			          		}else{
			          			
			          			gridGraphic = new Graphic(_bitmapCache.get(R.drawable.lemon));
			          			gridGraphic.setType("lemon");
			          			_lemon = true;
			          			
			          			}
			          		
			          		
			          	}else{
			          		
			          		throw new RuntimeException("RANDOM not between 0 and 2: " + rand);
			          	
			          	}
					
				}
		          	
	          	// Grid sets and advances all eight x/y pairs together, so each piece receives the
	          	// same position in all eight slots.
	          	gridGraphic.getGridCoordinates().setGridX(x);
	          	gridGraphic.getGridCoordinates().setGridY(y);
	          	
	          	gridGraphic.getGridCoordinates().setGrid1X(x1);
	          	gridGraphic.getGridCoordinates().setGrid1Y(y1);
	          	
	          	gridGraphic.getGridCoordinates().setGrid2X(x2);
	          	gridGraphic.getGridCoordinates().setGrid2Y(y2);
	          	
	          	gridGraphic.getGridCoordinates().setGrid3X(x3);
	          	gridGraphic.getGridCoordinates().setGrid3Y(y3);
	          	
	          	gridGraphic.getGridCoordinates().setGrid4X(x4);
	          	gridGraphic.getGridCoordinates().setGrid4Y(y4);  
	          	
	          	gridGraphic.getGridCoordinates().setGrid5X(x5);
	          	gridGraphic.getGridCoordinates().setGrid5Y(y5);
	          	
	          	gridGraphic.getGridCoordinates().setGrid6X(x6);
	          	gridGraphic.getGridCoordinates().setGrid6Y(y6);
	          	
	          	gridGraphic.getGridCoordinates().setGrid7X(x7);
	          	gridGraphic.getGridCoordinates().setGrid7Y(y7);
			        
					// Sort the piece into the list of its column (seven columns per row)
					if ((counter == 1)||(counter == 8)||(counter == 15)||(counter == 22)||(counter == 29)||(counter == 36)||(counter == 43)){
						
						// The ID joins the column number and the 1-based counter. For example,
						// counter 17 gives "g3_17", which is row 3, column 3, since 17 = 2*7 + 3.
						_gridGraphic = gridGraphic;
						
						_gridGraphic.setID("g1_"+counter);
						
						// The piece stores the y of the row it belongs to. It is read before the
						// row-end step below moves y down.
						_gridGraphic.setYpos(y1);
						
						_theGrid1.add(_gridGraphic);
						
						_theGridAll.add(_gridGraphic);
						
						
					}else if((counter == 2)||(counter == 9)||(counter == 16)||(counter == 23)||(counter == 30)||(counter == 37)||(counter == 44)){
						_gridGraphic = gridGraphic;
						
						_gridGraphic.setID("g2_"+counter);
						
						_gridGraphic.setYpos(y2);
						
						_theGrid2.add(_gridGraphic);
						
						_theGridAll.add(_gridGraphic);
						
						
					}else if((counter == 3)||(counter == 10)||(counter == 17)||(counter == 24)||(counter == 31)||(counter == 38)||(counter == 45)){
						_gridGraphic = gridGraphic;
						
						_gridGraphic.setID("g3_"+counter);
						
						_gridGraphic.setYpos(y3);
						
						_theGrid3.add(_gridGraphic);
						
						_theGridAll.add(_gridGraphic);
						
						
					}else if((counter == 4)||(counter == 11)||(counter == 18)||(counter == 25)||(counter == 32)||(counter == 39)||(counter == 46)){
						_gridGraphic = gridGraphic;
						
						_gridGraphic.setID("g4_"+counter);
						
						_gridGraphic.setYpos(y4);
						
						_theGrid4.add(_gridGraphic);
						
						_theGridAll.add(_gridGraphic);
						
						
					}else if((counter == 5)||(counter == 12)||(counter == 19)||(counter == 26)||(counter == 33)||(counter == 40)||(counter == 47)){
						_gridGraphic = gridGraphic;
						
						_gridGraphic.setID("g5_"+counter);
						
						_gridGraphic.setYpos(y5);
						
						_theGrid5.add(_gridGraphic);
						
						_theGridAll.add(_gridGraphic);
						
						
					}else if((counter == 6)||(counter == 13)||(counter == 20)||(counter == 27)||(counter == 34)||(counter == 41)||(counter == 48)){
						_gridGraphic = gridGraphic;
						
						_gridGraphic.setID("g6_"+counter);
						
						_gridGraphic.setYpos(y6);
						
						_theGrid6.add(_gridGraphic);
						
						_theGridAll.add(_gridGraphic);
						
						
					}else if((counter == 7)||(counter == 14)||(counter == 21)||(counter == 28)||(counter == 35)||(counter == 42)||(counter == 49)){
						_gridGraphic = gridGraphic;
												
						_gridGraphic.setID("g7_"+counter);
						
						_gridGraphic.setYpos(y7);
						
						_theGrid7.add(_gridGraphic);
						
						_theGridAll.add(_gridGraphic);
						
						
					}


			          		// Each piece moves the next one right by one cell. With pngSize 64 the
			          		// first row's x runs 16, 80, 144 ... 400.
			          		x+=pngSize;
			          		x1+=pngSize;
			          		x2+=pngSize;
			          		x3+=pngSize;
			          		x4+=pngSize;
			          		x5+=pngSize;
			          		x6+=pngSize;
			          		x7+=pngSize;
			          		
			          		// End of a row: move down one row and back to the left edge
			          		if ((counter == 7)||(counter == 14)||(counter == 21)||(counter == 28)||(counter == 35)||(counter == 42)){
			          			
			          			// Counter 49 is left out of the row-end check, so after the last
			          			// piece y still holds the last row's top.
			          			y+=pngSize;
			          			// Later rows restart at x = 0. Only the first row starts from the
			          			// field's initial x of 16, whatever the screen width.
			          			x = 0;
			          			
			          			y1+=pngSize;
			          			x1 = 0;
			          			
			          			y2+=pngSize;
			          			x2 = 0;
			          			
			          			y3+=pngSize;
			          			x3 = 0;
			          			
			          			y4+=pngSize;
			          			x4 = 0;
			          			
			          			y5+=pngSize;
			          			x5 = 0;
			          			
			          			y6+=pngSize;
			          			x6 = 0;
			          			
			          			y7+=pngSize;
			          			x7 = 0;
			          			
			          		}
				  
			  }
				// This flag is set only after all 49 pieces are placed. If an exception stops the
				// loop partway, the flag stays false and the lists keep the pieces added so far.
				_DoneGrid = true;
	  }
	}
        
}
	
	/**
	 * This resets the pop state, marks the game started, and loads difficulty, friends mode and
	 * play count from their preferences files. context must already be set.
	 */
	public void GameStart(){
		
		popNum = 1;
		pop = true;
		pop1 = true;
		pop2 = true;
		
		gameStarted = true;
		
		preferences = context.getSharedPreferences("Difficulty", Context.MODE_PRIVATE);
		
		// The value is stored as a long and cast to int, and 0 (NORMAL) is used when it is absent.
		// SharedPreferences throws ClassCastException if the key holds a non-long value.
		myDiff = (int) preferences.getLong("difficulty", 0);
		
		
		if(myDiff == 0){
			
			pointsTime = 25;
			diff = "NORMAL";
			System.out.println("NORMAL");
			
		}else if(myDiff == 1){
			
			pointsTime = 9;
			diff = "TOO EASY";
			System.out.println("TOO EASY");
    	
		}else if(myDiff == 2){
			
			pointsTime = 64;
			diff = "HARD";
			System.out.println("HARD");
				
		}else if (myDiff == 3){
				
			// PRESSURE sets the time limit to 20 but leaves pointsTime at its current value.
			System.out.println("UNDER PRESSURE");
			
			diff = "PRESSURE";
			
			timeLeft = 20;
			maxTime = 20;
			
				}else{
					
					// For an unrecognised value, diff is not assigned, so it keeps the previous
					// static label.
					pointsTime = 25;
					System.out.println("DEFAULTED TO NORMAL");
					
				}
		
		preferences2 = context.getSharedPreferences("FriendsMode", Context.MODE_PRIVATE);
				
		// This is stored as a long with a default of 0, then cast to int.
		friendsMode = (int) preferences2.getLong("friendsMode", 0);
				
		preferences3 = context.getSharedPreferences("Rate", Context.MODE_PRIVATE);
				
		// The play count is read from the "rate" key, with a default of 0.
		timesPlayed = (int) preferences3.getLong("rate", 0);
		
	}
	
	/**
	 * This sets all static volumes from the stored mute flag. The change affects every Panel
	 * because the volumes are static.
	 */
	public static void mute(){
		
		preferences = context.getSharedPreferences("Mute", Context.MODE_PRIVATE);
		
		myMute = (int) preferences.getLong("mute", 0);
		
		// Only exactly 1 mutes. A missing key reads as 0, and any other value restores the
		// defaults.
		if(myMute == 1){
			
			iceVol = 0.0f;
			levelVol = 0.0f;
			pieceVol = 0.0f;
			timeVol = 0.0f;
			fallVol = 0.0f;
			sweetVol = 0.0f;
			hintVol = 0.0f;
			gameoverVol = 0.0f;
			popVol = 0.0f;
			sweetcandyVol = 0.0f;
			
		}else{
			
			// These must equal the field initializers so that unmuting restores the starting
			// volumes.
			iceVol = 0.4f;
			levelVol = 0.5f;
			pieceVol = 0.3f;
			timeVol = 0.3f;
			fallVol = 1.0f;
			sweetVol = 1.0f;
			hintVol = 1.0f;
			gameoverVol = 0.5f;
			popVol = 1.0f;
			sweetcandyVol = 1.0f;
			
		}
		
	}
}
