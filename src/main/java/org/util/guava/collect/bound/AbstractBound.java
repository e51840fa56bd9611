/*
 * Stores a range endpoint with its Guava BoundType (open or closed) and gives value equality over
 * both fields. Equality goes through canEqual, so a subclass that overrides it can keep its
 * instances unequal to plain bounds in either direction.
 */
package org.util.guava.collect.bound;

import com.google.common.collect.BoundType;

public abstract class AbstractBound<C extends Comparable<?>> implements Bound<C> {

    /**
     * Subclasses override this to narrow equality; equals asks the other object, so both sides
     * must accept each other.
     */
    protected boolean canEqual(Object other) {
        return other instanceof AbstractBound;
    }

    protected final C endPoint;
    protected final BoundType boundType;

    public AbstractBound(C endPoint, BoundType boundType) {
        this.endPoint = endPoint;
        this.boundType = boundType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AbstractBound)) return false;
        final AbstractBound<?> other = (AbstractBound<?>) o;
        if (!other.canEqual(this)) return false;
        final Object this$endPoint = this.getEndPoint();
        final Object other$endPoint = other.getEndPoint();
        if (this$endPoint == null ? other$endPoint != null : !this$endPoint.equals(other$endPoint)) return false;
        final Object this$boundType = this.getBoundType();
        final Object other$boundType = other.getBoundType();
        if (this$boundType == null ? other$boundType != null : !this$boundType.equals(other$boundType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $endPoint = this.getEndPoint();
        // Null fields hash to 43, so with both fields null the result is (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($endPoint == null ? 43 : $endPoint.hashCode());
        final Object $boundType = this.getBoundType();
        result = result * PRIME + ($boundType == null ? 43 : $boundType.hashCode());
        return result;
    }

    @Override
    public C getEndPoint() {
        return this.endPoint;
    }

    @Override
    public BoundType getBoundType() {
        return this.boundType;
    }
}
