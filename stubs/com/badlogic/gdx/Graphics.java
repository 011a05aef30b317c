// Stand-in for libgdx's Graphics: the surface's size, the time between frames, the GL device and
// a request for a frame.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public interface Graphics {
	int getWidth();
	int getHeight();
	float getDeltaTime();
	GL10 getGL10();
	void requestRendering();
}
