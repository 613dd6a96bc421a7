/*
 * Decodes every game and menu image from the app resources and scales each one to a size derived
 * from the screen dimensions held by ApplicationView. The results go into static fields that
 * drawing code such as MainPage reads directly. loadBitmap must run after ApplicationView's sizes
 * are set and before anything draws, because readers call getWidth and getHeight on these fields,
 * which stay null until then. Most sizes are fractions of the display width, so icons keep their
 * shape on any aspect ratio. Full-screen and banner images also use the display height.
 */
package com.calretia.duckhunting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * This clss for to loader bitmapImages for the game
 */
public class LoadImage {


    /**
     * Gameplay images. duckbrust, duck and enemyDuck are scaled to a width that is a whole
     * multiple of one step's width.
     */
    public static Bitmap duckbrust, arrowImage, bowImage, duck, duckhunt, arrowrun, circular,
            enemyDuck, loading, levelcomp;

    /**
     * Button pairs: each unsuffixed bitmap and its variant ending in 1 are scaled to the same
     * size, so either can be drawn at the same position and matched by the same hit rectangle.
     */
    public static Bitmap menubar, menubar1, homeBtn, homeBtn1, retry, retry1, option, option1, share, share1, moreapps, moreapps1;

    /**
     * star/star1, home/home1 and play/play1 follow the same pairing, with both members of each
     * pair at one size.
     */
    public static Bitmap star, star1, home, home1, play, play1, soundon, homebg, levelpage, pause;

    /**
     * Copied from ApplicationView on each loadBitmap call, so they hold the values in place at
     * that moment.
     */
    public static float blockW;//Block Width
    public static float blockH; //Block Height
    /**
     * The screen size plus one pixel, set by loadBitmap, so full-screen images scaled from these
     * come out one pixel larger than the view in each dimension.
     */
    public float displayW,displayH, screenHeight;

    public void loadBitmap(Context ctx) {

        blockH = ApplicationView.blockH;
        blockW = ApplicationView.blockW;

        displayW = ApplicationView.displayW + 1;
        displayH = ApplicationView.displayH + 1; //Get Screen Height
   
        // duck break Image
        duckbrust = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.duckbrust);
        // The step width is truncated before it is multiplied by 7, so the sheet width is an exact
        // multiple of it. With displayW 1081, 1081 * 0.14 = 151.34 becomes 151, giving a sheet
        // 1057 wide and 115 high.
        duckbrust = Bitmap.createScaledBitmap(duckbrust, (int) (displayW * 0.14f) * 7, (int) (displayW * 0.107f), true);

        // Duck Image
        duck = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.duck);
        // Same pattern with Duck.FRAMES steps. At displayW 1081 each step is 140 wide, so the
        // sheet is 140 * Duck.FRAMES wide and 129 high.
        duck = Bitmap.createScaledBitmap(duck, (int) (displayW * 0.13f) * Duck.FRAMES, (int) (displayW * 0.12f), true);

        // Enemy Duck Image
        enemyDuck = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.duck2);
        // A slightly wider step than duck, 145 pixels at displayW 1081, with the same height.
        enemyDuck = Bitmap.createScaledBitmap(enemyDuck, (int) (displayW * 0.135f) * Duck.FRAMES, (int)(displayW * 0.12f), true);


        // Duck hunt Image
        duckhunt = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.duckhunt);
        duckhunt = Bitmap.createScaledBitmap(duckhunt, (int) (displayW * 0.13f), (int) (displayW * 0.12f), true);


        bowImage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bow);
        // Taller than wide, about 59 by 162 pixels at displayW 1081.
        bowImage = Bitmap.createScaledBitmap(bowImage, (int) (displayW * 0.05515625f), (int) (displayW * 0.150625f), true);


        // bow Arrow
        arrowImage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.arrow);
        // A thin strip, 121 by 12 pixels at displayW 1081. arrowrun below keeps the same height
        // but is 175 wide.
        arrowImage = Bitmap.createScaledBitmap(arrowImage, (int) (displayW * 0.112f), (int) (displayW * 0.012f), true);

        // runing Arrow
        arrowrun = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.arrowrun);
        arrowrun = Bitmap.createScaledBitmap(arrowrun, (int) (displayW * 0.162f), (int) (displayW * 0.012f), true);


        // circular
        circular = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ract);
        circular = Bitmap.createScaledBitmap(circular, (int) (displayW * 0.2), (int) (displayW * 0.2f), true);


        // Level Complete Banner
        levelcomp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelcomplete);
        // Sized from both dimensions, so its shape follows the screen's aspect ratio instead of
        // staying fixed.
        levelcomp = Bitmap.createScaledBitmap(levelcomp, (int) (displayW * 0.6), (int) (displayH * 0.8f), true);


        // Game Backgroung Image
        levelpage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gamepage);
        // Scaled to displayW by displayH, which is the full view plus one pixel each way.
        levelpage = Bitmap.createScaledBitmap(levelpage, (int) displayW, (int) displayH, true);

        homebg = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homebg);
        homebg = Bitmap.createScaledBitmap(homebg, (int) displayW, (int) displayH, true);

        // menubar
        menubar = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
        // menubar and homeBtn decode the same btn resource at two different sizes, and the 1
        // variants likewise share btn1.
        menubar = Bitmap.createScaledBitmap(menubar, (int) (displayW * 0.25), (int) (displayH * 0.15), true);

        menubar1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
        menubar1 = Bitmap.createScaledBitmap(menubar1, (int) (displayW * 0.25), (int) (displayH * 0.15), true);

        // home button
        homeBtn = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
        homeBtn = Bitmap.createScaledBitmap(homeBtn, (int) (displayW * 0.2), (int) (displayH * 0.1), true);

        homeBtn1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
        homeBtn1 = Bitmap.createScaledBitmap(homeBtn1, (int) (displayW * 0.2), (int) (displayH * 0.1), true);

        // home
        home = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home);
        // These icons are square, with both sides taken from displayW, so they are 81 pixels at
        // displayW 1081.
        home = Bitmap.createScaledBitmap(home, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        home1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home1);
        home1 = Bitmap.createScaledBitmap(home1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        // play
        play = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play);
        // MainPage centres the play button horizontally using this width, which is 129 at displayW
        // 1081.
        play = Bitmap.createScaledBitmap(play, (int) (displayW * 0.12), (int) (displayW * 0.12), true);

        play1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play1);
        play1 = Bitmap.createScaledBitmap(play1, (int) (displayW * 0.12), (int) (displayW * 0.12), true);

        // Star
        star = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.star);
        star = Bitmap.createScaledBitmap(star, (int) (displayW * 0.035), (int) (displayW * 0.035), true);

        star1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.star1);
        star1 = Bitmap.createScaledBitmap(star1, (int) (displayW * 0.035), (int) (displayW * 0.035), true);

        // Retry
        retry = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retry);
        retry = Bitmap.createScaledBitmap(retry, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        retry1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retry1);
        retry1 = Bitmap.createScaledBitmap(retry1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        // SoundButton soundon share moreApps setting
        soundon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundon);
        soundon = Bitmap.createScaledBitmap(soundon, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        option = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.option);
        option = Bitmap.createScaledBitmap(option, (int) (displayW * 0.075), (int) (displayW * 0.075), true);


        option1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.option1);
        option1 = Bitmap.createScaledBitmap(option1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        share = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shre);
        share = Bitmap.createScaledBitmap(share, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        share1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.shre1);
        share1 = Bitmap.createScaledBitmap(share1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        moreapps = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapps);
        moreapps = Bitmap.createScaledBitmap(moreapps, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        moreapps1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapps1);
        moreapps1 = Bitmap.createScaledBitmap(moreapps1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);

        //  Pause
        pause = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pause);
        pause = Bitmap.createScaledBitmap(pause, (int) (displayW * 0.05), (int) (displayW * 0.05), true);

    }

    /**
     * Returns a new bitmap mirrored left to right. The -1 x scale flips it about the vertical
     * axis, the size stays the same, and the true flag filters the result.
     */
    private Bitmap getFillepedBitmap(Bitmap bmpOriginal) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        return Bitmap.createBitmap(bmpOriginal, 0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight(),
                matrix, true);
    }
}
