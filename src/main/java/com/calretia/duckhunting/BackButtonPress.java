/*
 * Pause overlay for play stopped by Back: it reuses LevelFailed's panel and button layout, with
 * Play on the left and Home on the right. The press state lives in ApplicationView's flags, so
 * drawbutton shows the held image of a button, and a release over Play clears the pause and turns
 * touch back on.
 */
package com.calretia.duckhunting;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * The pause overlay that Back opens during play: go on playing, or go home.
 */
public class BackButtonPress {

	public void drawbutton(Canvas canvas) {
		LevelFailed.drawPanel(canvas, "Paused");
		LevelFailed.drawButton(canvas, ApplicationView.isNextBtnPressed ? LoadImage.play1 : LoadImage.play,
				LevelFailed.leftButton(LoadImage.play));
		LevelFailed.drawButton(canvas, ApplicationView.isMenuBtnPressed ? LoadImage.home1 : LoadImage.home,
				LevelFailed.rightButton());
	}

	public boolean backtouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Down only records which button is held; the action happens on release, and only if
			// the release lands over a button.
			ApplicationView.isNextBtnPressed = LevelFailed.leftButton(LoadImage.play).contains(x, y);
			ApplicationView.isMenuBtnPressed = LevelFailed.rightButton().contains(x, y);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ApplicationView.isNextBtnPressed = false;
			ApplicationView.isMenuBtnPressed = false;
			if (LevelFailed.leftButton(LoadImage.play).contains(x, y)) {
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
			} else if (LevelFailed.rightButton().contains(x, y)) {
				LevelFailed.goHome();
			}
		}
		// Returns true for every event, whether or not it hit a button.
		return true;
	}
}
