package security;

/**
 * Encoded link segments (the <code>...</code> part of a link URL) are not decoded in this build:
 * decode refuses every input. The links data shipped with the client holds plain URLs only.
 */
public final class ByteDecoder {

	private ByteDecoder() {
	}

	public static char[] decode(byte[] encoded) {
		throw new IllegalStateException("encoded link segments are not decoded in this build");
	}
}
