// Stand-in for libgdx's GL11, which extends GL10.
package com.badlogic.gdx.graphics;

public interface GL11 extends GL10 {
}
