package com.calretia.duckhunting;

/**
 * Points makes one of these and calls nothing on it.
 */
public class Rotate {
}
