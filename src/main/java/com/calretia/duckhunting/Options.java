/*
 * Draws and drives an options menu that slides in from above, offers About, Help and Setting bars,
 * and opens the chosen page. drawOptionPage runs each frame and moves the shared offset slideY.
 * optionTouch turns touch events into pressed highlights and, on a release inside a bar, starts
 * the exit slide. When that slide ends, drawOptionPage tests the stored release point against the
 * bar rectangles and switches page. The rectangles are only read after a release inside one of
 * them, and optionTouch has built them by then.
 */
package com.calretia.duckhunting;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class Options {

    /**
     * Hit areas of the three bars in screen coordinates, null until the first optionTouch call.
     * They are rebuilt on every event while the menu slides in or rests, then kept as they were
     * when the exit slide starts, so the release point still falls inside the chosen one.
     */
    static Rect about, help, setting;
    /**
     * isOptionTouch gates optionTouch and is cleared when a page opens; isAboutPage and isHelpPage
     * make drawOptionPage draw that page instead of the menu.
     */
    static boolean isOptionTouch = true, isAboutPage, isHelpPage,isSettingPage=true;
    /**
     * Where the last down or up event landed; after the exit slide, the up point is what picks the
     * page.
     */
    int touchX, touchY;
    /**
     * Set on a down inside a bar and cleared on the next up; while set, that bar is drawn with
     * menubar1.
     */
    boolean isSettingBtnPressed = false, isAboutBtnPressed = false, isHelpBtnPressed = false;
    Paint pp = new Paint();
    Paint wspp = new Paint();
    /**
     * Slide phases: isFirstSliding moves the panel in until slideY reaches 0, and isSecondSliding
     * moves it on past that; once both are false after a release, a page is opened.
     */
    boolean isFirstSliding=true, isSecondSliding;
    /**
     * Offset subtracted from every y of the menu. The panel is drawn at displayH*.1 - slideY, so
     * this start value puts its top at minus the panel height, just above the screen.
     */
    int slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * .1f);

    public void drawOptionPage(Canvas c) {
        if (isAboutPage) {
            drawAboutPage(c);
        } else if (isHelpPage) {
            drawHelpPage(c);
        } else {
            c.drawBitmap(LoadImage.levelpage, 0, 0, null);
            // Dims the background with a full-screen black rectangle at alpha 100 of 255.
            Rect r = new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH);
            Paint p = new Paint();
            p.setColor(Color.BLACK);
            p.setAlpha(100);
            c.drawRect(r, p);
            // Slide-in: each frame slideY drops by 1/32 of the screen height, for example 20 px on
            // a 640 px screen; the compound assignment truncates the result to int.
            if (isFirstSliding)
                if (slideY > 0)
                    slideY -= (ApplicationView.displayH * .03125f);
            if (isSecondSliding) {
                // Exit slide: keeps lowering slideY, which moves the panel down, until it passes
                // -(panel height + 1.5 blocks), then ends the phase so the page check below can
                // run.
                if (slideY > -(LoadImage.levelcomp.getHeight() + (1.5 * ApplicationView.blockH))) {
                    slideY -= (ApplicationView.displayH * .03125f);
                } else if (isSecondSliding) {
                    isSecondSliding = false;
                }
            }
            c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * .2f, (ApplicationView.displayH * .1f) - slideY, null);
            // Left edge that centres a menubar horizontally; optionTouch builds its hit rectangles
            // with the same formulas, so drawing and hit testing stay aligned.
            float f = ((ApplicationView.displayW * .5f) - (LoadImage.menubar.getWidth() * .5f));
            // Each bar bitmap is squeezed to 70% of its height; menubar1 is the pressed look, cut
            // with menubar's size.
            if (!isAboutBtnPressed)
                c.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                        new Rect((int) f, (int) (ApplicationView.displayH * .27) - slideY,
                                (int) ((f + LoadImage.menubar.getWidth())),
                                (int) (ApplicationView.displayH * .27 + LoadImage.menubar.getHeight() * .7) - slideY), null);
            else
                c.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                        new Rect((int) f, (int) (ApplicationView.displayH * .27) - slideY,
                                (int) ((f + LoadImage.menubar.getWidth())),
                                (int) (ApplicationView.displayH * .27 + LoadImage.menubar.getHeight() * .7) - slideY), null);
            if (!isHelpBtnPressed)
                c.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                        new Rect((int) f, (int) (ApplicationView.displayH * .4) - slideY,
                                (int) ((f + LoadImage.menubar.getWidth())),
                                (int) (ApplicationView.displayH * .4 + LoadImage.menubar.getHeight() * .7) - slideY), null);
            else
                c.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                        new Rect((int) f, (int) (ApplicationView.displayH * .4) - slideY,
                                (int) ((f + LoadImage.menubar.getWidth())),
                                (int) (ApplicationView.displayH * .4 + LoadImage.menubar.getHeight() * .7) - slideY), null);
            // The Setting bar's bottom uses .534 rather than .53, matching its hit rectangle in
            // optionTouch.
            if (!isSettingBtnPressed)
                c.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                        new Rect((int) f, (int) (ApplicationView.displayH * .53) - slideY,
                                (int) ((f + LoadImage.menubar.getWidth())),
                                (int) (ApplicationView.displayH * .534 + LoadImage.menubar.getHeight() * .7) - slideY), null);
            else
                c.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                        new Rect((int) f, (int) (ApplicationView.displayH * .53) - slideY,
                                (int) ((f + LoadImage.menubar.getWidth())),
                                (int) (ApplicationView.displayH * .534 + LoadImage.menubar.getHeight() * .7) - slideY), null);
            // Labels are drawn after the bars so they sit on top of them.
            menudraw(c);
            // The rectangles still hold their positions from the release, so the stored release
            // point selects the bar. slideY and the phase flags are reset so the menu slides in
            // again on the next visit.
            if (!isSecondSliding && !isFirstSliding) {
                if (about.contains(touchX, touchY)) {
                    isAboutPage = true;
                    isOptionTouch = false;
                    slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * .1f);
                    isFirstSliding = true;
                    isSecondSliding = false;
                } else if (help.contains(touchX, touchY)) {
                    isHelpPage = true;
                    isOptionTouch = false;
                    slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * .1f);
                    isFirstSliding = true;
                    isSecondSliding = false;
                } else if (setting.contains(touchX, touchY)) {
                    // Setting is handed over through ApplicationView.isSettingPage and
                    // MainPage.isHomeTouch instead of through a flag of this class.
                    ApplicationView.isSettingPage = true;
                    MainPage.isHomeTouch = false;
                    isOptionTouch = false;
                    slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * .1f);
                    isFirstSliding = true;
                    isSecondSliding = false;
                }
            }
        }
    }

    /**
     * Draws the About page over a panel fixed at its rest position, with no slide offset: a title
     * at H/12 size, then the about text as centred lines.
     */
    private void drawAboutPage(Canvas c) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(((ApplicationView.displayH / 12)));
        p.setAntiAlias(true);
        p.setTypeface(AppActivity.text);
        p.setColor(Color.BLACK);
        c.drawBitmap(LoadImage.levelpage, 0, 0, null);
        c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * .2f, ApplicationView.displayH * .1f, null);
        // Centred by starting at half the width minus half the measured text width.
        c.drawText(ApplicationView.ctx.getString(R.string.about),
                (int) ((ApplicationView.displayW * .5) - (p.measureText(ApplicationView.ctx.getString(R.string.about)) * .5)),
                ApplicationView.displayH * .28f, p);
        p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(((ApplicationView.displayH / 30)));
        p.setAntiAlias(true);
        p.setTypeface(AppActivity.text);
        p.setColor(Color.BLACK);
        // Lines of the about text are separated by the character '9'
        String[] s = ApplicationView.ctx.getString(R.string.abouttext).split("9");
        // Each baseline is f scaled by 1.2, so the first sits at .36 of the height and each later
        // gap is 1.2 line heights. For example, H=600 puts the first baseline at 216, and a 24 px
        // line height puts the next at 244.8.
        float f = ApplicationView.displayH * .30f;
        c.drawText(s[0], (int) ((ApplicationView.displayW * .5) - (p.measureText(s[0]) * .5)),
                (float) (f * 1.2), p);
        for (int i = 1; i < s.length; i++) {
            // Line height is descent minus the negative ascent.
            f += -p.ascent() + p.descent();
            c.drawText(s[i], (int) ((ApplicationView.displayW * .5) - (p.measureText(s[i]) * .5)),
                    (float) (f * 1.2), p);
        }
    }

    /**
     * Same layout as drawAboutPage, with a smaller title at .30 of the height and the first body
     * baseline at .33*1.2 = .396 of the height.
     */
    private void drawHelpPage(Canvas c) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(((ApplicationView.displayH / 15)));
        p.setAntiAlias(true);
        p.setTypeface(AppActivity.text);
        p.setColor(Color.BLACK);
        c.drawBitmap(LoadImage.levelpage, 0, 0, null);
        c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * .2f, ApplicationView.displayH * .1f, null);
        c.drawText(ApplicationView.ctx.getString(R.string.Help),
                (int) ((ApplicationView.displayW * .5) - (p.measureText(ApplicationView.ctx.getString(R.string.Help)) * .5)),
                ApplicationView.displayH * .30f, p);
        p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setTextSize(((ApplicationView.displayH / 30)));
        p.setAntiAlias(true);
        p.setTypeface(AppActivity.text);
        p.setColor(Color.BLACK);
        // Lines of the help text are separated by the character '9'
        String[] s = ApplicationView.ctx.getString(R.string.helptext).split("9");
        float f = ApplicationView.displayH * .33f;
        c.drawText(s[0], (int) ((ApplicationView.displayW * .5) - (p.measureText(s[0]) * .5)),
                (float) (f * 1.2), p);
        for (int i = 1; i < s.length; i++) {
            f += -p.ascent() + p.descent();
            c.drawText(s[i], (int) ((ApplicationView.displayW * .5) - (p.measureText(s[i]) * .5)),
                    (float) (f * 1.2), p);
        }
    }

    /**
     * Acts only while the menu slides in or rests and isOptionTouch holds; during the exit slide,
     * rectangles and flags stay as they are. Always returns true, whether or not a bar was hit.
     */
    public boolean optionTouch(MotionEvent e) {
        if (isFirstSliding && !isSecondSliding) {
            // Rebuilt on every event so the hit areas follow the current slideY.
            float f = ((ApplicationView.displayW * .5f) - (LoadImage.menubar.getWidth() * .5f));
            about = new Rect((int) f, (int) (ApplicationView.displayH * .27) - slideY,
                    (int) ((f + LoadImage.menubar.getWidth())),
                    (int) (ApplicationView.displayH * .27 + LoadImage.menubar.getHeight() * .7) - slideY);
            help = new Rect((int) f, (int) (ApplicationView.displayH * .40) - slideY,
                    (int) ((f + LoadImage.menubar.getWidth())),
                    (int) (ApplicationView.displayH * .40 + LoadImage.menubar.getHeight() * .7) - slideY);
            setting = new Rect((int) f, (int) (ApplicationView.displayH * .53) - slideY,
                    (int) ((f + LoadImage.menubar.getWidth())),
                    (int) (ApplicationView.displayH * .534 + LoadImage.menubar.getHeight() * .7) - slideY);
            if (isOptionTouch) {
                // A down marks at most one bar, checked in the order Setting, About, Help.
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = (int) e.getX();
                    touchY = (int) e.getY();
                    if (setting.contains(touchX, touchY)) {
                        isSettingBtnPressed = true;
                    } else if (about.contains(touchX, touchY)) {
                        isAboutBtnPressed = true;
                    } else if (help.contains(touchX, touchY)) {
                        isHelpBtnPressed = true;
                    }
                }
                // Moves are ignored, so a drag keeps the highlight until the up, and the up point
                // replaces the down point. The page is therefore chosen from where the finger
                // lifts.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    touchX = (int) e.getX();
                    touchY = (int) e.getY();
                    // The highlight is cleared wherever the release lands; a release outside every
                    // bar leaves the menu open.
                    if (isSettingBtnPressed) {
                        isSettingBtnPressed = false;
                    } else if (isAboutBtnPressed) {
                        isAboutBtnPressed = false;
                    } else if (isHelpBtnPressed) {
                        isHelpBtnPressed = false;
                    }
                    // A release inside any bar starts the exit slide. The bar itself is picked
                    // later in drawOptionPage from touchX and touchY.
                    if (about.contains(touchX, touchY)) {
                        isFirstSliding = false;
                        isSecondSliding = true;
                    } else if (help.contains(touchX, touchY)) {
                        isFirstSliding = false;
                        isSecondSliding = true;
                    } else if (setting.contains(touchX, touchY)) {
                        isFirstSliding = false;
                        isSecondSliding = true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Draws the title and the bar labels, each twice: first with pp's 2 px white outline, then
     * with wspp's filled strokeColor text on top. Sizes are set at the start of every call because
     * the previous call ended with them at H/22.
     */
    public void menudraw(Canvas c) {
        pp.setAntiAlias(true);
        pp.setSubpixelText(true);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeWidth(2);
        wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        wspp.setAntiAlias(true);
        wspp.setSubpixelText(true);
        pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        pp.setTextSize((ApplicationView.displayH / 20));
        wspp.setTextSize((ApplicationView.displayH / 20));
        wspp.setTypeface(AppActivity.text);
        pp.setTypeface(AppActivity.text);
        c.drawText(ApplicationView.ctx.getString(R.string.option), (float) ((ApplicationView.displayW * .5) - (pp.measureText(ApplicationView.ctx.getString(R.string.option)) * .5)),
                (float) (ApplicationView.displayH * .25 - slideY), pp);
        c.drawText(ApplicationView.ctx.getString(R.string.option), (float) ((ApplicationView.displayW * .5) - (pp.measureText(ApplicationView.ctx.getString(R.string.option)) * .5)),
                (float) (ApplicationView.displayH * .25 - slideY), wspp);
        // Labels are smaller than the title, and their baselines at .34, .47 and .6 of the height
        // sit .07 of the height below the tops of their bars.
        pp.setTextSize((ApplicationView.displayH / 22));
        wspp.setTextSize((ApplicationView.displayH / 22));
        c.drawText(ApplicationView.ctx.getString(R.string.about), (float) ((ApplicationView.displayW * .5) - (pp.measureText(ApplicationView.ctx.getString(R.string.about)) * .5)),
                (float) (ApplicationView.displayH * .34 - slideY), pp);
        c.drawText(ApplicationView.ctx.getString(R.string.about), (float) ((ApplicationView.displayW * .5) - (pp.measureText(ApplicationView.ctx.getString(R.string.about)) * .5)),
                (float) (ApplicationView.displayH * .34 - slideY), wspp);
        c.drawText(ApplicationView.ctx.getString(R.string.Help), (float) ((ApplicationView.displayW * .5) - (pp.measureText(ApplicationView.ctx.getString(R.string.Help)) * .5)),
                (float) (ApplicationView.displayH * .47 - slideY), pp);
        c.drawText(ApplicationView.ctx.getString(R.string.Help), (float) ((ApplicationView.displayW * .5) - (wspp.measureText(ApplicationView.ctx.getString(R.string.Help)) * .5)),
                (float) (ApplicationView.displayH * .47 - slideY), wspp);
        c.drawText(ApplicationView.ctx.getString(R.string.setting), (float) ((ApplicationView.displayW * .5) - (pp.measureText(ApplicationView.ctx.getString(R.string.setting)) * .5)),
                (float) (ApplicationView.displayH * .6 - slideY), pp);
        c.drawText(ApplicationView.ctx.getString(R.string.setting), (float) ((ApplicationView.displayW * .5) - (wspp.measureText(ApplicationView.ctx.getString(R.string.setting)) * .5)),
                (float) (ApplicationView.displayH * .6 - slideY), wspp);
    }
}
