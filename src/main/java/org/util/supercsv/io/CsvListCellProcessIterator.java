/*
 * Adapts a Super CSV list reader to an Iterator, running the given cell processors on each row.
 * The constructor reads one row ahead and the nextReaded flag marks it as pending, so hasNext
 * answers without consuming a row. next hands out the pending row and clears the flag, so the
 * following call reads again. The end is reached when the reader returns null.
 */
package org.util.supercsv.io;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.ICsvListReader;

public class CsvListCellProcessIterator implements Iterator<List<Object>> {
    private final ICsvListReader csvReader;
    private final CellProcessor[] cellProcessors;
    private List<Object> next;

    /**
     * True while next holds a row that has been read but not yet handed out.
     */
    private boolean nextReaded = false;

    public CsvListCellProcessIterator(ICsvListReader csvReader, CellProcessor[] cellProcessors) {
        this.csvReader = csvReader;
        this.cellProcessors = cellProcessors;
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
    public List<Object> next() {
        // Reads first when hasNext was not called, so next() alone can walk the rows. After the
        // last row it returns null rather than throwing.
        if (!nextReaded) next = readNext();

        nextReaded = false;
        return next;
    }

    private List<Object> readNext() {
        try {
            final List<Object> next = csvReader.read(cellProcessors);
            nextReaded = true;
            return next;
        } catch (IOException exception) {
            // An IOException from the reader is rethrown as NoSuchElementException without its
            // cause, leaving nextReaded unchanged.
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
