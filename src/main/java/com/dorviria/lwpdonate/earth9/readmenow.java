package com.dorviria.lwpdonate.earth9;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Portrait-only info screen with buttons for the live wallpaper picker and a store search.
 */
public class readmenow extends Activity {

	final readmenow myreadmenow = this;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.info);
		
		Button b1 = findViewById(R.id.ButtonConfig);
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Finishes before starting the next activity, so this screen does not stay on the
            	// back stack.
            	myreadmenow.finish();
            	// Wallpaper / APP ändern
            	Intent IntentofLiveMenu = new Intent(Intent.ACTION_MAIN)
    			.addCategory(Intent.CATEGORY_LAUNCHER)
    			.setComponent(new ComponentName("com.android.wallpaper.livepicker",
    					"com.android.wallpaper.livepicker.LiveWallpaperListActivity"));
    			// Uses an explicit component. If that picker is not installed, a message says so.
    			startOrTell(IntentofLiveMenu);
            }
        });
        
        Button blink1 = findViewById(R.id.ButtonLink1);
        blink1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	myreadmenow.finish();
            	// Market-Suche öffnen
            	Intent marketIntent = new Intent(Intent.ACTION_VIEW,
        				Uri.parse("market://search?q=examplepublisher"));
    			// A market: URI needs an app that handles it. Without one, a message says so.
    			startOrTell(marketIntent);
            }
        });
		
	}

	/** Starts the intent, or shows a message when no app on the device can open it. */
	private void startOrTell(Intent intent) {
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.no_app, Toast.LENGTH_LONG).show();
		}
	}

}
