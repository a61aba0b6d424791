/*
 * Wraps a table identifier string, sent as writeUTF's two-byte length prefix followed by its
 * modified UTF-8 bytes.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TableId implements BinaryRecord {
  public TableId() {}
  /**
   * A null input leaves id null.
   */
  public TableId(DataInput _in) throws IOException { if (_in != null) readFrom(_in); }
  public String id;
  public String getId() { return id; }
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    // An id whose encoded form exceeds 65535 bytes fails with UTFDataFormatException.
    _out.writeUTF(id);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    id = _in.readUTF();
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_TableId:\n");
    _sb.append("\tid = ");
    _sb.append(id);
    _sb.append("\n");
    return _sb.toString();
  }
}
