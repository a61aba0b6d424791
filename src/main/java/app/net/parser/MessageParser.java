/*
 * Turns a raw packet into a message object. parse reads a leading unsigned 16-bit type code, picks
 * the matching message class for codes 3000 to 3004, and lets that message read the rest of the
 * same stream. Any other code is logged and handed to a generic StreamableMessage. Each message's
 * write emits its own code, but its read expects that code to be gone already.
 */
package app.net.parser;

import app.job.SessionId;

import app.logging.Log;

import app.net.messages.PlayersAddedMessage;
import app.net.messages.PlayersRemovedMessage;
import app.net.messages.RegistrationIndicationMessage;
import app.net.messages.StateIndicationMessage;
import app.net.messages.UnregistrationIndicationMessage;

import messaging.ContextMessage;
import messaging.Message2;
import messaging.StreamableMessage;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class MessageParser {

	public Message2 parse(final SessionId sessionId, final byte[] packet) {
		// Starting at -1 means that when a packet is too short to hold even the two-byte code, the
		// error text reports -1.
		int messageType = -1;
		try {
			final DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet));
			messageType = in.readUnsignedShort();
			ContextMessage message;
			switch (messageType) {
				case 3000:
					message = new PlayersAddedMessage(sessionId);
					break;
				case 3001:
					message = new PlayersRemovedMessage(sessionId);
					break;
				case 3002:
					message = new StateIndicationMessage(sessionId);
					break;
				case 3003:
					message = new RegistrationIndicationMessage(sessionId);
					break;
				case 3004:
					message = new UnregistrationIndicationMessage(sessionId);
					break;
				// An unknown code does not fail here; the packet still gets read as a generic
				// message.
				default:
					Log.getInstance().info("Server message " + messageType + " is not handled");
					message = new StreamableMessage(sessionId);
					break;
			}
			// The stream is handed on positioned just after the code, so each read method sees
			// only its body.
			message.read(in);
			return message;
		} catch (IOException e) {
			// Any IOException, such as a packet that ends in the middle of a field, becomes an
			// unchecked RuntimeException carrying the type code and the cause's message.
			throw new RuntimeException("Did not parse message " + messageType + " correctly. " + e.getMessage());
		}
	}



	
}
