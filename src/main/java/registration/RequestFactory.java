/*
 * Builds the POST descriptors that the registration flow sends to the registration service.
 * Scheduled tournaments are keyed by tournament_reference and IxdeBex waiting lists by
 * waiting_list_reference. Each kind has a register path and an unregister path, and the same path
 * serves both the initial request and the later check, which differ only in the action field. The
 * class keeps no state, so callers may create a new instance per request, as the notification
 * handlers do.
 */
package registration;

import app.http2.HttpServiceInfo;
import waitinglist.WaitingListId;

import java.util.HashMap;
import java.util.Map;

public class RequestFactory {
    public HttpServiceInfo checkScheduledRegisterResponse(String tournamentReference) {
        return buildCheckResponse("pfs-reg",
                "/asynchronous-registration/register-scheduled",
                tournamentReference);
    }

    public HttpServiceInfo checkScheduledUnregisterResponse(String tournamentReference) {
        return buildCheckResponse("pfs-reg",
                "/asynchronous-registration/unregister-scheduled",
                tournamentReference);
    }

    public HttpServiceInfo checkIxdeBexRegisterResponse(String waitingListReference) {
        return buildIxdeBexCheckResponse("pfs-reg",
                "/asynchronous-registration/register-ixdebex",
                waitingListReference);
    }

    public HttpServiceInfo checkIxdeBexUnregisterResponse(String waitingListReference) {
        return buildIxdeBexCheckResponse("pfs-reg",
                "/asynchronous-registration/unregister-ixdebex",
                waitingListReference);
    }

    /**
     * The body for a scheduled check holds the tournament reference plus action check-response,
     * posted to whichever register or unregister path the caller chose.
     */
    private HttpServiceInfo buildCheckResponse(String hostname, String path, String tournamentReference) {
        String contentType = "";
        Map map = new HashMap();
        map.put("tournament_reference", tournamentReference);
        map.put("action", "check-response");
        return HttpServiceInfo.newPost(hostname,
                path,
                contentType, map);
    }

    /**
     * Same shape as buildCheckResponse, with the reference stored under waiting_list_reference
     * instead.
     */
    private HttpServiceInfo buildIxdeBexCheckResponse(String hostname, String path, String waitingListReference) {
        String contentType = "";
        Map map = new HashMap();
        map.put("waiting_list_reference", waitingListReference);
        map.put("action", "check-response");
        return HttpServiceInfo.newPost(hostname, path, contentType, map);
    }

    public HttpServiceInfo createScheduledRegisterRequest(String tournamentReference, boolean useTicketRequested, String tournamentPassword) {
        String hostname = "pfs-reg";
        String path = "/asynchronous-registration/register-scheduled";
        String contentType = "";
        Map map = new HashMap();
        map.put("tournament_reference", tournamentReference);
        // String.valueOf turns the flag into "true" or "false".
        map.put("use-ticket", String.valueOf(useTicketRequested));
        // A null password is put into the map as is, since HashMap accepts null values.
        map.put("tournament-password", tournamentPassword);
        map.put("action", "register");
        return HttpServiceInfo.newPost(hostname,
                path,
                contentType, map);
    }

    public HttpServiceInfo createScheduledUnregisterRequest(String tournamentReference) {
        String hostname = "pfs-reg";
        String path = "/asynchronous-registration/unregister-scheduled";
        String contentType = "";
        Map map = new HashMap();
        map.put("tournament_reference", tournamentReference);
        // Unregister bodies carry no ticket or password fields, only the reference and the action.
        map.put("action", "unregister");
        return HttpServiceInfo.newPost(hostname,
                path,
                contentType, map);
    }

    /**
     * Mirrors createScheduledRegisterRequest, changing only the path and the reference key.
     */
    public HttpServiceInfo createIxdeBexRegisterRequest(WaitingListId waitingListId, boolean useTicketRequested, String tournamentPassword) {
        String hostname = "pfs-reg";
        String path = "/asynchronous-registration/register-ixdebex";
        String contentType = "";
        Map map = new HashMap();
        // getIdString supplies the reference here, whereas the check request built from a
        // notification takes the reference string read from the stream.
        map.put("waiting_list_reference", waitingListId.getIdString());
        map.put("use-ticket", String.valueOf(useTicketRequested));
        map.put("tournament-password", tournamentPassword);
        map.put("action", "register");
        return HttpServiceInfo.newPost(hostname,
                path,
                contentType, map);
    }

    public HttpServiceInfo createIxdeBexUnregisterRequest(WaitingListId waitingListId) {
        String hostname = "pfs-reg";
        String path = "/asynchronous-registration/unregister-ixdebex";
        String contentType = "";
        Map map = new HashMap();
        map.put("waiting_list_reference", waitingListId.getIdString());
        map.put("action", "unregister");
        return HttpServiceInfo.newPost(hostname,
                path,
                contentType, map);
    }
}
