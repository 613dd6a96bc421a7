/*
 * Shows a quit-confirmation overlay and handles its touches. drawexitbutton dims the screen with a
 * translucent fill, draws two button bitmaps centred horizontally at 35% and 50% of display
 * height, then calls quiteTextDraw for the prompt and button labels. exitTouch rebuilds the same
 * two rectangles to hit-test touches, so the geometry in both methods has to stay in step.
 * exitTouch writes the pressed flags on touch down, and drawexitbutton reads them on the next
 * frame to pick the pressed bitmap. Lifting on OK leaves the page and exits the activity; lifting
 * on Cancel returns to the home page.
 */
package com.calretia.duckhunting;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class QuitePage {
	Paint pp = new Paint();
	Paint wspp = new Paint();
	Paint ppaint = new Paint();
	Paint stpaint = new Paint();
	Rect ok, cancle;
	/**
	 * Last touch coordinates, overwritten on every down and up event seen by exitTouch.
	 */
	int x = 0, y = 0;

	/**
	 * Set on ACTION_DOWN inside the OK rectangle and cleared on the next ACTION_UP; while true,
	 * the OK button draws menubar1 instead of menubar.
	 */
	boolean isOkBtnPressed = false;
	boolean isCancleBtnPressed = false;

	public void drawexitbutton(Canvas canvas) {

		ppaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.strokeColor));
		// Alpha 220 of 255 leaves whatever was drawn before this faintly visible through the
		// full-screen rectangle.
		ppaint.setAlpha(220);

		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2);
		stpaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.paincolor));
		stpaint.setColor(Color.BLUE);

		canvas.drawRect(
				new RectF(0, 0, (int) ApplicationView.displayW,
						(int) ApplicationView.displayH), ppaint);

		// Centres the button: a displayW of 800 and a 300-wide menubar give a left edge of 400 -
		// 150 = 250.
		float buttonLeft = ApplicationView.displayW * (.50f);
		buttonLeft = buttonLeft - LoadImage.menubar.getWidth() * (.50f);
		if (!isOkBtnPressed) {
			// The destination height is 70% of the bitmap height, so the image is squashed
			// vertically; with displayH 480 and a 100-tall bitmap, the OK button spans y 168 to
			// 238.
			canvas.drawBitmap(
					LoadImage.menubar,
					new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar
							.getHeight()), new Rect((int) buttonLeft,
							(int) (ApplicationView.displayH * (0.35)),
							(int) (buttonLeft + LoadImage.menubar.getWidth()),
							(int) (ApplicationView.displayH * (0.35)
									+ LoadImage.menubar.getHeight() * (0.7))),
					null);
		} else {
			canvas.drawBitmap(
					LoadImage.menubar1,
					new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar
							.getHeight()), new Rect((int) buttonLeft,
							(int) (ApplicationView.displayH * (0.35)),
							(int) (buttonLeft + LoadImage.menubar.getWidth()),
							(int) (ApplicationView.displayH * (0.35)
									+ LoadImage.menubar.getHeight() * (0.7))),
					null);
		}

		// Cancel sits at 50% of the height, which is y 240 to 310 for the same sizes, just below
		// OK.
		if (!isCancleBtnPressed) {
			canvas.drawBitmap(
					LoadImage.menubar,
					new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar
							.getHeight()),
					new Rect((int) buttonLeft,
							(int) (ApplicationView.displayH * (0.50)),
							(int) (buttonLeft + LoadImage.menubar.getWidth()),
							(int) (ApplicationView.displayH * (0.50)
									+ LoadImage.menubar.getHeight() * (0.7))),
					null);
		} else {
			canvas.drawBitmap(
					LoadImage.menubar1,
					new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar
							.getHeight()),
					new Rect((int) buttonLeft,
							(int) (ApplicationView.displayH * (0.50)),
							(int) (buttonLeft + LoadImage.menubar.getWidth()),
							(int) (ApplicationView.displayH * (0.50)
									+ LoadImage.menubar.getHeight() * (0.7))),
					null);
		}

		// The labels are drawn last so they sit on top of the button bitmaps.
		quiteTextDraw(canvas);

	}

	/**
	 * Each string is drawn twice at the same spot, first with the stroked pp as an outline and
	 * then with the filled white wspp over it. It is centred on xpos by subtracting half its
	 * measured width.
	 */
	public void quiteTextDraw(Canvas canvas) {
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.strokeColor));
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setTypeface(AppActivity.text);
		pp.setTypeface(AppActivity.text);
		wspp.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.white));
		float xpos = (ApplicationView.displayW) * .50f;

		// The smaller size is applied only to prompts longer than 18 characters; shorter prompts
		// keep whatever size the paints already hold, which from the second frame on is the
		// displayH/22 set below.
		if (ApplicationView.ctx.getString(R.string.wanttoquite).length() > 18) {
			pp.setTextSize((ApplicationView.displayH / 32));
			wspp.setTextSize((ApplicationView.displayH / 32));
		}
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.wanttoquite),
				(float) (xpos - pp.measureText(ApplicationView.ctx
						.getString(R.string.wanttoquite)) * .50),
				(float) (ApplicationView.displayH * (.25)), pp);
		canvas.drawText(
				ApplicationView.ctx.getString(R.string.wanttoquite),
				(float) (xpos - wspp.measureText(ApplicationView.ctx
						.getString(R.string.wanttoquite)) * .50),
				(float) (ApplicationView.displayH * (.25)), wspp);

		// With displayH 480, the label baselines at 42% (201.6) and 57% (273.6) fall inside the OK
		// (168 to 238) and Cancel (240 to 310) buttons.
		wspp.setTextSize((ApplicationView.displayH / 22));
		pp.setTextSize((ApplicationView.displayH / 22));
		canvas.drawText(ApplicationView.ctx.getString(R.string.ok),
				(float) (xpos - pp.measureText(ApplicationView.ctx
						.getString(R.string.ok)) * .50),
				(float) (ApplicationView.displayH * (.42)), pp);
		canvas.drawText(ApplicationView.ctx.getString(R.string.ok),
				(float) (xpos - wspp.measureText(ApplicationView.ctx
						.getString(R.string.ok)) * .50),
				(float) (ApplicationView.displayH * (.42)), wspp);

		canvas.drawText(ApplicationView.ctx.getString(R.string.cancle),
				(float) (xpos - pp.measureText(ApplicationView.ctx
						.getString(R.string.cancle)) * .50),
				(float) (ApplicationView.displayH * (.57)), pp);
		canvas.drawText(ApplicationView.ctx.getString(R.string.cancle),
				(float) (xpos - wspp.measureText(ApplicationView.ctx
						.getString(R.string.cancle)) * .50),
				(float) (ApplicationView.displayH * (.57)), wspp);
	}

	/**
	 * Always returns true. It recomputes the button rectangles from the current display and bitmap
	 * sizes on every event, so they match what drawexitbutton last drew.
	 */
	public boolean exitTouch(MotionEvent me) {
		try {
			float buttonLeft = ApplicationView.displayW * (.50f);
			buttonLeft = buttonLeft - LoadImage.menubar.getWidth() * (.50f);

			ok = new Rect((int) buttonLeft, (int) (ApplicationView.displayH * (0.35)),
					(int) (buttonLeft + LoadImage.menubar.getWidth()),
					(int) (ApplicationView.displayH * (0.35)
							+ LoadImage.menubar.getHeight() * (0.7)));
			cancle = new Rect((int) (buttonLeft),
					(int) (ApplicationView.displayH * (0.50)),
					(int) (buttonLeft + LoadImage.menubar.getWidth()),
					(int) (ApplicationView.displayH * (0.50)
							+ LoadImage.menubar.getHeight() * (0.7)));

			// A press only marks a button; nothing runs until the finger lifts.
			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				x = (int) me.getX();
				y = (int) me.getY();
                if(ok.contains(x, y)){
                    isOkBtnPressed = true;
                } else if(cancle.contains(x, y)) {
                    isCancleBtnPressed = true;
                }
            }

			if (me.getAction() == MotionEvent.ACTION_UP) {

				x = (int) me.getX();
				y = (int) me.getY();
                
                // Clears whichever pressed flag is set, checking OK first, so the normal bitmap
                // returns on the next frame.
                if (isOkBtnPressed) {
                    isOkBtnPressed = false;
                } else if (isCancleBtnPressed) {
                    isCancleBtnPressed = false;
                }

                // The action depends on where the finger lifts, not where it went down, so a press
                // that starts on OK and lifts on Cancel cancels.
                if (ok.contains(x, y)) {
                    // Leaves the quit page, then casts ctx to AppActivity to call exit(); the cast
                    // requires ctx to be an AppActivity.
                    ApplicationView.isexitpage = false;
                    ((AppActivity)ApplicationView.ctx).exit();
	            } else if (cancle.contains(x, y)) {
                    // Cancel switches from the quit page to the home page and then calls
                    // AppActivity.showInterstitial.
                    ApplicationView.isexitpage = false;
                    ApplicationView.ishomepage = true;
                    AppActivity.showInterstitial();                    
                }
			}

		} catch (Exception e) {

		}

		return true;
	}


}
