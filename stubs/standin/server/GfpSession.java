// Part of the stand-in for the operator's game server (see StandinServer): one client connection.
// Reads the client's GFP frames (gfp.net.MessageEncoder's layout) and answers them: login, token
// login and reconnect (type 10, 12, 13 -> connect ok 1 or connect failed 2), ping (7 -> pong 7),
// protocol list (3), HTTP GET/POST over GFP (8, 9 -> response 9), service and node messages
// (5, 6 -> node mapping 16 and node messages 6) and disconnect (19); it also sends service
// messages (18) on the channels the client observes.
package standin.server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class GfpSession implements Runnable {
	private final Socket socket;
	private final Casino casino;
	private final OutputStream out;
	/** Mapping keys already sent (type 16) for a service node, keyed by "service/node". */
	private final Map mappings = new HashMap();
	private final Set protocols = new HashSet();
	private Casino.Player player;
	private DomainService domain;

	GfpSession(Socket socket, Casino casino) throws IOException {
		this.socket = socket;
		this.casino = casino;
		this.out = socket.getOutputStream();
	}

	Casino.Player getPlayer() {
		return player;
	}

	/** The "poker" service of this client, made at its first message or here. */
	synchronized DomainService domain() {
		if (domain == null) {
			domain = new DomainService(casino, this);
		}
		return domain;
	}

	public void run() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				int length = in.readInt();
				byte[] packet = new byte[length];
				in.readFully(packet);
				try {
					handle(packet);
				} catch (RuntimeException e) {
					StandinServer.log("message not answered: " + e);
				}
			}
		} catch (EOFException closed) {
			// the client went away
		} catch (IOException e) {
			if (!socket.isClosed()) {
				StandinServer.log("connection " + socket.getRemoteSocketAddress() + " dropped: " + e);
			}
		} finally {
			close();
		}
	}

	void close() {
		DomainService service;
		synchronized (this) {
			service = domain;
		}
		if (service != null) {
			service.closed();
		}
		try {
			socket.close();
		} catch (IOException ignored) {
		}
	}

	private void handle(byte[] packet) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet));
		int type = in.readUnsignedByte();
		switch (type) {
		case 3:
			readProtocols(in);
			break;
		case 5: {
			String service = in.readUTF();
			Frame.readMap(in);
			onServiceMessage(service, -1, in);
			break;
		}
		case 6: {
			String service = in.readUTF();
			int node = in.readUnsignedShort();
			Frame.readMap(in);
			onServiceMessage(service, node, in);
			break;
		}
		case 7:
			send(new Frame(7).writeLong(in.readLong()));
			break;
		case 8:
		case 9:
			onHttpRequest(type == 9, in);
			break;
		case 10:
			in.skipBytes(2);
			readProtocols(in);
			onLogin(casino.login(in.readUTF(), in.readUTF()));
			break;
		case 12:
		case 13:
			in.skipBytes(2);
			readProtocols(in);
			onLogin(casino.loginWithToken(in.readUTF()));
			break;
		case 19:
			// The client closes the socket after its disconnect; closing it here first would make
			// the client take the close for a lost connection and reconnect after a logout.
			StandinServer.log((player == null ? "client" : player.nick) + " disconnects, reason " + in.readUnsignedByte());
			break;
		default:
			StandinServer.log("ignoring GFP message of type " + type);
		}
	}

	private void readProtocols(DataInputStream in) throws IOException {
		int count = in.readUnsignedByte();
		for (int i = 0; i < count; i++) {
			String name = in.readUTF();
			protocols.add(name + " " + in.readUTF());
			in.readUTF();
		}
	}

	private void onLogin(Casino.Player player) throws IOException {
		if (player == null) {
			// connect failed, code 3: invalid credentials
			send(new Frame(2).writeByte(3));
			return;
		}
		int refusal = casino.maintenance ? 7 : player.refusal;
		if (refusal != 0) {
			send(new Frame(2).writeByte(refusal));
			return;
		}
		this.player = player;
		player.previousLogin = player.lastLogin;
		player.lastLogin = System.currentTimeMillis();
		Map params = new HashMap();
		params.put("player_id", String.valueOf(player.id));
		params.put("nick", player.nick);
		params.put("timestamp", String.valueOf(System.currentTimeMillis()));
		params.put("auth_token", player.token);
		params.put("country", player.country);
		params.put("timezone", java.util.TimeZone.getDefault().getID());
		StandinServer.log(player.nick + " logged in, protocols " + protocols);
		send(new Frame(1).writeMap(params));
	}

	private void onHttpRequest(final boolean post, DataInputStream in) throws IOException {
		final int requestId = in.readUnsignedShort();
		final String service = in.readUTF();
		final String uri = in.readUTF();
		final Map headers = Frame.readMap(in);
		final byte[] body = new byte[in.available()];
		in.readFully(body);
		if (player != null && "pfs-tournament".equals(service)) {
			// the player's scheduled registrations go out after the rows of those tournaments
			domain().afterRows(casino.registrations(player, false), new Runnable() {
				public void run() {
					try {
						answerHttp(post, requestId, service, uri, headers, body);
					} catch (IOException e) {
						StandinServer.log("answer not sent: " + e);
					}
				}
			});
			return;
		}
		answerHttp(post, requestId, service, uri, headers, body);
	}

	private void answerHttp(boolean post, int requestId, String service, String uri, Map headers, byte[] body)
			throws IOException {
		HttpServices.Reply reply = player == null ? new HttpServices.Reply(401, "text/plain", "not logged in")
				: new HttpServices(casino, this).answer(service, uri, headers, new String(body, "UTF-8"));
		StandinServer.log((post ? "POST " : "GET ") + service + " " + uri + " -> " + reply.status);
		send(new Frame(9).writeShort(requestId).writeShort(reply.status).writeString(reply.contentType)
				.writeMap(new HashMap()).writeBytes(reply.body));
	}

	private void onServiceMessage(String service, int node, InputStream data) throws IOException {
		if (player == null) {
			return;
		}
		if (!DomainService.SERVICE.equals(service)) {
			StandinServer.log("no service " + service + "; message dropped");
			return;
		}
		domain().onMessage(node, data);
	}

	/** Sends a service message (type 18) on a channel the client observes. */
	void sendToService(String service, byte[] data) throws IOException {
		send(new Frame(18).writeString(service).writeMap(new HashMap()).writeBytes(data));
	}

	/** Sends a message from a node of a service, mapping the node to a key first (type 16). */
	synchronized void sendFromNode(String service, int node, byte[] data) throws IOException {
		String name = service + "/" + node;
		Integer key = (Integer) mappings.get(name);
		if (key == null) {
			key = Integer.valueOf(mappings.size() + 1);
			mappings.put(name, key);
			send(new Frame(16).writeString(service).writeShort(node).writeShort(key.intValue()));
		}
		send(new Frame(6).writeShort(key.intValue()).writeMap(new HashMap()).writeBytes(data));
	}

	synchronized void send(Frame frame) throws IOException {
		out.write(frame.toBytes());
		out.flush();
	}
}
