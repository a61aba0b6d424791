/*
 * Judges the first reply to a register or unregister POST. onResponse parses the status code and
 * asks the subclass's FailureDescriber whether it is accepted. An accepted code goes to onSuccess;
 * any other code is logged as an error and passed to onFailure with a description of the failure.
 */
package registration;

import app.http.HttpRequestTag;
import app.http.HttpServiceResponse;
import app.logging.Log;
import app.session.ResponseListener;
import registration2.FailureDescriber;
import registration2.ResponseCodeParser;

import app.events.Credentials;

public abstract class RequestHandler implements ResponseListener {
    @Override
    public void onResponse(HttpRequestTag tag, HttpServiceResponse response) {
        // The cast fails with ClassCastException unless the tag was built with a String.
        String userData = (String) tag.getUserData();
        ResponseCodeParser parser = new ResponseCodeParser();
        // A new describer is made for every response.
        FailureDescriber checker = createChecker();
        int code = parser.parseResponseCode(response);
        Log.getInstance().debug(this, "First response : " + code);
        if (checker.isAccepted(code))
            onSuccess(userData);
        else {
            Log.getInstance().error(this, "HTTPRequest failed. Response code is: " + response.getCode());
            onFailure(userData, checker.describeFailure(code, userData), checker.isSpecificFailure(code));
        }
    }

    protected abstract FailureDescriber createChecker();

    protected abstract void onSuccess(String userData);

    protected abstract void onFailure(String userData, Credentials problem, boolean isSpecificProblem);
}
