/*
 * Fits a window onto the usable area of its current screen. The device bounds are reduced by the
 * toolkit's screen insets, and the window is shrunk to fit if needed. It is then centred on that
 * area or on a showing parent, and clamped back inside the area. getScreenBounds separately
 * returns a device's full bounds by index.
 */
package org.util.awt.screen;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import org.util.awt.DimensionUtils;
import org.util.awt.RectangleUtils;

public class ScreenUtils {

	private static Rectangle getRectangleInsets(Rectangle rectangle, Insets insets) {
		// Insets shrink every side, e.g. 1920x1080 at 0,0 with a 40 pixel bottom inset gives
		// 1920x1040 at 0,0.
		return new Rectangle(rectangle.x + insets.left, rectangle.y + insets.top,
				rectangle.width - insets.left - insets.right, rectangle.height - insets.top - insets.bottom);
	}

	public static Rectangle getScreenBounds(int screen) {
		GraphicsDevice[] gs = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		// An index past the last device falls back to the first device.
		return gs[screen < gs.length ? screen : 0].getDefaultConfiguration().getBounds();
	}

	public static void setWindowToScreen(Window window) {
		Point windowLocation = new Point();
		GraphicsConfiguration graphicsConfiguration = window.getGraphicsConfiguration();
		Rectangle bounds = getRectangleInsets(graphicsConfiguration.getBounds(),
				Toolkit.getDefaultToolkit().getScreenInsets(graphicsConfiguration));
		Dimension windowSize = DimensionUtils.getCroppedDimension(window.getSize(), bounds);
		// Size changes only when cropping altered it; the preferred size is set too so layout that
		// reads it keeps the smaller size.
		if (!windowSize.equals(window.getSize())) {
			window.setPreferredSize(windowSize);
			window.setSize(windowSize);
		}
		// Windows without a showing parent are centred on the usable area. Owned windows are centred
		// over their parent, which may push them partly off screen until the clamps below run.
		Container parent = window.getParent();
		if (parent == null || !parent.isShowing()) {
			Point center = RectangleUtils.getRectangleCenter(bounds);
			windowLocation.x = center.x - windowSize.width / 2;
			windowLocation.y = center.y - windowSize.height / 2;
		} else {
			Dimension parentSize = parent.getSize();
			Point parentLocation = parent.getLocationOnScreen();
			windowLocation.x = parentLocation.x + (parentSize.width - windowSize.width) / 2;
			windowLocation.y = parentLocation.y + (parentSize.height - windowSize.height) / 2;
		}

		// Check y position
		if (windowLocation.y + windowSize.height > bounds.y + bounds.height) {
			// E.g. a usable area from y 0 with height 1040 and a 400 high window at y 900 moves
			// the window up to 640; the top clamp runs afterwards, so the window never ends above
			// the area's top.
			windowLocation.y = (bounds.y + bounds.height) - windowSize.height;
		}
		if (windowLocation.y < bounds.y) {
			windowLocation.y = bounds.y;
		}

		// Check x position
		if (windowLocation.x + windowSize.width > bounds.x + bounds.width) {
			windowLocation.x = (bounds.x + bounds.width) - windowSize.width;
		}
		if (windowLocation.x < bounds.x) {
			windowLocation.x = bounds.x;
		}
		window.setLocation(windowLocation);
	}

}
