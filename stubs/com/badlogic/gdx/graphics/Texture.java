// Stand-in for libgdx's Texture: its size is the decoded asset's, and bind() reaches GL with its
// own handle. Filtering is left to the device.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import java.io.IOException;
import java.io.InputStream;

public class Texture {
	public enum TextureFilter { MipMap, Linear }

	static int lastHandle;
	final int handle = ++lastHandle;
	final int width, height;

	public Texture(FileHandle file, boolean useMipMaps) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = file.read()) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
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
