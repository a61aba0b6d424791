/*
 * Names the two scopes for which ReportManager keeps separate reporter sets.
 */
package app.bugreport;

public enum ReportScope {
    GENERIC,
    APPLICATION
}
