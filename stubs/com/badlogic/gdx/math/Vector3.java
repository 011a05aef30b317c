// Stand-in for libgdx's Vector3, as far as this project calls it.
package com.badlogic.gdx.math;

public class Vector3 {
	public float x, y, z;

	public Vector3(float x, float y, float z) {
		set(x, y, z);
	}

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
