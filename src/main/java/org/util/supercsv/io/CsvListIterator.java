/*
 * Adapts a Super CSV list reader to an Iterator of raw string rows. The constructor reads the
 * first row ahead, hasNext reuses a pending row instead of reading, and next returns that row and
 * marks it consumed.
 */
package org.util.supercsv.io;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.supercsv.io.ICsvListReader;

public class CsvListIterator implements Iterator<List<String>> {
    private final ICsvListReader csvReader;
    private List<String> next;

    private boolean nextReaded = false;

    public CsvListIterator(ICsvListReader csvReader) {
        this.csvReader = csvReader;
        // Reading eagerly here means a source with no rows makes the first hasNext false. An
        // IOException surfaces as NoSuchElementException from the constructor itself.
        this.next = readNext();
    }

    @Override
    public boolean hasNext() {
        if (!nextReaded) {
            next = readNext();
        }
        return next != null;
    }

    @Override
    public List<String> next() {
        if (!nextReaded) next = readNext();

        nextReaded = false;
        return next;
    }

    private List<String> readNext() {
        try {
            // The reader returns null at the end of input, which hasNext reports as false.
            final List<String> next = csvReader.read();
            nextReaded = true;
            return next;
        } catch (IOException exception) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
