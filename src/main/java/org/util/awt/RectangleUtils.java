/*
 * Gives a rectangle's center as a Point; the int casts truncate, so 2.5 becomes 2.
 */
package org.util.awt;

import java.awt.Point;
import java.awt.Rectangle;

public class RectangleUtils {

	public static Point getRectangleCenter(Rectangle rectangle) {
		return new Point((int) rectangle.getCenterX(), (int) rectangle.getCenterY());
	}
}
