/*
 * Wraps a numeric user id serialized as a fixed eight-byte long, so it takes eight bytes inside
 * ParticipantInfo and PrivatePlayerInfo.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class UserId implements BinaryRecord {
  public UserId() {}
  public UserId(DataInput _in) throws IOException { if (_in != null) readFrom(_in); }
  public Long id;
  public Long getId() { return id; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    // id must be set, since a null Long throws NullPointerException on unboxing.
    _out.writeLong(id);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    id = _in.readLong();
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_UserId:\n");
    _sb.append("\tid = ");
    _sb.append(id);
    _sb.append("\n");
    return _sb.toString();
  }
}
