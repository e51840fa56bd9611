/*
 * Tests OptionalPlus, which adds two Optional numbers using whichever of them are present, and two
 * CharMatcher classes used to filter characters.
 */
package org.util.guava.base;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.util.io.FileNameUtils;

import com.google.common.base.Optional;

class GuavaBaseTest {

    @Test
    void optionalPlusAddsWhatIsPresent() {
        OptionalPlus<Integer> plus = new OptionalPlus<>(Integer.class);
        assertEquals(Optional.of(5), plus.fn(Optional.of(2), Optional.of(3)));
        // An absent operand is skipped rather than treated as zero; when both are absent the
        // result is absent too.
        assertEquals(Optional.of(2), plus.fn(Optional.of(2), Optional.absent()));
        assertEquals(Optional.of(3), plus.fn(Optional.absent(), Optional.of(3)));
        assertFalse(plus.fn(Optional.absent(), Optional.absent()).isPresent());
    }

    @Test
    void charMatchersKeepOnlyMatchingCharacters() {
        assertEquals("ac", new RegexCharMatcher("[a-z]").retainFrom("aB1c"));
        // Negating the forbidden file-name matcher keeps only the allowed characters, so "/" is
        // dropped and the rest passes through the BeepMatcher unchanged.
        assertEquals("ab.txt", new BeepMatcher(FileNameUtils.getForbidenCharMatcher().negate()).retainFrom("a/b.txt"));
    }
}
