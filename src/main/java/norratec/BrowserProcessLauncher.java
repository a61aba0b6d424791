/*
 * Starts an external minibrowser process for each popup request, after substituting the login
 * token into the URL, and records each process as a table in the CasinoTableManager. A Swing timer
 * that fires every 10 seconds removes tables whose process has exited. The timer starts when the
 * manager has tables and stops once it has none, so it only runs while there are processes to
 * watch.
 */
package norratec;

import app.browser2.PopupSizeListener;
import app.casino.CasinoTable;
import app.casino.CasinoTableManager;
import app.link.Credentials;
import app.logging.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.Timer;

public class BrowserProcessLauncher implements ActionListener, PopupSizeListener {

    private static final Log log = Log.getInstance();

    private final Credentials tokenSource;
    private CasinoTableManager tableManager;
    private final Timer reaperTimer;

    public BrowserProcessLauncher(Credentials tokenSource, CasinoTableManager tableManager) {
        this.tokenSource = tokenSource;
        this.tableManager = tableManager;
        // This object is its own timer listener; the timer is created stopped and is started in
        // onSizeRequested.
        this.reaperTimer = new Timer(10000, this);
    }

    @Override
    public void onSizeRequested(String url, int width, int height) {
        // Stays the incoming URL if the token lookup or the replacement throws.
        String url2 = url;
        try {
            // Only the first literal ${token} placeholder is replaced.
            url2 = url.replaceFirst("\\$\\{token\\}", tokenSource.getToken());
        } catch (Exception e) {
            // keep the URL unchanged if the token cannot be inserted
        }

        String[] command;
        // A positive width and height add four more arguments, for example 800 and 600 give seven
        // arguments in total; a zero or negative value gives only the executable and the URL.
        if (width > 0 && height > 0) {
            command = new String[]{"minibrowser.exe", url2,
                    Integer.toString(width),
                    Integer.toString(height),
                    Boolean.toString(false),
                    Boolean.toString(true),
                    "000000",
            };
        } else {
            command = new String[]{"minibrowser.exe", url2};
        }

        try {
            Process process = Runtime.getRuntime().exec(command);
            // A table is recorded only after exec succeeds, so a failed launch adds nothing for
            // the reaper to track.
            tableManager.addTable(new CasinoTable(url2, process));
        } catch (IOException e) {
            log.error(this, "Could not start minibrowser.exe for " + url + ": " + e);
        }

        // Checked even after a failed launch, so a timer for existing tables is still started.
        if (tableManager.hasTables() && !reaperTimer.isRunning()) {
            log.debug(this, "Starting reaper timer");
            reaperTimer.start();
        }
    }
    @Override
    public void actionPerformed(ActionEvent event) {
        log.debug(this, "Running casino browser process reaper task.");

        // Removes exited processes before the emptiness check, so the tick that removes the last
        // table also stops the timer.
        tableManager.removeExitedTables();

        if (!tableManager.hasTables() && reaperTimer.isRunning()) {
            log.debug(this, "Stopping reaper timer");
            reaperTimer.stop();
        }
    }
}
