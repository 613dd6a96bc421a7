/*
 * Scrolls a bitmap endlessly inside a fixed rectangle at (left, top), either upward or from right
 * to left. The constructor makes a horizontally mirrored copy once. Each frame splits the area at
 * bgrScroll into two strips, one from each bitmap. When bgrScroll reaches the full height or
 * width, it resets to zero and the bitmaps swap which one leads, so the image and its mirror
 * alternate.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.Random;

public class ScrollImage {
	
	float speed;
	int left, top;
	Bitmap img;
	Bitmap bgrrev;
	Rect toRect1;
	Rect toRect2;
	Rect fromRect1;	
    Rect fromRect2;
	
	Random random=new Random();
	int index=0;
	/**
	 * Pixel offset of the seam between the two strips. Because it is an int, adding the float
	 * speed truncates: a speed of 0.5 never moves it from 0, and 1.5 advances it by 1 per frame.
	 */
	private int bgrScroll;
	private boolean reverseBackroundFirst;

	ScrollImage(Bitmap image1, float speed1, int x, int y){
		left = x;
		top = y;
		img = image1;
		speed = speed1;
		bgrScroll = 0;
		reverseBackroundFirst = false;
		
		bgrrev = getFillepedBitmap(img);
	}

	public void drawScrollingImage(Canvas canvas) {
        // The top strip shows the lower part of the source from bgrScroll down, and the freed band
        // at the bottom is filled from the top of the other bitmap.
        toRect1 = new Rect(left, top, left + img.getWidth(), top + img.getHeight() - bgrScroll);
        fromRect1  = new Rect(0, bgrScroll, img.getWidth(), img.getHeight());
        toRect2 = new Rect(left, top + img.getHeight() - bgrScroll, left + img.getWidth(), top + img.getHeight());
        fromRect2 = new Rect(0, 0, img.getWidth(), bgrScroll);

        if(!reverseBackroundFirst){
            canvas.drawBitmap(img, fromRect1, toRect1, null);
            canvas.drawBitmap(bgrrev, fromRect2, toRect2, null);
        }
        else{
            canvas.drawBitmap(img, fromRect2, toRect2, null);
            canvas.drawBitmap(bgrrev, fromRect1, toRect1, null);
        }

        // Advances on every call, unlike rightToLeft, which moves only while
        // ApplicationView.isUpdate is set.
        bgrScroll += speed;
        if(bgrScroll >= img.getHeight()){
            bgrScroll = 0;
            reverseBackroundFirst = !reverseBackroundFirst;
        }
		
	}

    public void rightToLeft(Canvas canvas){
        // The horizontal version of the same split: the left strip shows the source from bgrScroll
        // rightward, and the right strip shows the first bgrScroll columns of the other bitmap.
        toRect1 = new Rect(left, top, left + img.getWidth() - bgrScroll, top + img.getHeight());
        fromRect1  = new Rect(bgrScroll, 0, img.getWidth(), img.getHeight());
        toRect2 = new Rect(left + img.getWidth() - bgrScroll, top, left + img.getWidth(), top + img.getHeight());
        fromRect2 = new Rect(0, 0, bgrScroll, img.getHeight());

        if(!reverseBackroundFirst){
            canvas.drawBitmap(img, fromRect1, toRect1, null);
            canvas.drawBitmap(bgrrev, fromRect2, toRect2, null);
        }else{
            canvas.drawBitmap(img, fromRect2, toRect2, null);
            canvas.drawBitmap(bgrrev, fromRect1, toRect1, null);
        }

        if(ApplicationView.isUpdate){
            bgrScroll += speed;
            // An 800-wide image at speed 4 wraps after 200 advancing frames.
            if(bgrScroll >= img.getWidth()){
                bgrScroll = 0;
                reverseBackroundFirst = !reverseBackroundFirst;
            }
        }
    }

	private Bitmap getFillepedBitmap(Bitmap srou)
	{
		Matrix matrix = new Matrix();

        // A scale of -1 on x mirrors left to right, so the seam between image and copy joins
        // matching edges; createBitmap's filter flag smooths the result.
        matrix.setScale(-1, 1);

        return Bitmap.createBitmap(srou, 0, 0, srou.getWidth(), srou.getHeight(), matrix, true); 
		
	}	
}
