/*
 * Holds one sprite's bitmap together with several mutable state holders: a pixel position, eight
 * grid coordinate pairs plus a counter m, an offset pair, a per-axis speed, and string and integer
 * tags. The nested classes are inner (non-static) classes, so Coordinates reads the enclosing
 * object's current bitmap. Calling setBitmap with a bitmap of a different size therefore shifts
 * the centre values that Coordinates reports. None of the setters check ranges or relate fields to
 * each other, so callers keep any consistency between grid, pixel and tag values.
 */
package com.torraria.candyswipefree;

import android.graphics.Bitmap;

public class Graphic
{

	private Bitmap _bitmap;
	private Coordinates _coordinates;
	private MyXY _myxy;
	private AddXY _addxy;
	private Speed _speed;
	private String _type;
	private String _ID;
	private int _mv;
	private int _ypos;
	private int _amt;
	private int _miss;
	private int _col;
	private int _row;
	private int _explosionStep = 0;

	/**
	 * Builds exactly one instance of each holder, and the getters below hand back those same
	 * instances. Callers therefore change position, grid, offset and speed in place through the
	 * returned object. The bitmap must not be null if the touched-position methods are used.
	 */
	public Graphic(Bitmap bitmap)
	{
		_bitmap = bitmap;
		_coordinates = new Coordinates();
		_myxy = new MyXY();
		_addxy = new AddXY();
		_speed = new Speed();

	}

	public void setBitmap(Bitmap bitmap)
	{
		_bitmap = bitmap;
	}

	public Bitmap getBitmap()
	{
		return _bitmap;
	}

	public Speed getSpeed()
	{
		return _speed;
	}

	public Coordinates getCoordinates()
	{
		return _coordinates;
	}

	public MyXY getGridCoordinates()
	{
		return _myxy;
	}

	public AddXY getAddCoordinates()
	{
		return _addxy;
	}

	public class Coordinates
	{
		private int _x = 0;
		private int _y = 0;

		public int getX()
		{
			return _x;
		}

		/**
		 * Converts the stored top-left x into the bitmap's horizontal centre using integer
		 * division, e.g. x 100 with width 41 gives 100 + 20 = 120.
		 */
		public int getTouchedX()
		{
			return _x + (_bitmap.getWidth() / 2);
		}

		public void setX(int value)
		{
			_x = value;
		}

		public void setTouchedX(int value)
		{
			// Inverse of getTouchedX: places the bitmap so its centre lands on value, e.g. value
			// 120 with width 41 stores 100. The round trip is exact while the bitmap is unchanged.
			_x = value - (_bitmap.getWidth() / 2);
		}

		public int getY()
		{
			return _y;
		}

		public int getTouchedY()
		{
			// Same centring as getTouchedX on the vertical axis, using the current bitmap height
			// halved with integer division.
			return _y + (_bitmap.getHeight() / 2);
		}

		public void setY(int value)
		{
			_y = value;
		}

		public void setTouchedY(int value)
		{
			// Inverse of getTouchedY: stores the top edge so the bitmap's vertical centre sits at
			// value.
			_y = value - (_bitmap.getHeight() / 2);
		}

		public String toString()
		{
			return "Coordinates: (" + _x + "/" + _y + ")";
		}
	}

	/**
	 * Stores eight independent x/y pairs plus m, each with its own accessor. No method reads them
	 * as a group, and toString reports only the first pair.
	 */
	public class MyXY
	{
		/**
		 * Every pair starts at 16 rather than 0, so an unset pair reads 16 while m reads 0.
		 */
		private int x = 16;
		private int y = 16;
		
		private int x1 = 16;
		private int y1 = 16;
		
		private int x2 = 16;
		private int y2 = 16;
		
		private int x3 = 16;
		private int y3 = 16;
		
		private int x4 = 16;
		private int y4 = 16;
		
		private int x5 = 16;
		private int y5 = 16;
		
		private int x6 = 16;
		private int y6 = 16;
		
		private int x7 = 16;
		private int y7 = 16;
		
		private int m = 0;


		public int getGridX()
		{
			return x;
		}
		
		public int getGrid1X()
		{
			return x1;
		}
		public int getGrid2X()
		{
			return x2;
		}
		public int getGrid3X()
		{
			return x3;
		}
		public int getGrid4X()
		{
			return x4;
		}
		public int getGrid5X()
		{
			return x5;
		}
		public int getGrid6X()
		{
			return x6;
		}
		public int getGrid7X()
		{
			return x7;
		}


		public void setGridX(int value)
		{
			x = value;
		}
		
		public void setGrid1X(int value)
		{
			x1 = value;
		}
		public void setGrid2X(int value)
		{
			x2 = value;
		}
		public void setGrid3X(int value)
		{
			x3 = value;
		}
		public void setGrid4X(int value)
		{
			x4 = value;
		}
		public void setGrid5X(int value)
		{
			x5 = value;
		}
		public void setGrid6X(int value)
		{
			x6 = value;
		}
		public void setGrid7X(int value)
		{
			x7 = value;
		}

		public int getGridY()
		{
			return y;
		}
		
		public int getGrid1Y()
		{
			return y1;
		}
		public int getGrid2Y()
		{
			return y2;
		}
		public int getGrid3Y()
		{
			return y3;
		}
		public int getGrid4Y()
		{
			return y4;
		}
		public int getGrid5Y()
		{
			return y5;
		}
		public int getGrid6Y()
		{
			return y6;
		}
		public int getGrid7Y()
		{
			return y7;
		}


		public void setGridY(int value)
		{
			y = value;
		}
		
		public void setGrid1Y(int value)
		{
			y1 = value;
		}
		public void setGrid2Y(int value)
		{
			y2 = value;
		}
		public void setGrid3Y(int value)
		{
			y3 = value;
		}
		public void setGrid4Y(int value)
		{
			y4 = value;
		}
		public void setGrid5Y(int value)
		{
			y5 = value;
		}
		
		public void setGrid6Y(int value)
		{
			y6 = value;
		}
		public void setGrid7Y(int value)
		{
			y7 = value;
		}
		
		public void setM(int value)
		{
			m = value;
		}
		
		public int getM()
		{
			return m;
		}

		public String toString()
		{
			return "Coordinates: (" + x + "/" + y + ")";
		}
	}

	/**
	 * Offset pair starting at (0, 0). Its toString uses the same "Coordinates" label as the other
	 * holders, so log lines alone do not tell them apart.
	 */
	public class AddXY
	{
		private int ax = 0;
		private int ay = 0;

		public int getAddX()
		{
			return ax;
		}

		

		public void setAddX(int value)
		{
			ax = value;
		}
		
		public int getAddY()
		{
			return ay;
		}

		public void setAddY(int value)
		{
			ay = value;
		}

		public String toString()
		{
			return "Coordinates: (" + ax + "/" + ay + ")";
		}
	}

	public class Speed
	{
		/**
		 * Both axes start at 1, not 0, so a fresh Graphic has a nonzero speed until it is changed.
		 */
		private int _x = 1;
		private int _y = 1;

		public int getX()
		{
			return _x;
		}

		public void setX(int speed)
		{
			_x = speed;
		}

		public int getY()
		{
			return _y;
		}

		public void setY(int speed)
		{
			_y = speed;
		}

		public String toString()
		{
			return "Speed: x: " + _x + " | y: " + _y;
		}
	}
	/**
	 * The tag setters store values as given. _type and _ID stay null until set, while the integer
	 * tags start at 0.
	 */
	public void setType(String type)
	{
		_type = type;
	}
	
	public void setID(String ID)
	{
		_ID = ID;
	}
	
	public void setMV(int mv)
	{
		_mv = mv;
	}
	
	public void setYpos(int ypos)
	{
		_ypos = ypos;
	}
	public void setMiss(int miss)
	{
		_miss = miss;
	}
	
	public void setAMT(int amt)
	{
		_amt = amt;
	}
	
	public void setCol(int col)
	{
		_col = col;
	}
	
	public void setRow(int row)
	{
		_row = row;
	}
	
	public String getType()
	{
		return _type;
	}
	
	public String getID()
	{
		return _ID;
	}
	
	public int getMV()
	{
		return _mv;
	}
	
	public int getYpos()
	{
		return _ypos;
	}
	public int getMiss()
	{
		return _miss;
	}
	
	public int getAMT()
	{
		return _amt;
	}
	
	public int getCol()
	{
		return _col;
	}
	
	public int getRow()
	{
		return _row;
	}
	
	/**
	 * Step counter for an explosion sequence with no bounds check. Callers advance it and reset it
	 * themselves.
	 */
	public void setExplosionStep(int explosionstep) 
	{
		_explosionStep = explosionstep;
	}
	
	public int getExplosionStep() 
	{
		return _explosionStep;
	}
}
