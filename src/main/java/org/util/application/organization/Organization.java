package org.util.application.organization;

/**
 * The organization an actor belongs to.
 */
public interface Organization {
}
