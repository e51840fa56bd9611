/*
 * Tests how DataCSVModel reads a CSV file from a temporary directory. It guesses the separator and
 * whether the first row is a header, names the columns, and parses again, firing property change
 * events, when the header flag or separator is changed.
 */
package org.util.data.csv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataCSVModelTest {

    @TempDir
    Path dir;

    /**
     * Writes the text as UTF-8 to one fixed file name, so each call overwrites the previous file.
     */
    private DataCSVModel load(String text) throws Exception {
        File file = dir.resolve("data.csv").toFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return new DataCSVModel(file);
    }

    @Test
    void loadsSemicolonFileWithHeaderThenRenamesWithoutHeader() throws Exception {
        DataCSVModel model = load("height; weight\n1.5;60\n1.8;75\n");

        assertEquals(Character.valueOf(';'), model.getSeparator());
        assertTrue(model.isHeader());
        // The header's space after the separator is trimmed from the name "weight".
        assertEquals(Arrays.asList("height", "weight"), model.getNames());
        assertEquals(2, model.getCount());
        assertEquals(2, model.getItems().size());
        assertArrayEquals(new String[] {"1.8", "75"}, model.getItems().get(1));

        List<String> events = new ArrayList<>();
        model.addPropertyChangeListener(event -> events.add(event.getPropertyName()));
        // Without a header the first row becomes data, so the items grow from 2 to 3 rows and the
        // names are generated as "Data" plus a count starting at 1.
        model.setHeader(false);

        assertEquals(Arrays.asList("Data 1", "Data 2"), model.getNames());
        assertEquals(3, model.getItems().size());
        assertTrue(events.contains("names"));
    }

    @Test
    void emptyFileGivesEmptyModel() throws Exception {
        DataCSVModel model = load("");

        // An empty file yields no names and no items, and forcing a header on still leaves the
        // items empty.
        assertTrue(model.getNames().isEmpty());
        assertEquals(0, model.getCount());
        assertTrue(model.getItems().isEmpty());
        model.setHeader(true);
        assertTrue(model.getItems().isEmpty());
    }

    @Test
    void numericFirstRowIsNoHeaderAndSeparatorChangeReparses() throws Exception {
        DataCSVModel model = load("1.5,2\n3,4\n");

        assertEquals(Character.valueOf(','), model.getSeparator());
        // A first row made only of numbers is not taken as a header.
        assertFalse(model.isHeader());
        assertEquals(2, model.getCount());

        List<String> events = new ArrayList<>();
        model.addPropertyChangeListener(event -> events.add(event.getPropertyName()));
        // The lines contain no ';', so each line parses as a single field holding the whole line,
        // and only one generated name remains.
        model.setSeparator(';');

        assertArrayEquals(new String[] {"1.5,2"}, model.getItems().get(0));
        assertEquals(Arrays.asList("Data 1"), model.getNames());
        assertTrue(events.contains("separator"));
        assertTrue(events.contains("items"));
    }
}
