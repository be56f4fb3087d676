package com.torraria.candyswipefree;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.HashMap;
import java.util.Map;

/**
 * Surface view that owns a static, width-keyed cache of decoded game bitmaps. The set of drawables
 * decoded depends on screenWidth at the moment fillBitmapCache runs.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Read only when fillBitmapCache runs, so it must hold the real width before then. The default
	 * 480 matches no sized branch and falls to the last one, which loads the plain newback
	 * background.
	 */
	public static int screenWidth = 480;
	
	/**
	 * Keyed by R.drawable id. Being static, it is shared by every Panel and outlives any single
	 * one. A plain HashMap has no locking, so filling it and reading it from different threads
	 * needs outside coordination.
	 */
	private static Map<Integer, Bitmap> _bitmapCache= new HashMap<Integer,Bitmap>();
	
	// Decodes the drawables sized for the current screen width, plus the shared ones, into the cache.
	private void fillBitmapCache() {
		
		// Branches are tested in order and only the first match loads. Only a width of exactly
		// 1600 selects the 1600 set. A width above 1600, such as 1920, matches none of the sized
		// branches and ends in the last one.
		if (screenWidth == 1600) {
			// decodeResource returns null when a resource cannot be decoded, and HashMap accepts
			// that null. A failed decode therefore leaves the id present with a null bitmap rather
			// than absent.
			_bitmapCache.put(R.drawable.candyapple1600, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple1600));
			_bitmapCache.put(R.drawable.candycorn1600, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn1600));
			_bitmapCache.put(R.drawable.heart21600, BitmapFactory.decodeResource(getResources(),R.drawable.heart21600));
			_bitmapCache.put(R.drawable.icecream1600, BitmapFactory.decodeResource(getResources(),R.drawable.icecream1600));
			_bitmapCache.put(R.drawable.kiss1600, BitmapFactory.decodeResource(getResources(),R.drawable.kiss1600));
			_bitmapCache.put(R.drawable.gbman1600, BitmapFactory.decodeResource(getResources(),R.drawable.gbman1600));
			_bitmapCache.put(R.drawable.mint1600, BitmapFactory.decodeResource(getResources(),R.drawable.mint1600));
			_bitmapCache.put(R.drawable.mm1600, BitmapFactory.decodeResource(getResources(),R.drawable.mm1600));
			
			// The _trans variants are separate drawables under their own ids, so each sized set
			// stores both the plain and the _trans form of every candy.
			_bitmapCache.put(R.drawable.mm_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.mm_trans1600));
			_bitmapCache.put(R.drawable.candyapple_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple_trans1600));
			_bitmapCache.put(R.drawable.candycorn_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn_trans1600));
			_bitmapCache.put(R.drawable.heart2_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.heart2_trans1600));
			_bitmapCache.put(R.drawable.kiss_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.kiss_trans1600));
			_bitmapCache.put(R.drawable.gbman_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.gbman_trans1600));
			_bitmapCache.put(R.drawable.mint_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.mint_trans1600));
			_bitmapCache.put(R.drawable.icecream_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.icecream_trans1600));
			// candyswipelogo has no width suffix and is decoded in every branch under the same id.
			// A later put for an id replaces the earlier entry rather than adding a second one.
			_bitmapCache.put(R.drawable.candyswipelogo, BitmapFactory.decodeResource(getResources(),R.drawable.candyswipelogo));
			_bitmapCache.put(R.drawable.newback1600,BitmapFactory.decodeResource(getResources(), R.drawable.newback1600));
			_bitmapCache.put(R.drawable.candyc1600,BitmapFactory.decodeResource(getResources(), R.drawable.candyc1600));
			_bitmapCache.put(R.drawable.candya1600,BitmapFactory.decodeResource(getResources(), R.drawable.candya1600));
			_bitmapCache.put(R.drawable.candyn1600,BitmapFactory.decodeResource(getResources(), R.drawable.candyn1600));
			_bitmapCache.put(R.drawable.candyd1600,BitmapFactory.decodeResource(getResources(), R.drawable.candyd1600));
			_bitmapCache.put(R.drawable.candyy1600,BitmapFactory.decodeResource(getResources(), R.drawable.candyy1600));
			_bitmapCache.put(R.drawable.candyc_trans1600,BitmapFactory.decodeResource(getResources(), R.drawable.candyc_trans1600));
			_bitmapCache.put(R.drawable.candya_trans1600,BitmapFactory.decodeResource(getResources(), R.drawable.candya_trans1600));
			_bitmapCache.put(R.drawable.candyn_trans1600,BitmapFactory.decodeResource(getResources(), R.drawable.candyn_trans1600));
			_bitmapCache.put(R.drawable.candyd_trans1600,BitmapFactory.decodeResource(getResources(), R.drawable.candyd_trans1600));
			_bitmapCache.put(R.drawable.candyy_trans1600,BitmapFactory.decodeResource(getResources(), R.drawable.candyy_trans1600));
			
			// The step number comes before the width suffix: icecreamstep11600 is step 1 at width
			// 1600. In the same way, heart21600 is heart2 at width 1600.
			_bitmapCache.put(R.drawable.icecreamstep11600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep11600));
			_bitmapCache.put(R.drawable.icecreamstep21600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep21600));
			_bitmapCache.put(R.drawable.icecreamstep31600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep31600));
	
			
		}
		else if (screenWidth >= 1200 && screenWidth < 1600) {
			// Covers widths 1200 through 1599, for example 1280.
			_bitmapCache.put(R.drawable.candyapple1200, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple1200));
			_bitmapCache.put(R.drawable.candycorn1200, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn1200));
			_bitmapCache.put(R.drawable.heart21200, BitmapFactory.decodeResource(getResources(),R.drawable.heart21200));
			_bitmapCache.put(R.drawable.icecream1200, BitmapFactory.decodeResource(getResources(),R.drawable.icecream1200));
			_bitmapCache.put(R.drawable.kiss1200, BitmapFactory.decodeResource(getResources(),R.drawable.kiss1200));
			_bitmapCache.put(R.drawable.gbman1200, BitmapFactory.decodeResource(getResources(),R.drawable.gbman1200));
			_bitmapCache.put(R.drawable.mint1200, BitmapFactory.decodeResource(getResources(),R.drawable.mint1200));
			_bitmapCache.put(R.drawable.mm1200, BitmapFactory.decodeResource(getResources(),R.drawable.mm1200));
			
			_bitmapCache.put(R.drawable.mm_trans1200, BitmapFactory.decodeResource(getResources(),R.drawable.mm_trans1200));
			_bitmapCache.put(R.drawable.candyapple_trans1200, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple_trans1200));
			_bitmapCache.put(R.drawable.candycorn_trans1200, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn_trans1200));
			_bitmapCache.put(R.drawable.heart2_trans1200, BitmapFactory.decodeResource(getResources(),R.drawable.heart2_trans1200));
			_bitmapCache.put(R.drawable.kiss_trans1200, BitmapFactory.decodeResource(getResources(),R.drawable.kiss_trans1200));
			_bitmapCache.put(R.drawable.gbman_trans1200, BitmapFactory.decodeResource(getResources(),R.drawable.gbman_trans1200));
			_bitmapCache.put(R.drawable.mint_trans1200, BitmapFactory.decodeResource(getResources(),R.drawable.mint_trans1200));
			_bitmapCache.put(R.drawable.icecream_trans1200, BitmapFactory.decodeResource(getResources(),R.drawable.icecream_trans1200));
			_bitmapCache.put(R.drawable.candyswipelogo, BitmapFactory.decodeResource(getResources(),R.drawable.candyswipelogo));
			_bitmapCache.put(R.drawable.newback1200,BitmapFactory.decodeResource(getResources(), R.drawable.newback1200));
			_bitmapCache.put(R.drawable.candyc1200,BitmapFactory.decodeResource(getResources(), R.drawable.candyc1200));
			_bitmapCache.put(R.drawable.candya1200,BitmapFactory.decodeResource(getResources(), R.drawable.candya1200));
			_bitmapCache.put(R.drawable.candyn1200,BitmapFactory.decodeResource(getResources(), R.drawable.candyn1200));
			_bitmapCache.put(R.drawable.candyd1200,BitmapFactory.decodeResource(getResources(), R.drawable.candyd1200));
			_bitmapCache.put(R.drawable.candyy1200,BitmapFactory.decodeResource(getResources(), R.drawable.candyy1200));
			_bitmapCache.put(R.drawable.candyc_trans1200,BitmapFactory.decodeResource(getResources(), R.drawable.candyc_trans1200));
			_bitmapCache.put(R.drawable.candya_trans1200,BitmapFactory.decodeResource(getResources(), R.drawable.candya_trans1200));
			_bitmapCache.put(R.drawable.candyn_trans1200,BitmapFactory.decodeResource(getResources(), R.drawable.candyn_trans1200));
			_bitmapCache.put(R.drawable.candyd_trans1200,BitmapFactory.decodeResource(getResources(), R.drawable.candyd_trans1200));
			_bitmapCache.put(R.drawable.candyy_trans1200,BitmapFactory.decodeResource(getResources(), R.drawable.candyy_trans1200));
			
			_bitmapCache.put(R.drawable.icecreamstep11200, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep11200));
			_bitmapCache.put(R.drawable.icecreamstep21200, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep21200));
			_bitmapCache.put(R.drawable.icecreamstep31200, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep31200));
	
		}
		else if (screenWidth >= 800 && screenWidth < 1200) {
			// Covers widths 800 through 1199. 1080 also lands here, so it shares the 800 candy set
			// and differs only in its background.
			_bitmapCache.put(R.drawable.candyapple800, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple800));
			_bitmapCache.put(R.drawable.candycorn800, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn800));
			// heart2800 is heart2 with the 800 suffix, not a separate image numbered 2800.
			_bitmapCache.put(R.drawable.heart2800, BitmapFactory.decodeResource(getResources(),R.drawable.heart2800));
			_bitmapCache.put(R.drawable.icecream800, BitmapFactory.decodeResource(getResources(),R.drawable.icecream800));
			_bitmapCache.put(R.drawable.kiss800, BitmapFactory.decodeResource(getResources(),R.drawable.kiss800));
			_bitmapCache.put(R.drawable.gbman800, BitmapFactory.decodeResource(getResources(),R.drawable.gbman800));
			_bitmapCache.put(R.drawable.mint800, BitmapFactory.decodeResource(getResources(),R.drawable.mint800));
			_bitmapCache.put(R.drawable.mm800, BitmapFactory.decodeResource(getResources(),R.drawable.mm800));
			
			_bitmapCache.put(R.drawable.mm_trans800, BitmapFactory.decodeResource(getResources(),R.drawable.mm_trans800));
			_bitmapCache.put(R.drawable.candyapple_trans800, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple_trans800));
			_bitmapCache.put(R.drawable.candycorn_trans800, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn_trans800));
			_bitmapCache.put(R.drawable.heart2_trans800, BitmapFactory.decodeResource(getResources(),R.drawable.heart2_trans800));
			_bitmapCache.put(R.drawable.kiss_trans800, BitmapFactory.decodeResource(getResources(),R.drawable.kiss_trans800));
			_bitmapCache.put(R.drawable.gbman_trans800, BitmapFactory.decodeResource(getResources(),R.drawable.gbman_trans800));
			_bitmapCache.put(R.drawable.mint_trans800, BitmapFactory.decodeResource(getResources(),R.drawable.mint_trans800));
			_bitmapCache.put(R.drawable.icecream_trans800, BitmapFactory.decodeResource(getResources(),R.drawable.icecream_trans800));
			_bitmapCache.put(R.drawable.candyswipelogo, BitmapFactory.decodeResource(getResources(),R.drawable.candyswipelogo));
			
			
			// 1080 gets its own background. Every other width from 800 to 1199, for example 1024,
			// uses newback800.
			if(screenWidth == 1080) {
				_bitmapCache.put(R.drawable.newback1080,BitmapFactory.decodeResource(getResources(), R.drawable.newback1080));
			
			}
			else {
				_bitmapCache.put(R.drawable.newback800,BitmapFactory.decodeResource(getResources(), R.drawable.newback800));
			
			}
			
			_bitmapCache.put(R.drawable.candyc800,BitmapFactory.decodeResource(getResources(), R.drawable.candyc800));
			_bitmapCache.put(R.drawable.candya800,BitmapFactory.decodeResource(getResources(), R.drawable.candya800));
			_bitmapCache.put(R.drawable.candyn800,BitmapFactory.decodeResource(getResources(), R.drawable.candyn800));
			_bitmapCache.put(R.drawable.candyd800,BitmapFactory.decodeResource(getResources(), R.drawable.candyd800));
			_bitmapCache.put(R.drawable.candyy800,BitmapFactory.decodeResource(getResources(), R.drawable.candyy800));
			_bitmapCache.put(R.drawable.candyc_trans800,BitmapFactory.decodeResource(getResources(), R.drawable.candyc_trans800));
			_bitmapCache.put(R.drawable.candya_trans800,BitmapFactory.decodeResource(getResources(), R.drawable.candya_trans800));
			_bitmapCache.put(R.drawable.candyn_trans800,BitmapFactory.decodeResource(getResources(), R.drawable.candyn_trans800));
			_bitmapCache.put(R.drawable.candyd_trans800,BitmapFactory.decodeResource(getResources(), R.drawable.candyd_trans800));
			_bitmapCache.put(R.drawable.candyy_trans800,BitmapFactory.decodeResource(getResources(), R.drawable.candyy_trans800));
			
			_bitmapCache.put(R.drawable.icecreamstep1800, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep1800));
			_bitmapCache.put(R.drawable.icecreamstep2800, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep2800));
			_bitmapCache.put(R.drawable.icecreamstep3800, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep3800));
	
		
		}
		else if (screenWidth == 600 || screenWidth == 580 || screenWidth == 720) {
			// Matches only the exact widths 580, 600 and 720. A width such as 640 or 768 is not in
			// this list and goes to the last branch.
			_bitmapCache.put(R.drawable.candyapple600, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple600));
			_bitmapCache.put(R.drawable.candycorn600, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn600));
			_bitmapCache.put(R.drawable.heart2600, BitmapFactory.decodeResource(getResources(),R.drawable.heart2600));
			_bitmapCache.put(R.drawable.icecream600, BitmapFactory.decodeResource(getResources(),R.drawable.icecream600));
			_bitmapCache.put(R.drawable.kiss600, BitmapFactory.decodeResource(getResources(),R.drawable.kiss600));
			
			_bitmapCache.put(R.drawable.gbman600, BitmapFactory.decodeResource(getResources(),R.drawable.gbman600));
			_bitmapCache.put(R.drawable.mint600, BitmapFactory.decodeResource(getResources(),R.drawable.mint600));
			_bitmapCache.put(R.drawable.mm600, BitmapFactory.decodeResource(getResources(),R.drawable.mm600));
			_bitmapCache.put(R.drawable.mm_trans600, BitmapFactory.decodeResource(getResources(),R.drawable.mm_trans600));
			_bitmapCache.put(R.drawable.candyapple_trans600, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple_trans600));
			_bitmapCache.put(R.drawable.candycorn_trans600, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn_trans600));
			_bitmapCache.put(R.drawable.heart2_trans600, BitmapFactory.decodeResource(getResources(),R.drawable.heart2_trans600));
			_bitmapCache.put(R.drawable.kiss_trans600, BitmapFactory.decodeResource(getResources(),R.drawable.kiss_trans600));
			_bitmapCache.put(R.drawable.gbman_trans600, BitmapFactory.decodeResource(getResources(),R.drawable.gbman_trans600));
			_bitmapCache.put(R.drawable.mint_trans600, BitmapFactory.decodeResource(getResources(),R.drawable.mint_trans600));
			_bitmapCache.put(R.drawable.icecream_trans600, BitmapFactory.decodeResource(getResources(),R.drawable.icecream_trans600));
			_bitmapCache.put(R.drawable.candyswipelogo, BitmapFactory.decodeResource(getResources(),R.drawable.candyswipelogo));
			// Both the 600 and the 580 backgrounds load for any of the three widths, whichever one
			// screenWidth actually holds.
			_bitmapCache.put(R.drawable.newback600,BitmapFactory.decodeResource(getResources(), R.drawable.newback600));
			_bitmapCache.put(R.drawable.newback580,BitmapFactory.decodeResource(getResources(), R.drawable.newback580));
			
			// 720 also gets newback720, on top of the 600 and 580 backgrounds already loaded
			// above.
			if(screenWidth == 720)
				_bitmapCache.put(R.drawable.newback720,BitmapFactory.decodeResource(getResources(), R.drawable.newback720));
			
			_bitmapCache.put(R.drawable.candyc600,BitmapFactory.decodeResource(getResources(), R.drawable.candyc600));
			_bitmapCache.put(R.drawable.candya600,BitmapFactory.decodeResource(getResources(), R.drawable.candya600));
			_bitmapCache.put(R.drawable.candyn600,BitmapFactory.decodeResource(getResources(), R.drawable.candyn600));
			_bitmapCache.put(R.drawable.candyd600,BitmapFactory.decodeResource(getResources(), R.drawable.candyd600));
			_bitmapCache.put(R.drawable.candyy600,BitmapFactory.decodeResource(getResources(), R.drawable.candyy600));
			_bitmapCache.put(R.drawable.candyc_trans600,BitmapFactory.decodeResource(getResources(), R.drawable.candyc_trans600));
			_bitmapCache.put(R.drawable.candya_trans600,BitmapFactory.decodeResource(getResources(), R.drawable.candya_trans600));
			_bitmapCache.put(R.drawable.candyn_trans600,BitmapFactory.decodeResource(getResources(), R.drawable.candyn_trans600));
			_bitmapCache.put(R.drawable.candyd_trans600,BitmapFactory.decodeResource(getResources(), R.drawable.candyd_trans600));
			_bitmapCache.put(R.drawable.candyy_trans600,BitmapFactory.decodeResource(getResources(), R.drawable.candyy_trans600));
			
			// icecreamstep1600 here is step 1 at width 600, not a 1600 image. The 1600 branch uses
			// icecreamstep11600 for that.
			_bitmapCache.put(R.drawable.icecreamstep1600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep1600));
			_bitmapCache.put(R.drawable.icecreamstep2600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep2600));
			_bitmapCache.put(R.drawable.icecreamstep3600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep3600));
	
		}
		else {
			
			// Catch-all for every width not matched above: below 580, 581 to 599, 601 to 799
			// except 720, and above 1600. These drawables carry no width suffix.
			_bitmapCache.put(R.drawable.candyapple, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple));
			_bitmapCache.put(R.drawable.candycorn, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn));
			_bitmapCache.put(R.drawable.heart2, BitmapFactory.decodeResource(getResources(),R.drawable.heart2));
			_bitmapCache.put(R.drawable.icecream, BitmapFactory.decodeResource(getResources(),R.drawable.icecream));
			_bitmapCache.put(R.drawable.kiss, BitmapFactory.decodeResource(getResources(),R.drawable.kiss));
			// lemon is decoded only in this branch. No sized branch puts it, so at the other
			// widths its id is absent unless an earlier fill at a catch-all width left it in the
			// cache.
			_bitmapCache.put(R.drawable.lemon, BitmapFactory.decodeResource(getResources(),R.drawable.lemon));
			
			_bitmapCache.put(R.drawable.gbman, BitmapFactory.decodeResource(getResources(),R.drawable.gbman));
			_bitmapCache.put(R.drawable.mint, BitmapFactory.decodeResource(getResources(),R.drawable.mint));
			_bitmapCache.put(R.drawable.mm, BitmapFactory.decodeResource(getResources(),R.drawable.mm));
			_bitmapCache.put(R.drawable.mm_trans, BitmapFactory.decodeResource(getResources(),R.drawable.mm_trans));
			_bitmapCache.put(R.drawable.candyapple_trans, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple_trans));
			_bitmapCache.put(R.drawable.candycorn_trans, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn_trans));
			_bitmapCache.put(R.drawable.heart2_trans, BitmapFactory.decodeResource(getResources(),R.drawable.heart2_trans));
			_bitmapCache.put(R.drawable.kiss_trans, BitmapFactory.decodeResource(getResources(),R.drawable.kiss_trans));
			_bitmapCache.put(R.drawable.gbman_trans, BitmapFactory.decodeResource(getResources(),R.drawable.gbman_trans));
			_bitmapCache.put(R.drawable.mint_trans, BitmapFactory.decodeResource(getResources(),R.drawable.mint_trans));
			_bitmapCache.put(R.drawable.icecream_trans, BitmapFactory.decodeResource(getResources(),R.drawable.icecream_trans));
			_bitmapCache.put(R.drawable.candyswipelogo, BitmapFactory.decodeResource(getResources(),R.drawable.candyswipelogo));
			
			// Only 320 and 540 have their own backgrounds. The default 480, and every other width
			// that reaches this branch, loads plain newback.
			if(screenWidth == 320)
				_bitmapCache.put(R.drawable.newback320,BitmapFactory.decodeResource(getResources(), R.drawable.newback320));
			else if(screenWidth == 540)
				_bitmapCache.put(R.drawable.newback540,BitmapFactory.decodeResource(getResources(), R.drawable.newback540));
			else
				_bitmapCache.put(R.drawable.newback,BitmapFactory.decodeResource(getResources(), R.drawable.newback));
			
			_bitmapCache.put(R.drawable.candyc,BitmapFactory.decodeResource(getResources(), R.drawable.candyc));
			_bitmapCache.put(R.drawable.candya,BitmapFactory.decodeResource(getResources(), R.drawable.candya));
			_bitmapCache.put(R.drawable.candyn,BitmapFactory.decodeResource(getResources(), R.drawable.candyn));
			_bitmapCache.put(R.drawable.candyd,BitmapFactory.decodeResource(getResources(), R.drawable.candyd));
			_bitmapCache.put(R.drawable.candyy,BitmapFactory.decodeResource(getResources(), R.drawable.candyy));
			_bitmapCache.put(R.drawable.candyc_trans,BitmapFactory.decodeResource(getResources(), R.drawable.candyc_trans));
			_bitmapCache.put(R.drawable.candya_trans,BitmapFactory.decodeResource(getResources(), R.drawable.candya_trans));
			_bitmapCache.put(R.drawable.candyn_trans,BitmapFactory.decodeResource(getResources(), R.drawable.candyn_trans));
			_bitmapCache.put(R.drawable.candyd_trans,BitmapFactory.decodeResource(getResources(), R.drawable.candyd_trans));
			_bitmapCache.put(R.drawable.candyy_trans,BitmapFactory.decodeResource(getResources(), R.drawable.candyy_trans));
			
			
			_bitmapCache.put(R.drawable.icecreamstep1, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep1));
			_bitmapCache.put(R.drawable.icecreamstep2, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep2));
			_bitmapCache.put(R.drawable.icecreamstep3, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep3));
	
		
		}

		// Runs after the width branch for every screen size. sweet and level1 through level20 have
		// one unsuffixed form shared by all widths.
		_bitmapCache.put(R.drawable.sweet, BitmapFactory.decodeResource(getResources(),R.drawable.sweet));
		_bitmapCache.put(R.drawable.level1, BitmapFactory.decodeResource(getResources(),R.drawable.level1));
		_bitmapCache.put(R.drawable.level2, BitmapFactory.decodeResource(getResources(),R.drawable.level2));
		_bitmapCache.put(R.drawable.level3, BitmapFactory.decodeResource(getResources(),R.drawable.level3));
		_bitmapCache.put(R.drawable.level4, BitmapFactory.decodeResource(getResources(),R.drawable.level4));
		_bitmapCache.put(R.drawable.level5, BitmapFactory.decodeResource(getResources(),R.drawable.level5));
		_bitmapCache.put(R.drawable.level6, BitmapFactory.decodeResource(getResources(),R.drawable.level6));
		_bitmapCache.put(R.drawable.level7, BitmapFactory.decodeResource(getResources(),R.drawable.level7));
		_bitmapCache.put(R.drawable.level8, BitmapFactory.decodeResource(getResources(),R.drawable.level8));
		_bitmapCache.put(R.drawable.level9, BitmapFactory.decodeResource(getResources(),R.drawable.level9));
		_bitmapCache.put(R.drawable.level10, BitmapFactory.decodeResource(getResources(),R.drawable.level10));
		_bitmapCache.put(R.drawable.level11, BitmapFactory.decodeResource(getResources(),R.drawable.level11));
		_bitmapCache.put(R.drawable.level12, BitmapFactory.decodeResource(getResources(),R.drawable.level12));
		_bitmapCache.put(R.drawable.level13, BitmapFactory.decodeResource(getResources(),R.drawable.level13));
		_bitmapCache.put(R.drawable.level14, BitmapFactory.decodeResource(getResources(),R.drawable.level14));
		_bitmapCache.put(R.drawable.level15, BitmapFactory.decodeResource(getResources(),R.drawable.level15));
		_bitmapCache.put(R.drawable.level16, BitmapFactory.decodeResource(getResources(),R.drawable.level16));
		_bitmapCache.put(R.drawable.level17, BitmapFactory.decodeResource(getResources(),R.drawable.level17));
		_bitmapCache.put(R.drawable.level18, BitmapFactory.decodeResource(getResources(),R.drawable.level18));
		_bitmapCache.put(R.drawable.level19, BitmapFactory.decodeResource(getResources(),R.drawable.level19));
		_bitmapCache.put(R.drawable.level20, BitmapFactory.decodeResource(getResources(),R.drawable.level20));
	
	}

}
