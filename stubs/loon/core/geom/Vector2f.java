/* Stand-in for the Loon engine's 2D vector: a point. */
package loon.core.geom;

public class Vector2f {

	public float x, y;

	public Vector2f(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
