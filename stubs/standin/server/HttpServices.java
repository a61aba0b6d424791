package standin.server;

final class HttpServices {
	static final class Reply {
		final int status;
		final String contentType;
		final byte[] body;

		Reply(int status, String contentType, String body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	HttpServices(Casino casino, GfpSession session) {
	}

	Reply answer(String service, String uri, String body) {
		return new Reply(404, "text/plain", "no such service");
	}
}
