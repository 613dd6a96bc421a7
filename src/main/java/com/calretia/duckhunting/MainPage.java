/*
 * Draws the home screen and turns touches on it into navigation flags that ApplicationView and
 * Options read. homepagedraw paints the background and the play and option buttons in their
 * pressed or released look, then calls menudraw to set up text paints. homeTouch rebuilds the
 * button rectangles from the same formulas, so the hit areas match what is drawn. ACTION_DOWN only
 * sets a flag that swaps in the highlighted bitmap, and the action happens on ACTION_UP. Both
 * methods read LoadImage's static bitmaps, so LoadImage.loadBitmap must have run first.
 */
package com.calretia.duckhunting;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class MainPage {

    /**
     * Press flags are set on ACTION_DOWN and cleared on ACTION_UP. homepagedraw uses
     * isPlay1BtnPressed and isOptionBtnPressesd to choose the highlighted bitmap.
     */
    boolean isPlayBtnPressed = false;
    boolean isPlay1BtnPressed = false;
    boolean isMoreBtnPressed = false;
    boolean isOptionBtnPressesd = false, isShareBtnPressed = false;
    /**
     * Scratch coordinates shared by drawing and touch handling. Each method recomputes them before
     * use, so the two can be called in any order.
     */
    int btnX, btnY, touchX, touchY;

    Rect play1;
    Rect moreapp;
    Rect option;
    Rect share;

    Paint pp = new Paint();
    Paint wspp = new Paint();

    /**
     * isHomeTouch gates homeTouch: while it is false, home-screen touches are ignored. Choosing
     * options sets it to false.
     */
    static boolean isHelpPage = false;
    static boolean isHomeTouch = true;
    static boolean isAboutPage = false;
    static boolean isOptionPage = false;

    int angle = 1, dist = 0;


    //Method For Draw HomePage

    public void homepagedraw(Canvas canvas) {

        canvas.drawBitmap(LoadImage.homebg, 0, 0, null);

        // Centres the play button. With displayW 1280 and a 153-pixel play bitmap, 640 - 76 = 564,
        // and at displayH 720 the top is at 468.
        btnX = (int) (ApplicationView.displayW * 0.5 - LoadImage.play.getWidth() / 2);
        btnY = (int) (ApplicationView.displayH * 0.65);

        if (!isPlay1BtnPressed) {
            canvas.drawBitmap(LoadImage.play, btnX, btnY, null);
        } else {
            canvas.drawBitmap(LoadImage.play1, btnX, btnY, null);
        }

        btnX = (int) (ApplicationView.displayW * 0.02);
        // The option button sits one icon height below 30% of the height, and dist pushes it down
        // a further half icon. At displayH 720 with a 96-pixel icon, 216 + 96 = 312, so it is
        // drawn at 360.
        btnY = (int) (ApplicationView.displayH * 0.3 + LoadImage.option.getHeight());

        dist = LoadImage.option.getHeight() / 2;

        if (!isOptionBtnPressesd) {
            canvas.drawBitmap(LoadImage.option, btnX, btnY + dist, null);
        } else {
            canvas.drawBitmap(LoadImage.option1, btnX, btnY + dist, null);
        }

        menudraw(canvas);
    }

    public boolean homeTouch(MotionEvent touch) {


        // These must match homepagedraw's formulas exactly, or the touchable area drifts away from
        // the drawn button.
        btnX = (int) (ApplicationView.displayW * 0.5 - LoadImage.play.getWidth() / 2);
        btnY = (int) (ApplicationView.displayH * 0.65);
        dist = 0;

        play1 = new Rect(btnX, btnY, btnX + LoadImage.play.getWidth(), btnY + LoadImage.play.getHeight());


        btnX = (int) (ApplicationView.displayW * 0.02);
        btnY = (int) (ApplicationView.displayH * 0.3 + LoadImage.option.getHeight());

        dist = LoadImage.option.getHeight() / 2;

        // Sized from moreapps, which LoadImage scales to the same square as option, so the
        // rectangle covers the drawn option icon.
        option = new Rect(btnX, btnY + dist, btnX + LoadImage.moreapps.getWidth(), btnY + dist + LoadImage.moreapps.getHeight());


        if (isHomeTouch) {

            if (touch.getAction() == MotionEvent.ACTION_DOWN) {

                touchX = (int) touch.getX();
                touchY = (int) touch.getY();

                // The play area is tested first, so only one button is marked pressed per down
                // event.
                if (play1.contains(touchX, touchY)) {

                    isPlay1BtnPressed = true;

                } else if (option.contains(touchX, touchY)) {

                    isOptionBtnPressesd = true;
                }
            }


            if (touch.getAction() == MotionEvent.ACTION_UP) {

                touchX = (int) touch.getX();
                touchY = (int) touch.getY();


                // Clears the highlight wherever the finger lifts, so a press dragged off a button
                // restores its normal look.
                if (isPlay1BtnPressed) {

                    isPlay1BtnPressed = false;

                } else if (isOptionBtnPressesd) {

                    isOptionBtnPressesd = false;
                }

                // The action depends only on where the finger lifts, tested against the same
                // rectangles. A release outside both does nothing further.
                if (play1.contains(touchX, touchY)) {

                    // Hands control to the game by leaving home mode, asking ApplicationView to
                    // reset the level and entering play mode.
                    ApplicationView.ishomepage = false;
                    ApplicationView.resetGameLevel = true;
                    ApplicationView.isPlayingMode = true;
                    System.out.println("play1");


                } else if (option.contains(touchX, touchY)) {

                    // Turns on the options screen and its touch handling while switching off home
                    // touches, so a touch is not handled by both screens.
                    ApplicationView.isOptionPage = true;
                    Options.isOptionTouch = true;
                    isHomeTouch = false;

                    System.out.println("option");
                }

            }
        }

        // Returns true on every path, so the event counts as handled even when isHomeTouch is
        // false.
        return true;
    }

    //Share a Text Url To Others
    private void shareTextUrl() {

        // Builds a plain-text send intent carrying Data.RateUrl and opens the system chooser
        // through ApplicationView.ctx.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);


        // Add data to the intent, the receiving app will decide
        // what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, "Play with more entertaining games :");
        share.putExtra(Intent.EXTRA_TEXT, Data.RateUrl);

        ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
    }


    //Draw Menubar
    public void menudraw(Canvas canvas) {

        // Runs on every homepagedraw call, so both paints are reconfigured each frame. pp outlines
        // white text with a 2-pixel stroke, and wspp fills text in the stroke colour, both with
        // the same typeface and size.
        pp.setAntiAlias(true);
        pp.setSubpixelText(true);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeWidth(2);

        wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));


        wspp.setAntiAlias(true);
        wspp.setSubpixelText(true);

        pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));

        pp.setTypeface(AppActivity.text);
        wspp.setTypeface(AppActivity.text);

        // Text size scales with the display height and is 36 at displayH 720.
        pp.setTextSize(ApplicationView.displayH / 20);
        wspp.setTextSize(ApplicationView.displayH / 20);

        btnX = (int) (ApplicationView.displayW * 0.2) + LoadImage.homeBtn.getWidth() / 2;
        btnY = (int) (ApplicationView.displayH * 0.6 + LoadImage.homeBtn.getHeight() * 0.7);

        dist = 0;

    }

}
