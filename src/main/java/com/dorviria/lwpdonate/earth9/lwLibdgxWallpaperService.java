/*
 * Provides live wallpaper engines that each create an Earth renderer, hand it the shared
 * preferences and relay touch, pause, resume and preference changes to it. The callbacks after
 * initialize dereference app, so they expect initialize to have run first.
 */
package com.dorviria.lwpdonate.earth9;

import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;
import com.eightbitmage.gdxlw.LibdgxWallpaperService;

public class lwLibdgxWallpaperService extends LibdgxWallpaperService {
 
    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new ExampleLibdgxWallpaperEngine(this);
    }
   
	
    public class ExampleLibdgxWallpaperEngine extends LibdgxWallpaperEngine implements SharedPreferences.OnSharedPreferenceChangeListener {
    	final static String PREFERENCE = "preference_vorlage_speed";
    	Earth app;
    	public AndroidApplicationLW aaLW = null;

        public ExampleLibdgxWallpaperEngine(lwLibdgxWallpaperService libdgxWallpaperService) {
            super(libdgxWallpaperService);
        }
        
        
        
        @Override
        public void onTouchEvent(MotionEvent me){
        	try {
        	// Any exception from the globe's touch handling is dropped, so the event still reaches
        	// the superclass.
        	app.doTouchEvent(me);
        	}catch(Exception e) {
        	}
        	super.onTouchEvent(me);
        }
        
    	@Override
    	public void onPause() {
    		try {
    			super.onPause();			
    		} catch (Throwable e1) {
    			e1.printStackTrace();
    		}				
    		// While zwangspause is set, Earth.render returns at once without drawing.
    		app.zwangspause=true;
    		}
		@Override
		public void onResume() {
			super.onResume();
			app.zwangspause=false;
			// Clearing rendering as well means a flag left set by an interrupted frame cannot
			// block drawing after resume.
			app.rendering=false;
			
		}
        
		private SharedPreferences prefs;
		@Override
		protected void initialize(AndroidApplicationLW androidApplicationLW) {
			aaLW=androidApplicationLW;
			prefs = getSharedPreferences(PREFERENCE, MODE_PRIVATE);
			prefs.registerOnSharedPreferenceChangeListener(this);
			app = new Earth();
			// prefs has to be assigned before Earth.create runs, because create calls
			// change_prefs.
			app.prefs = prefs;
			setWallpaperListener(app);
			androidApplicationLW.initialize(app, false);
			androidApplicationLW.getService().setForeground(true);
		}

		@Override
		public void onSharedPreferenceChanged(
				SharedPreferences sharedPreferences, String key) {
			prefs = getSharedPreferences(PREFERENCE, MODE_PRIVATE);
			prefs.getAll();
			// Earth gets the changed preferences object and rereads the speed immediately.
			app.prefs = sharedPreferences;
			app.change_prefs(); //update Neue Preferences
		}
        
    }
}
