// Stand-in for the live wallpaper backend's service. Its engine turns the system's callbacks
// into the backend's: onCreate makes the application and calls initialize, the surface's size
// reaches Gdx.graphics, visibility calls onResume or onPause, onDestroy stops the frames.
package com.eightbitmage.gdxlw;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;

public abstract class LibdgxWallpaperService extends WallpaperService {

	public abstract class LibdgxWallpaperEngine extends Engine {
		private AndroidApplicationLW application;

		public LibdgxWallpaperEngine(LibdgxWallpaperService service) {
		}

		protected abstract void initialize(AndroidApplicationLW androidApplicationLW);

		/** The backend hands wallpaper offsets to this listener; this stand-in has none to hand on. */
		public void setWallpaperListener(ApplicationListener listener) {
		}

		public void onPause() {
			application.onPause();
		}

		public void onResume() {
			application.onResume();
		}

		@Override public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			application = new AndroidApplicationLW(LibdgxWallpaperService.this);
			initialize(application);
		}

		@Override public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			application.onSurfaceChanged(width, height);
		}

		@Override public void onVisibilityChanged(boolean visible) {
			if (visible) onResume(); else onPause();
		}

		@Override public void onDestroy() {
			application.onDestroy();
			super.onDestroy();
		}
	}
}
