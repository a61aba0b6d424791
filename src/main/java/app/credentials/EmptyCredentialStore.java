/*
 * Implements the credential store as a no-op. Saves and flag changes are discarded, the user is
 * empty, both remember flags read false, and each password request gets a new empty SecureString.
 */
package app.credentials;

import security.SecureString;

public class EmptyCredentialStore implements CredentialStore {

    public void saveCredentials(String user, SecureString password) {
        // nothing to do here
    }

    public String getUser() {
        return "";
    }

    public void setRememberUser(boolean remember) {
        // nothing to do here
    }

    public boolean isRememberUser() {
        return false;
    }

    public SecureString getPassword() {
        return new SecureString();
    }

    public void setRememberPassword(boolean remember) {
        // nothing to do here
    }

    public boolean isRememberPassword() {
        return false;
    }
}
