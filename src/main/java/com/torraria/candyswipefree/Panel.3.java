package com.torraria.candyswipefree;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Panel extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Shared by every Panel and keyed by drawable id; a get for an id not yet stored returns null,
	 * and that null is passed on to Graphic.
	 */
	private static Map<Integer, Bitmap> _bitmapCache = new HashMap<Integer, Bitmap>();

	/**
	 * Index 0 holds the sweet popup and index n holds the popup for level n, 1 to 20.
	 */
	private ArrayList<Graphic> _popUps = new ArrayList<Graphic>(); 
	private ArrayList<Graphic> _iceAnim = new ArrayList<Graphic>();


	/**
	 * Inside LoadPopups, locals of the same names hide these flags, so level2 there means a
	 * Graphic.
	 */
	public boolean level2 = false;
	public boolean level3 = false;
	public boolean level4 = false;
	public boolean level5 = false;
	public boolean level6 = false;
	public boolean level7 = false;
	public boolean level8 = false;
	public boolean level9 = false;
	public boolean level10 = false;
	public boolean level11 = false;
	public boolean level12 = false;
	public boolean level13 = false;
	public boolean level14 = false;
	public boolean level15 = false;
	public boolean level16 = false;
	public boolean level17 = false;
	public boolean level18 = false;
	public boolean level19 = false;
	
	/**
	 * Each call inserts 21 popups and 3 ice frames ahead of any entries already present, so the
	 * newest set always sits at the low indices.
	 */
	public void LoadPopups() 
	{ 
		synchronized (this.getHolder()) //make sure only one thread is using it at a time
		{	
			//Start with the sweet popup
			Graphic sweet = new Graphic(_bitmapCache.get(R.drawable.sweet));
			
			//Load other popups
			Graphic level1 = new Graphic(_bitmapCache.get(R.drawable.level1));
			Graphic level2 = new Graphic(_bitmapCache.get(R.drawable.level2));
			Graphic level3 = new Graphic(_bitmapCache.get(R.drawable.level3));
			Graphic level4 = new Graphic(_bitmapCache.get(R.drawable.level4));
			Graphic level5 = new Graphic(_bitmapCache.get(R.drawable.level5));
			Graphic level6 = new Graphic(_bitmapCache.get(R.drawable.level6));
			Graphic level7 = new Graphic(_bitmapCache.get(R.drawable.level7));
			Graphic level8 = new Graphic(_bitmapCache.get(R.drawable.level8));
			Graphic level9 = new Graphic(_bitmapCache.get(R.drawable.level9));
			Graphic level10 = new Graphic(_bitmapCache.get(R.drawable.level10));
			Graphic level11 = new Graphic(_bitmapCache.get(R.drawable.level11));
			Graphic level12 = new Graphic(_bitmapCache.get(R.drawable.level12));
			Graphic level13 = new Graphic(_bitmapCache.get(R.drawable.level13));
			Graphic level14 = new Graphic(_bitmapCache.get(R.drawable.level14));
			Graphic level15 = new Graphic(_bitmapCache.get(R.drawable.level15));
			Graphic level16 = new Graphic(_bitmapCache.get(R.drawable.level16));
			Graphic level17 = new Graphic(_bitmapCache.get(R.drawable.level17));
			Graphic level18 = new Graphic(_bitmapCache.get(R.drawable.level18));
			Graphic level19 = new Graphic(_bitmapCache.get(R.drawable.level19));
			Graphic level20 = new Graphic(_bitmapCache.get(R.drawable.level20));

			//Add them all to the PopUps list
			this._popUps.add(0,sweet);
			
			// Inserting at index n needs at least n entries already present, so these adds must
			// stay in this order.
			this._popUps.add(1,level1);
			this._popUps.add(2,level2);
			this._popUps.add(3,level3);
			this._popUps.add(4,level4);
			this._popUps.add(5,level5);
			this._popUps.add(6,level6);
			this._popUps.add(7,level7);
			this._popUps.add(8,level8);
			this._popUps.add(9,level9);
			this._popUps.add(10,level10);
			this._popUps.add(11,level11);
			this._popUps.add(12,level12);
			this._popUps.add(13,level13);
			this._popUps.add(14,level14);
			this._popUps.add(15,level15);
			this._popUps.add(16,level16);
			this._popUps.add(17,level17);
			this._popUps.add(18,level18);
			this._popUps.add(19,level19);
			this._popUps.add(20,level20);
			
			//Load the ice cream animation here
			Graphic iceStep1 = new Graphic(_bitmapCache.get(R.drawable.icecreamstep1));
			Graphic iceStep2 = new Graphic(_bitmapCache.get(R.drawable.icecreamstep2));
			Graphic iceStep3 = new Graphic(_bitmapCache.get(R.drawable.icecreamstep3));
			
			// Frames are stored in play order, step 1 first.
			this._iceAnim.add(0,iceStep1);
			this._iceAnim.add(1,iceStep2);
			this._iceAnim.add(2,iceStep3);  
		}
	}

}
