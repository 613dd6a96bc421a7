/*
 * Shared base for the game tests. resetPages restores the static page flags and a seeded Random
 * before each test, start builds the activity, and the helpers drive the game by drawing frames on
 * one bitmap and sending touches at the screen places the game's own layout uses. Touches only
 * change state, so tap also draws one frame to let the page react before the next assertion.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game on an 800 x 480 landscape screen and plays it as a player would: frames drawn
 * on a bitmap, touches dispatched to the view. The game keeps its pages in statics, which outlive
 * a test, so each test starts from the home page's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameHarness {
	/**
	 * The screen size as floats, from the config qualifier; the tests' touch places are worked out
	 * from these.
	 */
	static final float W = 800, H = 480;
	AppActivity activity;
	ApplicationView view;
	Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

	@Before
	public void resetPages() {
		ApplicationView.isPlayingMode = ApplicationView.isOptionPage = ApplicationView.isSettingPage = false;
		ApplicationView.isexitpage = ApplicationView.isBackButtonPress = ApplicationView.isLevelFailed = false;
		Options.isAboutPage = Options.isHelpPage = false;
		Options.isOptionTouch = MainPage.isHomeTouch = true;
		AppActivity.highestDucksHit = 0;
		ApplicationView.isSoundOn = true;
		// A fixed seed makes whatever the view draws from it repeat in every run; GameLauncher
		// puts an unseeded one back.
		ApplicationView.random = new Random(1);
	}

	void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		view = (ApplicationView) activity.findViewById(R.id.appview);
	}

	/** Starts the game with its own render thread, drawing on the screen bitmap as its surface. */
	AppThread startRendering() {
		start();
		Canvas canvas = new Canvas(screen);
		// A SurfaceHolder whose lockCanvas always hands out the canvas over screen; every other
		// method, unlockCanvasAndPost included, does nothing and returns null.
		SurfaceHolder surface = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? canvas : null);
		AppThread thread = new AppThread(surface, view);
		thread.setRunning(true);
		thread.start();
		return thread;
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// A fresh Canvas each frame, drawn straight on the view, without the render thread or
			// its lock.
			view.onDraw(new Canvas(screen));
		}
	}

	void touch(int action, float x, float y) {
		// Down time, event time and meta state are all 0; sending it through dispatchTouchEvent
		// reaches the view's touch handling as a real event would.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Starts the game and taps Play. */
	void play() {
		start();
		frames(1);
		tapPlay();
	}

	void tapPlay() {
		// Play's centre as the home page lays it out: half the width, and 65% of the height plus
		// half the image's height.
		tap(W * .5f, H * .65f + LoadImage.play.getHeight() / 2);
	}

	/** Draws the bow from the touch at (dx, dy) off the bow and lets go there. */
	void shoot(float dx, float dy) {
		// The bow stands at 15% of the width and 80% of the height, so (−60, 60) pulls down and to
		// the left and aims up and right at 45°.
		float x = W * .15f + dx, y = H * .8f + dy;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A duck that flies after n frames. */
	Duck flyingAfter(int n) {
		frames(n);
		for (Duck duck : view.ducks) {
			if (duck.isActive) {
				return duck;
			}
		}
		throw new AssertionError("no duck flies");
	}

	/** Puts a flying duck that stands still where a level shot of a full draw meets it. */
	Duck duckInTheWay(int index) {
		// Speed 0 keeps it in place, and a turnY of H means it never climbs; it sits 80 px right
		// of and 40 px above the bow.
		Duck duck = new Duck(W * .15f + 80, H * .8f - 40, index, 120, 0, true, H);
		view.ducks.add(duck);
		frames(1);
		return duck;
	}

	@SuppressWarnings("unchecked")
	<T> T field(String name) throws Exception {
		java.lang.reflect.Field f = ApplicationView.class.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(view);
	}

	boolean played(int sound) throws Exception {
		// Reads the view's private soundPool and asks Robolectric's shadow whether that resource
		// was played.
		return shadowOf((SoundPool) field("soundPool")).wasResourcePlayed(sound);
	}
}
