/*
 * Static version checks built on DefaultVersion and DefaultVersionComparator.
 */
package org.util.application.version;

public class VersionUtils {

    public static boolean isLessThanVersion(String lhsVersion, String rhsVersion) {
        return isLessThanVersion(new DefaultVersion(lhsVersion), new DefaultVersion(rhsVersion));
    }

    public static boolean isLessThanVersion(Version lhsVersion, Version rhsVersion) {

        VersionComparator versionComparator = new DefaultVersionComparator();
        // True only when lhs sorts strictly before rhs under DefaultVersionComparator, so equal
        // versions give false.
        return versionComparator.compare(lhsVersion, rhsVersion) < 0;
    }

    public static boolean isVersion(Version version, int major, int minor) {
        // Only major and minor are checked; revision, qualifier and build are ignored, so
        // 1.2.9-beta matches 1, 2.
        return (version.getMajor() == major) && (version.getMinor() == minor);
    }

    public static boolean isVersion(Versionable versionable, int major, int minor) {
        return isVersion(versionable.getVersion(), major, minor);
    }

    public static boolean isVersionSnapshot(Version version) {

        if (version.getQualififer().isPresent()) {
            // This is an exact, case-sensitive match, unlike the comparator's qualifier order, so
            // "snapshot" gives false.
            return version.getQualififer().get().equals("SNAPSHOT");
        }

        return false;
    }
}
