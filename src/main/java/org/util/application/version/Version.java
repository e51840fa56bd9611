/*
 * A mutable version made of major, minor and revision integers, plus an optional qualifier and
 * build held as Guava Optionals, with getVersionString giving its text.
 */
package org.util.application.version;

import com.google.common.base.Optional;

public interface Version {

    public void setMajor(int _major);

    public int getMajor();

    public void setMinor(int _minor);

    public int getMinor();

    public void setRevision(int _revision);

    public int getRevision();

    public void setQualififer(Optional<String> _qualififer);

    public Optional<String> getQualififer();

    public void setBuild(Optional<Integer> _build);

    public Optional<Integer> getBuild();

    public String getVersionString();
}
