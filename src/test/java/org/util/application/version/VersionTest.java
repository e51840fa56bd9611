/*
 * Checks how DefaultVersion parses strings of the form major.minor, optional revision, optional
 * qualifier and optional build into parts, the last two held as Guava Optionals. It also covers
 * printing and equality, the order DefaultVersionComparator gives, and the VersionUtils helpers
 * that build on both.
 */
package org.util.application.version;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.common.base.Optional;

class VersionTest {

    @Test
    void parsesPrintsAndComparesVersions() {
        DefaultVersion version = new DefaultVersion("1.4-rc-12");
        // The missing revision defaults to 0, and the printed string below omits it again.
        assertEquals(List.of(1, 4, 0), List.of(version.getMajor(), version.getMinor(), version.getRevision()));
        assertEquals(Optional.of("rc"), version.getQualififer());
        assertEquals(Optional.of(12), version.getBuild());
        assertEquals("1.4-rc-12", version.getVersionString());
        // Two versions parsed from the same text collapse to one set element, so equals and
        // hashCode agree.
        assertEquals(1, new HashSet<>(List.of(version, new DefaultVersion("1.4-rc-12"))).size());
        assertEquals("1.2.3", new DefaultVersion("1.2.3").getVersionString());
        // Parts compare as numbers rather than text: minor 2 is below minor 10 even though "9"
        // sorts after "1" as characters.
        assertTrue(new DefaultVersionComparator().compare("1.2.9", "1.10") < 0);
        // A SNAPSHOT qualifier sorts below the plain release with the same numbers.
        assertTrue(VersionUtils.isLessThanVersion("1.0-SNAPSHOT", "1.0"));
        assertFalse(VersionUtils.isLessThanVersion("1.0", "1.0"));
        assertTrue(VersionUtils.isVersionSnapshot(new DefaultVersion("1.0-SNAPSHOT")));
        assertTrue(VersionUtils.isVersion(() -> new DefaultVersion("1.2.9-rc"), 1, 2));
    }

    @Test
    void ordersByNumbersThenQualifierThenBuild() {
        // Any qualified 1.0 sorts below plain 1.0, and an absent build sorts below build 1.
        // Putting "RC-1" between "rc" and "rc-2" only works if qualifiers are compared ignoring
        // case.
        List<String> expected = List.of("0.9.9", "1.0-alpha", "1.0-rc", "1.0-RC-1", "1.0-rc-2", "1.0", "1.0.1", "1.1");
        List<String> versions = new ArrayList<>(expected);
        // Reversing the list first means the sort has to move every element.
        java.util.Collections.reverse(versions);
        DefaultVersionComparator comparator = new DefaultVersionComparator();
        versions.sort((a, b) -> comparator.compare(a, b));
        assertEquals(expected, versions);
    }

    @Test
    void printsWithoutZeroRevisionOrAbsentParts() {
        // A lone major number still prints a minor part, so "2" becomes "2.0".
        assertEquals("2.0", new DefaultVersion("2").getVersionString());
        // With the qualifier absent but a build present, the printer still writes both dashes,
        // which leaves an empty field between them.
        assertEquals("1.2--7", new DefaultVersion(1, 2, 0, Optional.absent(), Optional.of(7)).getVersionString());
    }

    @Test
    void snapshotQualifierIsCaseSensitive() {
        // Only the exact upper-case qualifier counts as a snapshot; a lower-case one does not, and
        // neither does a missing qualifier.
        assertFalse(VersionUtils.isVersionSnapshot(new DefaultVersion("1.0-snapshot")));
        assertFalse(VersionUtils.isVersionSnapshot(new DefaultVersion("1.0")));
    }

    @Test
    void malformedVersionThrows() {
        // A non-numeric part, an empty string and a non-numeric build each fail with
        // NumberFormatException.
        for (String text : new String[] {"1.x", "", "1.0-rc-x"}) {
            assertThrows(NumberFormatException.class, () -> new DefaultVersion(text), text);
        }
        // The comparison helper parses its arguments, so bad text fails there in the same way.
        assertThrows(NumberFormatException.class, () -> VersionUtils.isLessThanVersion("a", "1"));
    }
}
