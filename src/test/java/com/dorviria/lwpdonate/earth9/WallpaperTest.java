/*
 * Drives the wallpaper through Robolectric as Android would. The engine's surface and visibility
 * callbacks reach the backend's application, which calls the listener's render() on the main
 * looper about every 16 ms and logs each GL call under the tag "GL". Tests advance the looper's
 * clock to run frames. They then read Earth's speed and angles, or the logged calls of the last
 * frame, and touch the engine with MotionEvents. Each wallpaper test starts from start() or
 * show(), which keep the engine in a field that touch() and the visibility calls use.
 */
package com.dorviria.lwpdonate.earth9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.view.MotionEvent;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The wallpaper's jobs, run as Android runs them: the service makes the engine, the engine Earth. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * Set by start() and by touchBeforeEarthExistsIsSwallowed; touch() goes through it, so a test
	 * must set it before touching.
	 */
	lwLibdgxWallpaperService.ExampleLibdgxWallpaperEngine engine;

	/** Stores the speed (none when null) and starts the wallpaper on a 480x800 surface. */
	Earth start(String speed) {
		// The preferences file is named after the key itself; with nothing stored, the first test
		// expects speed 1.
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Earth.PREFERENCE_SPEED, 0);
		if (speed != null) prefs.edit().putString(Earth.PREFERENCE_SPEED, speed).commit();
		engine = (lwLibdgxWallpaperService.ExampleLibdgxWallpaperEngine) Robolectric
				.buildService(lwLibdgxWallpaperService.class).create().get().onCreateEngine();
		// onCreate must come first, since it makes the backend's application; the first surface
		// size then creates the listener, and later sizes only resize it.
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
		return engine.app;
	}

	/**
	 * Visibility starts the frame loop, and 100 ms of frames leaves drawn frames in the log for
	 * the tests.
	 */
	Earth show(String speed) {
		Earth earth = start(speed);
		engine.onVisibilityChanged(true);
		frames(100);
		return earth;
	}

	/**
	 * Advances the main looper's clock and runs what falls due, so at one frame about every 16 ms,
	 * 900 ms gives about 56 frames.
	 */
	static void frames(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static List<String> gl() {
		return ShadowLog.getLogsForTag("GL").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/**
	 * Walks back to the last glViewport, the first call of a frame; with nothing logged the index
	 * runs below zero and get throws.
	 */
	static List<String> lastFrame() {
		List<String> calls = gl();
		int start = calls.size() - 1;
		while (!calls.get(start).startsWith("glViewport")) start--;
		return calls.subList(start, calls.size());
	}

	static long framesDrawn() {
		return gl().stream().filter(c -> c.startsWith("glViewport")).count();
	}

	/**
	 * Both event times are 0 and y is fixed at 300; only the action and x vary.
	 */
	void touch(int action, float x) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 300, 0));
	}

	@Test
	public void startLoadsAssetsCentresBackgroundAndReadsSpeed() {
		// start() alone, before any frame, already has the speed; show("3") then builds a new
		// engine with "3" stored.
		assertEquals(1f, start(null).rotationSpeed, 0);
		Earth earth = show("3");
		assertEquals(3f, earth.rotationSpeed, 0);
		List<String> frame = lastFrame();
		assertEquals(4, frame.stream().filter(c -> c.startsWith("glBindTexture")).distinct().count());
		// the 512x512 background centred on 480x800: 256 - 240 and 256 - 400
		assertTrue(frame.contains("glTranslatef(-16.0, 144.0, 0.0)"));
		assertTrue(frame.contains("glDrawArrays(4, 0, 24)")); // earth.obj's eight triangles
		assertTrue(frame.contains("glDrawArrays(6, 0, 4)")); // glowplatte.obj's square
	}

	@Test
	public void framesTurnGlobeCloudsAndBackground() {
		Earth earth = show("2");
		frames(900);
		// At speed 2 over about 1 s of frames, the globe turns -2 degrees and the clouds turn 1.5
		// times as far, -3.
		assertEquals(-2f, earth.angleY, 0.05f);
		assertEquals(-3f, earth.angleYwolken, 0.075f);
		List<String> frame = lastFrame();
		String spin = frame.stream().filter(c -> c.startsWith("glRotatef") && c.endsWith(", 0.0, 0.0, 1.0)")).findFirst().get();
		// The background turns 0.03 degrees each drawn frame; substring(10) skips "glRotatef(".
		assertEquals(-0.03f * framesDrawn(), Float.parseFloat(spin.substring(10, spin.indexOf(','))), 1e-3f);
		assertTrue(frame.contains("glRotatef(" + earth.angleY + ", 0.0, 1.0, 0.0)"));
		assertTrue(frame.contains("glScalef(1.02, 1.02, 1.02)"));
		// Logged constants are decimal: 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA,
		// 16384 is GL_LIGHT0, 4611 is GL_POSITION.
		assertTrue(frame.contains("glBlendFunc(770, 771)"));
		assertTrue(frame.contains("glLightfv(16384, 4611, [-3.0, 4.0, 4.0, 0.0], 0)"));
	}

	@Test
	public void dragTurnsGlobeAndStopsAutomaticTurning() {
		Earth earth = show("1");
		float angle = earth.angleY;
		long drawn = framesDrawn();
		touch(MotionEvent.ACTION_DOWN, 100);
		// A 20-pixel drag turns the globe back 2 degrees, 0.1 a pixel, and the clouds take the
		// same angle.
		touch(MotionEvent.ACTION_MOVE, 120);
		assertEquals(angle - 2f, earth.angleY, 1e-4f);
		assertEquals(earth.angleY, earth.angleYwolken, 0);
		assertEquals(drawn, framesDrawn()); // no GL outside the frame loop
		// The touch's frame is due now, so idle() draws exactly one more.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(drawn + 1, framesDrawn());
		touch(MotionEvent.ACTION_MOVE, 160);
		frames(500);
		// While the finger stays down the angle holds at angle - 2, through this move and 500 ms
		// of frames.
		assertEquals(angle - 2f, earth.angleY, 1e-4f);
		touch(MotionEvent.ACTION_UP, 160);
		frames(500);
		// After release, speed 1 turns it again: 500 ms gives about another -0.5 degrees.
		assertEquals(angle - 2.5f, earth.angleY, 0.05f);
	}

	@Test
	public void pickedSpeedClosesSettingsAndTurnsWallpaper() {
		Earth earth = show("1");
		LWPSettings settings = Robolectric.buildActivity(LWPSettings.class).setup().get();
		ListPreference speed = (ListPreference) settings.findPreference(Earth.PREFERENCE_SPEED);
		assertEquals(4, speed.getEntries().length);
		float angle = earth.angleY;
		// The third entry must turn the globe 6 degrees over the next second, and picking it
		// finishes the settings screen at once.
		speed.setValue(speed.getEntryValues()[2].toString());
		assertTrue(settings.isFinishing());
		frames(1000);
		assertEquals(angle - 6f, earth.angleY, 0.15f);
	}

	@Test
	public void hiddenWallpaperDrawsNothingUntilShown() {
		Earth earth = show("1");
		engine.onVisibilityChanged(false);
		long drawn = framesDrawn();
		float angle = earth.angleY;
		frames(500);
		assertEquals(drawn, framesDrawn());
		assertEquals(angle, earth.angleY, 0);
		// A zero next task time means nothing is left on the looper, so no frame is waiting.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		long shown = System.nanoTime();
		engine.onVisibilityChanged(true);
		// Showing again must return within half a second.
		assertTrue(System.nanoTime() - shown < 500_000_000L);
		frames(500);
		assertTrue(framesDrawn() > drawn);
		assertTrue(earth.angleY < angle);
	}

	@Test
	public void sizeChangeRebuildsAndDrawingGoesOn() {
		Earth earth = show("1");
		// A new size goes through resize, not create.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 800, 480);
		frames(100);
		float angle = earth.angleY;
		frames(500);
		assertTrue(earth.angleY < angle - 0.4f);
		List<String> frame = lastFrame();
		assertEquals("glViewport(0, 0, 800, 480)", frame.get(0));
		// Offsets follow the new size: 256 - 400 and 256 - 240.
		assertTrue(frame.contains("glTranslatef(144.0, -16.0, 0.0)"));
		// val[0] is cot(fov/2) / aspect: with 45 degrees and 800/480, 2.414 / 1.667 ≈ 1.449, so
		// the camera was rebuilt for the new size.
		assertEquals(1 / Math.tan(Math.toRadians(22.5)) / (800 / 480.0), earth.cam.projection.val[0], 1e-4);
	}

	@Test
	public void infoScreenButtonsCloseItAndStartTheirIntents() {
		readmenow info = Robolectric.buildActivity(readmenow.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, info.getRequestedOrientation());
		assertEquals(info.getString(R.string.infotext1), ((TextView) info.findViewById(R.id.infotext)).getText().toString());
		info.findViewById(R.id.ButtonConfig).performClick();
		assertTrue(info.isFinishing());
		assertEquals(new ComponentName("com.android.wallpaper.livepicker",
				"com.android.wallpaper.livepicker.LiveWallpaperListActivity"),
				shadowOf(info).getNextStartedActivity().getComponent());
		// A fresh screen, since the first one has finished.
		info = Robolectric.buildActivity(readmenow.class).setup().get();
		info.findViewById(R.id.ButtonLink1).performClick();
		assertTrue(info.isFinishing());
		assertEquals(Uri.parse("market://search?q=examplepublisher"), shadowOf(info).getNextStartedActivity().getData());
	}

	@Test
	public void infoScreenButtonsWithoutTheirAppsShowAMessage() {
		// With checkActivities on, starting an activity that nothing resolves fails, so both
		// buttons take their no-app path.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (int button : new int[] { R.id.ButtonConfig, R.id.ButtonLink1 }) {
			readmenow info = Robolectric.buildActivity(readmenow.class).setup().get();
			info.findViewById(button).performClick();
			assertTrue(info.isFinishing());
			assertEquals(info.getString(R.string.no_app), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void touchBeforeEarthExistsIsSwallowed() {
		engine = (lwLibdgxWallpaperService.ExampleLibdgxWallpaperEngine) Robolectric
				.buildService(lwLibdgxWallpaperService.class).create().get().onCreateEngine();
		// Without onCreate or a surface size the engine has no Earth; the test passes if the touch
		// throws nothing.
		touch(MotionEvent.ACTION_DOWN, 100);
	}

	@Test
	public void frameInProgressIsSkipped() {
		Earth earth = start("1");
		// Marked as mid-frame, render() must make no GL call.
		earth.rendering = true;
		int calls = gl().size();
		earth.render();
		assertEquals(calls, gl().size());
	}
}
