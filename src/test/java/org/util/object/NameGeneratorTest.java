/*
 * Checks the name generators. A numbered generator counts up from a start, a unique wrapper skips
 * names already taken, and repeatGenerator yields a given number of generated values.
 */
package org.util.object;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.jga.fn.FileGenerator;
import org.util.jga.fn.GeneratorUtils;

import com.google.common.collect.ImmutableList;

class NameGeneratorTest {

    @Test
    void generatesNumberedNamesNotYetTaken() {
        NumberedNameGenerator numbered = new NumberedNameGenerator("Item");
        NameGenerator unique = new UniqueNameGenerator(List.of("Item 1", "Item 3"), numbered);
        // With "Item 1" and "Item 3" taken, the counter's 1 and 3 are skipped, leaving 2, 4 and 5.
        assertEquals(List.of("Item 2", "Item 4", "Item 5"), ImmutableList.copyOf(GeneratorUtils.repeatGenerator(unique, 3)));
        numbered.reset();
        Named taken = () -> "Item 1";
        // After reset the count restarts at 1. The Named's "Item 1" is taken, so the first free
        // name is "Item 2".
        assertEquals("Item 2", new UniqueNamedGenerator(List.of(taken), numbered).fn());
        File file = new File("a.txt");
        // FileGenerator yields the same file on each call.
        assertEquals(List.of(file, file), ImmutableList.copyOf(GeneratorUtils.repeatGenerator(new FileGenerator(file), 2)));
    }

    @Test
    void separatorAndStartCountAreUsedButResetGoesBackToOne() {
        NumberedNameGenerator generator = new NumberedNameGenerator("v", '_', 5);
        assertEquals("v_5", generator.fn());
        assertEquals("v_6", generator.fn());
        generator.reset();
        // The start of 5 applies only at construction, and reset goes back to 1.
        assertEquals("v_1", generator.fn());
    }

    @Test
    void takenNamesAreCopiedOnceAndRepeatedValuesTakenOnce() {
        List<String> names = new ArrayList<>(List.of("A 1"));
        UniqueNameGenerator unique = new UniqueNameGenerator(names, new NumberedNameGenerator("A"));
        // "A 2" is added after construction and is not seen as taken, so the names are copied when
        // the generator is built.
        names.add("A 2");
        Iterable<String> repeated = GeneratorUtils.repeatGenerator(unique, 2);
        assertEquals(List.of("A 2", "A 3"), ImmutableList.copyOf(repeated));
        // A second pass yields the same two names, so the generated values are kept. Fresh calls
        // would go on past A 3.
        assertEquals(List.of("A 2", "A 3"), ImmutableList.copyOf(repeated));
    }
}
