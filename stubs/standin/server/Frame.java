// Part of the stand-in for the operator's game server (see StandinServer): one GFP frame, as the
// client's gfp.net.PacketFramer and ServerMessageParser read it: a 4-byte big-endian length, a
// type byte, then the fields (strings as writeUTF, maps as a count byte and key/value strings).
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class Frame {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);

	Frame(int type) {
		bytes.write(type);
	}

	Frame writeByte(int value) throws IOException {
		out.writeByte(value);
		return this;
	}

	Frame writeShort(int value) throws IOException {
		out.writeShort(value);
		return this;
	}

	Frame writeLong(long value) throws IOException {
		out.writeLong(value);
		return this;
	}

	Frame writeString(String value) throws IOException {
		out.writeUTF(value);
		return this;
	}

	Frame writeMap(Map map) throws IOException {
		out.writeByte(map.size());
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			out.writeUTF(String.valueOf(entry.getKey()));
			out.writeUTF(String.valueOf(entry.getValue()));
		}
		return this;
	}

	Frame writeBytes(byte[] data) throws IOException {
		out.write(data);
		return this;
	}

	/** The frame with its length prefix, ready for the socket. */
	byte[] toBytes() throws IOException {
		out.flush();
		byte[] body = bytes.toByteArray();
		ByteArrayOutputStream framed = new ByteArrayOutputStream(body.length + 4);
		new DataOutputStream(framed).writeInt(body.length);
		framed.write(body);
		return framed.toByteArray();
	}

	static Map readMap(DataInputStream in) throws IOException {
		Map map = new HashMap();
		int size = in.readUnsignedByte();
		for (int i = 0; i < size; i++) {
			String key = in.readUTF();
			map.put(key, in.readUTF());
		}
		return map;
	}
}
