/*
 * Setting that decides whether error reporters built by ReportManager include a user-facing
 * dialog.
 */
package app.bugreport;

public interface ReportConfig {
    public boolean isDialogEnabled();
}
