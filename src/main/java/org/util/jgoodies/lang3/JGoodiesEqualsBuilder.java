package org.util.jgoodies.lang3;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Reflection equality for JGoodies beans. The listener support held by
 * {@link com.jgoodies.common.bean.Bean} is not bean state, so it is left out and two beans with
 * equal properties are equal whatever listeners they have.
 */
public class JGoodiesEqualsBuilder {

    /**
     * Field names of Bean's listener support. Excluded by name in every class of the hierarchy.
     */
    private static final String[] EXCLUDED_FIELDS = { "changeSupport", "vetoSupport" };

    /**
     * Compares every non-static, non-transient field up the class hierarchy except the listener
     * support. Null or a class unrelated to lhs's gives false, the same instance gives true.
     *
     * @param lhs   this object
     * @param rhs   the other object
     * @return      {@code true} if the two objects have equal state
     */
    public static boolean jGoodiesReflectionEquals(Object lhs, Object rhs) {
        return EqualsBuilder.reflectionEquals(lhs, rhs, EXCLUDED_FIELDS);
    }

}
