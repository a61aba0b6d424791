/*
 * Builds the credential store for a client code. It resolves a directory from the code, points a
 * credentials file at that directory and wraps the file in a properties-backed store.
 */
package app.credentials;

import files.LogDirectory;
import storage.PropertiesStorage;

public class CredentialStoreFactory {

    private PropertiesStorage storage;

    public CredentialStoreFactory(PropertiesStorage storage) {
        this.storage = storage;
    }

    public CredentialStore create(String clientCode, boolean rememberLoginFromRememberMe,
                                  boolean rememberPasswordFromRememberMe) {
        CredentialsFile credentialsFile;
        try {
            String prefixedTempDir = LogDirectory.resolve(clientCode);
            credentialsFile = new CredentialsFile(prefixedTempDir);
        } catch (Exception e) {
            return new EmptyCredentialStore();
        }

        return new PropertiesCredentialStore(credentialsFile,
                                             storage,
                                             rememberLoginFromRememberMe,
                                             rememberPasswordFromRememberMe);
    }
}
