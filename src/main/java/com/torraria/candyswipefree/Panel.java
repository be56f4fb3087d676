package com.torraria.candyswipefree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	static Context context;
	private static SharedPreferences preferences;

	
	/**
	 * These static fields are shared by every Panel and are not reset when a new one is built.
	 */
	public static int m = 0;
	/**
	 * SoundPool volumes run from 0.0 (silent) to 1.0 (full).
	 */
	public static float iceVol = (float) .4;
	public static float levelVol= (float) .5;
	public static float pieceVol=(float) .3;
	public static float timeVol=(float) .3;
	public static float fallVol=1;
	public static float sweetVol=1;
	public static float hintVol=1;
	public static float gameoverVol=(float) .5;
	public static float popVol=1;
	public static float sweetcandyVol=1;
	
	public static int myMute=0;
	public static   int endScore=0;

	public static int timeSpeed=2000;
	public static int screenWidth=480;
	public static int timesPlayed = 0;

    private ArrayList<Graphic> _theGrid1 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid2 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid3 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid4 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid5 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid6 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid7 = new ArrayList<Graphic>();

    
    private ArrayList<Graphic> _theGridAll = new ArrayList<Graphic>();
        
    
    
    private ArrayList<Graphic> _toRemove = new ArrayList<Graphic>();
    private ArrayList<Graphic> _toAdd = new ArrayList<Graphic>();
    private ArrayList<Graphic> _toMove = new ArrayList<Graphic>();
    private ArrayList<Graphic> _toCompare = new ArrayList<Graphic>();
    private ArrayList<Graphic> _popUps = new ArrayList<Graphic>();
    private ArrayList<Graphic> _iceAnim = new ArrayList<Graphic>();
    
    
    /**
     * Static, so each new Panel replaces the timer thread of the previous one.
     */
    private static TimerThread _timerThread;
    
    // ** Параметры воспроизведения звука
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
	public boolean ticking = false;
	public int _playbackSweetCandy = 10;
	
    /**
     * Изображения, загруженные из ресурсов приложения, по их идентификаторам
     */
	private static Map<Integer, Bitmap> _bitmapCache = new HashMap<Integer, Bitmap>();

	// Состояние игры
    public static final int STATE_READY = 2;
    public static final int STATE_RUNNING = 3;
    public static final int STATE_PAUSE = 1;
    public static boolean paused=false;
    int playTimer = 0;

    public static String diff;
    /**
     * Десятичный формат счета
     */
    DecimalFormat df2 = new DecimalFormat("##0");
    /**
     * Rounds to whole numbers with digit grouping, e.g. 12345 becomes "12,345" with the default
     * locale's separator.
     */
    DecimalFormat df = new DecimalFormat("##,##0");
    
	/**
	 * Paints для рисования на поверхности
	 */
	Paint paint = new Paint();
    Paint paint2 = new Paint();
    Paint paint3 = new Paint();
    Paint paint4 = new Paint();
    Paint paint5 = new Paint();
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
    public double perX, perY;
    public int popY=200;
    public int ax = 0;
    public int ay = 0;
    public int g1m7 = 0;
    public int g2m7 = 0;
    public int g3m7 = 0;
    public int g4m7 = 0;
    public int g5m7 = 0;
    public int g6m7 = 0;
    public int g7m7 = 0;
    public int moving1 = 0;
    public int popAlpha = 0;
    public int popNum = 0;
    public boolean pop = false;
    public boolean pop1 = true;
    public boolean pop2 = true;
    public int ran = 7;
    public boolean _lemon = false;
    public boolean _icecream = false;
    public int icemultiply = 1;
    public int iceSteps = 0;
    public int score = 0;
    public int currentSwipe = 0;
    public int pointsTime = 25;
    public int myDiff = 0;
    public int timeLeft = 100;
    public int maxTime = 100;
    int pngSize = 64;
    int newZero = 16;
	public Graphic candyA;
	public Graphic candyA_trans;
	public Graphic candyC;
	public Graphic candyC_trans;
	public Graphic candyD;
	public Graphic candyD_trans;
	public Graphic candyN;
	public Graphic candyN_trans;
	public Graphic candyY;
	public Graphic candyY_trans;
	private Graphic _gridGraphic;
	
    public int theSpeed = 8;
    public int tolPix = 45;
    public int friendsMode = 0;
    public boolean _DoneGrid = false;
    public boolean _Draw = false;
    public boolean hintRead = false;
    public boolean continueSwipe = true;
    public boolean popPlay = true;
    public boolean iceAdded = false;
    public boolean iceAn = true;
    public boolean gameStarted = false;
    public boolean grid1Move = false;
    public boolean grid2Move = false;
    public boolean grid3Move = false;
    public boolean grid4Move = false;
    public boolean grid5Move = false;
    public boolean grid6Move = false;
    public boolean grid7Move = false;
    
	public boolean grid1Draw = false;
    public boolean grid2Draw = false;
    public boolean grid3Draw = false;
    public boolean grid4Draw = false;
    public boolean grid5Draw = false;
    public boolean grid6Draw = false;
    public boolean grid7Draw = false;
    
    
    
    public boolean gameover = false;
    public String startSwipe = null;
    public boolean candyCvis = false;
	public boolean candyAvis = false;
	public boolean candyNvis = false;
	public boolean candyDvis = false;
	public boolean candyYvis = false;
    public int candyNum = 0;
    public int currentLevel = 1;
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
    public boolean level20 = false;
    private SharedPreferences preferences2;
    private SharedPreferences preferences3;
    public SoundPool _soundPool;
	public CandySwipeThread _thread;

	/**
	 * Builds the board, loads sounds, creates both worker threads and then calls GameStart last,
	 * so it runs after everything else here is set up. The context must be an Activity, or the
	 * cast below throws ClassCastException.
	 */
	public Panel(Context context) {
		super(context);
		fillBitmapCache();
		LoadPopups();
		Grid();
		// громкость регулируется потоком музыки
		((Activity) context).setVolumeControlStream(3);
		// Up to 16 sounds can play at once, all on the music stream so the volume keys set above
		// control them.
		_soundPool = new SoundPool(16, 3, 0);
		// SoundPool.load returns a new sound ID that replaces each default index in the fields
		// above. Loading runs in the background, so a sound played before its load finishes is not
		// heard.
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
		// Registered before the threads exist, so the surface callbacks must not start a thread
		// that may still be null.
		getHolder().addCallback(this);
		_thread = new CandySwipeThread(this);
		_timerThread = new TimerThread(this);
		setFocusable(true);
		// This is set after the calls above have run, so during those calls the static field still
		// holds the context of any earlier Panel, or null on the first one.
		Panel.context = context;
		GameStart();
	}
	
	public static int getTimeSpeed() {
		return timeSpeed;
	}

	/**
	 * This is an instance method, but it writes the static field, so the change applies to every
	 * Panel and to getTimeSpeed.
	 */
	public void setTimeSpeed(int timeSpeed) {
		Panel.timeSpeed = timeSpeed;
	}
}
