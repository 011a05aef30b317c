// Stand-in for libgdx's BitmapFont: this project makes one and draws no text with it, so it holds
// no texture for dispose() to free.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
	public void dispose() {
	}
}
