/*
 * Turns incoming data into Message2 objects. Raw session bytes go through a MessageDecoder. HTTP
 * service responses go through a ResponseParser, which parses the body on success and the response
 * code on failure. Both helpers are created once, in the constructor.
 */
package app.session;

import app.http.HttpRequestTag;
import app.http.HttpResponseCode;
import app.http.HttpServiceResponse;
import app.http2.ResponseParser;
import app.job.SessionId;
import app.protocol.codec.MessageDecoder;
import messaging.Message2;

public class MessageFactory {

	private MessageDecoder serializer;
	private ResponseParser deserializer;

	public MessageFactory() {
		setSerializer(new MessageDecoder());
		setDeserializer(new ResponseParser());
	}

	private void setSerializer(MessageDecoder serializer) {
		this.serializer = serializer;
	}

	private void setDeserializer(ResponseParser deserializer) {
		this.deserializer = deserializer;
	}

	public Message2 decode(SessionId sessionId, byte[] bytes) {
		return serializer.decode(sessionId, bytes);
	}

	/**
	 * A valid response is parsed from its body; any other response is parsed from its code alone,
	 * and its body is not read.
	 */
	public Message2 parseResponse(HttpRequestTag tag, HttpServiceResponse response) {
		if (response.isValid()) {
			String body = response.getBody();
			return deserializer.parseSuccess(tag, body);
		}
		HttpResponseCode code = response.getCode();
		return deserializer.parseFailure(tag, code);
	}

}
