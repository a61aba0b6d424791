/*
 * Joins the text of two cell formatters into one cell in the order prefix, first, separator,
 * second, suffix, so a single column can show two values.
 */
package app.tablecolumns;

import app.game.model.GameStrategy;

class CompositeColumn implements CellFormatter {
			
	private CellFormatter first;
	private CellFormatter second;
	private String prefix;
	private String suffix;
	private String separator;

	CompositeColumn(String prefix, CellFormatter first, String separator, CellFormatter second, String suffix) {
		this.prefix = prefix;
		this.first = first;
		this.separator = separator;
		this.second = second;
		this.suffix = suffix;
	}
	
	/**
	 * Example: if first gives 10, the separator is "/" and second gives 20, the cell reads
	 * "10/20", because prefix and suffix are empty.
	 */
	CompositeColumn(CellFormatter first, String separator, CellFormatter second) {
		this("", first, separator, second, "");
	}
	 
	@Override
	public String format(GameStrategy row) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(prefix);
		buffer.append(first.format(row));
		buffer.append(separator);
		buffer.append(second.format(row));
		buffer.append(suffix);
		return buffer.toString();
	}
}
