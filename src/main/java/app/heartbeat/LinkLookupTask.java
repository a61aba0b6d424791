/*
 * Asks the link server for the heartbeat URL using the lookup key and reports the parsed URL when
 * the result status is acceptable. On a rejected status or any exception it reports nothing, so
 * the machine stays in INITIALIZING and the next lookup tick tries again.
 */
package app.heartbeat;

import app.link.LinkResult;
import app.link.LinkServer;
import app.link.StatusCode;
import app.logging.Log;

import java.net.MalformedURLException;
import java.net.URL;

public class LinkLookupTask implements Runnable
{

    private final LinkServer linkService;
    private final HeartbeatEvents listener;
    private final String token;

    public LinkLookupTask(HeartbeatEvents listener, LinkServer linkService, String token) {
        this.listener = listener;
        this.linkService = linkService;
        this.token = token;
    }

    @Override
    public void run() {
        try {

            LinkResult linkResult = linkService.fetch(token);

            if (isStatusAcceptable(linkResult))
            {
                URL heartbeatTarget = new URL(linkResult.getUrl());
                listener.onLinkReceived(heartbeatTarget);
            }
        }
        catch (MalformedURLException shouldNotHappen) {
            Log.getInstance().isError("Heartbeat URL not properly formatted: " + shouldNotHappen.getMessage());
        }
        catch (Exception shouldNotHappen) {
            Log.getInstance().error(this, "Heartbeat link lookup failed: " + shouldNotHappen);
        }
    }

    private boolean isStatusAcceptable(LinkResult linkResult)
    {
        StatusCode status = linkResult.getStatusCode();
        // Both UNKNOWN and SUCCESS are accepted; any other status drops the result.
        return (status == StatusCode.UNKNOWN || status == StatusCode.SUCCESS);
    }

}
