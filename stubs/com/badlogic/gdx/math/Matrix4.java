// Stand-in for libgdx's Matrix4: its sixteen values, column-major as GL takes them.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = new float[16];
}
