/*
 * Derives the path of credentials.properties inside a directory. For example, "home" becomes
 * "home/credentials.properties", while "home/" and "home\" keep their own separator.
 */
package app.credentials;

public class CredentialsFile {

    private final String path;

    public CredentialsFile(String directory) {
        // Rejecting an empty string here also keeps charAt in addTrailingSeparator from reading
        // index -1.
        if (directory.length() == 0) {
            throw new IllegalArgumentException("Cannot specify an empty home directory");
        }

        path = addTrailingSeparator(directory) + "credentials.properties";
    }

    public String getPath() {
        return path;
    }

    private String addTrailingSeparator(String string) {
        char lastLetter = string.charAt(string.length() - 1);

        if ('/' != lastLetter && '\\' != lastLetter) {
            string = string + '/';
        }
        return string;
    }

}
