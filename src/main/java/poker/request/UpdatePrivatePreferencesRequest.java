/*
 * Sends updated private preferences: write puts the fixed two-byte code and hands the rest to
 * PrivatePreferences.write, and read builds a new PrivatePreferences from the stream.
 */
package poker.request;

import messaging.ContextMessage;

import poker.messages2.PrivatePreferences;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class UpdatePrivatePreferencesRequest extends ContextMessage {

    /**
     * Has no presence marker on the wire, so it must be set before write; its encoding must match
     * the PrivatePreferences stream constructor.
     */
    public PrivatePreferences privatePreferences;

    public UpdatePrivatePreferencesRequest() {
    }

    public void setPrivatePreferences(PrivatePreferences privatePreferences) {
        this.privatePreferences = privatePreferences;
    }

    /**
     * Returns the held reference itself, so changes made through the result show in this request.
     */
    public PrivatePreferences getPrivatePreferences() {
        return this.privatePreferences;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1060);
        privatePreferences.write(out);
    }

    @Override
    public void read(DataInput in) throws IOException {
        privatePreferences = new PrivatePreferences(in);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UpdatePrivatePreferencesRequest:\n");
        sb.append("\tprivatePreferences = "); sb.append(this.privatePreferences); sb.append("\n");
        return sb.toString();
    }
    
}
