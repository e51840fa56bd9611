/*
 * Immutable pairing of display text with a URI. The String constructor parses the text into a
 * java.net.URI and then delegates to the URI constructor.
 */
package org.util.net;

import java.net.URI;
import java.net.URISyntaxException;

public class DefaultLink implements Link {

    private final String text;
    private final URI uri;

    /**
     * Parsing runs before delegation, so malformed input throws URISyntaxException and no instance
     * is built.
     */
    public DefaultLink(String text, String uri) throws URISyntaxException {
        this(text, new URI(uri));
    }

    public DefaultLink(String text, URI uri) {
        this.text = text;
        this.uri = uri;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public URI getUri() {
        return uri;
    }
}
