// Stand-in for libgdx's Mesh: vertices of position, texture coordinate and normal; render()
// reaches GL as one draw of all of them.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;

public class Mesh {
	final float[] vertices;

	public Mesh(float[] vertices) {
		this.vertices = vertices;
	}

	public void render(int primitiveType) {
		Gdx.graphics.getGL10().glDrawArrays(primitiveType, 0, vertices.length / 8);
	}
}
