/*
 * Single-method callback that receives a SessionId through onResult.
 */
package connection2;

import app.job.SessionId;

public interface ResultListener {
	void onResult(SessionId game);
}
