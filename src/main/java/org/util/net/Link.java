/*
 * A link as display text paired with its target URI.
 */
package org.util.net;

import java.net.URI;

public interface Link {

    public String getText();

    public URI getUri();
}
