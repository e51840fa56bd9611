/*
 * Checks two iterators over a CsvListReader. One yields each row as raw strings; the other runs
 * each cell through its CellProcessor. Both turn a read failure during construction into
 * NoSuchElementException.
 */
package org.util.supercsv.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Reader;
import java.io.StringReader;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.commons.io.input.BrokenReader;
import org.junit.jupiter.api.Test;
import org.supercsv.cellprocessor.ParseInt;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvListReader;
import org.supercsv.prefs.CsvPreference;

import com.google.common.collect.ImmutableList;

class CsvIteratorTest {

    private static CsvListReader reader(Reader text) {
        return new CsvListReader(text, CsvPreference.STANDARD_PREFERENCE);
    }

    @Test
    void iteratesRawAndProcessedRows() {
        assertEquals(List.of(List.of("a", "b"), List.of("1", "2")),
                ImmutableList.copyOf(new CsvListIterator(reader(new StringReader("a,b\n1,2\n")))));
        // ParseInt turns the first column into an Integer, and a null processor leaves the second
        // as a String.
        assertEquals(List.of(List.of(1, "x"), List.of(2, "y")), ImmutableList.copyOf(new CsvListCellProcessIterator(
                reader(new StringReader("1,x\n2,y\n")), new CellProcessor[] {new ParseInt(), null})));
    }

    @Test
    void hasNextReadsOnceAndNextReadsWithoutIt() {
        Iterator<List<String>> rows = new CsvListIterator(reader(new StringReader("1\n2\n3\n")));
        assertTrue(rows.hasNext());
        // A second hasNext does not consume a row, since next still returns "1".
        assertTrue(rows.hasNext());
        assertEquals(List.of("1"), rows.next());
        // next works without a preceding hasNext.
        assertEquals(List.of("2"), rows.next());
        // remove is unsupported and leaves the position alone, so "3" still follows.
        assertThrows(UnsupportedOperationException.class, rows::remove);
        assertEquals(List.of("3"), rows.next());
        assertFalse(rows.hasNext());
    }

    @Test
    void readFailureIsNoSuchElement() {
        // BrokenReader fails on every read. The failure arises in the constructor, so the first
        // row is read ahead there.
        assertThrows(NoSuchElementException.class, () -> new CsvListIterator(reader(new BrokenReader())));
        assertThrows(NoSuchElementException.class,
                () -> new CsvListCellProcessIterator(reader(new BrokenReader()), new CellProcessor[0]));
    }
}
