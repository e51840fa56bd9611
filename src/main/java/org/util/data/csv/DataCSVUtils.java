package org.util.data.csv;

import com.google.common.base.Predicate;
import com.google.common.primitives.Doubles;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DataCSVUtils {

	/**
	 * True for a cell that is not blank and does not parse as a number: a first row holding one
	 * such cell is a header.
	 */
	public static Predicate<String> isDataCSVHeader() {
		return new Predicate<String>() {
			@Override
			public boolean apply(String cell) {
				return StringUtils.isNotBlank(cell) && Doubles.tryParse(cell.trim()) == null;
			}
		};
	}

	/**
	 * The widest row's length, 0 for no rows.
	 */
	public static int getDataCSVColumnCount(List<String[]> rows) {
		int count = 0;
		for (String[] row : rows) {
			count = Math.max(count, row.length);
		}
		return count;
	}
}
