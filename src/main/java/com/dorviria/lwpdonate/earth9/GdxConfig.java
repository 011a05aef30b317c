package com.dorviria.lwpdonate.earth9;

import com.badlogic.gdx.ApplicationListener;

/**
 * Base of the wallpaper's renderer: the listener calls that Earth leaves out need no work, since
 * Earth picks a new size up in render() and pauses through the engine's flags.
 */
public abstract class GdxConfig implements ApplicationListener {

	public abstract boolean needsGL20();

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void dispose() {
	}
}
