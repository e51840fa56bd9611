/*
 * Exercises helpers for Swing component trees, Dimension arithmetic, CSS rules derived from fonts,
 * mouse click counts, DataBuffer type classes and ListModel access. The trees are small panels
 * built in memory and never shown; each test builds its own.
 */
package org.util.awt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.DataBuffer;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;
import org.util.awt.event.MouseUtils;
import org.util.awt.image.DataBufferUtils;
import org.util.html.CssUtils;
import org.util.swing.ListModelIterable;
import org.util.swing.ListModelUtils;

class ComponentTreeTest {

    /**
     * Adds the children in argument order, and that order fixes the order in which the tree walks
     * below find components.
     */
    private static JPanel panel(java.awt.Component... children) {
        JPanel panel = new JPanel();
        for (java.awt.Component child : children) {
            panel.add(child);
        }
        return panel;
    }

    /**
     * Builds a click event with the given click count and zero for every other numeric field.
     */
    private static MouseEvent click(int count) {
        return new MouseEvent(new JButton(), MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, count, false);
    }

    @Test
    void walksTreeAndMeasuresComponents() {
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        JLabel label = new JLabel("Name");
        JPanel inner = panel(label, ok);
        JPanel root = panel(inner, cancel);
        ok.setPreferredSize(new Dimension(10, 2));
        cancel.setPreferredSize(new Dimension(3, 8));

        List<JButton> buttons = ContainerUtils.getComponentsInContainer(root, JButton.class);
        // The search goes depth-first in insertion order, so ok, found inside inner, comes before
        // cancel, which sits directly under root, because inner was added to root first.
        assertEquals(List.of(ok, cancel), buttons);
        // The cast selects the Object overload. The nearest enclosing JPanel is inner, not root.
        assertSame(inner, ContainerUtils.getAncestorOfClass((Object) ok, JPanel.class));
        assertSame(label, ContainerUtils.getFirstComponentInContainer(root, JLabel.class));
        Dimension max = DimensionUtils.getMaxDimension(ok.getPreferredSize(), cancel.getPreferredSize());
        // The maximum is taken per axis: widths 10 and 3 give 10, heights 2 and 8 give 8.
        assertEquals(new Dimension(10, 8), max);
        // Adds per axis: 10 + 3 = 13 and 8 + 2 = 10.
        assertEquals(new Dimension(13, 10), DimensionUtils.addDimension(max, new Dimension(3, 2)));
        // Cropping keeps each side within the rectangle: width stays 10 because it is under 20,
        // and height drops from 8 to 4.
        assertEquals(new Dimension(10, 4), DimensionUtils.getCroppedDimension(max, new Rectangle(0, 0, 20, 4)));
        // Scaling by 0.5 gives 50.5 × 25, and the width 50.5 becomes 51.
        assertEquals(new Dimension(51, 25), DimensionUtils.getDimension(new Rectangle(0, 0, 101, 50), 0.5f));
        // The CSS body rule lists family, point size and weight in that order.
        assertEquals("body { font-family: Serif; font-size: 12pt; font-weight: bold; }",
                CssUtils.getCssBody(new Font(Font.SERIF, Font.BOLD, 12)));

        DefaultListModel<String> model = new DefaultListModel<>();
        model.addElement("a");
        model.addElement("b");
        // The iterable yields the model's elements in index order.
        assertEquals(List.of("a", "b"), ImmutableList.copyOf(ListModelIterable.iterable(model)));
        assertEquals("a", ListModelUtils.firstElement(model));
    }

    @Test
    void handlesEdgeCasesOfTreesGeometryAndEvents() {
        JButton button = new JButton();
        JPanel nested = panel(button);
        JPanel root = panel(nested);
        // Only the nested panel is returned, so the search covers descendants and never the
        // container passed in.
        assertEquals(List.of(nested), ContainerUtils.getComponentsInContainer(root, JPanel.class));
        // A component that already has the wanted class counts as its own ancestor.
        assertSame(root, ContainerUtils.getAncestorOfClass(root, JPanel.class));
        assertNull(ContainerUtils.getAncestorOfClass(button, JLabel.class));
        // A non-component argument gives null instead of an exception.
        assertNull(ContainerUtils.getAncestorOfClass("not a component", JPanel.class));
        assertNull(ContainerUtils.getFirstComponentInContainer(root, JLabel.class));

        // Subtraction stops at zero: 5 − 8 gives 0 width, while 3 − 1 gives 2.
        assertEquals(new Dimension(0, 2), DimensionUtils.minusDimension(new Dimension(5, 3), new Dimension(8, 1)));
        assertTrue(MouseUtils.isDoubleClick(click(2)));
        assertFalse(MouseUtils.isDoubleClick(click(1)));
        // Unsigned short counts as an integer type, and float counts as neither an integer nor a
        // double type.
        assertTrue(DataBufferUtils.isIntegerDataType(DataBuffer.TYPE_USHORT));
        assertFalse(DataBufferUtils.isIntegerDataType(DataBuffer.TYPE_FLOAT));
        assertTrue(DataBufferUtils.isDoubleDataType(DataBuffer.TYPE_DOUBLE));
        assertFalse(DataBufferUtils.isDoubleDataType(DataBuffer.TYPE_FLOAT));
        assertTrue(CssUtils.getCssFont(new Font(Font.SERIF, Font.PLAIN, 9)).endsWith("font-weight: normal;"));
        assertTrue(ListModelUtils.isEmpty(ListModelUtils.emptyListModel()));
        // The shared empty model returns null for any index instead of throwing.
        assertNull(ListModelUtils.emptyListModel().getElementAt(3));
        assertFalse(ListModelIterable.iterable(ListModelUtils.emptyListModel()).iterator().hasNext());
    }
}
