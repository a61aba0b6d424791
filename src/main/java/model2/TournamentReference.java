/*
 * Wraps one string reference and encodes it with writeUTF, a two-byte length followed by modified
 * UTF-8 bytes.
 */
package model2;

import protocol.BinaryRecord;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TournamentReference implements BinaryRecord {
    
    public TournamentReference() {
    
        
    } // TournamentReference()
         

    public TournamentReference(DataInput os) throws IOException {
    
        if (os != null) {
            this.read(os);
        }
    } // TournamentReference(DataInput)
         

    public String getReference() {
        return this.reference;
    } // getReference()

    @Override
    public void write(DataOutput d) throws IOException {
        
        // writeUTF throws UTFDataFormatException when the encoded form exceeds 65535 bytes; a
        // three-character ASCII reference takes 2 + 3 = 5 bytes.
        d.writeUTF(this.reference);
    } // write(DataOutput)
         

    @Override
    public void read(DataInput d) throws IOException {
        
        // readUTF takes the two-byte length and then exactly that many bytes, so the next field of
        // an enclosing record starts right after them.
        this.reference = d.readUTF();
    } // read(DataInput)
         

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("T_TournamentReference:\n");
        
        sb.append("\treference = ");
        sb.append(this.reference);
        sb.append("\n");
        
        return sb.toString();
    } // toString()
         

    public String reference;
}
