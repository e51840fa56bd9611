package org.util.data.csv;

import java.util.List;

/**
 * CSV data: column names, column count and rows of items.
 */
public interface DataCSV {

	public List<String> getNames();

	public int getCount();

	public List<String[]> getItems();
}
