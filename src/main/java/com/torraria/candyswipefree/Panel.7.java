package com.torraria.candyswipefree;

import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * Game surface. updatePhysics is the per-frame physics step: moving grid
 * graphics toward their targets, driving the popup fade, and cycling the
 * ice cream animation frames for the current screen width.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {
    public static float levelVol = .5f;
    public static int screenWidth = 480;
    private static Map<Integer, Bitmap> _bitmapCache = new HashMap<Integer, Bitmap>();
    public static boolean paused = false;
	private ArrayList<Graphic> _theGrid1 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid2 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid3 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid4 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid5 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid6 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGrid7 = new ArrayList<Graphic>();
	private ArrayList<Graphic> _theGridAll = new ArrayList<Graphic>();
    private ArrayList<Graphic> _toRemove = new ArrayList<Graphic>();
	private ArrayList<Graphic> _toMove = new ArrayList<Graphic>();
	public int _playbackLevelup = 5;
	public boolean ticking = false;
	int playTimer = 0;
	public SoundPool _soundPool;
	/**
	 * These hold the current target y of the falling graphic in each column, and 0 when none is
	 * set. Each column shares one field, so it always holds the target of the last moving graphic
	 * visited in that column.
	 */
	public int g1m7 = 0;
	public int g2m7 = 0;
	public int g3m7 = 0;
	public int g4m7 = 0;
	public int g5m7 = 0;
	public int g6m7 = 0;
	public int g7m7 = 0;
	public int popAlpha = 0;
	public boolean pop = false;
	public boolean pop1 = true;
	public boolean pop2 = true;
    public int iceSteps = 0;
	public int timeLeft = 100;
    int pngSize = 64;
    /**
     * newZero is the y of row 0 in the target formula, and pngSize is the row height in pixels.
     */
    int newZero = 16;
	/**
	 * This is the fall speed in pixels per frame. A bigger step lets a graphic pass its target
	 * further before it is snapped back.
	 */
	public int theSpeed = 8;
	public boolean iceAn = true;
	public boolean gameStarted = false;
	public boolean grid1Move = false;
	public boolean grid2Move = false;
	public boolean grid3Move = false;
	public boolean grid4Move = false;
	public boolean grid5Move = false;
	public boolean grid6Move = false;
	public boolean grid7Move = false;
    /**
     * This runs once per frame. It first clears move flags for columns that have settled, then
     * moves queued graphics down in each column whose move flag is set. After that it steps the
     * popup alpha and the ice cream animation, and it stops the timer sound when the game is
     * paused.
     */
    public void updatePhysics() {
    	
    	//START OF PHYSICS RESPONSES
    	
		/////////////////////////////////////////////
		// PROCESS WHERE SPRITES SHOULD GO
    	////////////////////////////////////////////
    	

    	if(_toMove.size() == 0 && _theGrid1.size() == 7 && g1m7 == 0){ 
        	// Column 1 stops moving only when nothing at all is queued in _toMove, the column
        	// holds exactly 7 graphics, and no target is pending. This test runs before the move
        	// loops, so the flag clears one frame after the last graphic lands.
        	grid1Move = false;
    	}

    	

    	
    	
    	if(_toMove.size() == 0 && _theGrid2.size() == 7 && g2m7 == 0){ 
        	grid2Move = false;
    	}   	
    	
    	if(_toMove.size() == 0 && _theGrid3.size() == 7 && g3m7 == 0){ 
        	grid3Move = false;
    	}   	
    	
    	if(_toMove.size() == 0 && _theGrid4.size() == 7 && g4m7 == 0){ 
        	grid4Move = false;
    	}   	
    	
    	if(_toMove.size() == 0 && _theGrid5.size() == 7 && g5m7 == 0){ 
        	grid5Move = false;
    	}   	
    	
    	if(_toMove.size() == 0 && _theGrid6.size() == 7 && g6m7 == 0){ 
        	grid6Move = false;
    	}   	
    	
    	if(_toMove.size() == 0 && _theGrid7.size() == 7 && g7m7 == 0){ 
        	grid7Move = false;
    	}
		for (Graphic g : _theGrid1) {
			if(grid1Move){
				if(_toMove.contains(g)){
			    	
					if (g.getMV() == 5){
						// The landing y is newZero + MV*pngSize + AMT*pngSize, where MV 11 to 17
						// stand for -1 to -7 rows. With newZero 16 and pngSize 64, MV 2 and AMT 1
						// give 16+128+64 = 208, and MV 13 and AMT 4 give 16-192+256 = 80. An MV
						// outside 0-5 and 11-17 leaves g1m7 at its previous value.
						g1m7 = (newZero+(pngSize*5))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 4){
						g1m7 = (newZero+(pngSize*4))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 3){
						g1m7 = (newZero+(pngSize*3))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 2){
						g1m7 = (newZero+(pngSize*2))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 1){
						g1m7 = (newZero+(pngSize*1))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 0){
						g1m7 = newZero+(g.getAMT()*pngSize);
					}else if(g.getMV() == 11){
						g1m7 = (newZero-pngSize)+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 12){
						g1m7 = (newZero-(pngSize*2))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 13){
						g1m7 = (newZero-(pngSize*3))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 14){
						g1m7 = (newZero-(pngSize*4))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 15){
						g1m7 = (newZero-(pngSize*5))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 16){
						g1m7 = (newZero-(pngSize*6))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 17){
						g1m7 = (newZero-(pngSize*7))+(g.getAMT()*pngSize);
			    	}
			    	// The graphic falls theSpeed (8) pixels per frame while it is at or above the
			    	// target. It can pass the target by up to 8 pixels before the else branch
			    	// snaps it.
			    	if(g.getYpos() <= g1m7){
			    		g.setYpos(g.getYpos()+theSpeed);
			    	}else{
			    		// The graphic lands at target+1, not at the target, because the <= test
			    		// above would otherwise move it again on the next frame. Clearing AMT and
			    		// dropping it from _toMove ends its move.
			    		g.setYpos(g1m7+1);
			    		g.setAMT(0);
						g.setMV(0);
			    		_toMove.remove(g);
			    		// Zero means no target is in flight for column 1. The stop test at the top
			    		// of this method needs that value before it can clear grid1Move.
			    		g1m7 = 0;
			    	}
				}
			}
	    }
    	
		// Columns 2 to 7 repeat column 1's steps, each with its own move flag and target field.
		for (Graphic g : _theGrid2) {
			if(grid2Move){
				if(_toMove.contains(g)){
			    	
			    	
					if (g.getMV() == 5){
						g2m7 = (newZero+(pngSize*5))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 4){
						g2m7 = (newZero+(pngSize*4))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 3){
						g2m7 = (newZero+(pngSize*3))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 2){
						g2m7 = (newZero+(pngSize*2))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 1){
						g2m7 = (newZero+(pngSize*1))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 0){
						g2m7 = newZero+(g.getAMT()*pngSize);
					}else if(g.getMV() == 11){
						g2m7 = (newZero-pngSize)+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 12){
						g2m7 = (newZero-(pngSize*2))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 13){
						g2m7 = (newZero-(pngSize*3))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 14){
						g2m7 = (newZero-(pngSize*4))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 15){
						g2m7 = (newZero-(pngSize*5))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 16){
						g2m7 = (newZero-(pngSize*6))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 17){
						g2m7 = (newZero-(pngSize*7))+(g.getAMT()*pngSize);
			    	}
			    	if(g.getYpos() <= g2m7){
			    		g.setYpos(g.getYpos()+theSpeed);
			    	}else{
			    		g.setYpos(g2m7+1);
			    		g.setAMT(0);
			    		// Here AMT is cleared but MV is left as it was.
			    		_toMove.remove(g);
			    		g2m7 = 0;
			    	}
				}
			}
	    }		
		
		for (Graphic g : _theGrid3) {
			if(grid3Move){
				if(_toMove.contains(g)){
			    	
			    	
					if (g.getMV() == 5){
						g3m7 = (newZero+(pngSize*5))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 4){
						g3m7 = (newZero+(pngSize*4))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 3){
						g3m7 = (newZero+(pngSize*3))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 2){
						g3m7 = (newZero+(pngSize*2))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 1){
						g3m7 = (newZero+(pngSize*1))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 0){
						g3m7 = newZero+(g.getAMT()*pngSize);
					}else if(g.getMV() == 11){
						g3m7 = (newZero-pngSize)+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 12){
						g3m7 = (newZero-(pngSize*2))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 13){
						g3m7 = (newZero-(pngSize*3))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 14){
						g3m7 = (newZero-(pngSize*4))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 15){
						g3m7 = (newZero-(pngSize*5))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 16){
						g3m7 = (newZero-(pngSize*6))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 17){
						g3m7 = (newZero-(pngSize*7))+(g.getAMT()*pngSize);
			    	}
			    	if(g.getYpos() <= g3m7){
			    		g.setYpos(g.getYpos()+theSpeed);
			    	}else{
			    		g.setYpos(g3m7+1);
			    		g.setAMT(0);
			    		_toMove.remove(g);
			    		g3m7 = 0;
			    	}
				}
			}
	    }

		for (Graphic g : _theGrid4) {
			if(grid4Move){
				if(_toMove.contains(g)){
			    	
			    	
					if (g.getMV() == 5){
						g4m7 = (newZero+(pngSize*5))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 4){
						g4m7 = (newZero+(pngSize*4))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 3){
						g4m7 = (newZero+(pngSize*3))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 2){
						g4m7 = (newZero+(pngSize*2))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 1){
						g4m7 = (newZero+(pngSize*1))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 0){
						g4m7 = newZero+(g.getAMT()*pngSize);
					}else if(g.getMV() == 11){
						g4m7 = (newZero-pngSize)+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 12){
						g4m7 = (newZero-(pngSize*2))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 13){
						g4m7 = (newZero-(pngSize*3))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 14){
						g4m7 = (newZero-(pngSize*4))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 15){
						g4m7 = (newZero-(pngSize*5))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 16){
						g4m7 = (newZero-(pngSize*6))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 17){
						g4m7 = (newZero-(pngSize*7))+(g.getAMT()*pngSize);
			    	}
			    	if(g.getYpos() <= g4m7){
			    		g.setYpos(g.getYpos()+theSpeed);
			    	}else{
			    		g.setYpos(g4m7+1);
			    		g.setAMT(0);
			    		_toMove.remove(g);
			    		g4m7 = 0;
			    	}
				}
			}
	    }
		
		for (Graphic g : _theGrid5) {
			if(grid5Move){
				if(_toMove.contains(g)){
			    	
			    	
					if (g.getMV() == 5){
						g5m7 = (newZero+(pngSize*5))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 4){
						g5m7 = (newZero+(pngSize*4))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 3){
						g5m7 = (newZero+(pngSize*3))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 2){
						g5m7 = (newZero+(pngSize*2))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 1){
						g5m7 = (newZero+(pngSize*1))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 0){
						g5m7 = newZero+(g.getAMT()*pngSize);
					}else if(g.getMV() == 11){
						g5m7 = (newZero-pngSize)+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 12){
						g5m7 = (newZero-(pngSize*2))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 13){
						g5m7 = (newZero-(pngSize*3))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 14){
						g5m7 = (newZero-(pngSize*4))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 15){
						g5m7 = (newZero-(pngSize*5))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 16){
						g5m7 = (newZero-(pngSize*6))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 17){
						g5m7 = (newZero-(pngSize*7))+(g.getAMT()*pngSize);
			    	}
			    	if(g.getYpos() <= g5m7){
			    		g.setYpos(g.getYpos()+theSpeed);
			    	}else{
			    		g.setYpos(g5m7+1);
			    		g.setAMT(0);
			    		_toMove.remove(g);
			    		g5m7 = 0;
			    	}
				}
			}
	    }		
		
		for (Graphic g : _theGrid6) {
			if(grid6Move){
				if(_toMove.contains(g)){
			    	
			    	
					if (g.getMV() == 5){
						g6m7 = (newZero+(pngSize*5))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 4){
						g6m7 = (newZero+(pngSize*4))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 3){
						g6m7 = (newZero+(pngSize*3))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 2){
						g6m7 = (newZero+(pngSize*2))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 1){
						g6m7 = (newZero+(pngSize*1))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 0){
						g6m7 = newZero+(g.getAMT()*pngSize);
					}else if(g.getMV() == 11){
						g6m7 = (newZero-pngSize)+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 12){
						g6m7 = (newZero-(pngSize*2))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 13){
						g6m7 = (newZero-(pngSize*3))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 14){
						g6m7 = (newZero-(pngSize*4))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 15){
						g6m7 = (newZero-(pngSize*5))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 16){
						g6m7 = (newZero-(pngSize*6))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 17){
						g6m7 = (newZero-(pngSize*7))+(g.getAMT()*pngSize);
			    	}
			    	if(g.getYpos() <= g6m7){
			    		g.setYpos(g.getYpos()+theSpeed);
			    	}else{
			    		g.setYpos(g6m7+1);
			    		g.setAMT(0);
			    		_toMove.remove(g);
			    		g6m7 = 0;
			    	}
				}
			}
	    }		
		
		for (Graphic g : _theGrid7) {
			if(grid7Move){
				if(_toMove.contains(g)){
			    	
					
					if (g.getMV() == 5){
						g7m7 = (newZero+(pngSize*5))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 4){
						g7m7 = (newZero+(pngSize*4))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 3){
						g7m7 = (newZero+(pngSize*3))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 2){
						g7m7 = (newZero+(pngSize*2))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 1){
						g7m7 = (newZero+(pngSize*1))+(g.getAMT()*pngSize);
					}else if (g.getMV() == 0){
						g7m7 = newZero+(g.getAMT()*pngSize);
					}else if(g.getMV() == 11){
						g7m7 = (newZero-pngSize)+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 12){
						g7m7 = (newZero-(pngSize*2))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 13){
						g7m7 = (newZero-(pngSize*3))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 14){
						g7m7 = (newZero-(pngSize*4))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 15){
						g7m7 = (newZero-(pngSize*5))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 16){
						g7m7 = (newZero-(pngSize*6))+(g.getAMT()*pngSize);
			    	}else if(g.getMV() == 17){
						g7m7 = (newZero-(pngSize*7))+(g.getAMT()*pngSize);
			    	}
			    	if(g.getYpos() <= g7m7){
			    		g.setYpos(g.getYpos()+theSpeed);
			    	}else{
			    		g.setYpos(g7m7+1);
			    		g.setAMT(0);
			    		_toMove.remove(g);
			    		g7m7 = 0;
			    	}
				}
			}
	    }    	
		
		if(pop){
			// The fade-in goes up by 10 from 0 to 250 in 25 frames and then stops. The fade-out
			// falls by 5 from 250 to 0 over 50 frames.
			if(popAlpha < 241 && pop1){
				popAlpha = popAlpha+10;
				if(popAlpha >= 241){
					pop1 = false;
				}
			}
			
			// The fade-out starts only after pop1 has turned false. When it reaches 0, pop is
			// cleared and the whole fade stops. pop1 and pop2 are not set back here.
			if(popAlpha > 0 && !pop1 && pop2){
				popAlpha = popAlpha-5;
				if( popAlpha <= 0 ){
					pop2 = false;
					pop = false;
				}
			}
			
			if(gameStarted){
				// The level-up sound first plays when alpha reaches 90 on the way up. Clearing
				// gameStarted keeps it from playing again on later frames.
				if(popAlpha > 80){
					_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, 1f);
					gameStarted = false;
				}
			}
		}else{
			// With no popup active, alpha is held at 0 so the next popup fades in from fully
			// transparent.
			popAlpha = 0;
		}
		
		// The animation is re-armed whenever timeLeft is a multiple of 4, for example at 100, 96
		// and 92.
		if((timeLeft % 4 == 0)){
			iceAn = true;
		}
		// The bitmap set is chosen by screen width: 800-1199, exactly 1600, 1200-1599, exactly
		// 580, 600 or 720, and otherwise the default images. Widths above 1600 and all other
		// values use the default set.
		if(screenWidth >= 800 && screenWidth < 1200){
			if(iceAn){
				for (Graphic g : _theGridAll) {
					if(g.getType() == "icecream" && !_toRemove.contains(g)){
						// iceSteps is one counter shared by every ice cream graphic in the list.
						// It advances once for each matching graphic visited per frame, and a
						// frame bitmap is set only on the graphic whose increment lands on 4, 8,
						// ..., 24. When a graphic is visited with the counter already at 24, iceAn
						// is switched off.
						if(iceSteps < 24){
					        iceSteps++;
					        // Steps 4 to 24 play base-1-2-3-2-1-base frames, so the animation
					        // swings forward and back and ends on the resting image.
					        switch( iceSteps ) {
					          case 0:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream800));
					        	  break;
					          case 4:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep1800));
					        	  break;
					          case 8:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep2800));
					        	  break;
					          case 12:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep3800));
					        	  break;
					          case 16:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep2800));
					        	  break;
					          case 20:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep1800));
					        	  break;
					          case 24:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream800));
					        	  break;
					        }
						}else{
							iceAn = false;
						}
					}
				}
			}else{
				// While the animation is idle the counter is held at 0, so the next run starts
				// from step 1.
				iceSteps = 0;
			}
		}else if(screenWidth == 1600){
			if(iceAn){
				for (Graphic g : _theGridAll) {
					if(g.getType() == "icecream" && !_toRemove.contains(g)){
						if(iceSteps < 24){
					        iceSteps++;
					        switch( iceSteps ) {
					          case 0:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream1600));
					        	  break;
					          case 4:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep11600));
					        	  break;
					          case 8:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep21600));
					        	  break;
					          case 12:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep31600));
					        	  break;
					          case 16:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep21600));
					        	  break;
					          case 20:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep11600));
					        	  break;
					          case 24:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream1600));
					        	  break;
					        }
						}else{
							iceAn = false;
						}
					}
				}
			}else{
				iceSteps = 0;
			}
		}else if(screenWidth >= 1200 && screenWidth < 1600){
			if(iceAn){
				for (Graphic g : _theGridAll) {
					if(g.getType() == "icecream" && !_toRemove.contains(g)){
						if(iceSteps < 24){
					        iceSteps++;
					        switch( iceSteps ) {
					          case 0:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream1200));
					        	  break;
					          case 4:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep11200));
					        	  break;
					          case 8:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep21200));
					        	  break;
					          case 12:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep31200));
					        	  break;
					          case 16:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep21200));
					        	  break;
					          case 20:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep11200));
					        	  break;
					          case 24:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream1200));
					        	  break;
					        }
						}else{
							iceAn = false;
						}
					}
				}
			}else{
				iceSteps = 0;
			}
		}else if(screenWidth == 600 || screenWidth == 580 || screenWidth == 720){
			if(iceAn){
				for (Graphic g : _theGridAll) {
					if(g.getType() == "icecream" && !_toRemove.contains(g)){
						if(iceSteps < 24){
					        iceSteps++;
					        switch( iceSteps ) {
					          case 0:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream600));
					        	  break;
					          case 4:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep1600));
					        	  break;
					          case 8:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep2600));
					        	  break;
					          case 12:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep3600));
					        	  break;
					          case 16:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep2600));
					        	  break;
					          case 20:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep1600));
					        	  break;
					          case 24:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream600));
					        	  break;
					        }
						}else{
							iceAn = false;
						}
					}
				}
			}else{
				iceSteps = 0;
			}
		}else{
			if(iceAn){
				for (Graphic g : _theGridAll) {
					if(g.getType() == "icecream" && !_toRemove.contains(g)){
						if(iceSteps < 24){
					        iceSteps++;
					        switch( iceSteps ) {
					          case 0:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream));
					        	  break;
					          case 4:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep1));
					        	  break;
					          case 8:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep2));
					        	  break;
					          case 12:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep3));
					        	  break;
					          case 16:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep2));
					        	  break;
					          case 20:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecreamstep1));
					        	  break;
					          case 24:
					        	  g.setBitmap(_bitmapCache.get(R.drawable.icecream));
					        	  break;
					        }
						}else{
							iceAn = false;
						}
					}
				}
			}else{
				iceSteps = 0;
			}
		}

		// The ticking stream is stopped once when the game is paused. Clearing ticking keeps stop
		// from being called on every paused frame.
		if(ticking && paused){
			_soundPool.stop(playTimer);
			ticking = false;
		}
		

    	//END OF PHYSICS RESPONSES
    }    
	    
    }
