package app.text;

/**
 * Turns the backslash-u escapes (four hex digits) of configured texts, such as a currency sign,
 * into their characters.
 */
public final class StringConverter {
	private StringConverter() {
	}

	public static String convert(String text) {
		if (text == null) return null;
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u'
					&& text.substring(i + 2, i + 6).matches("[0-9a-fA-F]{4}")) {
				result.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
				i += 5;
			} else {
				result.append(c);
			}
		}
		return result.toString();
	}
}
