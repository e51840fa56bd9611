/*
 * A Named object whose name can also be changed.
 */
package org.util.object;

public interface Nameable extends Named {

    public void setName(String name);
}
