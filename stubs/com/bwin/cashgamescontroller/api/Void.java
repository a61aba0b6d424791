// Stand-in for the client API of the operator's cash-games controller web service
// (…cashgamescontroller.api), which no registry serves: only the members the client calls.
package com.bwin.cashgamescontroller.api;

/** The result type of a call that answers nothing but success; its value is null. */
public final class Void {
	private Void() {
	}
}
