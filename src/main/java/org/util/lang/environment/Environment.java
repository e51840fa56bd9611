package org.util.lang.environment;

/**
 * Reads and writes the process environment variables.
 */
public interface Environment {

    public String getEnv(String name);

    public void setEnv(String name, String value);

    public void unsetEnv(String name);
}
