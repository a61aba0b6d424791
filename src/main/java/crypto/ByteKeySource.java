package crypto;

/**
 * The raw key an Encryptor reads RC4 values with.
 */
public final class ByteKeySource {
	private final byte[] key;

	public ByteKeySource(byte[] key) {
		this.key = key.clone();
	}

	public byte[] getKey() {
		return key.clone();
	}
}
