package org.util.application.module;

/**
 * A module of an application.
 */
public interface Module {
}
