package com.calretia.duckhunting;

/**
 * Fixed data of the game.
 */
public class Data {
	/** The game's page in the app store, the link that is shared. */
	static final String RateUrl = "market://details?id=com.calretia.duckhunting";
}
