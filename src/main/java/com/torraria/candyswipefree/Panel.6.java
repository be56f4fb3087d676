package com.torraria.candyswipefree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class Panel extends SurfaceView implements SurfaceHolder.Callback 
{
	  public static String diff;
	  public static float levelVol = 0.5F;
	  public static float timeVol = 0.3F;
	  public static float hintVol = 1.0F;
	  public static float gameoverVol = 0.5F;
	  public static int myMute = 0;
	  public static int endScore = 0;
	  public static boolean paused = false;
	  public int _playbackTimer = 3;
	  public int _playbackLevelup = 5;
	  public int _playbackGameOver = 6;
	  public int _playbackHint = 8;
	  public boolean ticking = false;
	  int playTimer = 0;
      public int popNum = 0;
      public boolean pop = false;
      public boolean pop1 = true;
      public boolean pop2 = true;

      public int score = 0;
      
      public int timeLeft = 100;
      public int maxTime = 100;
      public int friendsMode = 0;       //0 - single player, 1 - friends mode
      public boolean hintRead = false;
      public boolean gameover = false;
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
      
	  private static TimerThread _timerThread;
	  public SoundPool _soundPool;
	  public CandySwipeThread _thread;
	  static Context context;

/**
 * Called once per timer tick. It counts down, handles the hint, the ticking sound and the end of
 * the game, then grants at most one level-up.
 */
public void timer()
{
	// Bonus time can push timeLeft past maxTime, so it is clamped here before the decrement. For
	// example, 80 + 35 = 115 becomes 100 and then 99 on this call.
	if(timeLeft > maxTime-1)
		timeLeft = maxTime;
	if(timeLeft > 0) 
		--timeLeft;
	else 
		timeLeft = 0;
	// This fires only once per game because of hintRead. Starting from 100, timeLeft reaches 85 on
	// the 15th call.
	if (score < 25 && timeLeft == 85 && paused == false && hintRead == false)
	{
		_soundPool.play(_playbackHint, hintVol, hintVol, 0, 0, (float)1.0);
		Intent in2 = new Intent();
		in2.setClassName("com.torraria.candyswipefree", "com.torraria.candyswipefree.Hint"); 
	    ((Activity) context).startActivity(in2);
	    // paused is static, so the hint pause is seen by every Panel.
	    paused = true;
	    hintRead = true;
	}
	if(timeLeft > 0 && timeLeft < 20 && ticking == false){
		// A loop count of -1 repeats the sound until it is stopped. The stream ID is kept so line
		// 87 can stop it.
		playTimer = _soundPool.play(_playbackTimer, timeVol, timeVol, 0, -1, (float)1.0);
		ticking = true;
	}
	// This check runs after the start check, so muting stops the loop in the same tick. At exactly
	// 20 neither check applies, and the ticking stays as it was.
	if((timeLeft == 0 || timeLeft > 20 || myMute == 1) && ticking == true){
		_soundPool.stop(playTimer);
		ticking = false;
	}
	
	// Running out of time ends the game.
	if(timeLeft == 0){
		gameover = true;
		if(gameover){
			_soundPool.play(_playbackGameOver, gameoverVol, gameoverVol, 0, 0, (float)1.0);
			_timerThread.setRunning(false);
			_thread.setRunning(false);
			endScore = score;
			// The score is added first, so the table copied below already includes this game.
			HighScore hscr = new HighScore(context);
			//this line is for updating the highscores
			hscr.addScore(diff, score);
			// GameOver reads these static fields, so they must be filled before its activity is
			// started.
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
			if(score > hscr.getScore(9))
				GameOver.hs = true;
			// friendsMode 0 shows GameOver; friendsMode 1 shows GameOverFr, which also needs
			// myScore.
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
	// place of the game-over ones. The level chain below still runs on this call.
	if(score >=25000){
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
			if(score > hscr.getScore(9))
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
	// Because this is an else-if chain, at most one level is granted per tick. If the score jumps
	// past several thresholds, the levels are granted over the following ticks. Each level flag
	// stops its branch from firing twice.
	if(score > 2500 && !level2)
	{
		_soundPool.play(_playbackLevelup, levelVol, levelVol, 0, 0, (float)1.0);
		// Each level passes a smaller value to setTimeSpeed, from 1500 at level 2 down to 700 at
		// level 9.
		setTimeSpeed(1500);//reset time speed
		// This bonus can exceed maxTime; the clamp at line 67 trims it on the next call.
		timeLeft+=35;
		currentLevel = 2;
		// popNum follows the level number, and pop, pop1 and pop2 are all set again for the new
		// level.
		popNum = 2;
		pop = true;
		pop1 = true;
		pop2 = true;
		level2 = true;
	}
	else if(score > 5000 && !level3)
	{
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
		// From this level on, setTimeSpeed is called only at levels 15, 18 and 19, so the other
		// levels keep the previous value.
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

}
