/*
 * Checks that ScreenUtils.setWindowToScreen shrinks an oversized window to the bounds of screen 0
 * and places smaller windows. A free window, or one whose owner is not visible, is centred, while
 * a window with a visible owner is pushed inside the screen. The shared frame is disposed after
 * each test.
 */
package org.util.awt.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ScreenUtilsTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets its own frame.
     */
    private final JFrame frame = new JFrame();

    @AfterEach
    void dispose() {
        frame.dispose();
    }

    @Test
    void cropsLargeWindowIntoScreen() {
        Rectangle screen = ScreenUtils.getScreenBounds(0);
        frame.setSize(screen.width + 300, screen.height + 200);
        // Besides the bounds, the preferred size is also set to the screen size.
        ScreenUtils.setWindowToScreen(frame);
        assertEquals(screen, frame.getBounds());
        assertEquals(screen.getSize(), frame.getPreferredSize());
    }

    @Test
    void centresFreeWindowAndKeepsOwnedWindowOnScreen() {
        Rectangle screen = ScreenUtils.getScreenBounds(0);
        // A screen index that does not exist falls back to the bounds of screen 0.
        assertEquals(screen, ScreenUtils.getScreenBounds(99));
        frame.setSize(200, 100);
        ScreenUtils.setWindowToScreen(frame);
        // Centring offsets the screen's midpoint by half the window size: 200 / 2 = 100 and 100 /
        // 2 = 50.
        assertEquals(new Point(screen.x + screen.width / 2 - 100, screen.y + screen.height / 2 - 50),
                frame.getLocation());

        JDialog hiddenOwner = new JDialog(frame);
        hiddenOwner.setSize(200, 100);
        ScreenUtils.setWindowToScreen(hiddenOwner);
        // The owner frame is not visible yet, so the dialog is centred like a free window and
        // lands where the equally sized frame did.
        assertEquals(frame.getLocation(), hiddenOwner.getLocation());

        frame.setLocation(screen.x + screen.width - 200, screen.y + 100);
        frame.setVisible(true);
        JDialog dialog = new JDialog(frame);
        dialog.setSize(400, 300);
        ScreenUtils.setWindowToScreen(dialog);
        // The owner sits against the right edge, so the 400 × 300 dialog ends at the screen's
        // right edge and its top moves up to the screen's top.
        assertEquals(new Point(screen.x + screen.width - 400, screen.y),
                dialog.getLocation());
    }
}
