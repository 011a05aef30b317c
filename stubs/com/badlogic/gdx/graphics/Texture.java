// Stand-in for libgdx's Texture: its size is the decoded asset's, and bind() reaches GL with its
// own handle. Filtering is left to the device.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Texture {
	public enum TextureFilter { MipMap, Linear }

	static int lastHandle;
	final int handle = ++lastHandle;
	final int width, height;

	public Texture(FileHandle file, boolean useMipMaps) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(file.read(), null, bounds);
		width = bounds.outWidth;
		height = bounds.outHeight;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) { }

	public void bind() {
		Gdx.graphics.getGL10().glBindTexture(GL10.GL_TEXTURE_2D, handle);
	}
}
