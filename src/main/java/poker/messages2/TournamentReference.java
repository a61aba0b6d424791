/*
 * Wraps a tournament reference string and serializes it with writeUTF and readUTF: a two-byte
 * length prefix, then modified UTF-8 bytes.
 */
package poker.messages2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Unlike TableId it has no getter, so callers read the public reference field directly.
 */
public final class TournamentReference implements BinaryRecord {
  public TournamentReference() {}
  /**
   * A null input leaves reference null.
   */
  public TournamentReference(DataInput _in) throws IOException { if (_in != null) readFrom(_in); }
  public String reference;
  @Override
  public void writeTo(DataOutput _out) throws IOException { 
    _out.writeUTF(reference);
  }
  @Override
  public void readFrom(DataInput _in) throws IOException { 
    reference = _in.readUTF();
  }
  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer();
    _sb.append("T_TournamentReference:\n");
    _sb.append("\treference = ");
    _sb.append(reference);
    _sb.append("\n");
    return _sb.toString();
  }
}
