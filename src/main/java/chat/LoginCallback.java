/*
 * Receives the outcome of a connect-and-login attempt, either success or failure.
 */
package chat;

public interface LoginCallback
{
	void onSuccess();

	void onFailure();
}
