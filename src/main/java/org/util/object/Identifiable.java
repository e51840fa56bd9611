/*
 * Generic contract for objects that expose an identifier of type Id.
 */
package org.util.object;

public interface Identifiable<Id> {

    Id getId();

}
