/*
 * Checks curry on a five-argument lambda and PairUtils.getSeconds, which takes each pair's second
 * value as the given class.
 */
package org.util.plt;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.util.plt.lambda.Lambda5;
import org.util.plt.lambda.Lambda5Utils;
import org.util.plt.tuple.PairUtils;

import edu.rice.cs.plt.tuple.Pair;

class PltTest {

    @Test
    @SuppressWarnings("rawtypes")
    void curriesFiveArgumentsAndTakesSeconds() {
        Lambda5<String, String, String, String, String, String> join = (a, b, c, d, e) -> a + b + c + d + e;
        // ab holds the first two arguments and is reused with different remaining ones.
        var ab = Lambda5Utils.curry(join).value("a").value("b");
        assertEquals("abcde", ab.value("c").value("d").value("e"));
        assertEquals("abxyz", ab.value("x").value("y").value("z"));
        assertEquals(List.of(1, 2), PairUtils.getSeconds(List.<Pair> of(new Pair<>("a", 1), new Pair<>("b", 2)), Integer.class));
    }

    @Test
    @SuppressWarnings("rawtypes")
    void secondsMustBeNonNullOfTheClass() {
        // A String second fails the Integer cast, and a null second throws NullPointerException
        // rather than passing through.
        assertThrows(ClassCastException.class, () -> PairUtils.getSeconds(List.<Pair> of(new Pair<>("a", "x")), Integer.class));
        assertThrows(NullPointerException.class, () -> PairUtils.getSeconds(List.<Pair> of(new Pair<>("a", null)), Integer.class));
    }
}
