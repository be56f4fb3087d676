/*
 * Runs a seven-by-seven swipe-matching board on a SurfaceView. The constructor decodes bitmaps
 * sized for the screen width into a static cache, builds the popups and the 49 starting pieces,
 * loads the sounds and reads the difficulty and mode preferences. Pieces live in seven column
 * lists and one list of every piece. Touch events map the finger to a column and row, collect
 * matching pieces while it moves, and on release remove them, score them, queue the pieces above
 * to fall and insert new ones above the board. updatePhysics slides each queued piece down
 * theSpeed pixels per call until it passes its target, timer counts down the clock, raises the
 * level and ends the game, and onDraw paints the board, texts and popup. All of them share state
 * through the fields, the touch handler and the setup methods lock on the SurfaceHolder, and
 * screenWidth must be set before a Panel is built because every size choice reads it.
 */
package com.torraria.candyswipefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Static so that pauseGame, gameRules and mute can reach it without an instance. Only the
	 * constructor assigns it, so those static methods need a Panel to have been built first. timer
	 * and the dialog buttons cast it to Activity to start the hint and end screens or to finish,
	 * so the value passed to the constructor has to be an Activity.
	 */
	static Context context;
	/**
	 * Shared by GameStart, which opens the Difficulty file with it, and by mute, which reopens it
	 * on the Mute file. It ends up pointing at whichever file was opened last, so code that reads
	 * it has to reopen the file it needs rather than assume one.
	 */
	private static SharedPreferences preferences;

	
	public static int m = 0;
	/**
	 * Volumes handed to SoundPool.play as both the left and the right level, each between 0 and 1.
	 * mute() overwrites all ten with 0 when the Mute preference is 1, or with these same starting
	 * values otherwise. A new starting level set here also has to be set in mute's unmuted branch,
	 * or the first call to mute will replace it.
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
	
	/**
	 * 1 means muted, as loaded from the Mute preferences by mute(). timer also stops the looping
	 * countdown sound while it is 1, even when the volumes have not been lowered.
	 */
	public static int myMute=0;
	/**
	 * Copy of score taken when the game ends, whether the clock ran out or the score reached
	 * 25000, and handed to the end screens through their static fields.
	 */
	public static   int endScore=0;

	/**
	 * Clock period handed out through getTimeSpeed. It starts at 2000, GameStart puts it back to
	 * 2000 for each new Panel, and the level-up chain in timer lowers it through setTimeSpeed.
	 * Being static, it is one value for every Panel instance.
	 */
	public static int timeSpeed=2000;
	/**
	 * Screen width in pixels. It must be assigned before the constructor runs, because
	 * fillBitmapCache, Grid, onTouchEvent, updatePhysics and onDraw all pick their image set, tile
	 * size, margins and text positions from it. Widths that have no branch of their own fall back
	 * to the 480 images, the 64-pixel tile and the 480 text layout.
	 */
	public static int screenWidth=480;
	/**
	 * Loaded from the Rate preferences in GameStart.
	 */
	public static int timesPlayed = 0;

    /**
     * One list per board column, left to right. Index 0 is the top piece and index 6 the bottom. A
     * full column holds 7 pieces; a swipe removes pieces from anywhere in it and the refill
     * inserts the new ones at index 0, so the list stays ordered top to bottom and row indexes
     * used by the touch handler stay valid once the column is full again.
     */
    private ArrayList<Graphic> _theGrid1 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid2 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid3 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid4 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid5 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid6 = new ArrayList<Graphic>();
    private ArrayList<Graphic> _theGrid7 = new ArrayList<Graphic>();

    
    /**
     * Every piece on the board, regardless of column and in no particular order. The touch handler
     * walks it to put pieces back on their normal images and to look for ice cream and lemon after
     * a removal, and updatePhysics walks it for the ice cream animation. Pieces enter and leave it
     * together with their column list.
     */
    private ArrayList<Graphic> _theGridAll = new ArrayList<Graphic>();
        
    
    
    /**
     * Pieces touched by the current swipe, each added once. On a successful release they are
     * removed from every column list and from _theGridAll, then the list is cleared; a cancelled
     * or too short swipe clears it on release without removing anything.
     */
    private ArrayList<Graphic> _toRemove = new ArrayList<Graphic>();
    /**
     * New pieces made on release, one per empty slot. The column fill that follows takes them from
     * the front, so after the fill it is empty again.
     */
    private ArrayList<Graphic> _toAdd = new ArrayList<Graphic>();
    /**
     * Pieces that must slide down. Each carries MV, its starting slot, and AMT, the number of rows
     * to drop, which updatePhysics turns into a landing height. A piece leaves this list when it
     * lands, and no column's move flag can clear while anything is left in it.
     */
    private ArrayList<Graphic> _toMove = new ArrayList<Graphic>();
    /**
     * The swipe's matched pieces, each with its column (1 to 7) and row (0 to 6) recorded. Its
     * size squared sets the swipe points, and on release the recorded rows tell how far each
     * queued piece above them must drop.
     */
    private ArrayList<Graphic> _toCompare = new ArrayList<Graphic>();
    /**
     * Popup images indexed by popNum: 0 is the sweet popup and 1 to 20 are the level popups, in
     * the order LoadPopups adds them.
     */
    private ArrayList<Graphic> _popUps = new ArrayList<Graphic>();
    /**
     * The three ice cream animation frames, filled by LoadPopups.
     */
    private ArrayList<Graphic> _iceAnim = new ArrayList<Graphic>();
    
    
    /**
     * Static handle on the clock thread. timer stops it when the game ends, surfaceDestroyed stops
     * it and waits for it, and surfaceCreated replaces it whenever it is not alive.
     */
    private static TimerThread _timerThread;
    
    // ** Параметры воспроизведения звука
	public int _playbackFalling = 0;
	/**
	 * The constructor and surfaceCreated overwrite each of these with the sound ID that
	 * SoundPool.load returns, and every play call passes those IDs back to the same pool.
	 */
	public int _playbackIce = 1;
	public int _playbackIceNew = 2;
	public int _playbackTimer = 3;
	public int _playback1Piece = 4;
	public int _playbackLevelup = 5;
	public int _playbackGameOver = 6;
	public int _playbackSweet = 7;
	public int _playbackHint = 8;
	public int _playbackPop = 9;
	/**
	 * True while the looping countdown sound runs. timer starts it below 20 seconds and stops it
	 * at 0, above 20 or when muted; updatePhysics stops it while paused; surfaceDestroyed stops it
	 * and clears this before the pool is released.
	 */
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
    /**
     * Static pause flag. pauseGame, gameRules and the hint step in timer set it, and the dialog
     * buttons clear it. timer will not show the hint while it is set, and updatePhysics silences
     * the countdown loop while it is set.
     */
    public static boolean paused=false;
    /**
     * Stream ID returned by the looping play of the countdown clip, kept so that stop can end that
     * one stream and leave the others playing.
     */
    int playTimer = 0;

    /**
     * Difficulty label chosen in GameStart. It is shown in the pause dialog and passed to the
     * high-score table with the final score. Being static, an unknown difficulty code leaves it at
     * whatever an earlier Panel set.
     */
    public static String diff;
    /**
     * Десятичный формат счета
     */
    DecimalFormat df2 = new DecimalFormat("##0");
    /**
     * df groups thousands for the score and swipe texts, so 12345 prints as 12,345; df2 above
     * prints the remaining time as a plain whole number such as 87.
     */
    DecimalFormat df = new DecimalFormat("##,##0");
    
	/**
	 * Paints для рисования на поверхности
	 */
	Paint paint = new Paint();
    /**
     * paint, paint2, paint3 and paint4 draw the score, swipe, time and level texts and get their
     * colour and size in every onDraw call; paint5 only carries popAlpha when the popup bitmap is
     * drawn.
     */
    Paint paint2 = new Paint();
    Paint paint3 = new Paint();
    Paint paint4 = new Paint();
    Paint paint5 = new Paint();
    /**
     * Eight x,y pairs used as a placement cursor while Grid builds the board. Each starts at 16;
     * Grid sets every y to the width's top margin, moves every x right by pngSize per piece and,
     * at the end of each row, moves every y down by pngSize and every x back to 0. The y values
     * become each starting piece's Ypos; the refill step on release later overwrites some of them.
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
    /**
     * Finger position at the last matched piece. When the finger passes over a piece that does not
     * match, the swipe is only abandoned once the finger is more than tolPix away from this point
     * on either axis.
     */
    public double perX, perY;
    /**
     * Top edge of the popup for widths that have no set popup position in onDraw.
     */
    public int popY=200;
    public int ax = 0;
    public int ay = 0;
    /**
     * Per-column landing height in pixels for the piece updatePhysics is moving. 0 means no
     * landing is under way in that column; any other value keeps that column's move flag set, so
     * the column is not released until its last piece has landed.
     */
    public int g1m7 = 0;
    public int g2m7 = 0;
    public int g3m7 = 0;
    public int g4m7 = 0;
    public int g5m7 = 0;
    public int g6m7 = 0;
    public int g7m7 = 0;
    public int moving1 = 0;
    /**
     * Popup transparency, 0 to 250. While pop is set, updatePhysics raises it by 10 until it
     * reaches 250, then lowers it by 5 back to 0, and onDraw applies it through paint5.
     */
    public int popAlpha = 0;
    /**
     * Index into _popUps of the popup to show: 0 for the sweet popup after a big swipe, 1 at game
     * start, or the level number after a level-up.
     */
    public int popNum = 0;
    /**
     * pop shows the popup, pop1 is true during the fade-in and pop2 during the fade-out. Every
     * trigger sets all three true again, and updatePhysics clears pop1 at the top of the fade and
     * pop2 and pop at the bottom.
     */
    public boolean pop = false;
    public boolean pop1 = true;
    public boolean pop2 = true;
    /**
     * Modulus for the random piece pick. 7 gives results 0 to 6, the seven regular pieces; 8 adds
     * result 7, which makes the ice cream piece, or a lemon in the fallback image set when ice
     * cream is already on the board.
     */
    public int ran = 7;
    /**
     * Whether a lemon or an ice cream piece is on the board. They are set when such a piece is
     * made and recomputed by scanning _theGridAll after every successful swipe. While _icecream is
     * true the random pick uses 7, so there is at most one ice cream on the board.
     */
    public boolean _lemon = false;
    public boolean _icecream = false;
    /**
     * Swipe multiplier: 1 normally, 2 as soon as an ice cream is among the matched pieces. It is
     * reset to 1 after scoring, on a cancel and on a release with too few pieces.
     */
    public int icemultiply = 1;
    /**
     * Step counter for the ice cream animation, 0 to 24. It is shared by every ice cream piece on
     * the board and advances once per ice cream piece per updatePhysics call.
     */
    public int iceSteps = 0;
    public int score = 0;
    /**
     * Live preview of the running swipe's points, drawn by onDraw. It is never added to score; the
     * score is computed again from the column sizes on release, and this is reset to 0 afterwards.
     */
    public int currentSwipe = 0;
    /**
     * Swipe points needed per second of bonus time, set by difficulty in GameStart: 25 for normal,
     * 9 for too easy, 64 for hard. It divides with integer division, so a swipe worth less than it
     * adds no time.
     */
    public int pointsTime = 25;
    public int myDiff = 0;
    /**
     * The clock in seconds and its cap. timer clamps timeLeft to maxTime before each decrement, so
     * bonus seconds above the cap are lost on the next tick. GameStart lowers both to 20 for the
     * pressure difficulty.
     */
    public int timeLeft = 100;
    public int maxTime = 100;
    /**
     * Tile size in pixels and the board's left and top margin, both set per width in Grid. Touch
     * bands, drawing positions and landing heights are all computed from these two, so they must
     * agree with the bitmaps of the chosen width.
     */
    int pngSize = 64;
    int newZero = 16;
	/**
	 * The five letter pieces. Each exists as a single object that Grid replaces on every call; the
	 * refill step puts that same object back into its column whenever its letter is due, and a
	 * candy cane swipe removes them again.
	 */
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
	/**
	 * The most recently made piece. Grid and the refill loop both write it while making pieces,
	 * and the column fill writes its grid coordinates into whichever piece it holds at that
	 * moment, which is the last one made, not the piece being placed.
	 */
	private Graphic _gridGraphic;
	
    /**
     * Pixels a falling piece moves per updatePhysics call, set per width in Grid. A piece dropping
     * three rows on 480 moves 192 pixels, which takes 24 calls at 8 pixels plus one to settle.
     */
    public int theSpeed = 8;
    /**
     * Half-width in pixels of the square around the last matched piece inside which crossing a
     * different piece does not break the swipe. Set per width in Grid; it lets a diagonal swipe
     * clip the corners of neighbouring pieces.
     */
    public int tolPix = 45;
    /**
     * 0 or 1 from the FriendsMode preferences; timer uses it to choose which end screen to open.
     * Any other value opens neither.
     */
    public int friendsMode = 0;
    /**
     * Set when Grid first fills the board, so later Grid calls only reset the sizes and the letter
     * pieces and leave the 49 pieces in place.
     */
    public boolean _DoneGrid = false;
    public boolean _Draw = false;
    /**
     * Keeps the hint screen to at most one showing per Panel.
     */
    public boolean hintRead = false;
    /**
     * Cleared when a swipe starts while pieces are falling, when the finger strays beyond the
     * tolerance off matching pieces, or when a candy cane swipe is too short. On release a cleared
     * flag throws the whole swipe away.
     */
    public boolean continueSwipe = true;
    /**
     * Lets the pop sound play only once per broken swipe; each touch-down that starts a swipe sets
     * it again.
     */
    public boolean popPlay = true;
    /**
     * When a swipe starts on ice cream, it takes on the type of the first regular piece crossed.
     * This flag keeps that switch to once per swipe and is cleared on cancel and on release.
     */
    public boolean iceAdded = false;
    /**
     * Whether the ice cream animation is running. updatePhysics sets it whenever timeLeft is a
     * multiple of 4 and clears it after the 24 steps of one run.
     */
    public boolean iceAn = true;
    /**
     * Set at game start so that updatePhysics plays the level-up sound exactly once, when the
     * opening popup first becomes brighter than 80.
     */
    public boolean gameStarted = false;
    /**
     * True while a column has pieces falling. Touch-down refuses to start a swipe while any is
     * set, and several list resets on release wait until all seven are false, so a swipe cannot
     * disturb the drop amounts of pieces still falling.
     */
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
    
    
    
    /**
     * Set when the clock reaches 0 or the score reaches 25000.
     */
    public boolean gameover = false;
    /**
     * Type string of the piece the swipe is matching against, set on touch-down, possibly changed
     * once when the swipe began on ice cream, and null after a cancel.
     */
    public String startSwipe = null;
    /**
     * Whether each letter piece is on the board. Each is set when the refill inserts its letter
     * and all five are cleared together after a candy cane swipe.
     */
    public boolean candyCvis = false;
	public boolean candyAvis = false;
	public boolean candyNvis = false;
	public boolean candyDvis = false;
	public boolean candyYvis = false;
    /**
     * Count of big swipes, 8 pieces or more, since the last candy cane swipe. The letters become
     * due as it reaches 1 (C) to 5 (Y); a candy cane swipe sets it back to 0.
     */
    public int candyNum = 0;
    /**
     * Level drawn as N/10, set by the level-up chain in timer.
     */
    public int currentLevel = 1;
    /**
     * One flag per level, so timer runs each level-up once. The chain is an else-if, so at most
     * one level is granted per timer call.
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
    public boolean level20 = false;
    private SharedPreferences preferences2;
    private SharedPreferences preferences3;
    /**
     * Replaced by surfaceCreated and released by surfaceDestroyed. A sound ID is only valid in the
     * pool that loaded it, which is why each new pool reloads every clip.
     */
    public SoundPool _soundPool;
	/**
	 * Game loop thread. The one made in the constructor is not started there, and surfaceCreated
	 * replaces any thread that is not alive, so the thread that actually runs is the one made
	 * there.
	 */
	public CandySwipeThread _thread;

	/**
	 * Order matters. fillBitmapCache must run before LoadPopups and Grid, which look up its
	 * bitmaps, and all three read screenWidth, so that must be set beforehand. The context has to
	 * be an Activity, since it is cast for the volume stream and later for starting screens. The
	 * sounds loaded here are loaded again into a fresh pool by surfaceCreated, and the two threads
	 * created here are not started here.
	 */
	public Panel(Context context) {
		super(context);
		fillBitmapCache();
		LoadPopups();
		Grid();
		// громкость регулируется потоком музыки
		((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// A pool of up to 16 simultaneous streams on the music stream, which matches the volume
		// stream chosen above.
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
		// Registers this view for surfaceCreated, surfaceChanged and surfaceDestroyed, which start
		// and stop the threads and the sound pool.
		getHolder().addCallback(this);
		_thread = new CandySwipeThread(this);
		_timerThread = new TimerThread(this);
		setFocusable(true);
		// Assigned just before GameStart because GameStart opens preferences through context; the
		// static methods pauseGame, gameRules and mute rely on this assignment too.
		Panel.context = context;
		GameStart();
	}
	
	/**
	 * Returns the shared static clock period that level-ups lower; other classes read it without
	 * holding a Panel.
	 */
	public static int getTimeSpeed() {
		return timeSpeed;
	}

	/**
	 * Instance method, but it writes the static field, so the new period is seen by every reader
	 * of getTimeSpeed.
	 */
	public void setTimeSpeed(int timeSpeed) {
		Panel.timeSpeed = timeSpeed;
	}

	
	// Decodes the drawables sized for the current screen width, plus the shared ones, into the cache.
	private void fillBitmapCache() {
		
		// Branches are tried in this order: exactly 1600, then 1200 to 1599, 800 to 1199, the
		// three mid widths 600, 580 and 720, and everything else falls to the 480 set. Only the
		// chosen set is decoded, so a lookup of another width's key returns null unless an earlier
		// fill decoded it. The cache is static, so repeated fills for the same width simply
		// replace the entries.
		if (screenWidth == 1600) {
			_bitmapCache.put(R.drawable.candyapple1600, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple1600));
			_bitmapCache.put(R.drawable.candycorn1600, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn1600));
			_bitmapCache.put(R.drawable.heart21600, BitmapFactory.decodeResource(getResources(),R.drawable.heart21600));
			_bitmapCache.put(R.drawable.icecream1600, BitmapFactory.decodeResource(getResources(),R.drawable.icecream1600));
			_bitmapCache.put(R.drawable.kiss1600, BitmapFactory.decodeResource(getResources(),R.drawable.kiss1600));
			_bitmapCache.put(R.drawable.gbman1600, BitmapFactory.decodeResource(getResources(),R.drawable.gbman1600));
			_bitmapCache.put(R.drawable.mint1600, BitmapFactory.decodeResource(getResources(),R.drawable.mint1600));
			_bitmapCache.put(R.drawable.mm1600, BitmapFactory.decodeResource(getResources(),R.drawable.mm1600));
			
			_bitmapCache.put(R.drawable.mm_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.mm_trans1600));
			_bitmapCache.put(R.drawable.candyapple_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple_trans1600));
			_bitmapCache.put(R.drawable.candycorn_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn_trans1600));
			_bitmapCache.put(R.drawable.heart2_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.heart2_trans1600));
			_bitmapCache.put(R.drawable.kiss_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.kiss_trans1600));
			_bitmapCache.put(R.drawable.gbman_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.gbman_trans1600));
			_bitmapCache.put(R.drawable.mint_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.mint_trans1600));
			_bitmapCache.put(R.drawable.icecream_trans1600, BitmapFactory.decodeResource(getResources(),R.drawable.icecream_trans1600));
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
			
			_bitmapCache.put(R.drawable.icecreamstep11600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep11600));
			_bitmapCache.put(R.drawable.icecreamstep21600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep21600));
			_bitmapCache.put(R.drawable.icecreamstep31600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep31600));
	
			
		}
		else if (screenWidth >= 1200 && screenWidth < 1600) {
			// 1200 to 1599 share one set of pieces, highlights, ice cream frames and background.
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
			// 800 to 1199 share the 800 pieces; only the background differs inside the range.
			_bitmapCache.put(R.drawable.candyapple800, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple800));
			_bitmapCache.put(R.drawable.candycorn800, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn800));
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
			
			
			// 1080 lies in this range but gets its own background, the one onDraw draws for
			// exactly 1080; every other width here uses the 800 background.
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
			// 600, 580 and 720 share the 600 pieces, highlights and ice cream frames.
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
			// Both the 600 and 580 backgrounds are decoded for all three widths; 720 adds its own
			// just after, which is the one onDraw draws for it.
			_bitmapCache.put(R.drawable.newback600,BitmapFactory.decodeResource(getResources(), R.drawable.newback600));
			_bitmapCache.put(R.drawable.newback580,BitmapFactory.decodeResource(getResources(), R.drawable.newback580));
			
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
			
			_bitmapCache.put(R.drawable.icecreamstep1600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep1600));
			_bitmapCache.put(R.drawable.icecreamstep2600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep2600));
			_bitmapCache.put(R.drawable.icecreamstep3600, BitmapFactory.decodeResource(getResources(),R.drawable.icecreamstep3600));
	
		}
		else {
			
			// Fallback for 480 and for every width not matched above, including 320, 540 and 240.
			// This is the only set with a lemon image, and the lemon piece is only made by the
			// fallback branches in Grid and onTouchEvent, which cover the same widths.
			_bitmapCache.put(R.drawable.candyapple, BitmapFactory.decodeResource(getResources(),R.drawable.candyapple));
			_bitmapCache.put(R.drawable.candycorn, BitmapFactory.decodeResource(getResources(),R.drawable.candycorn));
			_bitmapCache.put(R.drawable.heart2, BitmapFactory.decodeResource(getResources(),R.drawable.heart2));
			_bitmapCache.put(R.drawable.icecream, BitmapFactory.decodeResource(getResources(),R.drawable.icecream));
			_bitmapCache.put(R.drawable.kiss, BitmapFactory.decodeResource(getResources(),R.drawable.kiss));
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
			
			// 320 and 540 have their own backgrounds; every other fallback width uses the 480 one,
			// as onDraw expects.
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

		// The sweet and level popups come in one size and are decoded for every width, after the
		// width-specific set.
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

	
	/**
	 * Wraps cached bitmaps in Graphic objects for the popups and the ice cream frames, under the
	 * holder lock. The cache must already be filled. popNum indexes the popup list directly, so
	 * the sweet popup must stay at position 0 and level N at position N.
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
			
			this._iceAnim.add(0,iceStep1);
			this._iceAnim.add(1,iceStep2);
			this._iceAnim.add(2,iceStep3);  
		}
	}

	
	/**
	 * Sets tile size, margin, fall speed and swipe tolerance for the width and rebuilds the five
	 * letter pieces on every call; only on the first call does it fill the board. The fill goes
	 * row by row, left to right: counter n from 1 to 49 lands in column ((n - 1) mod 7) + 1 and
	 * row (n - 1) / 7.
	 */
	public void Grid(){

        // Holds the SurfaceHolder lock, the same one onTouchEvent takes, so a touch cannot see a
        // half-built board.
        synchronized (getHolder()) {
        	
        	
        	Graphic gridGraphic = null;
        	
        	
        // Prints the width used to pick all the sizes below.
        System.out.println("SCREEN WIDTH!!! = " + screenWidth);

        	// Width branches are tried in this order, each setting its own pngSize, newZero,
        	// theSpeed and tolPix and the matching letter images. For 480 the y cursors keep their
        	// initial 16, equal to newZero, so row 0 starts at the margin.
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
        		
    	    	// Exactly 1600: 220-pixel tiles with a 30-pixel margin. Every y cursor starts at
    	    	// the margin, so row 0 sits at Ypos 30 and row 2 at 30 + 2 x 220 = 470.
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
            	
            	// 800 to 1079 use 108-pixel tiles with a 22 margin; 1080 to 1199 use 150-pixel
            	// tiles with a 15 margin, so row 3 on 1080 starts at 15 + 3 x 150 = 465. Both
            	// parts use the 800 letter images.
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
            	
            	// 1200 to 1599: 160-pixel tiles with a 40-pixel margin and the fastest fall speed
            	// per call of the mid sizes, 36 pixels.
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
            	
            	// 720 reuses the 600 images with 100-pixel tiles and a 10-pixel margin.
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
            	
            	// 600: 80-pixel tiles with a 20-pixel margin and a fall speed of 16.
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
            	
            	// 580 shares the 80-pixel tile with 600 but has a 10-pixel margin and falls at 8
            	// pixels per call.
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
            	
            	// 540 reuses the 480 images with 74-pixel tiles and an 11-pixel margin.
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
            	
            	// 320 reuses the 480 images with 44-pixel tiles and a 6-pixel margin; onDraw's
            	// small-screen text layout is computed from this tile size.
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
            	
            	// 240 uses 32-pixel tiles with an 8-pixel margin, also with the 480 images.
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
    	    	
    	    	// Any other width keeps the 480 tile and margin but sets neither theSpeed nor
    	    	// tolPix nor the y cursors, so those keep their field values or whatever an
    	    	// earlier call set.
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
        	
			// The board is filled once per Panel; later calls stop after the size settings and
			// letter pieces above.
			if(!(_DoneGrid)){
				for(int counter = 1; counter <= 49; counter++){
					
					// A new Random is made on each pass, and one pick from it decides the piece.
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
		          	// Math.abs of the remainder maps any int into 0 to ran - 1; for example -13 %
		          	// 8 is -5, which gives 5. While ran is 8, result 7 makes the ice cream piece;
		          	// once it is placed _icecream is true, ran drops to 7 for the rest of the
		          	// fill, and no second one is drawn.
		          	int rand = Math.abs(random.nextInt() % (ran));
					
					// The image for the piece follows the same width ranges as fillBitmapCache, so
					// each lookup hits a decoded bitmap. The type string set with it is what the
					// touch handler compares for matching and for swapping to and from the
					// highlight images.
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
			          		
			          		// Only the fallback set has a lemon image; here result 7 gives ice
			          		// cream when none is on the board and a lemon otherwise.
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
		          	
	          	// Copies the current cursor values into the piece's coordinate record. Drawing
	          	// does not use these; onDraw takes x from the piece's column and y from its Ypos.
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
						
						// Each column branch tags the piece with an ID made of the column and
						// counter, sets its Ypos to that column's y cursor and adds it to the
						// column and to _theGridAll. Example on 480: counter 15 is column 1, row
						// 2, so its Ypos is 16 + 2 x 64 = 144.
						_gridGraphic = gridGraphic;
						
						_gridGraphic.setID("g1_"+counter);
						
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


			          		// Advances every x cursor by one tile. The x values only feed the
			          		// coordinate record, since the column a piece is drawn in comes from
			          		// the list that holds it.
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
			          			
			          			// Row 6 is the last, so counter 49 needs no wrap. x goes back to 0
			          			// rather than to newZero, which does not affect drawing for the
			          			// same reason.
			          			y+=pngSize;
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
				// Marks the board built so later Grid calls skip the fill.
				_DoneGrid = true;
	  }
	}
        
}

	
	/**
	 * This resets the pop state and the clock speed, marks the game started, and loads difficulty,
	 * friends mode and play count from their preferences files. context must already be set.
	 */
	public void GameStart(){
		
		// Queues popup 1, the level 1 image, to fade in as the game opens; gameStarted then makes
		// updatePhysics play the level-up sound once that popup becomes visible.
		popNum = 1;
		pop = true;
		pop1 = true;
		pop2 = true;
		
		gameStarted = true;
		timeSpeed = 2000;
		
		// Opens the Difficulty file through the shared static preferences field; mute may later
		// point the same field at the Mute file.
		preferences = context.getSharedPreferences("Difficulty", Context.MODE_PRIVATE);
		
		// Stored as a long and cast to int; codes 0 to 3 select normal, too easy, hard and
		// pressure, and any other value is treated as normal.
		myDiff = (int) preferences.getLong("difficulty", 0);
		
		
		if(myDiff == 0){
			
			// Normal: 25 points per bonus second, so a 5-piece swipe, worth 25, earns one second.
			pointsTime = 25;
			diff = "NORMAL";
			System.out.println("NORMAL");
			
		}else if(myDiff == 1){
			
			// Too easy: 9 points per second, so a 3-piece swipe earns one second and a 6-piece
			// swipe, worth 36, earns four.
			pointsTime = 9;
			diff = "TOO EASY";
			System.out.println("TOO EASY");
    	
		}else if(myDiff == 2){
			
			// Hard: 64 points per second, so a swipe needs 8 pieces before it earns any time.
			pointsTime = 64;
			diff = "HARD";
			System.out.println("HARD");
				
		}else if (myDiff == 3){
				
			System.out.println("UNDER PRESSURE");
			
			diff = "PRESSURE";
			
			// Pressure keeps pointsTime at its current value, 25 on a new Panel, and cuts both the
			// clock and its cap to 20 seconds, so later bonuses cannot push the clock past 20.
			timeLeft = 20;
			maxTime = 20;
			
				}else{
					
					// Unknown codes use the normal rate but leave diff at its previous value.
					pointsTime = 25;
					System.out.println("DEFAULTED TO NORMAL");
					
				}
		
		preferences2 = context.getSharedPreferences("FriendsMode", Context.MODE_PRIVATE);
				
		// Also stored as a long; only 0 and 1 lead to an end screen in timer.
		friendsMode = (int) preferences2.getLong("friendsMode", 0);
				
		preferences3 = context.getSharedPreferences("Rate", Context.MODE_PRIVATE);
				
		timesPlayed = (int) preferences3.getLong("rate", 0);
		
	}

	
	/**
	 * Static: loads the Mute preference into myMute and sets all ten volumes to 0 or back to their
	 * starting levels. It needs context from a constructed Panel. Streams already playing keep the
	 * volume they were started with, because only later play calls read these fields.
	 */
	public static void mute(){
		
		preferences = context.getSharedPreferences("Mute", Context.MODE_PRIVATE);
		
		myMute = (int) preferences.getLong("mute", 0);
		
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




	/**
	 * Handles one swipe in three phases under the holder lock: touch-down records the starting
	 * piece, each move either adds a matching piece or, beyond the tolerance, breaks the swipe,
	 * and lift-off scores, removes, queues falls and refills. Returning true keeps the rest of the
	 * gesture coming to this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		synchronized (getHolder()) {
			Graphic firstGraphic = null;
			ArrayList<Graphic> gx = null;
			int gy = 0;
			int ggx = 0;

			// Columns are bands of pngSize pixels starting at newZero, the first inclusive at both
			// ends and each later one starting a pixel after the previous ends. On 480 (newZero
			// 16, pngSize 64) x = 100 lies in 81 to 144, column 2, and x outside 16 to 464 leaves
			// gx null. Rows use the same bands on y, but a y outside them leaves gy at its default
			// 0.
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
					// A swipe started while pieces are still falling is marked cancelled at once;
					// the move phase may still collect pieces, but lift-off discards them.
					continueSwipe = false;
				} // else set swipe variables
				else {

					// if finger is on a column set startSwipe to current piece
					if (gx != null) {
						// The touched piece's type becomes the type every later piece is matched
						// against, and popPlay is armed so a break in this swipe plays the pop
						// sound once.
						startSwipe = gx.get(gy).getType();

						Graphic st1 = gx.get(gy);

						continueSwipe = true;
						popPlay = true;

					} else{
						System.out.println("ACTION_DOWN ELSE NULL EXCEPTION");
					}
				}

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// else ACTION_MOVE
				// if finger is on x
				if (event.getX() >= newZero && event.getX() <= newZero + pngSize){
					// The move phase uses the same column bands but also records the column
					// number, which is stored on each matched piece for the drop calculation on
					// release.
					gx = _theGrid1;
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

				// Row 6 stretches 50 pixels further down here; beyond that gy becomes 7 and the
				// check below ignores the event, so sliding off the bottom of the board neither
				// matches nor breaks the swipe.
				if (event.getY() >= newZero + (pngSize*6) + 1
						&& event.getY() <= newZero + (pngSize*7)+50){
					gy = 6;
				}

				if (event.getY() >= newZero + (pngSize*7)+50){
					gy = 7;
				}

				// Only positions on the board's seven rows are examined; a gx of null, a finger
				// left or right of the board, only prints a message.
				if (gy < 7) {

					// if the finger is on x and is on the same type as startSwipe or icecream and startSwipe is not a candy
					if (gx != null ) {
						// A swipe that began on ice cream takes on the type of the first regular
						// piece crossed, once per swipe. Letters and other ice cream do not
						// trigger the switch, so a letter never becomes the matched type this way.
						if(startSwipe == "icecream" && !iceAdded && gx.get(gy).getType() != "icecream" && gx.get(gy).getType() != "candyc" && gx.get(gy).getType() != "candya" && gx.get(gy).getType() != "candyn" && gx.get(gy).getType() != "candyd" && gx.get(gy).getType() != "candyy"){
							startSwipe = gx.get(gy).getType();
							iceAdded = true;
						}



						// A piece matches when its type equals startSwipe, when it is ice cream
						// and the swipe is not on a letter, since ice cream is wild, or when the
						// swipe began on the C letter and the piece is any of the five letters.
						// Example: a swipe from mint over ice cream onto another mint keeps all
						// three.
						if ((gx.get(gy).getType() == startSwipe || (gx.get(gy).getType() == "icecream" && startSwipe != "candyc" && startSwipe != "candya" && startSwipe != "candyn" && startSwipe != "candyd" && startSwipe != "candyy")) || (startSwipe == "candyc" && gx.get(gy).getType() == "candyc") || (startSwipe == "candyc" && gx.get(gy).getType() == "candya") || (startSwipe == "candyc" && gx.get(gy).getType() == "candyn") || (startSwipe == "candyc" && gx.get(gy).getType() == "candyd") || (startSwipe == "candyc" && gx.get(gy).getType() == "candyy")) {

							// Stores where this match happened; the tolerance test for a later
							// mismatch is measured from here.
							perX = event.getX();
							perY = event.getY();
							// add encounted or swiped pieces to remove list
							if (!_toRemove.contains(firstGraphic))
								_toRemove.add(firstGraphic);

							// Each piece is added once, and the one-piece sound plays only on that
							// first addition, so sliding back over pieces already collected is
							// silent.
							if (!_toRemove.contains(gx.get(gy))){
								_toRemove.add(gx.get(gy));
								_soundPool.play(_playback1Piece, pieceVol, pieceVol, 0, 0, 1);
							}

							// add encounted or swiped pieces to compare list
							if (!_toCompare.contains(gx.get(gy))){
								// Column and row are stored on the piece so that lift-off can work
								// out which queued pieces sit above it and how far each must drop.
								Graphic st4 = gx.get(gy);
								st4.setCol(ggx);
								st4.setRow(gy);
								_toCompare.add(gx.get(gy));
							}

							
							//check what screen size it is so it changes to smaller icons
							if(screenWidth >= 800 && screenWidth < 1200){
								// Swaps the matched piece to its highlight image for the width;
								// the final loop of the lift-off phase, or a break in the swipe,
								// puts the normal image back. Lemon has no case here, so a lemon
								// keeps its normal image.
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
								// Any ice cream among the matches doubles the swipe. The bell
								// rings only when the multiplier goes from 1 to 2, so it sounds
								// once per swipe however often the loop sees the ice cream.
								if (ic.getType() == "icecream"){
									if(icemultiply == 1)
										_soundPool.play(_playbackIce, iceVol, iceVol, 0, 0, 1);
									icemultiply = 2;
								}

							}

							// point values
							if (startSwipe == "candyc"){
								// A swipe begun on the C letter shows a flat 1000; any other swipe
								// shows pieces squared times the multiplier, so 4 pieces including
								// an ice cream show 4 x 4 x 2 = 32.
								currentSwipe = (1000);
							} else {
								currentSwipe = ((1 * _toCompare.size()) * _toCompare.size()) * icemultiply;
							}
							// if row isn't 0
							if (gy != 0 && grid1Move == false && grid2Move == false
									&& grid3Move == false && grid4Move == false && grid5Move == false
									&& grid6Move == false && grid7Move == false && _toMove.contains(gx.get(gy)) == false) {
								// When no column is falling and the touched piece is not already
								// queued, every piece above it in the same column is queued to
								// fall, with MV and row set to its current row. Only the pass
								// where i equals gy adds anything; for gy = 3 it queues rows 0, 1
								// and 2. A piece in row 0 has nothing above it and queues nothing.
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
								// Outside the tolerance square the swipe is abandoned. On 480
								// (tolPix 45), with the last match at (100, 200), a finger at
								// (140, 230) is 40 and 30 pixels off and nothing happens, while
								// (150, 200) is 50 pixels off and breaks the swipe. _toRemove is
								// left for lift-off to clear.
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

								// The pop sound marks the break once per swipe, however many
								// further mismatches follow.
								if(popPlay){
									_soundPool.play(_playbackPop, popVol, popVol, 0, 0, 1);
									popPlay = false;
								}
								
								// Puts every piece on the board back on its normal image for the
								// width, undoing the highlight of the abandoned match.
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
					// With fewer than five pieces, for example only C and A, the swipe is
					// cancelled and the lists are cleared further down without scoring.
					continueSwipe = false;
				}

				if (continueSwipe) {
					// At least two matched pieces are needed to score; a tap or a single piece
					// goes to the reset branch below.
					if (_toCompare.size() > 1) {

						// Each list simply drops whichever swiped pieces it holds, so the column
						// of a piece does not need to be known here.
						_theGrid1.removeAll(_toRemove);
						_theGrid2.removeAll(_toRemove);
						_theGrid3.removeAll(_toRemove);
						_theGrid4.removeAll(_toRemove);
						_theGrid5.removeAll(_toRemove);
						_theGrid6.removeAll(_toRemove);
						_theGrid7.removeAll(_toRemove);
						_theGridAll.removeAll(_toRemove);
						// Both flags are rebuilt from what is left on the board, so a swiped ice
						// cream or lemon allows a new one to be drawn in the refill below.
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

						// Swiped pieces that had also been queued to fall, because a piece below
						// them was touched later in the swipe, are dropped from the fall list so
						// that only pieces still on the board are moved.
						if (grid1Move == false && grid2Move == false && grid3Move == false
								&& grid4Move == false && grid5Move == false
								&& grid6Move == false && grid7Move == false)
							_toMove.removeAll(_toRemove);
						// The removal list has done its job for this swipe and is emptied.
						_toRemove.removeAll(_toRemove);

						// Each column that lost pieces is marked moving; updatePhysics clears the
						// flag once nothing is left to fall, the column is full again and its
						// landing height is back to 0.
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
							// AMT counts how many swiped pieces lie below each queued piece in its
							// column. Example: swiping rows 2 and 4 of column 3 queues rows 0 to
							// 3; rows 0 and 1 get AMT 2, row 3 gets AMT 1, and row 2, being
							// swiped, has already left the queue. A swiped piece in row 0 adds
							// nothing.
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




						// The swipe state is cleared before scoring, which counts missing slots in
						// the columns rather than reading _toCompare.
						iceAdded = false;
						_toCompare.removeAll(_toCompare);

						// The falling sound plays for every successful swipe, before any bonus
						// sound.
						_soundPool.play(_playbackFalling, fallVol, fallVol, 0, 0, 1);

						currentSwipe = 0;

						if (_theGrid1.size() < 7 || _theGrid2.size() < 7
								|| _theGrid3.size() < 7 || _theGrid4.size() < 7
								|| _theGrid5.size() < 7 || _theGrid6.size() < 7
								|| _theGrid7.size() < 7) {
							// Counts missing slots across all seven columns, which after a swipe
							// on a full board equals the number of pieces just taken.
							int piecesRemoved =  (7 - _theGrid1.size())
									+ (7 - _theGrid2.size())
									+ (7 - _theGrid3.size())
									+ (7 - _theGrid4.size())
									+ (7 - _theGrid5.size())
									+ (7 - _theGrid6.size())
									+ (7 - _theGrid7.size());

							// number of pieces * 1 * number of pieces
							score = score + ((piecesRemoved * 1) * piecesRemoved) * icemultiply;
							// The score gains pieces squared times the multiplier, and the clock
							// gains those points divided by pointsTime with integer division. On
							// normal (25), 6 pieces give 36 points and 1 second, or 72 points and
							// 2 seconds with an ice cream; 4 pieces give 16 points and no time.
							timeLeft = timeLeft + (((piecesRemoved * 1) * piecesRemoved) * icemultiply / pointsTime);
							icemultiply = 1;

							// add candycane bonus
							if(startSwipe == "candyc"){
								// A candy cane swipe always holds exactly the five letters, so it
								// scores 5 x 5 = 25 plus this 975, matching the 1000 shown while
								// swiping. It adds 40 seconds on top of its squared-points time,
								// 41 in all on normal.
								score = score + 975;
								timeLeft = timeLeft + 40;
							}



							//Set Candy if more than 7 pieces and less than 10
							if(piecesRemoved > 7 && piecesRemoved < 10){

								// 8 or 9 pieces: the sweet sound, the sweet popup and one more
								// step toward the next letter.
								_soundPool.play(_playbackSweet, sweetVol, sweetVol, 0, 0, 1);
								popNum = 0;
								pop = true;
								pop1 = true;
								pop2 = true;
								candyNum++;

							}

							if(piecesRemoved > 9 ){
								// 10 pieces or more: the other sweet sound with the same popup and
								// one more step toward the next letter.
								_soundPool.play(_playbackSweetCandy, sweetcandyVol, sweetcandyVol, 0, 0, 1);
								popNum = 0;
								pop = true;
								pop1 = true;
								pop2 = true;
								candyNum++;
							}

							//if start was candy cane then hide the candy letters and reset the candy count
							if(startSwipe == "candyc"){
								// The letters were just swiped, so all five are marked gone and
								// the count restarts from 0; since this swipe removed 5 pieces,
								// neither of the size checks above has fired for it.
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
							
							// addnum equals the number of empty slots, so exactly one new piece is
							// made per slot.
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

								// Ice cream can only be drawn when none is on the board and the
								// letters are not part-way due: candyNum 0 or less, 6 or more, or
								// a letter already showing. Once an ice cream is made in this loop
								// _icecream turns true and the following passes use 7.
								int rand = Math.abs(random.nextInt() % ran); // our  RANDOM number
								
								
								/* RANDOM score piece */

								if(screenWidth >= 800 && screenWidth < 1200){
									// The same width ranges and type strings as the first fill;
									// here case 7 makes an ice cream only while none exists.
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
									// In the fallback set result 7 becomes a lemon when an ice
									// cream is already on the board.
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

								// New pieces are queued in the order made, and the column fill
								// below takes them from the front, columns 1 to 7 in turn.
								_toAdd.add(_gridGraphic);

								// A newly made ice cream rings the second bell as it is queued.
								if(_gridGraphic.getType() == "icecream"){
									_soundPool.play(_playbackIceNew, iceVol, iceVol, 0, 0, 1);
								}
							}

							//grid 1 add to move list coordinates
							if (_theGrid1.size() < 7) {
								// The i-th new piece starts i tiles above the board (Ypos -pngSize
								// x i), gets MV 10 + i and has its AMT raised by the number
								// missing, which in updatePhysics gives a landing height of
								// newZero + (missing - i) tiles for a piece starting at AMT 0.
								// Example on 480 with 3 missing: i = 1 starts at -64 and lands in
								// row 2, and i = 3 starts at -192, ends at index 0 and lands in
								// row 0.
								int g1left = (7 - _theGrid1.size());
								for (int i = 1; i <= g1left; i++) {
									_gridGraphic.getGridCoordinates().setGrid1Y(i * -64);

									// set move coordinates from new graphic

									_toMove.add(_toAdd.get(0));
									_theGrid1.add(0, _toAdd.get(0));
									_theGridAll.add(_toAdd.get(0));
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





									// While candyNum is 1 to 5 and C is not showing, the C letter
									// takes this slot instead of a queued piece; the front queued
									// piece is still discarded so that the queue and the slots
									// stay in step. At most one C goes in per refill, because
									// candyCvis turns true.
									if(candyCvis == false && candyNum >= 1 && candyNum < 6) {
										_theGrid2.add(0, candyC);
										_theGridAll.add(candyC);
										_theGrid2.get(0).setYpos(-(pngSize*i));
										_toMove.add(candyC);
										_theGrid2.get(0).setMV(i + 10);
										candyC.setAMT(candyC.getAMT() + g2left);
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

									// Same rule for A in column 3 once candyNum reaches 2, N in
									// column 4 at 3, D in column 5 at 4 and Y in column 6 at 5;
									// column 7 never receives a letter.
									if(candyAvis == false && candyNum >= 2 && candyNum < 6) {
										_theGrid3.add(0, candyA);
										_theGridAll.add(candyA);
										_theGrid3.get(0).setYpos(-(pngSize*i));
										_toMove.add(candyA);
										_theGrid3.get(0).setMV(i + 10);

										// These writes go to the shared x3, y3 cursors and to the
										// last piece made in the loop above, not to the piece
										// being placed.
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

									// N joins column 4 when three big swipes have been made since
									// the last candy cane.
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

									// D joins column 5 when four big swipes have been made since
									// the last candy cane.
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

									// Y is the last letter and, unlike the other four, has no
									// upper limit on candyNum.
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
								// Column 7 takes only queued pieces.
								int g7left = (7 - _theGrid7.size());
								for (int i = 1; i <= g7left; i++) {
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
						icemultiply = 1;
						currentSwipe = 0;

						// The fall queue is emptied only when no column is moving, so pieces still
						// falling from an earlier swipe keep their drop amounts.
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
					icemultiply = 1;
					currentSwipe = 0;

					// The same reset as for a swipe with too few pieces: nothing leaves the board,
					// and the fall queue survives while columns are moving.
					if (grid1Move == false && grid2Move == false
							&& grid3Move == false && grid4Move == false
							&& grid5Move == false && grid6Move == false
							&& grid7Move == false)
						_toMove.removeAll(_toMove);
				}


				// Whatever the outcome, every piece goes back to its normal image, clearing the
				// highlight of this swipe.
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
			// Every event is reported as handled, including touches outside the board.
			return true;

		}
	}


/**
 * One clock tick: clamp and count down the time, show the hint once, drive the countdown loop
 * sound, end the game at 0 seconds or 25000 points, and grant at most one level.
 */
public void timer()
{
	// Bonus seconds above the cap are lost here: with maxTime 100, a clock of 130 becomes 100 and
	// the decrement leaves 99.
	if(timeLeft > maxTime-1)
		timeLeft = maxTime;
	// The clock stops at 0 and stays there.
	if(timeLeft > 0) 
		--timeLeft;
	else 
		timeLeft = 0;
	// The hint appears once, when the clock reads 85 and fewer than 25 points have been scored,
	// and pauses the game while the hint screen is up.
	if (score < 25 && timeLeft == 85 && paused == false && hintRead == false)
	{
		_soundPool.play(_playbackHint, hintVol, hintVol, 0, 0, (float)1.0);
		Intent in2 = new Intent();
		in2.setClassName("com.torraria.candyswipefree", "com.torraria.candyswipefree.Hint"); 
	    ((Activity) context).startActivity(in2);
	    paused = true;
	    hintRead = true;
	}
	// The countdown sound loops (loop count -1 repeats until stopped) from 19 seconds down to 1
	// and stops at 0, above 20 or when muted. At exactly 20 neither test fires, so the sound keeps
	// whatever state it had.
	if(timeLeft > 0 && timeLeft < 20 && ticking == false){
		playTimer = _soundPool.play(_playbackTimer, timeVol, timeVol, 0, -1, (float)1.0);
		ticking = true;
	}
	if((timeLeft == 0 || timeLeft > 20 || myMute == 1) && ticking == true){
		_soundPool.stop(playTimer);
		ticking = false;
	}
	
	// Game over: plays the sound, stops both threads, stores the score in the high-score table
	// under diff, and copies the ten stored scores and their names into the end screen's static
	// fields before starting it.
	if(timeLeft == 0){
		gameover = true;
		if(gameover){
			_soundPool.play(_playbackGameOver, gameoverVol, gameoverVol, 0, 0, (float)1.0);
			_timerThread.setRunning(false);
			_thread.setRunning(false);
			endScore = score;
			HighScore hscr = new HighScore(context);
			//this line is for updating the highscores
			hscr.addScore(diff, score);
			GameOver.myScore = endScore;
			GameOver.Pos1 = hscr.getScore(0);
			GameOver.Pos2 = hscr.getScore(1);
			GameOver.Pos3 = hscr.getScore(2);
			GameOver.Pos4 = hscr.getScore(3);
			GameOver.Pos5 = hscr.getScore(4);
			GameOver.Pos6 = hscr.getScore(5);
			GameOver.Pos7 = hscr.getScore(6);
			GameOver.Pos8 = hscr.getScore(7);
			GameOver.Pos9 = hscr.getScore(8);
			GameOver.Pos10 = hscr.getScore(9);
			GameOver.Pos1diff = hscr.getName(0);
			GameOver.Pos2diff = hscr.getName(1);
			GameOver.Pos3diff = hscr.getName(2);
			GameOver.Pos4diff = hscr.getName(3);
			GameOver.Pos5diff = hscr.getName(4);
			GameOver.Pos6diff = hscr.getName(5);
			GameOver.Pos7diff = hscr.getName(6);
			GameOver.Pos8diff = hscr.getName(7);
			GameOver.Pos9diff = hscr.getName(8);
			GameOver.Pos10diff = hscr.getName(9);
			// hs marks a result at least as high as the tenth stored score.
			if(score >= hscr.getScore(9))
				GameOver.hs = true;
			// friendsMode chooses between the two end screens; for 1 the score is also handed to
			// that screen's own static field.
			if(friendsMode == 0){
				Intent in = new Intent();
		    	in.setClassName("com.torraria.candyswipefree", "com.torraria.candyswipefree.GameOver"); 
			    ((Activity) context).startActivity(in);
			    System.out.println("Name:" + hscr.getName(9) + "  Score: " + hscr.getScore(9));
			} else if (friendsMode == 1){
				GameOverFr.myScore = endScore;
				Intent in = new Intent();
		    	in.setClassName("com.torraria.candyswipefree", "com.torraria.candyswipefree.GameOverFr"); 
			    ((Activity) context).startActivity(in);
			}	
		}
	}
	
	// Reaching 25000 also ends the game, using the level-up sound and the BeatGame screens in
	// place of the game-over ones, unless the clock ran out on this call. The level chain below
	// still runs on this call.
	else if(score >=25000){
		gameover = true;
		if(gameover){
			_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
			_timerThread.setRunning(false);
			_thread.setRunning(false);
			endScore = score;
			HighScore hscr = new HighScore(context);
			//this line is for updating the highscores
			hscr.addScore(diff, score);
			BeatGame.myScore = endScore;
			BeatGame.Pos1 = hscr.getScore(0);
			BeatGame.Pos2 = hscr.getScore(1);
			BeatGame.Pos3 = hscr.getScore(2);
			BeatGame.Pos4 = hscr.getScore(3);
			BeatGame.Pos5 = hscr.getScore(4);
			BeatGame.Pos6 = hscr.getScore(5);
			BeatGame.Pos7 = hscr.getScore(6);
			BeatGame.Pos8 = hscr.getScore(7);
			BeatGame.Pos9 = hscr.getScore(8);
			BeatGame.Pos10 = hscr.getScore(9);
			BeatGame.Pos1diff = hscr.getName(0);
			BeatGame.Pos2diff = hscr.getName(1);
			BeatGame.Pos3diff = hscr.getName(2);
			BeatGame.Pos4diff = hscr.getName(3);
			BeatGame.Pos5diff = hscr.getName(4);
			BeatGame.Pos6diff = hscr.getName(5);
			BeatGame.Pos7diff = hscr.getName(6);
			BeatGame.Pos8diff = hscr.getName(7);
			BeatGame.Pos9diff = hscr.getName(8);
			BeatGame.Pos10diff = hscr.getName(9);
			// The same top-ten copy and high-score mark as the game-over branch, into the BeatGame
			// fields.
			if(score >= hscr.getScore(9))
				BeatGame.hs = true;
			if(friendsMode == 0){
				Intent in3 = new Intent();
		    	in3.setClassName("com.torraria.candyswipefree", "com.torraria.candyswipefree.BeatGame"); 
			    ((Activity) context).startActivity(in3);
			} else if (friendsMode == 1){
				BeatGameFr.myScore = endScore;
				Intent in3 = new Intent();
		    	in3.setClassName("com.torraria.candyswipefree", "com.torraria.candyswipefree.BeatGameFr"); 
			    ((Activity) context).startActivity(in3);
			}	
		}
	}
	// Levels come every 2500 points. The else-if grants one per call, so a score that jumps from
	// 4000 to 8000 between ticks reaches level 2 on this call, level 3 on the next and level 4 on
	// the one after. Each grant plays the sound, adds time, shows level popup N and, for some
	// levels, changes timeSpeed.
	if(score > 2500 && !level2)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		setTimeSpeed(1500);//reset time speed
		timeLeft+=35;
		currentLevel = 2;
		popNum = 2;
		pop = true;
		pop1 = true;
		pop2 = true;
		level2 = true;
	}
	else if(score > 5000 && !level3)
	{
		// timeSpeed steps through 1500, 1300, 1200, 1100, 1000, 900, 800 and 700 from level 2 to
		// level 9; level 10 leaves it.
		setTimeSpeed(1300);//reset time speed
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=30;
		currentLevel = 3;
		popNum = 3;
		pop = true;
		pop1 = true;
		pop2 = true;
		level3 = true;
	}
	else if(score > 7500 && !level4)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		setTimeSpeed(1200);//reset time speed
		timeLeft+=30;
		currentLevel = 4;
		popNum = 4;
		pop = true;
		pop1 = true;
		pop2 = true;
		level4 = true;
	}
	else if (score > 10000 && !level5)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		setTimeSpeed(1100);//reset time speed
		timeLeft+=30;
		currentLevel = 5;
		popNum = 5;
		pop = true;
		pop1 = true;
		pop2 = true;
		level5 = true;
	}
	else if(score > 12500 && !level6)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		setTimeSpeed(1000);//reset time speed
		timeLeft+=30;
		currentLevel = 6;
		popNum = 6;
		pop = true;
		pop1 = true;
		pop2 = true;
		level6 = true;
	}
	else if (score > 15000 && !level7)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=30;
		setTimeSpeed(900);//reset time speed
		currentLevel = 7;
		popNum = 7;//reset # pop-ups, allow both
		pop = true;
		pop1 = true;
		pop2 = true;
		level7 = true;
	}
	else if(score > 17500 && !level8)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		setTimeSpeed(800);//reset time speed
		timeLeft+=30;
		currentLevel = 8;
		popNum = 8;
		pop = true;
		pop1 = true;
		pop2 = true;
		level8 = true;
	}
	else if(score > 20000 && !level9)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		setTimeSpeed(700);//reset time speed
		timeLeft+=30;
		currentLevel = 9;
		popNum = 9;
		pop = true;
		pop1 = true;
		pop2 = true;
		level9 = true;
	}
	else if(score > 22500 && !level10)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=30;
		currentLevel = 10;
		popNum = 10;
		pop = true;
		pop1 = true;
		pop2 = true;
		level10 = true;
	}
	else if(score > 25000 && !level11)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		// Levels 11 to 20 add 25 seconds rather than 30; levels 15, 18 and 19 set timeSpeed to
		// 900, 800 and 700 and the others leave it.
		timeLeft+=25;
		currentLevel = 11;
		popNum = 11;
		pop = true;
		pop1 = true;
		pop2 = true;
		level11 = true;
	}
	else if(score > 27500 && !level12)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=25;
		currentLevel = 12;
		popNum = 12;
		pop = true;
		pop1 = true;
		pop2 = true;
		level12 = true;
	}
	else if(score > 30000 && !level13)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=25;
		currentLevel = 13;
		popNum = 13;
		pop = true;
		pop1 = true;
		pop2 = true;
		level13 = true;
	}
	else if(score > 32500 && !level14)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=25;
		currentLevel = 14;
		popNum = 14;
		pop = true;
		pop1 = true;
		pop2 = true;
		level14 = true;
	}
	else if(score > 35000 && !level15)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=25;
		currentLevel = 15;
		popNum = 15;
		pop = true;
		pop1 = true;
		pop2 = true;
		setTimeSpeed(900);//reset time speed
		level15 = true;
	}
	else if(score > 37500 && !level16)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=25;
		currentLevel = 16;
		popNum = 16;
		pop = true;
		pop1 = true;
		pop2 = true;
		level16 = true;
	}
	else if(score > 40000 && !level17)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=25;
		currentLevel = 17;
		popNum = 17;
		pop = true;
		pop1 = true;
		pop2 = true;
		level17 = true;
	}
	else if(score > 42500 && !level18)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=25;
		currentLevel = 18;
		popNum = 18;
		pop = true;
		pop1 = true;
		pop2 = true;
		setTimeSpeed(800);//reset time speed
		level18 = true;
	}
	else if(score > 45000 && !level19)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=25;
		currentLevel = 19;
		popNum = 19;
		pop = true;
		pop1 = true;
		pop2 = true;
		setTimeSpeed(700);//reset time speed
		level19 = true;
	}
	else if(score > 47500 && !level20)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		timeLeft+=25;
		currentLevel = 20;
		popNum = 20;
		pop = true;
		pop1 = true;
		pop2 = true;
		level20 = true;
	}
	
	
	return;
}

    /**
     * Advances falling pieces, the popup fade and the ice cream animation by one step per call.
     * For each queued piece in a moving column the landing height is newZero plus (MV + AMT) tiles
     * for MV 0 to 5, or newZero plus (AMT - k) tiles for MV 10 + k. The piece moves theSpeed
     * pixels while it is at or above that height and, once past it, settles one pixel below it,
     * clears AMT and leaves the queue.
     */
    public void updatePhysics() {
    	
    	//START OF PHYSICS RESPONSES
    	
		/////////////////////////////////////////////
		// PROCESS WHERE SPRITES SHOULD GO
    	////////////////////////////////////////////
    	

    	if(_toMove.size() == 0 && _theGrid1.size() == 7 && g1m7 == 0){ 
        	// The queue check is global, so any queued piece in any column keeps every column's
        	// flag set until everything has landed.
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
			    	
					// Example on 480: MV 2 with AMT 1 gives 16 + 128 + 64 = 208. A piece at Ypos
					// 144 moves 8 per call and reaches 216 after nine calls; the tenth call
					// settles it at 209.
					if (g.getMV() == 5){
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
						// New pieces from the refill carry MV 11 to 17, meaning one to seven tiles
						// above the margin.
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
			    	if(g.getYpos() <= g1m7){
			    		g.setYpos(g.getYpos()+theSpeed);
			    	}else{
			    		g.setYpos(g1m7+1);
			    		g.setAMT(0);
						// Column 1 also zeroes MV on landing; the other columns leave it, and
						// every path that queues a piece sets MV first.
						g.setMV(0);
			    		_toMove.remove(g);
			    		// Back to 0 so that this column's flag can clear once nothing is left to
			    		// land.
			    		g1m7 = 0;
			    	}
				}
			}
	    }
    	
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
		
		// Popup fade: +10 per call from 0 to 250 (25 calls), then -5 per call back to 0 (50
		// calls), after which pop turns off. A new trigger in the middle of the fade climbs again
		// from the current alpha, since nothing resets popAlpha while pop stays true.
		if(pop){
			if(popAlpha < 241 && pop1){
				popAlpha = popAlpha+10;
				if(popAlpha >= 241){
					pop1 = false;
				}
			}
			
			if(popAlpha > 0 && !pop1 && pop2){
				popAlpha = popAlpha-5;
				if( popAlpha <= 0 ){
					pop2 = false;
					pop = false;
				}
			}
			
			// For the first popup of a game the level-up sound plays once alpha passes 80, which
			// happens at 90 after nine steps.
			if(gameStarted){
				if(popAlpha > 80){
					_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, 1f);
					gameStarted = false;
				}
			}
		}else{
			popAlpha = 0;
		}
		
		// The animation restarts whenever the clock reads a multiple of 4. It runs iceSteps from 1
		// to 24 once and then waits; iceSteps only resets on a call where iceAn is false, that is
		// after the clock has moved off the multiple.
		if((timeLeft % 4 == 0)){
			iceAn = true;
		}
		if(screenWidth >= 800 && screenWidth < 1200){
			if(iceAn){
				for (Graphic g : _theGridAll) {
					// Pieces in the current swipe are skipped, so their highlight image is not
					// overwritten by an animation frame.
					if(g.getType() == "icecream" && !_toRemove.contains(g)){
						if(iceSteps < 24){
					        iceSteps++;
					        // The image changes at steps 4, 8, 12, 16, 20 and 24, going through
					        // frames 1, 2, 3, 2, 1 and back to the normal image.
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

		// Silences the countdown loop while paused; timer starts it again on a later tick when the
		// clock is still under 20.
		if(ticking && paused){
			_soundPool.stop(playTimer);
			ticking = false;
		}
		

    	//END OF PHYSICS RESPONSES
    }

	
    /**
     * Static and synchronized on the class: shows a non-cancellable dialog with the difficulty,
     * setting paused before it appears. Resume clears paused; Quit Game clears it and finishes the
     * Activity held in context. It needs context from a constructed Panel.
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
			paused = false;
	    	((Activity) context).finish();
    		}
	  	});
    	
    	paused = true;
	   	alert.show();
    }
  
    
    /**
     * Same pattern as pauseGame with the rules text: paused is set while the dialog shows and
     * cleared by its only button.
     */
    public synchronized static void gameRules() {

    	AlertDialog.Builder alert = new AlertDialog.Builder(context);  
    	
    	alert.setTitle("How To Play");
    	// The text is display only; changing the scoring or timing code leaves it as written.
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

		if (canvas!=null){
		
			// The background is picked by exact width, except 800 to 1199 (but 1080) and 1200 to
			// 1599, which share one image each, as fillBitmapCache loads them. On a cache miss the
			// cache is filled and the lookup repeated before drawing. Widths not listed use the 480
			// background.
			if (screenWidth == 480) {
				if (_bitmapCache.get(R.drawable.newback)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback), 0, 0, null); 
				}
			}

			else if (screenWidth == 320) {
				if (_bitmapCache.get(R.drawable.newback320)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback320), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback320), 0, 0, null); 
				}
			}		

			else if (screenWidth == 600) {
				if (_bitmapCache.get(R.drawable.newback600)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback600), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback600), 0, 0, null); 
				}
			}
			
			else if (screenWidth == 540) {
				if (_bitmapCache.get(R.drawable.newback540)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback540), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback540), 0, 0, null); 
				}
			}
			
			else if (screenWidth == 580) {
				if (_bitmapCache.get(R.drawable.newback580)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback580), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback580), 0, 0, null); 
				}
			}
		
			else if (screenWidth >=800 && screenWidth <1200 && screenWidth != 1080) {
				if (_bitmapCache.get(R.drawable.newback800)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback800), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback800), 0, 0, null); 
				}
			}
		
			else if (screenWidth == 1080) {
				if (_bitmapCache.get(R.drawable.newback1080)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback1080), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback1080), 0, 0, null); 
				}
			}
			
			else if (screenWidth >= 1200 && screenWidth < 1600) {
				if (_bitmapCache.get(R.drawable.newback1200)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback1200), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback1200), 0, 0, null); 
				}
			}
			
			else if (screenWidth == 1600) {
				if (_bitmapCache.get(R.drawable.newback1600)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback1600), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback1600), 0, 0, null); 
				}
			}
		
			else if (screenWidth == 720) {
				if (_bitmapCache.get(R.drawable.newback720)!=null)
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback720), 0, 0, null); 
				else {
					fillBitmapCache();
					canvas.drawBitmap(_bitmapCache.get(R.drawable.newback720), 0, 0, null); 
				}
			}
		
			else
				canvas.drawBitmap(_bitmapCache.get(R.drawable.newback), 0, 0, null);	
			
			// Each column is drawn at x = newZero plus its index times pngSize, and each piece at
			// its own Ypos, so falling pieces move only vertically. On 480 column 4 is drawn at x
			// = 16 + 3 x 64 = 208. Pieces later in a list are drawn over earlier ones.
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
			
			// Widths below 400, 320 and 240 among those Grid knows, place the score relative to
			// the tile size, so 320 puts it at (66, 342). The listed widths use set coordinates,
			// and every other width, 480 included, uses the last branch.
			if (screenWidth < 400) {
				paint.setTextSize(20);
				canvas.drawText("" + df.format(score), newZero + 60,pngSize * 8-10, paint);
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
				paint.setTextSize(60);
				canvas.drawText("" + df.format(score), 250, 1286, paint);
			}
		
			else if (screenWidth == 1600) {
				paint.setTextSize(60);
				canvas.drawText("" + df.format(score), 360, 1710, paint);
			}
			else {
				paint.setTextSize(30); 
				canvas.drawText("" + df.format(score), 105, 516, paint);
			}
		
		
			// The swipe preview follows the same width rules as the score, one line lower and in
			// magenta.
			paint2.setColor(Color.MAGENTA); 
			if (screenWidth < 400) {
				paint2.setTextSize(20);
				canvas.drawText("" + df.format(currentSwipe), newZero +122,pngSize * 9-25, paint2);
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
			// On small widths the time sits near the right edge; on 320 that is x = 44 x 6 + 11 =
			// 275, y = 344.
			if (screenWidth < 400) {
				paint3.setTextSize(18);
				canvas.drawText("" + df2.format(timeLeft), pngSize*5+pngSize+11,pngSize * 8-8, paint3);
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
				// The level is printed as the number followed by /10, under the same width rules.
				canvas.drawText("" + (currentLevel) + "/10", pngSize*5+50,pngSize * 9-25, paint4);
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
		
			// The popup drawn is _popUps[popNum] at alpha popAlpha. Widths without their own
			// position use x = pngSize + 26 and y = popY, which is (90, 200) on 480.
			if (pop == true) {
			
			Bitmap bm = _popUps.get(popNum).getBitmap();
			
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
					canvas.drawBitmap(bm, pngSize+26, popY, paint5);
				}

			}
				
		}
		
	}

	
	/**
	 * Static: recycles the popup images and the fallback-size piece, highlight and background
	 * images, freeing their pixel memory. A recycled bitmap cannot be drawn again, and the entries
	 * stay in the map, so onDraw's refill on a missing image does not replace them; call it only
	 * once the board is no longer drawn.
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


	/**
	 * Size and format changes are ignored; every layout value comes from the screenWidth set
	 * before construction.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}


	// SURFACE HANDLING --------------------------------------------
	public void surfaceCreated(SurfaceHolder holder) {
		// start a new game thread if the old one is not running
		if (!_thread.isAlive()) {
			// The constructor's thread was never started, so the first surface replaces it here; a
			// Java thread cannot be started twice, which is why a fresh one is made each time.
			_thread = new CandySwipeThread(this);
			_thread.setRunning(true);
			_thread.start();
		}
		// replace the timer thread if the old one is not running

		if (!_timerThread.isAlive()) {
			// The clock thread follows the same rule as the game loop thread.
			_timerThread = new TimerThread(this);
			_timerThread.setRunning(true);
			_timerThread.start();
		}
		

		// A new pool is built on every creation, because surfaceDestroyed releases the previous
		// one, and every clip is loaded again. SoundPool.load returns at once and loads in the
		// background, so a clip played before its load has finished is not heard.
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
	 * Stops both loops, waits for them to end, then silences the countdown and releases the sound
	 * pool; surfaceCreated rebuilds all three.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		// Clears the pause flag held by CandySwipeGame.
		CandySwipeGame.isPaused = false;

		_thread.setRunning(false);

		_timerThread.setRunning(false);

		// wait until both threads have ended
		while (retry) {
			// An interrupt makes the loop try both joins again; joining a thread that has already
			// ended returns at once.
			try {
				_thread.join();
				_timerThread.join();
				retry = false;
			} catch (InterruptedException e) {

			}

		}
		Log.i("thread", "Thread terminated...");
		// The countdown loop is stopped before release, and ticking is cleared so that timer can
		// start it again in the next pool.
		_soundPool.stop(playTimer);
		ticking = false;
		_soundPool.release();

	}
}
