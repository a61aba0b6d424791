/*
 * Runs free-disk and screen-size checks once the user has logged in, and asks the lobby listener
 * to refresh when the checks do not all pass. Any exception thrown by the checks is logged and
 * does not reach the code that reports the login state.
 */
package app.systemcheck;

import app.lobby4.LobbyListener;
import app.logging.Log;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import resource.AllChecks;
import resource.FreeDiskCheck;
import resource.ScreenSizeCheck;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class SystemCheckHandler implements LoginStateListener
{
    private LobbyListener table;
    private AllChecks checks;
    private static final Log logger = Log.getInstance();

    /**
     * Builds the standard pair of checks: the disk check gets minimumFreeMb and the screen-size
     * check gets dimension.
     */
    public static SystemCheckHandler create(long minimumFreeMb, Dimension dimension, LobbyListener table)
    {
        List checkList = new ArrayList();
        checkList.add(new FreeDiskCheck(minimumFreeMb));
        checkList.add(new ScreenSizeCheck(dimension));
        return new SystemCheckHandler(checkList, table);
    }

    /**
     * Package-private, so any list of checks can be supplied; the list is wrapped in a single
     * AllChecks.
     */
    SystemCheckHandler(List checkList, LobbyListener table1)
    {
        table = table1;
        checks = new AllChecks(checkList);
    }

    @Override
    public void onStateChanged(LoginStateEvent event)
    {
        // Every other login state is ignored, and the checks run again on each LOGGED_IN event.
        if (event.getState().equals(LoginStateType.LOGGED_IN))
        {
            try
            {
                if (!checks.allPass())
                {
                    table.onRefresh();
                }
            }
            catch (Exception e)
            {
                logger.error(this, "Failed to do System Check");
                // The exception itself goes only to isDebug, after the error line.
                logger.isDebug(e);
            }
        }
    }
}
