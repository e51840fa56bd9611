/*
 * Comparator of versions that also accepts version strings, alongside the Comparator<Version>
 * form.
 */
package org.util.application.version;

import java.util.Comparator;

public interface VersionComparator extends Comparator<Version> {

    public int compare(String lhsVersion, String rhsVersion);

    @Override
    public int compare(Version lhsVersion, Version rhsVersion);
}
