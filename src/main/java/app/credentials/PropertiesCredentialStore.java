/*
 * Keeps a user name, an encrypted password and two remember flags in a properties file that is
 * read and written through PropertiesStorage. No properties are cached: every getter reloads the
 * file, and every setter loads it, changes one key and saves it back. The password cipher is keyed
 * by the user's UTF-8 bytes. It is built from the stored user at construction, rebuilt for the
 * saved user on each save, and getPassword decrypts with whichever cipher was built last.
 */
package app.credentials;

import app.logging.Log;

import charset.CharsetCodec;

import storage.PropertiesStorage;

import crypto.ByteKeySource;
import crypto.Encryptor;
import crypto.KeyMaterial;

import security.SecureString;

import java.io.UnsupportedEncodingException;
import java.nio.charset.CharacterCodingException;
import java.util.Properties;

public class PropertiesCredentialStore implements CredentialStore {

    private final CredentialsFile file;
    private final PropertiesStorage storage;

    /**
     * This allows us to determine whether or not credentials should be saved.
     **/
    private boolean rememberUser;
    /**
     * Set only by the constructor, this acts as a second gate beside the stored remember_password
     * property when saving.
     */
    private boolean rememberPassword;
    /**
     * encryptPassword replaces this, so after a save it is keyed to the user just saved rather
     * than the user read at construction.
     */
    private Encryptor cipher;

    public PropertiesCredentialStore(CredentialsFile file, PropertiesStorage storage, boolean rememberLoginFromRememberMe, boolean rememberPasswordFromRememberMe) {
        this.file = file;
        this.storage = storage;
        this.rememberUser = rememberLoginFromRememberMe;
        this.rememberPassword = rememberPasswordFromRememberMe;
        cipher = createCipher(getUser());
    }

    public void saveCredentials(String user, SecureString password) {
        // Both the stored flag and the constructor flag must allow it, and neither user nor
        // password may be empty.
        boolean savePassword = isRememberPassword() && rememberPassword && !password.isEmpty() && !user.isEmpty();
        // The user is kept when it is remembered or when a password is kept, which means a saved
        // password always has its key user saved with it. For example, remember_user=false with a
        // password kept still stores the user.
        boolean saveUser = (isRememberUser() || savePassword) && (rememberUser || rememberPassword) && !user.isEmpty();

        setProperty("user", saveUser ? user : "");

        String passwordString = "";
        if (savePassword) {
            String possiblyValid = encryptPassword(user, password);

            // Only keep the encrypted value if something remains besides the {algorithm} marker
            if (possiblyValid.replaceAll("\\{" + cipher.getAlgorithm().getName() + "\\}", "").length() > 0) {passwordString = possiblyValid;}
        }

        // Written even when nothing is kept, so an earlier password is cleared.
        setProperty("password", passwordString);
    }

    private Encryptor createCipher(final String user) {
         byte[] keyMaterial;
            // The platform default bytes remain only if the UTF-8 lookup throws, which is
            // swallowed below.
            keyMaterial = user.getBytes();
        try {
            keyMaterial = user.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            //do nothing
        }
        final KeyMaterial stringKeyMaterial = new KeyMaterial(keyMaterial);
        Encryptor cipher = new Encryptor(stringKeyMaterial);
        final ByteKeySource keySource = new ByteKeySource(keyMaterial);
        cipher.setKeySource(keySource);
        return cipher;
    }

    public String getUser() {
        return getProperty("user", "");
    }

    public void setRememberUser(boolean remember) {
        Properties p = loadProperties();
        p.setProperty("remember_user", Boolean.toString(remember));
        saveProperties(p);
    }

    public boolean isRememberUser() {
        // A missing key reads as true, so a new file remembers the user.
        return Boolean.valueOf(getProperty("remember_user", "true"));
    }

    private String encryptPassword(String user, SecureString password) {
        byte[] keyMaterial = CharsetCodec.encode(password.getChars(), "UTF-8");
        cipher = createCipher(user);
        return cipher.encrypt(keyMaterial);
    }

    private SecureString decryptPassword(String encryptedPassword) {
        SecureString newPassword = new SecureString();
        try {
            // Any exception from decrypting or decoding is logged, and the empty SecureString is
            // returned instead.
            newPassword = new SecureString(CharsetCodec.decode(cipher.decrypt(encryptedPassword), "UTF-8"));
        } catch (Exception e) {
            Log.getInstance().warn(this, "Failed to restore credentials from string");
        }
        return newPassword;
    }

    public SecureString getPassword() {
        return decryptPassword(getProperty("password", ""));
    }

    public void setRememberPassword(boolean remember) {
        setBooleanProperty("remember_password", remember);
    }

    public boolean isRememberPassword() {
        return Boolean.valueOf(getProperty("remember_password", "true"));
    }

    private Properties loadProperties() {
        String path = file.getPath();
        return storage.load(path);
    }

    private void saveProperties(Properties props) {
        String path = file.getPath();
        storage.save(props, path, "Credentials");
    }

    private String getProperty(String key, String defaultValue) {
        Properties p = loadProperties();

        return p.getProperty(key, defaultValue);
    }

    private void setProperty(String key, String value) {
        Properties p = loadProperties();
        p.setProperty(key, value);

        saveProperties(p);
    }

    private void setBooleanProperty(String key, boolean value) {
        setProperty(key, Boolean.toString(value));
    }
}
