/*
 * Checks the string view helpers, each mapping every element of an Iterable to a new string. The
 * views are lazy: they read the source when iterated, not when built.
 */
package org.util.lang.string;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.common.base.CharMatcher;
import com.google.common.collect.Lists;

class StringUtilsTest {

    @Test
    void transformsEachString() {
        // The inputs hold spaces, an accented letter and a slash, so each helper can be seen
        // changing only its own concern.
        List<String> in = List.of(" caf\u00e9 ", "a/b");
        assertEquals(List.of(" caf\u00e9 .csv", "a/b.csv"), Lists.newArrayList(StringUtils.getConcats(in, ".csv")));
        assertEquals(List.of("\" caf\u00e9 \"", "\"a/b\""), Lists.newArrayList(StringUtils.getDoubleQuoteds(in)));
        assertEquals(List.of("' caf\u00e9 '", "'a/b'"), Lists.newArrayList(StringUtils.getQuoteds(in)));
        assertEquals(List.of(" caf\u00e9 ", "a_b"), Lists.newArrayList(StringUtils.getReplaceFroms(in, CharMatcher.is('/'), '_')));
        assertEquals(List.of(" caf\u00e9 ", "a-b"), Lists.newArrayList(StringUtils.getReplaces(in, '/', '-')));
        // Stripping accents turns é into e and keeps the spaces; trimming drops the spaces and
        // keeps the accent.
        assertEquals(List.of(" cafe ", "a/b"), Lists.newArrayList(StringUtils.getStripAccents(in)));
        assertEquals(List.of("caf\u00e9", "a/b"), Lists.newArrayList(StringUtils.getTrimToEmpties(in)));
    }

    @Test
    void viewsAreLazyAndOnlySomeAcceptNull() {
        List<String> in = new ArrayList<>(List.of("a"));
        Iterable<String> quoted = StringUtils.getQuoteds(in);
        Iterable<String> concats = StringUtils.getConcats(in, "x");
        // The element is replaced after the views were built, and the quoted view still sees the
        // null, which shows laziness.
        in.set(0, null);
        assertEquals(List.of("'null'"), Lists.newArrayList(quoted));
        assertEquals(List.of(""), Lists.newArrayList(StringUtils.getTrimToEmpties(in)));
        // Trim-to-empty maps null to "" and strip-accents passes null through. Concat throws
        // NullPointerException only when it is iterated.
        assertEquals(Arrays.asList((String) null), Lists.newArrayList(StringUtils.getStripAccents(in)));
        assertThrows(NullPointerException.class, () -> Lists.newArrayList(concats));
    }
}
