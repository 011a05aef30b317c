// Stand-in for the live wallpaper backend's application. It is not libgdx's renderer: it holds
// the surface's size, creates the listener once the surface has one, calls render() on the main
// looper about every 16 ms from resume to pause, and hands out a GL10 that draws nothing but
// records each call, name and arguments, to the Android log under the tag "GL".
package com.badlogic.gdx.backends.android.livewallpaper;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL11;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public class AndroidApplicationLW implements Graphics, Files, Runnable {
	final Service service;
	final Handler handler = new Handler(Looper.getMainLooper());
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[] { GL11.class },
			(proxy, method, args) -> {
				StringBuilder call = new StringBuilder(method.getName()).append('(');
				for (int i = 0; args != null && i < args.length; i++) {
					call.append(i > 0 ? ", " : "")
							.append(args[i] instanceof float[] ? Arrays.toString((float[]) args[i]) : args[i]);
				}
				Log.d("GL", call.append(')').toString());
				return null;
			});
	ApplicationListener listener;
	int width, height;
	boolean created, running;
	long lastFrame;
	float deltaTime;

	public AndroidApplicationLW(Service service) {
		this.service = service;
	}

	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		Gdx.graphics = this;
		Gdx.files = this;
	}

	public Service getService() { return service; }

	public void onSurfaceChanged(int width, int height) {
		this.width = width;
		this.height = height;
		if (!created) {
			created = true;
			listener.create();
		} else {
			listener.resize(width, height);
		}
	}

	public void onResume() {
		if (running) return;
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		listener.resume();
		handler.post(this);
	}

	public void onPause() {
		running = false;
		handler.removeCallbacks(this);
		listener.pause();
	}

	public void onDestroy() {
		onPause();
		listener.dispose();
	}

	@Override public void run() {
		long now = SystemClock.uptimeMillis();
		deltaTime = (now - lastFrame) / 1000f;
		lastFrame = now;
		if (created) listener.render();
		handler.postDelayed(this, 16);
	}

	@Override public int getWidth() { return width; }
	@Override public int getHeight() { return height; }
	@Override public float getDeltaTime() { return deltaTime; }
	@Override public GL10 getGL10() { return gl; }
	/** Draws the next frame at once instead of at its time, if frames are running. */
	@Override public void requestRendering() {
		if (!running) return;
		handler.removeCallbacks(this);
		handler.post(this);
	}

	@Override public FileHandle internal(String path) { return new FileHandle(service.getAssets(), path); }
}
