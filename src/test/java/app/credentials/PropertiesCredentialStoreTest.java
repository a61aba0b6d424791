/*
 * Each test gets its own temporary directory, because JUnit builds a new instance per test.
 * store() opens a new PropertiesCredentialStore over that directory, so a second call reads what
 * an earlier one saved. The tests read the raw file through the same PropertiesStorage to check
 * what is actually on disk.
 */
package app.credentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import security.SecureString;
import storage.PropertiesStorage;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

public class PropertiesCredentialStoreTest {

    private final File dir = tempDir();
    private final PropertiesStorage storage = new PropertiesStorage(dir);

    private static File tempDir() {
        try {
            File dir = Files.createTempDirectory("credentials").toFile();
            dir.deleteOnExit();
            return dir;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private PropertiesCredentialStore store() {
        // A new store on each call stands in for reopening the saved login.
        return new PropertiesCredentialStore(new CredentialsFile(dir.getPath()), storage, true, true);
    }

    @Test
    public void savedLoginComesBackWithThePasswordEncrypted() {
        store().saveCredentials("alice", new SecureString("secret".toCharArray()));

        PropertiesCredentialStore reopened = store();
        assertEquals("alice", reopened.getUser());
        assertEquals("secret", new String(reopened.getPassword().getChars()));
        // Reads the raw stored value, not the one the store decrypts.
        String stored = storage.load(new CredentialsFile(dir.getPath()).getPath()).getProperty("password");
        // The stored password starts with "{AES}" and does not contain the plain text.
        assertTrue(stored.startsWith("{AES}"));
        assertFalse(stored.contains("secret"));
    }

    @Test
    public void passwordIsKeptOnlyWhileRememberPasswordIsOn() {
        PropertiesCredentialStore store = store();
        // Remember-password is turned off before saving, so the user is kept but the password
        // comes back empty.
        store.setRememberPassword(false);
        store.saveCredentials("bob", new SecureString("pw".toCharArray()));

        assertEquals("bob", store().getUser());
        assertTrue(store().getPassword().isEmpty());
    }

    @Test
    public void unreadablePasswordGivesAnEmptyOne() {
        Properties broken = new Properties();
        broken.setProperty("user", "carol");
        // A value that cannot be decrypted gives an empty password rather than an exception.
        broken.setProperty("password", "not encrypted");
        storage.save(broken, new CredentialsFile(dir.getPath()).getPath(), null);

        assertTrue(store().getPassword().isEmpty());
    }
}
