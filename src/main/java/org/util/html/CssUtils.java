/*
 * Builds CSS text from an AWT Font; a bold 12pt Serif gives font-family: Serif; font-size: 12pt;
 * font-weight: bold;, which getCssBody wraps in a body rule.
 */
package org.util.html;

import java.awt.Font;

public class CssUtils {

    public static String getCssBody(Font font) {
        return String.format("body { %s }", CssUtils.getCssFont(font));
    }

    public static String getCssFont(Font font) {
        return String.format("font-family: %s; font-size: %spt; font-weight: %s;",
                font.getFamily(), font.getSize(), CssUtils.getFontWeight(font));
    }

    private static String getFontWeight(Font font) {
        return (font.isBold()) ? "bold" : "normal";
    }
}
