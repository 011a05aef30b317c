// Stand-in for libgdx's Gdx: the backend's graphics and files, as far as this project calls them.
package com.badlogic.gdx;

public class Gdx {
	public static Graphics graphics;
	public static Files files;
}
