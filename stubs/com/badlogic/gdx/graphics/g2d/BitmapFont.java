// Stand-in for libgdx's BitmapFont: this project makes one and draws no text with it.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
}
