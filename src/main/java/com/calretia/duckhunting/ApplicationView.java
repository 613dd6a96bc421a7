/*
 * Runs the duck-shooting game on a SurfaceView and routes drawing and touch input to whichever
 * page the static flags select: home, play, exit, option or setting. While playing, gamePlay calls
 * render, which draws the background, ducks, bow and arrow. Unless the back-button overlay is up,
 * render then calls update for the arrow and hit tests, and it spawns ducks and plays the burst
 * animation. Touches inside the bow area aim the bow, and a release fires the arrow. Arrows, hits
 * and the level-failed state live in fields that the update, touch and reset code all share.
 */
package com.calretia.duckhunting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

@SuppressWarnings("unused")
public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {

	static Context ctx;

	/**
	 * Set to true when gamePlay sees a failed level, and cleared again by resetGameLevel.
	 */
	static boolean backmove = false;
	AppThread thread = new AppThread();

	public static float		displayW;
	public static float		displayH;
	Rect boardRect;

	LoadImage loadImage = new LoadImage();
	MainPage hp = new MainPage();
	QuitePage epo = new QuitePage();
	SettingPage	sp			= new SettingPage();
	DrawString	dt	= new DrawString();
	private int		arrowSoundID;
	private Background background;
	private Bow bow;
	private Arrow				arrow;

	static boolean				isSoundOn							= true;
	static int															bannerId;
	private int												backgroundSoundId;
	static boolean isPlayingMode, isSettingPage;

	
	int											count							= 0;
	/**
	 * Shots left: decremented on release, given back on a hit by a flying arrow, and reset to 3 by
	 * resetGameLevel.
	 */
	public static int arrowsNum = 3;
	
	/**
	 * render applies this scale and offset, and onTouchEvent divides them back out. The defaults
	 * leave both unchanged.
	 */
	private float canvasScale = 1;
	private float canvasX = 0;
	private float canvasY = 0;	
	private boolean			isPathDotBig					= false;
	private int									score							= 0;
	private boolean						isBrustShow						= false;
	private ScorePlusText	scorePlusText;
	
	Canvas playCanvas;
	int counter=0;
	Paint p = new Paint();
	ArrayList<Duck> ducks= new ArrayList<Duck>();
	int spawnCounter=0;
	public static float		blockH;
	public static float		blockW;
	public static int				ducksHit;
	Options	op;
	public static SurfaceHolder				mSurfaceHolder;
	static boolean										isRetryBtnPressed	= false;
	static boolean										isNextBtnPressed	= false;

	public ApplicationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		getHolder().addCallback(this);
		setFocusable(true);
		// This runs before init, which reads LoadImage's static bitmaps. Blocks are square at one
		// eleventh of the screen height, so a 1080-pixel height gives 98.18.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		displayW = metrics.widthPixels;
		displayH = metrics.heightPixels;
		ishomepage = true;
		blockW = displayH / 11;
		blockH = blockW;
		paint = new Paint();
		paint.setColor(Color.parseColor("#CD5C5C"));
		loadImage.loadBitmap(context);
		init(ctx);
		sound_initialization();
		lf = new LevelFailed();
		bp = new BackButtonPress();
		op = new Options();
		createDuck();
	}

	private void init(Context context) {
		ctx = context;
		getHolder().addCallback(this);
		background = new Background(new PointF(0,0), LoadImage.levelpage);
		bow = new Bow(new PointF(displayW *0.15f, displayH*0.8f), LoadImage.bowImage);
		arrow = new Arrow(new PointF(displayW *0.15f, displayH*0.8f), LoadImage.arrowImage);
		// The bow link must be set before positionAccordingBow, which reads the bow's angle and
		// thread point.
		arrow.bow = bow;
		
		arrow.positionAccordingBow();
		bow.resetForNewShoot();
		// status 0 lets the arrow settle on the bow on its first update
		arrow.setStatus(0);
		isPathDotBig = false;
		// A pool of at most three streams. The returned ids are kept for later play calls.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		targetHitSoundID = soundPool.load(context, R.raw.cropdie, 1);
		arrowSoundID = soundPool.load(context, R.raw.arrowsound, 1);
		backgroundSoundId = soundPool.load(context, R.raw.cropfly, 1);
	}

	private void sound_initialization() {
		// Silent and vibrate modes mute the game and normal mode unmutes it. Any other mode leaves
		// isSoundOn as it was.
		if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			isSoundOn = false;
		}
		if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			isSoundOn = false;
		}
		if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			isSoundOn = true;
		}
	}
	

	/**
	 * Called once per frame by gamePlay, and count is its frame counter. Drawing always happens,
	 * but game logic is skipped while the back-button overlay is shown, which freezes play.
	 */
	protected void render(Canvas canvas) {
		count++;
		if (canvas != null) {
			canvas.scale(canvasScale, canvasScale);
			canvas.translate(canvasX, canvasY);
			canvas.clipRect(new Rect(0, 0, (int) displayW, (int) displayH));
			background.draw(canvas);
			
			playCanvas = canvas;
			for(int i=0;i<ducks.size();i++){
				ducks.get(i).draw(playCanvas);
			}
			bow.draw(canvas);
			arrow.draw(canvas);
			
			if (isBackButtonPress == false) {
				update();
			
				
				if (isSoundOn) {
					// Plays on frames 1, 151, 301 and so on, at 1.5x rate with one extra loop.
					if (count % 150 == 1) {
						soundPool.play(backgroundSoundId, 1, 1, 0, 1, 1.5f);
					}
				}
				if (isBrustShow) {
					// duckbrust is a strip of totalFrame frames side by side. With a 700-pixel
					// strip each frame is 100 wide, so frame 2 reads x 200 to 300, drawn centred
					// on the hit point.
					canvas.drawBitmap(
							LoadImage.duckbrust,
							new Rect(framecount
									* (LoadImage.duckbrust.getWidth() / totalFrame),
									0, (framecount + 1)
											* (LoadImage.duckbrust.getWidth() / totalFrame),
									LoadImage.duckbrust.getHeight()),
							new Rect((int) (brustX - (LoadImage.duckbrust.getWidth()
									/ totalFrame / 2)),
									(int) (brustY - (LoadImage.duckbrust
											.getHeight() / 2)), (int) brustX
											+ (LoadImage.duckbrust.getWidth()
													/ totalFrame / 2),
									(int) brustY
											+ (LoadImage.duckbrust
													.getHeight() / 2)), null);
					// Steps the frame every third render, so the 7 frames last about 21 frames
					// before the burst hides and resets.
					if (count % 3 == 0) {
						if (framecount < totalFrame - 1) {
							framecount++;
						}
						else {
							isBrustShow = false;
							framecount = 0;
						}
					}
				}
				
				// Every 120 frames the newest duck is activated.
				if (count % 120 == 1 && ducks.size()>0 ) {
					ducks.get(ducks.size() - 1).isActive = true;
					isThrough = true;
				}
				
				if(ducks.size()>0 ){
					// createDuck is asked for a new duck once the newest has moved left of 85% of
					// the width. createDuck does not add one on every call.
					if(ducks.get(ducks.size()-1).x_cor < displayW*0.85 && !isLevelFailed){
						createDuck();
					}
				}
				
				if(ducks.size()==0 && !isLevelFailed){
					createDuck();
				}
					/*FOR IMPACT OF DUCK HITS WITH THE ARROW*/
				for(int count=0;count<slicelist.size();count++){
					slicelist.get(count).paintBox1(playCanvas);
				}
						
			}
		}
	}
	int					totalFrame						= 7;
	private boolean						duckShooted					= false;
	int framecount = 0;
	/**
	 * Moves the arrow, tests it against each duck and re-arms it once it leaves the screen. Only
	 * the arrow's position point is hit-tested against duckRect.
	 */
	public void update() {
		if (isGameOver == false) {
			if (duckShooted == false) {
				arrow.update();
			}
			PointF arrowPosition = arrow.getPosition();
			float preAngle = arrow.getPreAngle();
			int i = 0;
			if (!duckShooted) {
				for (i = 0; i < ducks.size(); i++) {

					if (ducks.get(i).duckRect != null
							&& ducks.get(i).duckRect.contains(
									(int) arrowPosition.x, (int) arrowPosition.y)) {
						// The arrow's angle was just recomputed from its velocity, so the angle
						// from before that step is put back.
						arrow.setAngle(preAngle);
						duckShooted = true;
						
						// Only a flying arrow counts a hit and sets the burst position. The same
						// status check below gives back the shot.
						if (arrow.getStatus() == Arrow.STATE_MOVING) {
							ducksHit++;
							brustX = arrow.getPosition().x;
							brustY = arrow.getPosition().y;
							isBrustShow = true;
						} 
						// A duck with index 6 fails the level instead of breaking apart. Other
						// ducks add two break animations to slicelist.
						if(ducks.get(i).index != 6){
							DuckBreakkAnimation slice1 = new DuckBreakkAnimation((int)brustX,(int)brustY,1,LoadImage.duckhunt);
							slicelist.add(slice1);
							Bitmap bm = Bitmap.createBitmap(LoadImage.duckbrust, (int)(displayW * 0.14f * 0),0, (int)(displayW * 0.14f),(int)(displayW * 0.107f));
							DuckBreakkAnimation slice = new DuckBreakkAnimation((int)brustX,(int)brustY,1,bm);
							slicelist.add(slice);
						}
						else{
							isLevelFailed = true;
						}
						
						if (arrow.getStatus() == Arrow.STATE_MOVING) {
							arrowsNum++;
						}
						
						ducks.remove(i);
						// Steps back so the duck that moved into slot i is not skipped.
						i--;
						

						if (isSoundOn) {
							soundPool.play(targetHitSoundID, 1, 1, 0, 0, 1.5f);
						}
					}
				}
			}

			// getPosition returns the arrow's own PointF. Every fifth update after a hit this
			// moves the arrow past the right edge, which triggers the re-arm below.
			if (duckShooted == true) {
				counter++;
				if(counter % 5 ==0){
					arrowPosition.x = displayW + 10;
				}
			}
			// Off screen, the arrow goes back on the bow if shots remain. duckShooted is cleared
			// only after that re-arm. With no shots left and no re-arm, the level fails.
			if (arrowPosition.x > displayW || arrowPosition.y > displayH||arrowPosition.y < 0) {
				if(arrowsNum > 0){
				arrow.setStatus(Arrow.STATE_ON_BOW);
				arrow.positionAccordingBow();
				}
				if(duckShooted && arrow.getStatus() == Arrow.STATE_ON_BOW){
					duckShooted =false;
				}
				else if(arrowsNum == 0){
					isLevelFailed = true;
				}
				
			}
		}
	}

	private void gameOver() {
		isLevelFailed = true;
		thread.setRunning(false);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	static Random random = new Random();
	
	public void surfaceCreated(SurfaceHolder holder) {
		// Each new surface gets a new AppThread, because a Java thread can be started only once.
		thread = new AppThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			// Home page and play are exclusive, while the exit, option and setting pages draw on
			// top. Any exception thrown while drawing is swallowed.
			if (ishomepage) {
				hp.homepagedraw(canvas);
			} else if (isPlayingMode) {
				
				// The reset flag is consumed once, just before the first play frame after it is
				// set.
				if (resetGameLevel == true) {
					resetGameLevel = false;
					resetGameLevel();
				}
				gamePlay(canvas);
			}

			if (isexitpage) {
				epo.drawexitbutton(canvas);
			}

			if (isOptionPage) 
				op.drawOptionPage(canvas);
			
			if (isSettingPage) {
				sp.settingpageDraw(canvas);
				
			}
				
		} catch (Exception e) {

		}
	}

	public static float x_cor;
	public static float y_cor = 0;
	int angleStart=110;
	int angleRandom = 50;
	int speed =80;
	/**
	 * Draws the play frame and level text, then the failure dialog or the back-button overlay. The
	 * back-button overlay also turns off the touch handling it gates.
	 */
	public void gamePlay(Canvas canvas) {
		render(canvas);
		dt.drawlevelandmovetext(canvas);

		if (isLevelFailed == true) {
			
			backmove = true;
			isUpdate = false;
			lf.onlevelFailed(canvas);
		}
		if (isBackButtonPress) {
			isTouchEnable = false;
			bp.drawbutton(playCanvas);
		}
	}

	private void createDuck() {
		try {

			spawnCounter++;
			// spawnCounter picks the spawn. At 0 mod 3 a duck starts at the top between 50% and 90% of
			// the width. At 1 mod 3 it starts at the right edge. At 2 mod 3 none spawns unless the
			// 8-rule applies.
			if (spawnCounter % 3 == 0) {
				// With a 1920-pixel width this duck starts at x 960 to 1727. With the default
				// angles the fourth argument is 100 to 149.
				Duck d = new Duck(displayW*0.5f
						+random.nextInt((int)(displayW*0.4f)), 0,
						random.nextInt(5), random.nextInt(angleRandom)+angleStart-10, random.nextInt(60)
								+ speed, false,
						displayH*0.7f
								+random.nextInt((int)(displayH*0.3f)));
				ducks.add(d);

			}
			else if(spawnCounter % 3 == 1){
				Duck d = new Duck(displayW, displayH*0.15f
						+ random.nextInt((int)(displayH*0.5f)),
						random.nextInt(5), random.nextInt(angleRandom)+angleStart-20, random.nextInt(60)
								+ speed, false,
						displayH*0.6f
								+ random.nextInt((int)(displayH*0.4f)));
				ducks.add(d);
			}
			// The index-6 duck spawns near the top. At spawnCounter = 24 both rules match and two
			// ducks are added.
			if (spawnCounter % 8 == 0) {
				Duck d = new Duck(displayW, displayH*0.02f
						+ random.nextInt((int)(displayH*0.25f)),
						6, random.nextInt(angleRandom)+angleStart, random.nextInt(60)
								+ speed, false,
						displayH*0.4f
								+ random.nextInt((int)(displayH*0.6f)));
				ducks.add(d);

			}
			// Drops any duck outside the screen, stepping dc back after each removal so no
			// neighbour is skipped.
			for(int dc = 0;dc<ducks.size();dc++){
				if((ducks.get(dc).y_cor<0)
			|| (ducks.get(dc).y_cor>displayH)
			|| (ducks.get(dc).x_cor<=0 || ducks.get(dc).x_cor > displayW)){
					ducks.remove(dc);
					dc--;
				}
			}
		} catch (Exception e) {
			System.out.println("Eception");
		}
	}

	/**
	 * The overlay pages take touches in order: exit, setting, option, home, then the back button.
	 * Play-mode aiming below still runs unless the back button is pressed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (isexitpage) {
			epo.exitTouch(event);
		}

		else if (isSettingPage) {
			sp.settingtouch(event);
		}

		else if (isOptionPage) {
			op.optionTouch(event);
		}

		else if (ishomepage) {
			hp.homeTouch(event);
		}
		else if (isBackButtonPress) {
			bp.backtouch(event);
		}
		// Down and up coordinates are recorded and passed to the level-failed dialog while it is
		// shown.
		if (isTouchEnable == true) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN: {
				downX = (int) event.getX();

				downY = (int) event.getY();
				if (backmove == false) {

					downX = (int) event.getX();

					downY = (int) event.getY();

				}

				if (isLevelFailed) {

					lf.onTouchDown(downX, downY);
				}
			}
				break;

			case MotionEvent.ACTION_MOVE:

				if (backmove) {

				}

				break;

			case MotionEvent.ACTION_UP:

				upX = (int) event.getX();

				upY = (int) event.getY();

				if (backmove) {

				}

				if (isLevelFailed) {
					lf.onTouchUp(upX, upY);
				}

				break;
			}
		}
		
		if (!isBackButtonPress ) {
			if(isPlayingMode){
				// Maps the screen point into canvas space by removing the offset and scale.
				float x = (event.getX() - canvasX) / canvasScale;
				float y = (event.getY() - canvasY) / canvasScale;
					int action = event.getAction();
				
						// Down or move inside the zone aims the bow: x from 0 to the bow's right
						// edge, y below half the bow's height. Returning here keeps these actions
						// out of the release branch.
						if (action != MotionEvent.ACTION_UP 
								&& action != MotionEvent.ACTION_CANCEL
								&& (x > 0 && x < bow.getPosition().x+ LoadImage.bowImage.getWidth() && y > bow.getPosition().y / 2)) {					
							if (arrow.getStatus() == Arrow.STATE_ON_BOW) {
								bow.rotateAndStretch(x, y);
								arrow.positionAccordingBow();							
							}
							return true;
						}					
						// Up or cancel inside the zone fires, but only if the arrow sits on the
						// bow. The speed comes from the bow's force before the bow is reset.
						if (action != MotionEvent.ACTION_DOWN
								&& action != MotionEvent.ACTION_MOVE
								&& (x > 0 && x < bow.getPosition().x+ LoadImage.bowImage.getWidth() && y > bow.getPosition().y / 2)) {
							if (arrow.getStatus() == Arrow.STATE_ON_BOW) {	
								arrow.setStatus(Arrow.STATE_MOVING);
								arrow.calculateAndSetSpeed(bow.getForce());
								bow.resetForNewShoot();
								arrowsNum--;
								isPathDotBig = false;														
								if (isSoundOn) {
									soundPool.play(arrowSoundID, 1, 1, 0,0, 1.5f);
								}						
							}
						}					
				
			}
			}
			// Every touch is consumed.
			return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		soundPool.release();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {

		boolean retry = true;
		// Stops the loop and waits for the thread to end, retrying the join if interrupted.
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}


	
	/**
	 * Starts at 15, so the first gameLevel call wraps it to 1.
	 */
	static int levelno = 15;
	private boolean isUpDown = false;
	static boolean	resetGameLevel	= false;

	public void gameLevel() {
		if (levelno == 15) {
			levelno = 1;
		}
	}

	/**
	 * From level 14 this reaches 15 and may raise AppActivity.gameLevel. gameLevel then wraps it
	 * to 1.
	 */
	public void nextLevel() {
		levelno = levelno + 1;
		if (levelno > AppActivity.gameLevel) {
			AppActivity.gameLevel = AppActivity.gameLevel + 1;
		}
		gameLevel();
	}

	private void resetGameLevel() {
		// Restores three shots and an empty sky, and narrows spawn angles to 130 plus 0 to 19. The
		// best ducksHit is saved before the count is zeroed.
		gameLevel();
		arrowsNum = 3;
		ducks.clear();
		
		/*parameter initializetion*/
		angleStart=130;
		angleRandom = 20;
		
		isBackButtonPress = false;
		
		if (AppActivity.highestDucksHit  < ducksHit) {
			AppActivity.highestDucksHit = ducksHit;
		}
		ducksHit = 0;
		
		isLevelFailed = false;
		islevelCleared=false;
		isUpdate = true;
		isTouchEnable = true;
		backmove = false;
	}

	public void cleanUp() {
		// Returns to the home page while holding the holder's lock. This does nothing if no holder
		// is set.
		if(mSurfaceHolder != null){
		synchronized(mSurfaceHolder){
		isPlayingMode = false;
		ishomepage = true;
		}
		}
	}
	private int												targetHitSoundID;
	private SoundPool							soundPool;
	float 		brustX, brustY;
	/**
	 * A static list shared across instances. Each hit on a non-index-6 duck adds two entries, and
	 * render draws them all.
	 */
	public static ArrayList<DuckBreakkAnimation> slicelist = new ArrayList<DuckBreakkAnimation>();
	private boolean isGameOver = false;
	static boolean					isUpdate				= true;

	Paint paint;
	public static boolean				isThrough;
	public static boolean				isTouchEnable		= true;

	public static float					imageWidth;
	public static float					imageHeight;
	public static boolean						isActive;
	static boolean isMenuBtnPressed,
			isResetButton, isBackButtonPress;

	static int	total_score;
	static int	jumpCounter;
	static int													totalCointCollected;
	static int					moves;


	static int	dY;
	static boolean	isReset;

	static boolean				islevelCleared;
	LevelFailed lf;
	BackButtonPress bp;
	static boolean goToNextLevel ;
	static boolean	isOptionPage;
	static boolean	isLevelFailed;
	static boolean isexitpage;
	static boolean ishomepage;
	/*VARIABLES FOR TOUCH*/
	static int downX;
	static int downY;
	static int upX;
	static int upY;
	float down_x, down_y;
	float up_x, up_y;
	static int distance;
	static boolean isNextPageAnimation = false;
	private AppActivity appActivity;
	Duck specialDuck;
	int temp = 0;
}
