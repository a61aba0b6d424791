/*
 * Encrypts and decrypts byte arrays with AES/CBC/PKCS5Padding, using a 128-bit key derived from
 * the password by PBKDF2 with HMAC-SHA1. The constructor builds one Cipher per direction with the
 * same key and IV, so output from one instance decrypts under any instance built from the same
 * password. With an empty password no ciphers are made, and both methods then return empty arrays.
 */
package crypto;

import java.nio.charset.CharacterCodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import charset.CharsetCodec;

public class AesCipher {
	/**
	 * 16 bytes matches the AES block size that CBC needs for its IV.
	 */
	public static int IV_LENGTH = 16;
	private byte[] iv;
	private Cipher encryptor;
	private Cipher decryptor;

	public AesCipher(final byte[] password) {
		final String passwordString = new String(password);
		final String errorMessagePrefix = "Could not initialize Encryption (AES) for saving password for user=" + passwordString + ", ";
		try {
			if (password != null && password.length > 0) {
				// The prefix bytes fill the start of the IV and the remaining bytes stay zero.
				iv = new byte[IV_LENGTH];
				byte[] ivPart = "1234".getBytes();
				System.arraycopy(ivPart, 0, iv, 0, ivPart.length);

				final SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
				// The same prefix bytes serve as the PBKDF2 salt, and 1024 iterations yield a
				// 128-bit key, so AES-128 is used.
				final KeySpec spec = new PBEKeySpec(CharsetCodec.decode(password, "UTF-8"), ivPart, 1024, 128);
				final SecretKey tmp = factory.generateSecret(spec);
				// Re-wraps the raw derived bytes so that the key is typed as AES for Cipher.init.
				final SecretKey key = new SecretKeySpec(tmp.getEncoded(), "AES");

				encryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
				decryptor = Cipher.getInstance("AES/CBC/PKCS5Padding");
				IvParameterSpec ivParams = new IvParameterSpec(iv);
				encryptor.init(Cipher.ENCRYPT_MODE, key, ivParams);
				decryptor.init(Cipher.DECRYPT_MODE, key, ivParams);
			}
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(errorMessagePrefix + e.getMessage());
		} catch (InvalidKeySpecException e) {
			throw new RuntimeException(errorMessagePrefix + e.getMessage());
		} catch (NoSuchPaddingException e) {
			throw new RuntimeException(errorMessagePrefix + e.getMessage());
		} catch (InvalidKeyException e) {
			throw new RuntimeException(errorMessagePrefix + e.getMessage());
		} catch (InvalidAlgorithmParameterException e) {
			throw new RuntimeException(errorMessagePrefix + e.getMessage());
		}
	}

	public byte[] encrypt(byte[] data) {
		final String errorMessagePrefix = "Could not encrypt with Encryption (AES), ";
		// doFinal resets the cipher to its initialized state, so this one encryptor is reused on
		// each call. Empty input gives an empty array rather than a 16-byte padding-only block.
		if (encryptor != null && data.length != 0) {
			try {
				return encryptor.doFinal(data);
			} catch (IllegalBlockSizeException e) {
				throw new RuntimeException(errorMessagePrefix + e.getMessage());
			} catch (BadPaddingException e) {
				throw new RuntimeException(errorMessagePrefix + e.getMessage());
			}
		} else {
			return new byte[0];
		}
	}

	public byte[] decrypt(byte[] data) {
		final String errorMessagePrefix = "Could not decrypt with Encryption (AES), ";
		// Empty input returns an empty array, which matches what encrypt gives for empty
		// plaintext. Checked failures are rethrown as RuntimeException carrying only the message.
		if (decryptor != null && data.length != 0) {
			try {
				return decryptor.doFinal(data);
			} catch (IllegalBlockSizeException e) {
				throw new RuntimeException(errorMessagePrefix + e.getMessage());
			} catch (BadPaddingException e) {
				throw new RuntimeException(errorMessagePrefix + e.getMessage());
			}
		} else {
			return new byte[0];
		}
	}
}
