package org.util.application.actor.role;

/**
 * The role an actor holds in an application.
 */
public interface Role {
}
