// Part of the stand-in for the operator's game server (see StandinServer): the domain records of
// the "poker" service. Reads the client's notifications (the layout of app.writer.MessageWriter
// and its codecs) into the project's notification classes, and writes the server's records in
// the layout app.records.RecordParser reads, both through the project's byte-aligned
// app.wire.StreamValueReader / ByteValueWriter.
package standin.server;

import app.wire.ByteValueWriter;
import app.wire.StreamValueReader;
import app.wire.ValueReader;
import app.wire.ValueWriter;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import protocol.InterestUnsubscribeRequest;
import protocol.LobbyConnectRequest;
import protocol.LobbyMetaDataRequest;
import protocol.NodeInterestRequest;
import protocol.QueryInterestRequest;
import protocol.VelveNixNodeIdRequest;
import protocol.data.BinaryPropertyMessage;
import protocol.data.BinaryResponse;
import protocol.data.CountNotification;
import protocol.data.DoubleNamedBytes;
import protocol.data.ErrorInfo;
import protocol.data.GameContainerId;
import protocol.data.GameContainerShutdown;
import protocol.data.IntPropertyResponse;
import protocol.data.IntPropertyUpdate;
import protocol.data.JoinedGameContainersMessage;
import protocol.data.ListBlock;
import protocol.data.LobbyId;
import protocol.data.LobbyMetaDataFailure;
import protocol.data.LobbyNodeId;
import protocol.data.LobbyNodeUpdate;
import protocol.data.LobbyProperty;
import protocol.data.NamedPair;
import protocol.data.PropertyData;
import protocol.data.Quad;
import protocol.data.RequestId;
import protocol.data.RequestIdNotification;
import protocol.data.RequestVelveNixNodeFailure;
import protocol.data.StatusNotification;
import protocol.data.Triple;
import protocol.data.ValueNotification;
import protocol.message.Notification;

final class Records {
	private Records() {
	}

	/** One client notification: its 6-bit id, then its fields. */
	static Notification read(InputStream stream) {
		ValueReader in = new StreamValueReader(stream);
		int id = in.readBits(6);
		switch (id) {
		case 2:
			return new IntPropertyUpdate(new RequestId(in.readSignedInt()), in.readSignedInt());
		case 5: {
			String lobbyName = in.readString();
			int size = in.readUnsignedInt();
			List containers = new ArrayList();
			for (int i = 0; i < size; i++) {
				containers.add(new GameContainerId(in.readSignedInt()));
			}
			return new LobbyConnectRequest(lobbyName, containers, in.readSignedInt());
		}
		case 8:
			return new VelveNixNodeIdRequest(in.readString(), in.readSignedInt());
		case 10:
			return new RequestIdNotification(new RequestId(in.readSignedInt()));
		case 12:
			return new BinaryPropertyMessage(new RequestId(in.readSignedInt()), in.readBytes());
		case 13:
			return new StatusNotification(new RequestId(in.readSignedInt()), in.readSignedInt());
		case 16:
			return new CountNotification(new RequestId(in.readSignedInt()), in.readSignedInt());
		case 20:
			return new ValueNotification(in.readSignedInt());
		case 23:
			return new InterestUnsubscribeRequest(Integer.valueOf(in.readSignedInt()), in.readSignedInt());
		case 26:
			return new LobbyMetaDataRequest(in.readString(), in.readString(), in.readSignedInt());
		case 30: {
			int lobbyId = in.readSignedInt();
			int interestId = in.readSignedInt();
			int requestId = in.readSignedInt();
			Long timeout = in.readBoolean() ? Long.valueOf(in.readSignedLong()) : null;
			LobbyNodeId node = new LobbyNodeId(in.readSignedLong());
			return new NodeInterestRequest(Integer.valueOf(lobbyId), interestId, requestId, timeout, node, readLobbyIds(in));
		}
		case 31: {
			int lobbyId = in.readSignedInt();
			int interestId = in.readSignedInt();
			int requestId = in.readSignedInt();
			int queryId = in.readSignedInt();
			return new QueryInterestRequest(Integer.valueOf(lobbyId), interestId, requestId, queryId, readLobbyIds(in));
		}
		default:
			throw new IllegalArgumentException("unknown notification id " + id);
		}
	}

	private static List readLobbyIds(ValueReader in) {
		if (!in.readBoolean()) {
			return null;
		}
		int size = in.readUnsignedInt();
		List ids = new ArrayList();
		for (int i = 0; i < size; i++) {
			ids.add(new LobbyId(in.readSignedLong()));
		}
		return ids;
	}

	static byte[] write(NamedPair record) {
		Out out = new Out(24);
		out.writer.writeString(record.getLobbyName());
		out.writer.writeSignedInt(record.getRequestId());
		out.writer.writeSignedInt(record.getNodeId());
		return out.bytes();
	}

	static byte[] write(RequestVelveNixNodeFailure record) {
		Out out = new Out(22);
		out.writer.writeString(record.getNodeId());
		out.writer.writeBits(record.getReason().ordinal(), 2);
		out.writer.writeSignedInt(record.getRequestId());
		return out.bytes();
	}

	static byte[] write(DoubleNamedBytes record) {
		Out out = new Out(27);
		out.writer.writeString(record.getLobbyName());
		out.writer.writeString(record.getKey());
		out.writer.writeBytes(record.getPayload());
		out.writer.writeSignedInt(record.getRequestId());
		return out.bytes();
	}

	static byte[] write(LobbyMetaDataFailure record) {
		Out out = new Out(25);
		out.writer.writeString(record.getLobbyId());
		out.writer.writeString(record.getKey());
		out.writer.writeBits(record.getReason().ordinal(), 2);
		out.writer.writeSignedInt(record.getRequestId());
		return out.bytes();
	}

	static byte[] write(Triple record) {
		Out out = new Out(6);
		out.writer.writeSignedInt(record.getRequestId());
		out.writer.writeString(record.getLobbyName());
		out.writer.writeSignedInt(record.getLobbyId());
		return out.bytes();
	}

	static byte[] write(ListBlock record) {
		Out out = new Out(28);
		out.writer.writeSignedInt(record.getLobbyId());
		out.writer.writeSignedInt(record.getInterestId());
		out.writer.writeUnsignedInt(record.getUpdates().size());
		for (Iterator it = record.getUpdates().iterator(); it.hasNext();) {
			LobbyNodeUpdate update = (LobbyNodeUpdate) it.next();
			out.writer.writeUnsigned(update.getNodeId().getValue());
			out.writer.writeBits(update.getUpdateType().ordinal(), 3);
			writeProperties(update.getNodes(), out.writer);
		}
		return out.bytes();
	}

	private static void writeProperties(List properties, ValueWriter writer) {
		writer.writeUnsignedInt(properties.size());
		for (Iterator it = properties.iterator(); it.hasNext();) {
			LobbyProperty property = (LobbyProperty) it.next();
			writer.writeUnsigned(property.getLobbyId().getValue());
			PropertyData data = property.getProperty();
			writer.writeBits(data.getType().ordinal(), 4);
			switch (data.getType()) {
			case BOOLEAN_PROPERTY:
				writer.writeBoolean(data.getBooleanProperty());
				break;
			case BYTE_PROPERTY:
				writer.writeBits(data.getByteProperty(), 8);
				break;
			case INT_PROPERTY:
				writer.writeSignedInt(data.getIntProperty());
				break;
			case LONG_PROPERTY:
				writer.writeSignedLong(data.getLongProperty());
				break;
			case STRING_PROPERTY:
				writer.writeString(data.getStringProperty());
				break;
			case COMPOSITE_PROPERTY:
				writeProperties(data.getCompositeProperty().getItems(), writer);
				break;
			default:
				throw new IllegalArgumentException("the stand-in holds no " + data.getType());
			}
		}
	}

	static byte[] write(Quad record) {
		Out out = new Out(14);
		out.writer.writeBits(record.getStatus().ordinal(), 2);
		out.writer.writeSignedInt(record.getGameContainerId().getValue());
		out.writer.writeSignedInt(record.getRequestId());
		out.writer.writeSignedInt(record.getNodeId());
		return out.bytes();
	}

	static byte[] write(GameContainerShutdown record) {
		Out out = new Out(18);
		out.writer.writeSignedInt(record.getGameContainerId().getValue());
		out.writer.writeBits(record.getReason().ordinal(), 2);
		return out.bytes();
	}

	static byte[] write(IntPropertyResponse record) {
		Out out = new Out(3);
		out.writer.writeSignedInt(record.getGameContainerId().getValue());
		out.writer.writeSignedInt(record.getRequestId());
		return out.bytes();
	}

	static byte[] write(BinaryPropertyMessage record) {
		Out out = new Out(12);
		out.writer.writeSignedInt(record.getGameContainerId().getValue());
		out.writer.writeBytes(record.getPayload());
		return out.bytes();
	}

	static byte[] write(BinaryResponse record) {
		Out out = new Out(17);
		out.writer.writeSignedInt(record.getGameContainerId().getValue());
		out.writer.writeBytes(record.getPayload());
		out.writer.writeSignedInt(record.getRequestId());
		return out.bytes();
	}

	/** The stand-in always answers the joined-containers request successfully (result 1). */
	static byte[] write(JoinedGameContainersMessage record) {
		Out out = new Out(21);
		out.writer.writeBits(1, 2);
		out.writer.writeUnsignedInt(record.getContainers().size());
		for (Iterator it = record.getContainers().iterator(); it.hasNext();) {
			ErrorInfo info = (ErrorInfo) it.next();
			out.writer.writeSignedInt(info.getGameContainerId().getValue());
			out.writer.writeString(info.getName());
		}
		out.writer.writeSignedInt(record.getRequestId());
		return out.bytes();
	}

	private static final class Out {
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		final ValueWriter writer = new ByteValueWriter(stream);

		Out(int recordId) {
			writer.writeAlignedBits(recordId, 6);
		}

		byte[] bytes() {
			return stream.toByteArray();
		}
	}
}
