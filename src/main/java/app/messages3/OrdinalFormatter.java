package app.messages3;

import app.messages.LocalizationKey;
import app.messages.TextResolver;

/**
 * Formats a number followed by its localized ordinal suffix.
 */
public class OrdinalFormatter {

	private TextResolver textResolver;

	public OrdinalFormatter(TextResolver textResolver) {
		this.textResolver = textResolver;
	}

	public String format(int number) {
		return ""+number + ordinalSuffix(number);
	}

	/**
	 * Only 1, 2 and 3 get their own suffix. Every other number, including 0, 11, 12, 13 and 21,
	 * uses the default.
	 */
	private String ordinalSuffix(int number) {
		switch (number) {
			case 1:
				return textResolver.format(LocalizationKey.ORDINAL_1);
			case 2:
				return textResolver.format(LocalizationKey.ORDINAL_2);
			case 3:
				return textResolver.format(LocalizationKey.ORDINAL_3);
			default:
				return textResolver.format(LocalizationKey.ORDINAL_DEFAULT);
		}
	}
}
