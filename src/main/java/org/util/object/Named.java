/*
 * Anything that exposes a name through getName.
 */
package org.util.object;

public interface Named {

    public String getName();
}
