/*
 * Checks OutputStreamModel, an OutputStream that decodes written bytes with its charset, fires
 * each decoded chunk as a PROPERTY_VALUE change and appends it to a history string that listeners
 * can already read when they are called.
 */
package org.util.io.stream;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class OutputStreamModelTest {

    /**
     * JUnit creates a new test instance per method, so each test starts with an empty model and an
     * empty record of values.
     */
    private final OutputStreamModel model = new OutputStreamModel(StandardCharsets.UTF_8);
    private final List<Object> values = new ArrayList<>();

    private OutputStreamModel listened() {
        model.addPropertyChangeListener(OutputStreamModel.PROPERTY_VALUE, e -> values.add(e.getNewValue()));
        return model;
    }

    @Test
    void firesEachWriteAndKeepsHistory() throws Exception {
        // The test expects the whole encoded string to arrive as one event, with the two-byte
        // UTF-8 characters decoded intact.
        PrintStream out = new PrintStream(listened(), true, StandardCharsets.UTF_8);
        out.print("\u00e9t\u00e9");
        model.write('!');
        model.write("xyz".getBytes(), 1, 2);
        assertEquals(List.of("\u00e9t\u00e9", "!", "yz"), values);
        assertEquals("\u00e9t\u00e9!yz", model.getHistory());
    }

    @Test
    void repeatedTextFiresAgainAndHistoryIsReadyForListeners() throws Exception {
        List<String> histories = new ArrayList<>();
        // Every listener sees the history already including the new chunk: a after the first
        // write, ab after the second.
        model.addPropertyChangeListener(e -> histories.add(model.getHistory()));
        listened().write("a".getBytes());
        // OutputStream.write(int) keeps only the low 8 bits, so 0x162 writes byte 0x62, the b
        // expected below.
        model.write(0x162);
        assertEquals(List.of("a", "b"), values);
        assertEquals(List.of("a", "ab"), histories);
    }

    @Test
    void badSliceStoresAndFiresNothing() {
        // Offset 1 with length 5 overruns a 2-byte array; the exception comes before anything is
        // stored or fired.
        assertThrows(IndexOutOfBoundsException.class, () -> listened().write(new byte[2], 1, 5));
        assertEquals(List.of(), values);
        assertEquals("", model.getHistory());
    }
}
