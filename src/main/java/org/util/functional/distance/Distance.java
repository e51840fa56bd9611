/*
 * A distance measure, exposed here only by its name.
 */
package org.util.functional.distance;

public interface Distance
{
    public String getName();
}
