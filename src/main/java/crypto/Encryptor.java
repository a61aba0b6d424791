package crypto;

import java.util.Base64;

/**
 * Turns bytes into text of the form "{ALGORITHM}base64" and back. New values are written with AES;
 * values marked RC4 are read with the key source.
 */
public class Encryptor {

	public enum Algorithm {
		AES, RC4;

		public String getName() {
			return name();
		}
	}

	private final AesCipher aes;
	private ByteKeySource keySource = new ByteKeySource(new byte[0]);

	public Encryptor(KeyMaterial keyMaterial) {
		aes = new AesCipher(keyMaterial.getBytes());
	}

	public void setKeySource(ByteKeySource keySource) {
		this.keySource = keySource;
	}

	public Algorithm getAlgorithm() {
		return Algorithm.AES;
	}

	public String encrypt(byte[] data) {
		return "{" + getAlgorithm().getName() + "}" + Base64.getEncoder().encodeToString(aes.encrypt(data));
	}

	/**
	 * Empty text gives no bytes; text without a known {ALGORITHM} marker throws
	 * IllegalArgumentException.
	 */
	public byte[] decrypt(String text) {
		if (text.length() == 0) return new byte[0];
		int end = text.indexOf('}');
		if (!text.startsWith("{") || end < 0) throw new IllegalArgumentException("No algorithm marker");
		Algorithm algorithm = Algorithm.valueOf(text.substring(1, end));
		byte[] data = Base64.getDecoder().decode(text.substring(end + 1));
		if (algorithm == Algorithm.RC4) return new Rc4Cipher(keySource.getKey()).apply(data);
		return aes.decrypt(data);
	}
}
