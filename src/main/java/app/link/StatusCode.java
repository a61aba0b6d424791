package app.link;

import java.util.Arrays;

public enum StatusCode {

		/**
		 * The link server reported an expired token.
		 */
		TOKEN_EXPIRED(-2),
		
		/**
		 * Returns when an error has occurred in fetching a link given a link server.
		 */
		GENERAL_ERROR(-1),
		
		/**
		 * Returns if the link server responds with a statusCode of 0.
		 */
		DONE(0),
		
		/**
		 * Returns if a link has been fetched successfully.
		 */
		SUCCESS(1),

		/**
		 * Used internally by {@link LinkServerClient} when the response carries
		 * no status code.
		 */
		UNKNOWN(-100)
	;
	
	private int code;

	StatusCode(int code) {
		this.code = code;
	}
	
	public static StatusCode fromCode(int nValue) {
		for (StatusCode enumValue : StatusCode.values()) {
			if (enumValue.code == nValue) {
				return enumValue;
			}
		}
		throw new IllegalArgumentException("Received an invalid status code '" + nValue + "' from the link server."
				+ " Valid codes are '" + Arrays.asList(StatusCode.values()) + "'.");
	}
	
	@Override
	public String toString() {
	   return super.toString() + "(" + this.code + ")";
	}

}
