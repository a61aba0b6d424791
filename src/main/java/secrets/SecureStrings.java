package secrets;

import charset.CharsetCodec;
import crypto.Encryptor;
import crypto.KeyMaterial;
import security.SecureString;

import java.nio.charset.StandardCharsets;

/**
 * Reads a password saved the way the credentials file keeps it: encrypted with a key made from the
 * user name.
 */
public final class SecureStrings {
	private SecureStrings() {
	}

	public static SecureString create(String user, String encryptedPassword) {
		Encryptor cipher = new Encryptor(new KeyMaterial(user.getBytes(StandardCharsets.UTF_8)));
		return new SecureString(CharsetCodec.decode(cipher.decrypt(encryptedPassword), "UTF-8"));
	}
}
