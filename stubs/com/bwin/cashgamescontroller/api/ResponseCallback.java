// Stand-in for the client API of the operator's cash-games controller web service
// (…cashgamescontroller.api), which no registry serves: only the members the client calls.
package com.bwin.cashgamescontroller.api;

public interface ResponseCallback<T> {
	void onSuccess(T result);

	void onFailure(ErrorResponse error);
}
