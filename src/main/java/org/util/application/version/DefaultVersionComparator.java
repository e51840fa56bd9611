/*
 * Orders versions by major, minor and revision numerically, then by qualifier, then by build. The
 * String overload first parses both sides with DefaultVersion, so a malformed string throws
 * NumberFormatException.
 */
package org.util.application.version;

import com.google.common.base.Optional;

import java.util.Comparator;

public class DefaultVersionComparator implements VersionComparator {

    @Override
    public int compare(String lhsVersion, String rhsVersion) {
        return compare(new DefaultVersion(lhsVersion), new DefaultVersion(rhsVersion));
    }

    // compare
    // --------------------------------------------------------------------------------------------

    @Override
    public int compare(Version lhsVersion, Version rhsVersion) {

        // The chain is rebuilt on each call. A later key is consulted only when every earlier key
        // ties.
        return Comparator.comparing(Version::getMajor)
                                .thenComparing(Version::getMinor)
                                .thenComparing(Version::getRevision)
                                .thenComparing(Version::getQualififer, new QualifierComparator())
                                .thenComparing(Version::getBuild, new BuildComparator())
                                .compare(lhsVersion, rhsVersion);
    }

    private static class BuildComparator implements Comparator<Optional<Integer>> {
        @Override
        public int compare(Optional<Integer> lhsBuild, Optional<Integer> rhsBuild) {
            if (lhsBuild.isPresent() && rhsBuild.isPresent()) {
                return lhsBuild.get().compareTo(rhsBuild.get());
            } else if (!lhsBuild.isPresent() && !rhsBuild.isPresent()) {
                return 0;
            } else {
                // An absent build sorts before a present one, so 1.0-rc sorts before 1.0-rc-1. Two
                // builds compare as integers, so 2 sorts before 10.
                return lhsBuild.isPresent() ? 1 : -1;
            }
        }
    }

    private static class QualifierComparator implements Comparator<Optional<String>> {
        @Override
        public int compare(Optional<String> lhsQualifier, Optional<String> rhsQualifier) {
            if (lhsQualifier.isPresent() && rhsQualifier.isPresent()) {
                return lhsQualifier.get().compareToIgnoreCase(rhsQualifier.get());
            } else if (!lhsQualifier.isPresent() && !rhsQualifier.isPresent()) {
                return 0;
            } else {
                // A present qualifier sorts before an absent one, so 1.0-SNAPSHOT is less than
                // 1.0. Two qualifiers compare ignoring case, so rc and RC tie and the build
                // decides.
                return lhsQualifier.isPresent() ? -1 : 1;
            }
        }
    }
}
