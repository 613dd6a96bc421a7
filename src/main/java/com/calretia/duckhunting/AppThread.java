/*
 * Renders the view on its own thread: each pass locks the surface's canvas, draws under the
 * holder's monitor, posts the frame, then sleeps for whatever is left of the frame's time.
 * setRunning(false) ends the loop after the current pass, and callers join the thread to wait for
 * that.
 */
package com.calretia.duckhunting;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render thread: draws the view on its surface frame after frame at a steady rate.
 */
public class AppThread extends Thread {

	static final int FPS = 30;
	private SurfaceHolder surfaceHolder;
	private ApplicationView view;
	private volatile boolean running;

	public AppThread() {
	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView view) {
		this.surfaceHolder = surfaceHolder;
		this.view = view;
		// Published on the view so cleanUp can synchronize on the same holder that the loop draws
		// under.
		ApplicationView.mSurfaceHolder = surfaceHolder;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			Canvas canvas = surfaceHolder.lockCanvas();
			// A null canvas skips the draw, but the loop still paces itself and tries again next
			// pass.
			if (canvas != null) {
				try {
					// The same lock that cleanUp takes, so a page switch never lands mid-frame.
					synchronized (surfaceHolder) {
						view.onDraw(canvas);
					}
				} finally {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			// The budget is 1000 / 30 = 33 ms: a frame that took 10 ms sleeps 23 ms, and one over
			// budget starts the next frame at once.
			long wait = 1000 / FPS - (System.currentTimeMillis() - start);
			if (wait > 0) {
				try {
					sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
