/*
 * Reports a double click for any even click count, e.g. 2 or 4.
 */
package org.util.awt.event;

import java.awt.event.MouseEvent;

public class MouseUtils {

	public static boolean isDoubleClick(MouseEvent e) {
		return (e.getClickCount() % 2) == 0;
	}

}
