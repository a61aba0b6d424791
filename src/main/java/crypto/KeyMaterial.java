package crypto;

/**
 * The secret an Encryptor derives its AES key from.
 */
public final class KeyMaterial {
	private final byte[] bytes;

	public KeyMaterial(byte[] bytes) {
		this.bytes = bytes.clone();
	}

	public byte[] getBytes() {
		return bytes.clone();
	}
}
