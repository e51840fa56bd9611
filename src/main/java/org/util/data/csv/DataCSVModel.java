package org.util.data.csv;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.io.CharStreams;
import com.opencsv.CSVParserBuilder;
import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import lombok.SneakyThrows;

import org.util.data.csv.separator.Separator;
import org.util.data.csv.separator.SeparatorModel;
import org.util.data.csv.separator.Separators;
import org.util.data.name.generator.AbstractDataNameGenerator;
import org.util.data.name.generator.NumberedDataNameGenerator;
import org.util.jga.fn.GeneratorUtils;
import org.util.jgoodies.binding.beans.BeanModel;
import org.util.lang.string.StringUtils;

/**
 * Model for CSV data
 */
public final class DataCSVModel extends BeanModel implements DataCSV {

	/*
	 * Data URL
	 */
	private final URL url;

	/*
	 * CSV separator
	 */
	private final Separator separator = new SeparatorModel();

	/*
	 * Generator for data name
	 */
	private final AbstractDataNameGenerator dataNameGenerator;

	/*
	 * Presence of a header
	 */
	private boolean header = false;

	/*
	 * Number of columns
	 */
	private int count;

	/*
	 * File string
	 */
	private String fileString;

	/*
	 * Raw items following the CSV specification
	 */
	private List<String[]> csvItems;

	/*
	 * Data items
	 */
	private List<String[]> items;

	/*
	 * Data names
	 */
	private List<String> names;

	/**
	 * Columns are named by the numbered generator, and the text is read in the platform default
	 * charset.
	 */
	public DataCSVModel(File file) throws MalformedURLException {
		this(file, new NumberedDataNameGenerator(), Charset.defaultCharset());
	}

	public DataCSVModel(File file, AbstractDataNameGenerator dataNameGenerator, Charset charset)
			throws MalformedURLException {
		this(file.toURI().toURL(), dataNameGenerator, charset);
	}

	public DataCSVModel(File file, Charset charset) throws MalformedURLException {
		this(file, new NumberedDataNameGenerator(), charset);
	}

	/**
	 * The whole resource is loaded and parsed eagerly, so read failures surface here, rethrown
	 * unchecked through SneakyThrows. url and dataNameGenerator must be assigned before
	 * initialize, which reads both.
	 */
	public DataCSVModel(URL url, AbstractDataNameGenerator dataNameGenerator, Charset charset) {
		super();
		this.url = url;
		this.dataNameGenerator = dataNameGenerator;
		this.initialize(charset);
		this.observeBean(this.separator);
	}

	/**
	 * Find the header in the file
	 */
	private boolean findHeader(String[] items) {
		return Iterables.any(Arrays.asList(items), DataCSVUtils.isDataCSVHeader());
	}

	/**
	 * Find the separator of the file independently from the specified
	 * separator in the GUI.
	 */
	private Optional<Character> findSeparator(String line) {
		// The first match in this order wins, so a line holding both commas and semicolons is
		// split on commas.
		Optional<Character> separator;
		// Priority order to check
		if (line.contains(Separators.getCommaSeparator().toString())) {
			separator = Optional.of(Separators.getCommaSeparator());
		} else if (line.contains(Separators.getSemicolonSeparator().toString())) {
			separator = Optional.of(Separators.getSemicolonSeparator());
		} else if (line.contains(Separators.getSpaceSeparator().toString())) {
			separator = Optional.of(Separators.getSpaceSeparator());
		} else if (line.contains(Separators.getTabulationSeparator().toString())) {
			separator = Optional.of(Separators.getTabulationSeparator());
		} else {
			// With no candidate on the first line, the separator model keeps its current value.
			separator = Optional.absent();
		}
		return separator;
	}

	/**
	 * Generate names
	 */
	private Iterable<String> generateNames() {
		// Resetting makes generated names start over on every recomputation instead of continuing
		// from the previous set.
		this.dataNameGenerator.reset();
		return GeneratorUtils.repeatGenerator(dataNameGenerator, this.count);
	}

	/**
	 * Return the first line of the file
	 */
	@SneakyThrows
	private String getFirstLine(String fileString) {
		BufferedReader bufferedReader = new BufferedReader(new StringReader(fileString));
		// Only the first physical line of the text is read; empty text gives an empty line.
		return Strings.nullToEmpty(bufferedReader.readLine());
	}

	/**
	 * Return the separator in the file
	 *
	 * @return the separator
	 */
	public Character getSeparator() {
		return separator.getSeparator();
	}

	/**
	 * Return the URL where the data are obtained
	 *
	 * @return the URL
	 */
	public URL getURL() {
		return url;
	}

	/**
	 * Initialize the model
	 */
	@SneakyThrows
	private void initialize(Charset charset) {
		// Get data
		try (InputStreamReader reader = new InputStreamReader(url.openStream(), charset)) {
			fileString = CharStreams.toString(reader);
		}
		// The separator is guessed from the first line only, and before parsing, because parsing
		// depends on it.
		Optional<Character> separator = this.findSeparator(this.getFirstLine(this.fileString));
		if (separator.isPresent()) {
			this.separator.setSeparator(separator.get());
		}
		this.initializeCSVItems();

		// Header
		if (!csvItems.isEmpty()) {
			// A header is detected only from the first parsed row. setHeader can override the
			// result later.
			header = this.findHeader(csvItems.get(0));
		}

		// The order matters here: items depend on csvItems and header, count depends on items, and
		// generated names depend on count.
		this.initializeItems();

		// Count
		this.initializeCount();

		// Names
		this.initializeNames();
	}

	/**
	 * Initialize the count
	 */
	private void initializeCount() {
		this.count = DataCSVUtils.getDataCSVColumnCount(this.getItems());
	}

	/**
	 * Initialize CSVItems
	 */
	@SneakyThrows
	private void initializeCSVItems() {
		CSVReaderBuilder csvReaderBuilder = new CSVReaderBuilder(new StringReader(this.fileString));
		// with separator
		CSVParserBuilder csvParserBuilder = new CSVParserBuilder();
		csvParserBuilder.withSeparator(this.separator.getSeparator());
		csvReaderBuilder.withCSVParser(csvParserBuilder.build());
		CSVReader csvReader = csvReaderBuilder.build();
		this.csvItems = csvReader.readAll();
		csvReader.close();
	}

	/**
	 * Initialize items
	 */
	private void initializeItems() {
		// With a header, the first row is dropped through a subList view of csvItems. Without one,
		// or with no rows at all, the rows are copied.
		items = this.header && !csvItems.isEmpty()
				? csvItems.subList(1, csvItems.size())
				: ImmutableList.copyOf(csvItems);
	}

	/**
	 * Initialize names
	 */
	private void initializeNames() {
		// Header cells are trimmed, with blanks kept as empty strings. Otherwise, count generated
		// names are used.
		names = this.header && !csvItems.isEmpty()
				? ImmutableList.copyOf(StringUtils.getTrimToEmpties(ImmutableList.copyOf(csvItems.get(0))))
				: ImmutableList.copyOf(generateNames());
	}

	/**
	 * Set the presence of header
	 *
	 * @param header
	 *            the header to set
	 */
	public void setHeader(boolean header) {
		boolean previousHeader = this.header;
		this.header = header;
		this.firePropertyChange("header", previousHeader, this.header);
		this.initializeItems();
		this.initializeCount();
		this.initializeNames();
		this.firePropertyChange("items", null, this.items);
		this.firePropertyChange("count", null, this.count);
		this.firePropertyChange("names", null, this.names);
	}

	/**
	 * Set the separator of the file
	 *
	 * @param separator
	 *            the separator to set
	 */
	public void setSeparator(Character separator) {
		this.separator.setSeparator(separator);
		// A new separator forces a reparse of the whole text. The header flag is kept as it is and
		// is not detected again.
		this.initializeCSVItems();
		this.initializeItems();

		this.initializeCount();

		this.initializeNames();
		// These events pass null as the old value.
		this.firePropertyChange("items", null, this.items);
		this.firePropertyChange("count", null, this.count);
		this.firePropertyChange("names", null, this.names);
	}

	/**
	 * Return the presence of header
	 *
	 * @return the header
	 */
	public boolean isHeader() {
		return header;
	}

	/**
	 * Return the count of data
	 *
	 * @return the count
	 */
	public int getCount() {
		return this.count;
	}

	/**
	 * Return the items
	 *
	 * @return the items
	 */
	public List<String[]> getItems() {
		return items;
	}

	/**
	 * Return the names
	 *
	 * @return the names
	 */
	public List<String> getNames() {
		return names;
	}

}
