/*
 * Checks that a real render thread, drawing on the harness's bitmap surface, puts up the home page
 * within a second: the middle pixel of the Play and Options images must appear where the home page
 * places them.
 */
package com.calretia.duckhunting;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppActivityTest extends GameHarness {

	@Test
	public void startsAndItsRenderThreadDrawsTheHomePageWithPlayAndOptions() throws Exception {
		AppThread thread = startRendering();
		Thread.sleep(1000);
		thread.setRunning(false);
		thread.join();
		assertTrue(ApplicationView.ishomepage);
		// Play's centre sits at half the width, with the image's top at 65% of the height, as
		// tapPlay also assumes.
		int playX = (int) (W * .5f), playY = (int) (H * .65f) + LoadImage.play.getHeight() / 2;
		assertEquals(LoadImage.play.getPixel(LoadImage.play.getWidth() / 2, LoadImage.play.getHeight() / 2),
				screen.getPixel(playX, playY));
		int optionX = (int) (W * .02f) + LoadImage.option.getWidth() / 2;
		int optionY = (int) (H * .3f) + LoadImage.option.getHeight() * 2;
		assertEquals(LoadImage.option.getPixel(LoadImage.option.getWidth() / 2, LoadImage.option.getHeight() / 2),
				screen.getPixel(optionX, optionY));
	}
}
