// Stand-in for the client API of the operator's cash-games controller web service
// (…cashgamescontroller.api), which no registry serves: only the members the client calls.
package com.bwin.cashgamescontroller.api;

public class ErrorResponse {
	private final String message;

	public ErrorResponse(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
