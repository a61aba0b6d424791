package com.melvanix.client;

/**
 * The client's build and code as the GFP login and reconnect send them.
 */
public class ClientInfo {
	private final String build;
	private final String code;

	public ClientInfo(String build, String code) {
		this.build = build;
		this.code = code;
	}

	public String getName() {
		return code;
	}

	public String getClientCode() {
		return code;
	}

	public String getClientId() {
		return code;
	}

	public String getVersion() {
		return build;
	}

	public String getClientKey() {
		return build;
	}

	@Override
	public String toString() {
		return code + "/" + build;
	}
}
