package com.dorviria.lwpdonate.earth9;

import android.preference.ListPreference;
import android.widget.TextView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: does Android's part under Robolectric, as WallpaperTest does, and prints
 * what the wallpaper drew and what its screens show. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		Earth earth = new WallpaperTest().show(null);
		WallpaperTest.frames(900);
		System.out.println("The last frame, as recorded on GL:");
		WallpaperTest.lastFrame().forEach(call -> System.out.println("  " + call));
		System.out.println("Speed: " + earth.rotationSpeed + " degrees a second; the globe stands at " + earth.angleY);

		readmenow info = Robolectric.buildActivity(readmenow.class).setup().get();
		System.out.println("\nInfo screen: " + ((TextView) info.findViewById(R.id.infotext)).getText());
		for (int id : new int[] { R.id.ButtonConfig, R.id.ButtonLink1 }) {
			System.out.println("  [" + ((TextView) info.findViewById(id)).getText() + "]");
		}

		LWPSettings settings = Robolectric.buildActivity(LWPSettings.class).setup().get();
		ListPreference speed = (ListPreference) settings.findPreference(Earth.PREFERENCE_SPEED);
		System.out.println("\nSettings: " + speed.getTitle() + ", " + Arrays.toString(speed.getEntries())
				+ " as " + Arrays.toString(speed.getEntryValues()) + ", now " + speed.getValue());
	}
}
