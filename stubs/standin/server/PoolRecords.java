// Part of the stand-in for the operator's game server (see StandinServer): the records of a
// fast-fold pool (see Pool). Reads the client's pool events (the layout of app.encode's
// RecordWriterVisitor) into the project's poker.model events, and its table requests on a pool's
// table (app.send.ModelSender: a fold type or a new round); writes the pool messages in the layout
// app.dispatch3.RecordDispatch reads and the table records app.decode2.RecordReader reads, each
// wrapped as app.wrap.Wrapper wraps them (POOL, TABLE_STROBE).
package standin.server;

import app.model2.FoldType;
import app.model2.ItemList;
import app.protocol.model.ProtocolType;
import app.wire.ByteValueWriter;
import app.wire.StreamValueReader;
import app.wire.ValueReader;
import app.wire.ValueWriter;
import app.wrap.ByteSink;
import app.wrap.Unwrapper;
import app.wrap.Wrapper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Iterator;
import poker.model.Amount;
import poker.model.AmountEvent;
import poker.model.AmountRange;
import poker.model.BalanceEvent;
import poker.model.BuddyRecord;
import poker.model.BuyInOptionsResponse;
import poker.model.BuyInResponse;
import poker.model.CancelEvent;
import poker.model.HeartbeatEvent;
import poker.model.LeavePoolResponse;
import poker.model.PlayerLeftEvent;
import poker.model.PoolInfoMessage;
import poker.model.PoolRangeRequest;
import poker.model.PoolUpdateMessage;
import poker.model.SessionEndedEvent;
import poker.model.SessionEvent;
import poker.model.SessionMessage;
import poker.model.SessionSnapshot;
import poker.model.TableConfig;
import poker.model.TableConfigMessage;
import poker.model.TimeoutMessage;
import poker.visitor.Event2;

final class PoolRecords {
	private PoolRecords() {
	}

	/** A client's message to a pool or to a pool's table, out of its wrapping. */
	static final class Unwrapped implements ByteSink {
		ProtocolType type;
		byte[] data;

		public void onPool(byte[] message) {
			set(ProtocolType.POOL, message);
		}

		public void onTableLegacy(byte[] message) {
			set(ProtocolType.TABLE_LEGACY, message);
		}

		public void onTableStrobe(byte[] message) {
			set(ProtocolType.TABLE_STROBE, message);
		}

		private void set(ProtocolType type, byte[] data) {
			this.type = type;
			this.data = data;
		}
	}

	static Unwrapped unwrap(byte[] payload) {
		Unwrapped message = new Unwrapped();
		Unwrapper.UNWRAPPING.unwrap(payload, message);
		return message;
	}

	/** One pool event of the client (unwrapped): its 3-bit id, then its fields. */
	static Event2 read(byte[] data) {
		ValueReader in = new StreamValueReader(new ByteArrayInputStream(data));
		int id = in.readBits(3);
		switch (id) {
		case 0:
			return new HeartbeatEvent();
		case 1:
			return new BalanceEvent(new Amount(in.readSignedLong()));
		case 2:
			return new SessionEvent(in.readString());
		case 3:
			return new PlayerLeftEvent(in.readString());
		case 4:
			return new SessionEndedEvent(in.readString());
		case 5:
			return new CancelEvent(in.readString());
		case 6:
			return new AmountEvent(in.readString(), new Amount(in.readSignedLong()));
		default:
			throw new IllegalArgumentException("unknown pool event id " + id);
		}
	}

	/** The fold type of a table request (record 3), or null for another request (4: a new round). */
	static FoldType readFold(byte[] data) {
		ValueReader in = new StreamValueReader(new ByteArrayInputStream(data));
		return in.readBits(3) == 3 ? FoldType.fromIndex(in.readBitsShort(2)) : null;
	}

	static byte[] write(PoolRangeRequest record) {
		Out out = new Out(0);
		out.writer.writeString(record.getPoolId());
		range(record.getRange(), out.writer);
		return out.pool();
	}

	static byte[] write(AmountRange record) {
		Out out = new Out(1);
		range(record, out.writer);
		return out.pool();
	}

	static byte[] write(BuyInOptionsResponse record) {
		Out out = new Out(2);
		out.writer.writeUnsignedInt(record.getResult().ordinal());
		return out.pool();
	}

	static byte[] write(BuyInResponse record) {
		Out out = new Out(3);
		out.writer.writeUnsignedInt(record.getResult().ordinal());
		return out.pool();
	}

	static byte[] write(SessionMessage record) {
		Out out = new Out(4);
		out.writer.writeString(record.getSessionId());
		return out.pool();
	}

	static byte[] write(LeavePoolResponse record) {
		Out out = new Out(5);
		out.writer.writeString(record.getSessionId());
		out.writer.writeUnsignedInt(record.getResult().ordinal());
		return out.pool();
	}

	static byte[] write(TimeoutMessage record) {
		Out out = new Out(6);
		out.writer.writeString(record.getSessionId());
		out.writer.writeSignedLong(record.getTimeoutMillis());
		return out.pool();
	}

	static byte[] write(PoolInfoMessage record) {
		Out out = new Out(7);
		buddy(record.getPool(), out.writer);
		return out.pool();
	}

	static byte[] write(PoolUpdateMessage record) {
		Out out = new Out(8);
		buddy(record.getPool(), out.writer);
		return out.pool();
	}

	static byte[] write(TableConfigMessage record) {
		Out out = new Out(10);
		TableConfig config = record.getConfig();
		out.writer.writeString(config.getName());
		out.writer.writeString(config.getDescription());
		out.writer.writeUnsignedInt(config.getGameType().ordinal());
		out.writer.writeUnsignedInt(config.getMonetaryType().ordinal());
		out.writer.writeUnsignedInt(config.getBettingType().ordinal());
		range(config.getAnte(), out.writer);
		out.writer.writeUnsignedInt(config.getMaxPlayers());
		out.writer.writeUnsignedInt(config.getMinPlayers());
		range(config.getBigBlind(), out.writer);
		range(config.getMinBuyIn(), out.writer);
		range(config.getMaxBuyIn(), out.writer);
		range(config.getSmallBlind(), out.writer);
		out.writer.writeUnsignedInt(config.getRakePercent());
		out.writer.writeSignedLong(config.getTimeoutMillis());
		out.writer.writeUnsignedInt(config.getMaxRebuys());
		out.writer.writeUnsignedInt(config.getSessionTypes().getSessions().size());
		for (Iterator it = config.getSessionTypes().getSessions().iterator(); it.hasNext();) {
			buddy((BuddyRecord) it.next(), out.writer);
		}
		out.writer.writeUnsignedInt(record.getPlayers().size());
		for (Iterator it = record.getPlayers().iterator(); it.hasNext();) {
			SessionSnapshot session = (SessionSnapshot) it.next();
			out.writer.writeString(session.getSessionId());
			out.writer.writeSignedLong(session.getAmount().getValue());
			out.writer.writeUnsignedInt(session.getState().ordinal());
			out.writer.writeSignedLong(session.getTimestamp());
		}
		return out.pool();
	}

	/** The fold choices a player has at a pool's table (table record 1). */
	static byte[] write(ItemList record) {
		Out out = new Out(1, 3);
		out.writer.writeUnsignedInt(record.getItems().size());
		for (Iterator it = record.getItems().iterator(); it.hasNext();) {
			out.writer.writeBits(((FoldType) it.next()).getIndex(), 2);
		}
		return Wrapper.TABLE_STROBE_WRAPPER.transform(out.stream.toByteArray());
	}

	/** The player's part in a pool's hand is over (table record 0): the table and the next one. */
	static byte[] write(long table, long next) {
		Out out = new Out(0, 3);
		out.writer.writeSignedLong(table);
		out.writer.writeSignedLong(next);
		return Wrapper.TABLE_STROBE_WRAPPER.transform(out.stream.toByteArray());
	}

	private static void range(AmountRange range, ValueWriter writer) {
		writer.writeSignedLong(range.getMinAmount().getValue());
		writer.writeSignedLong(range.getDefaultAmount().getValue());
		writer.writeSignedLong(range.getMaxAmount().getValue());
	}

	private static void buddy(BuddyRecord buddy, ValueWriter writer) {
		writer.writeString(buddy.getName());
		writer.writeUnsignedInt(buddy.getValue());
	}

	private static final class Out {
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		final ValueWriter writer = new ByteValueWriter(stream);

		/** A pool message: a 5-bit record id. */
		Out(int recordId) {
			this(recordId, 5);
		}

		Out(int recordId, int bits) {
			writer.writeAlignedBits(recordId, bits);
		}

		byte[] pool() {
			return Wrapper.POOL_WRAPPER.transform(stream.toByteArray());
		}
	}
}
