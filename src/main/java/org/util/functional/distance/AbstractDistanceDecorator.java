/*
 * Base for Distance wrappers that hold another Distance, report its name as their own, and compare
 * equal by that wrapped distance.
 */
package org.util.functional.distance;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@AllArgsConstructor
@EqualsAndHashCode
public abstract class AbstractDistanceDecorator<T extends Distance> implements Distance
{
    @Override
    public String getName() {
        return distance.getName();
    }

    @Getter
    private final T distance;
}
