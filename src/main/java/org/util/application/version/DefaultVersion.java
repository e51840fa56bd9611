/*
 * Mutable version value made of major, minor and revision numbers, plus an optional qualifier and
 * an optional build number. It can be built from numbers or parsed from a string of the form
 * major[.minor[.revision]][-qualifier[-build]]. getVersionString writes that same form back but
 * drops a zero revision. Equality and hash code are reflective over all five fields, so any setter
 * changes both.
 */
package org.util.application.version;

import com.google.common.base.Joiner;
import com.google.common.base.Optional;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class DefaultVersion implements Version {

    public DefaultVersion() {
        // The no-argument version is 0.0.0 with no qualifier and no build.
        this(0, 0, 0, Optional.<String> absent(), Optional.<Integer> absent());
    }

    public DefaultVersion(int _major, int _minor, int _revision) {
        this(_major, _minor, _revision, Optional.<String> absent(), Optional.<Integer> absent());
    }

    public DefaultVersion(int _major, int _minor, int _revision, String _qualififer) {
        // Optional.of throws NullPointerException for a null qualifier. The Optional-taking
        // constructor accepts an absent qualifier instead.
        this(_major, _minor, _revision, Optional.of(_qualififer), Optional.<Integer> absent());
    }

    public DefaultVersion(int _major, int _minor, int _revision, String _qualififer, int _build) {
        this(_major, _minor, _revision, Optional.of(_qualififer), Optional.of(_build));
    }

    private DefaultVersion(Iterable<String> versionEntries) {

        // Takes the part before the first '-' as the dotted numbers and passes the remaining
        // pieces on as qualifier pieces. Splitter always yields at least one piece, so element 0
        // exists even for an empty string.
        this(Splitter.on('.').split(Iterables.get(versionEntries, 0)), Iterables.skip(versionEntries, 1));
    }

    private DefaultVersion(Iterable<String> versionNumbers, Iterable<String> qualifiers) {

        // Minor and revision default to 0 when missing, so "2" parses as 2.0.0. A non-numeric or
        // empty number throws NumberFormatException. An empty qualifier piece becomes absent, and
        // any pieces after the build are ignored.
        this(Integer.parseInt(Iterables.get(versionNumbers, 0)),

        Integer.parseInt(Iterables.get(versionNumbers, 1, "0")),

        Integer.parseInt(Iterables.get(versionNumbers, 2, "0")),

        Optional.fromNullable(Strings.emptyToNull(Iterables.get(qualifiers, 0, null))),

        getBuild(Iterables.get(qualifiers, 1, null)));
    }

    public DefaultVersion(String versionString) {
        // Example: "1.2.3-beta-42" splits into "1.2.3", "beta" and "42", which gives 1.2.3 with
        // qualifier beta and build 42.
        this(Splitter.on('-').split(versionString));
    }

    private static Optional<Integer> getBuild(String build) {
        // A build piece that is not an integer throws NumberFormatException.
        return build == null ? Optional.<Integer> absent() : Optional.of(Integer.parseInt(build));
    }

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    private String getNumericVersionString() {
        // Minor is always printed but a zero revision is dropped, so 1.2.0 prints "1.2" and 1.0.0
        // prints "1.0". Both strings parse back to the same numbers.
        return Joiner.on('.').skipNulls().join(major, minor, getRevisionOrNull());
    }

    private Integer getRevisionOrNull() {
        return revision != 0 ? revision : null;
    }

    @Override
    public String getVersionString() {
        // An absent build is skipped; an absent qualifier is left empty before a build, so 1.2 with
        // build 7 and no qualifier prints "1.2--7", which the String constructor reads back.
        return Joiner.on('-').skipNulls().join(getNumericVersionString(),
                build.isPresent() ? qualififer.or("") : qualififer.orNull(), build.orNull());
    }

    public DefaultVersion(int _major, int _minor, int _revision, Optional<String> _qualififer, Optional<Integer> _build) {
        this.major = _major;
        this.minor = _minor;
        this.revision = _revision;
        this.qualififer = _qualififer;
        this.build = _build;
    }

    // major
    // --------------------------------------------------------------------------------------------
    @Override
    public void setMajor(int _major) {
        this.major = _major;
    }

    @Override
    public int getMajor() {
        return this.major;
    }

    private int major;

    // minor
    // --------------------------------------------------------------------------------------------

    @Override
    public void setMinor(int _minor) {
        this.minor = _minor;
    }

    @Override
    public int getMinor() {
        return this.minor;
    }

    private int minor;

    // revision
    // --------------------------------------------------------------------------------------------

    @Override
    public void setRevision(int _revision) {
        this.revision = _revision;
    }

    @Override
    public int getRevision() {
        return this.revision;
    }

    private int revision;

    // qualififer
    // --------------------------------------------------------------------------------------------

    @Override
    public void setQualififer(Optional<String> _qualififer) {
        this.qualififer = _qualififer;
    }

    @Override
    public Optional<String> getQualififer() {
        return this.qualififer;
    }

    private Optional<String> qualififer;

    // build
    // --------------------------------------------------------------------------------------------

    @Override
    public void setBuild(Optional<Integer> _build) {
        this.build = _build;
    }

    @Override
    public Optional<Integer> getBuild() {
        return this.build;
    }

    private Optional<Integer> build;

}
