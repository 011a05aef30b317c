// Stand-in for libgdx's GL20, as far as this project calls it: the buffer bits of glClear.
package com.badlogic.gdx.graphics;

public interface GL20 {
	int GL_DEPTH_BUFFER_BIT = 0x0100;
	int GL_COLOR_BUFFER_BIT = 0x4000;
}
