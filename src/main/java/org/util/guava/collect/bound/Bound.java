package org.util.guava.collect.bound;

import com.google.common.collect.BoundType;

/**
 * One end of a range: its end point and whether that end is open or closed.
 */
public interface Bound<C extends Comparable<?>> {

    public C getEndPoint();

    public BoundType getBoundType();
}
