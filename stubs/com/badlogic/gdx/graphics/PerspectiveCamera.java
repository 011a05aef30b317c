// Stand-in for libgdx's PerspectiveCamera: update() builds its matrices with Android's
// android.opengl.Matrix, near 1 and far 100 as in libgdx.
package com.badlogic.gdx.graphics;

import android.opengl.Matrix;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class PerspectiveCamera {
	public final Vector3 position = new Vector3(0, 0, 0);
	public final Vector3 direction = new Vector3(0, 0, -1);
	public final Vector3 up = new Vector3(0, 1, 0);
	public final Matrix4 projection = new Matrix4();
	public final Matrix4 view = new Matrix4();
	final float fieldOfView, viewportWidth, viewportHeight;

	public PerspectiveCamera(float fieldOfView, float viewportWidth, float viewportHeight) {
		this.fieldOfView = fieldOfView;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/** Turns direction and up by angle degrees around the axis. */
	public void rotate(float angle, float axisX, float axisY, float axisZ) {
		float[] rotation = new float[16];
		Matrix.setRotateM(rotation, 0, angle, axisX, axisY, axisZ);
		turn(rotation, direction);
		turn(rotation, up);
	}

	private static void turn(float[] rotation, Vector3 v) {
		float[] turned = new float[4];
		Matrix.multiplyMV(turned, 0, rotation, 0, new float[] { v.x, v.y, v.z, 0 }, 0);
		v.set(turned[0], turned[1], turned[2]);
	}

	/**
	 * Only projection and view are built here; libgdx's update() also fills the combined matrix
	 * and the frustum.
	 */
	public void update() {
		Matrix.perspectiveM(projection.val, 0, fieldOfView, viewportWidth / viewportHeight, 1, 100);
		Matrix.setLookAtM(view.val, 0, position.x, position.y, position.z, position.x + direction.x,
				position.y + direction.y, position.z + direction.z, up.x, up.y, up.z);
	}
}
