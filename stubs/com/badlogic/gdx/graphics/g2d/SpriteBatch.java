// Stand-in for libgdx's SpriteBatch: what is drawn between begin() and end() keeps its own
// matrix, recorded as a push and a pop on GL. It holds no GL buffers, so dispose() has none to free.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;

public class SpriteBatch {
	public void begin() {
		Gdx.graphics.getGL10().glPushMatrix();
	}

	public void end() {
		Gdx.graphics.getGL10().glPopMatrix();
	}

	public void dispose() {
	}
}
