/*
 * Draws a score number that flies in a straight line away from where it was created, coloured by
 * its digit. The constructor reduces the value to a multiple of 10 and aims the text at the point
 * (0, 8% of the height), getting whole degrees from angleCalculation and signInverse. Each display
 * call draws at the current distance and then increases it. angleCalculation passes the left/right
 * choice to signInverse through the static isLeftRotation, so the two calls must run back to back.
 */
package com.calretia.duckhunting;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Points {
    double x1, y1, theta;
    double angle;
    int rad = 0;
    int tempX, tempY;
    Rotate rr = new Rotate();
    int index, value, speed;
    static boolean isLeftRotation;
    int delayCounter=0,framecount,totalframe=8;

    Points(int x, int y, int value) {
        x1 = x;
        y1 = y;
        // Keeps only the last digit: 37 shows 70 with colour index 7, and 40 shows 10 with index
        // 0.
        int f = value % 10;
        this.value = f * 10;
        if (this.value == 0) {
            this.value = 10;
        }
        index = f;
        tempX = x;
        tempY = y;
        angle = angleCalculation(tempX, tempY, 0, (int) (ApplicationView.displayH * .08f));
        // Truncated before doubling: a 1080 px width gives (int) 6.75 * 2 = 12 px per frame.
        speed = (int) (ApplicationView.displayW * .00625f) * 2;
    }

    public void display(Canvas c) {
        Paint p = new Paint();
        p.setTextSize((ApplicationView.displayH / 20));
        p.setAntiAlias(true);
        p.setSubpixelText(true);
        color(index, p);
        theta = (angle * (Math.PI / 180));
        tempX = (int) (x1 + (rad * Math.cos(theta)));
        tempY = (int) (y1 + (rad * Math.sin(theta)));
        c.drawText(String.valueOf(value), tempX, tempY, p);
        rad += speed;
        // framecount cycles 0..7, advancing once every third update frame.
        if(ApplicationView.isUpdate) {
            delayCounter++;
            if (delayCounter % 3 == 0) {
                framecount++;
            }
            if (framecount == totalframe) {
                framecount = 0;
            }
        }
    }

    // Fast approximation of atan2
    public double aTan2(double y, double x) {
        // Returns radians: x=1, y=1 gives r=0 and π/4; x=-1, y=1 gives 3π/4. A negative y mirrors
        // the result below the axis.
        double coeff_1 = Math.PI / 4d;
        double coeff_2 = 3d * coeff_1;
        double abs_y = Math.abs(y);
        double angle, r;
        if (x >= 0d) {
            r = (x - abs_y) / (x + abs_y);
            angle = coeff_1 - coeff_1 * r;
        } else {
            r = (x + abs_y) / (abs_y - x);
            angle = coeff_2 - coeff_1 * r;
        }
        if (y < 0) {
            return (-angle);
        } else {
            return (angle);
        }
    }

    /**
     * (y2-y1)/h is the sine of the direction. For example, from (400,400) to (0,48), h≈532.8 and
     * the sine is ≈-0.661; the target lies to the left, so the result is 221, which points left
     * and up in screen coordinates.
     */
    public static double angleCalculation(int x1, int y1, int x2, int y2) {
        if ((x2 - x1) < 0) {
            isLeftRotation = true;
        }
        double h = Math.sqrt(((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2)));
        return signInverse((y2 - y1) / h);
    }

    // Looks up the angle in whole degrees whose sine brackets the given value; 0 if none
    public static double signInverse(double a) {
        // Table of sines for 0..360 degrees. The right-hand search returns the first i with sin(i)
        // <= a < sin(i+1): a=0.6 gives 36, a=-0.6 gives 323, and a=1 matches nothing and gives 0.
        // The left search scans the falling span 90..269, so a=0.6 gives 143.
        double[] signs = new double[361];
        double angle = 0;
        for (int i = 0; i <= 360; i++) {
            signs[i] = Math.sin(Math.toRadians(angle));
            angle++;
        }
        double result = 0;
        boolean flag = false;
        int i;
        if (!isLeftRotation) {
            for (i = 0; i < 360; i++) {
                if (a >= signs[i]) {
                    if (a < signs[i + 1]) {
                        result = i;
                        flag = true;
                        break;
                    } else
                        continue;
                } else
                    continue;
            }
        } else {
            for (i = 90; i < 270; i++) {
                if (a <= signs[i]) {
                    if (a > signs[i + 1]) {
                        result = i;
                        flag = true;
                        break;
                    } else
                        continue;
                } else
                    continue;
            }
            // Cleared here so the next call defaults to the right; the right-hand branch never
            // changes it.
            isLeftRotation = false;
        }
        if (flag) {
            return result;
        } else {
            return 0;
        }
    }

    /**
     * Indexes 2 and 3 both give green; 8 and 9 set nothing, so the Paint keeps its current colour.
     */
    protected void color(int value, Paint p) {
        if (value == 0) {
            p.setColor(Color.RED);
        } else if (value == 1) {
            p.setColor(Color.YELLOW);
        } else if (value == 2) {
            p.setColor(Color.GREEN);
        } else if (value == 3) {
            p.setColor(Color.GREEN);
        } else if (value == 4) {
            p.setColor(Color.BLUE);
        } else if (value == 5) {
            p.setColor(Color.CYAN);
        } else if (value == 6) {
            p.setColor(Color.WHITE);
        } else if (value == 7) {
            p.setColor(Color.BLACK);
        }
    }
}
