/*
 * Sorts a Link by its URI scheme, ignoring case: http and https make a browse link, and mailto
 * makes a mail link. A null link is neither.
 */
package org.util.net;

public class LinkUtils {

    public static boolean isBrowseLink(final Link link) {

        return link != null && isBrowseScheme(link.getUri().getScheme());
    }

    private static boolean isBrowseScheme(final String scheme) {

        // A URI without a scheme gives null here, and equalsIgnoreCase(null) returns false, so it
        // matches neither kind.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static boolean isMailLink(final Link link) {

        return link != null && "mailto".equalsIgnoreCase(link.getUri().getScheme());
    }
}
