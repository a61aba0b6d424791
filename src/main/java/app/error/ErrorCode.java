package app.error;

/**
 * What failed in an ExecutionException: REF running an external command; FTCIFE checking whether
 * a temp file exists, FTCF creating one, FTWTF writing to it; FTRPS reading a system property.
 */
public enum ErrorCode {
    REF, FTCIFE, FTCF, FTWTF, FTRPS
}
