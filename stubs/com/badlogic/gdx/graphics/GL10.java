// Stand-in for libgdx's GL10: the constants (GL's own values) and calls this project makes.
// GL is a device: the backend hands out a GL10 that records each call instead of drawing.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_TRIANGLES = 0x0004;
	int GL_TRIANGLE_FAN = 0x0006;
	int GL_SRC_ALPHA = 0x0302;
	int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	int GL_LIGHTING = 0x0B50;
	int GL_COLOR_MATERIAL = 0x0B57;
	int GL_DEPTH_TEST = 0x0B71;
	int GL_BLEND = 0x0BE2;
	int GL_TEXTURE_2D = 0x0DE1;
	int GL_DIFFUSE = 0x1201;
	int GL_POSITION = 0x1203;
	int GL_MODELVIEW = 0x1700;
	int GL_PROJECTION = 0x1701;
	int GL_LIGHT0 = 0x4000;

	void glViewport(int x, int y, int width, int height);
	void glClearColor(float red, float green, float blue, float alpha);
	void glClear(int mask);
	void glEnable(int cap);
	void glBlendFunc(int sfactor, int dfactor);
	void glMatrixMode(int mode);
	void glLoadIdentity();
	void glLoadMatrixf(float[] m, int offset);
	void glPushMatrix();
	void glPopMatrix();
	void glRotatef(float angle, float x, float y, float z);
	void glScalef(float x, float y, float z);
	void glTranslatef(float x, float y, float z);
	void glLightfv(int light, int pname, float[] params, int offset);
	void glBindTexture(int target, int texture);
	void glDrawArrays(int mode, int first, int count);
}
