package app.action;

import app.job.SessionId;

/**
 * Makes the message handlers of a table session when its window opens.
 */
public interface ActionFactory {

    ActionList createAction(SessionId sessionId);
}
