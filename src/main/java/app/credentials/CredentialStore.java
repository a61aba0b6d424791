/*
 * Declares a store for a user name and a password, plus the two flags that say whether each of
 * them is remembered.
 */
package app.credentials;

import security.SecureString;

public interface CredentialStore {

    public void saveCredentials(String user, SecureString password);

    public String getUser();

    public void setRememberUser(boolean remember);

    public boolean isRememberUser();

    public SecureString getPassword();

    public void setRememberPassword(boolean remember);

    public boolean isRememberPassword();
}
