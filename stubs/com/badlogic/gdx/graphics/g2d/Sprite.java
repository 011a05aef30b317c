// Stand-in for libgdx's Sprite: a texture drawn at its position and rotation, reaching GL as
// the texture's bind, a move, a turn and a quad.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;

public class Sprite {
	final Texture texture;
	float x, y, rotation;

	public Sprite(Texture texture, int srcX, int srcY, int srcWidth, int srcHeight) {
		this.texture = texture;
	}

	public void setBounds(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
	}

	public void rotate(float degrees) {
		rotation += degrees;
	}

	public void draw(SpriteBatch batch) {
		GL10 gl = Gdx.graphics.getGL10();
		texture.bind();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(rotation, 0, 0, 1);
		gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
	}
}
