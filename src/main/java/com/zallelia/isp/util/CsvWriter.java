package com.zallelia.isp.util;

import java.io.IOException;
import java.io.Writer;

import org.apache.log4j.Logger;

/**
 * Writes records as lines of delimited text. A field holding the delimiter, a quote or a line
 * break is quoted, with its quotes doubled. A null field is written empty.
 */
public class CsvWriter {

	private static final Logger LOG = Logger.getLogger(CsvWriter.class);

	private static final String NEW_LINE = "\r\n";

	private Writer out;

	private char delimiter;

	/**
	 * @param out where the records go
	 * @param delimiter field delimiter
	 */
	public CsvWriter(Writer out, char delimiter) {
		this.out = out;
		this.delimiter = delimiter;
	}

	/**
	 * Writes one record as one line.
	 * 
	 * @param values fields of the record
	 * @throws IOException when the output fails
	 */
	public void writeRecord(String[] values) throws IOException {
		StringBuffer line = new StringBuffer();
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				line.append(delimiter);
			}
			String value = values[i] == null ? "" : values[i];
			if (value.indexOf(delimiter) >= 0 || value.indexOf('"') >= 0
					|| value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0) {
				value = "\"" + value.replaceAll("\"", "\"\"") + "\"";
			}
			line.append(value);
		}
		line.append(NEW_LINE);
		out.write(line.toString());
	}

	/**
	 * Flushes the output. A failure is only logged.
	 */
	public void flush() {
		try {
			out.flush();
		} catch (IOException e) {
			LOG.warn("flush(): cannot flush the output.", e);
		}
	}
}
