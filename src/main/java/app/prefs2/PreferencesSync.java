/*
 * Copies a fixed set of preference keys from a remote properties source into local storage. When
 * no user is stored locally, it also saves the remote user and password. It then empties the
 * remote source, so each remote batch is applied once. syncForUser wires a local preferences file,
 * a credentials store and a remote store for one client code, and syncNow does nothing when the
 * remote set is empty. For keys present in both sources, local values win over remote ones.
 */
package app.prefs2;

import app.credentials.CredentialStore;
import app.credentials.CredentialsFile;
import app.credentials.PropertiesCredentialStore;

import app.events.PropertiesSource;

import security.SecureString;
import secrets.SecureStrings;

import files.LogDirectory;
import storage.PropertiesFile;
import storage.Storages;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Moves selected preferences and saved credentials from a remote source into local storage
 */
public class PreferencesSync
{
    private PropertiesSource localStore;
    private PropertiesSource remoteStore;
    private CredentialStore state;

    public PreferencesSync(PropertiesSource localStore, CredentialStore state, PropertiesSource remoteStore)
    {
        this.localStore = localStore;
        this.remoteStore = remoteStore;
        this.state = state;
    }

    /**
     * Syncs once for one client code. If the remote store cannot be created, any Throwable is
     * swallowed and nothing is synced.
     */
    public static void syncForUser(String clientCode, boolean rememberUser, boolean rememberPassword)
    {
        // Local preferences live in preferences.properties under the client code in local storage.
        PropertiesFile localFile = new PropertiesFile(Storages.local(), clientCode, "preferences.properties");
        PropertiesCredentialStore credentials = new PropertiesCredentialStore(new CredentialsFile(LogDirectory.forUser(clientCode)), Storages.local(), rememberUser, rememberPassword);
        PropertiesStore remoteStore;
        try
        {
            remoteStore = new PropertiesStore(Storages.remote(), clientCode);
        }
        catch (Throwable ignored)
        {
            return;
        }
        PreferencesSync sync = new PreferencesSync(localFile, credentials, remoteStore);
        sync.syncNow();
    }

    public void syncNow()
    {
        Properties received = remoteStore.getProperties();
        // An empty remote set skips everything, including credential handling.
        if (received.size() > 0)
        {
            // Credentials are handled before filtering because user and password are not in the
            // kept keys and would be dropped.
            ensureLoggedIn(received);
            Properties filtered = filterKeys(received);
            mergeAndSave(filtered);
            // Runs only after the merge has been saved; if an earlier step throws, the remote data
            // stays for the next sync.
            remoteStore.setProperties(new Properties()); //drop all keys
        }
    }

    /**
     * Whitelist of preference keys copied from the remote source; every other remote key is
     * dropped.
     */
    private Set defaultKeys()
    {
        Set filteredKeys = new HashSet();
        filteredKeys.add("DECKTYPE");
        filteredKeys.add("SOUND_ENABLED");
        filteredKeys.add("GAMETABLE_VIEWMODE");
        filteredKeys.add("FOCUS_ON_ACTION_ENABLED");
        filteredKeys.add("FREETOCHECK_ENABLED");
        filteredKeys.add("HANDEVAL_ENABLED");
        filteredKeys.add("ANIMATIONS_ENABLED");
        filteredKeys.add("LANGUAGE");
        return filteredKeys;
    }

    /**
     * Example: remote {LANGUAGE=de, user=u1, X=1} yields {LANGUAGE=de}. Each key is cast to
     * String.
     */
    private Properties filterKeys(Properties properties)
    {
        Set filteredKeys = defaultKeys();
        Properties filtered = new Properties();
        Enumeration keys = properties.keys();
        while (keys.hasMoreElements())
        {
            String key = (String) keys.nextElement();
            if (filteredKeys.contains(key))
            {
                filtered.setProperty(key, properties.getProperty(key));
            }
        }
        return filtered;
    }

    private void mergeAndSave(Properties filtered)
    {
        Properties current = localStore.getProperties();
        // Remote values are copied first and local ones are put on top. For example, remote
        // SOUND_ENABLED=false with local true saves true, and local keys outside the whitelist are
        // kept.
        Properties sent = (Properties) filtered.clone();
        sent.putAll(current);
        localStore.setProperties(sent);
    }

    private void ensureLoggedIn(Properties properties)
    {
        // Only when the stored user is the empty string; an existing login is never replaced.
        if (state.getUser().equals(""))
        {
            String user = properties.getProperty("user", "");
            // Missing remote values default to the empty string.
            SecureString pass = loginQuietly(user, properties.getProperty("password", ""));
            // The remember-user flag is set only for a non-empty user, the remember-password flag
            // follows whether the password came back non-empty, and both are set before
            // saveCredentials.
            state.setRememberUser(!user.equals(""));
            state.setRememberPassword(!pass.isEmpty());
            state.saveCredentials(user, pass);
        }
    }

    private SecureString loginQuietly(String user, String password)
    {
        SecureString secure = new SecureString();
        try
        {
            // Any exception from create leaves the newly constructed SecureString in place.
            secure = SecureStrings.create(user, password);
        }
        catch (Exception ignored)
        {
        }
        return secure;
    }
}
