/*
 * Shows the settings screen from R.xml.settings, stored in the preferences file that the wallpaper
 * engine also opens, and closes itself as soon as any value changes.
 */
package com.dorviria.lwpdonate.earth9;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class LWPSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	final static String PREFERENCE = "preference_vorlage_speed";
	private int nix=0;
	
	@Override
	protected void onDestroy() {
		nix=1;
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		nix=2;
		// The file name must match the name the wallpaper engine passes to getSharedPreferences,
		// or the engine would not see the change.
		getPreferenceManager().setSharedPreferencesName(PREFERENCE);
		addPreferencesFromResource(R.xml.settings);
		nix=3;
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		finish();
	}

}
