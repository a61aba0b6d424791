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
	 * Numbers ending in 1, 2 or 3 get their own suffix, except those ending in 11, 12 or 13.
	 * Every other number, including 0, 11, 12 and 13, uses the default.
	 */
	private String ordinalSuffix(int number) {
		int lastTwoDigits = number % 100;
		switch ((lastTwoDigits >= 11 && lastTwoDigits <= 13) ? 0 : number % 10) {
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
