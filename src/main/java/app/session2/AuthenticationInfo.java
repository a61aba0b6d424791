/*
 * Holds login credentials, an operator id, a hardware fingerprint, a token and client info,
 * keeping all but the client info in one string-keyed map that typed getters read back. A non-null
 * token is what marks the holder as authenticated. The describe methods build a log text that
 * shows the token only as present or absent and the fingerprint only as its length.
 */
package app.session2;

import com.melvanix.client.ClientInfo;
import security.SecureString;
import java.util.HashMap;
import java.util.Map;

public class AuthenticationInfo {
    private final Map fields = new HashMap();
    private final ClientInfo clientInfo;

    public AuthenticationInfo(String username, SecureString password, String fingerprint, int operatorId, String token, String clientIdentifier) {
        this.fields.put("username", username);
        this.fields.put("password", password);
        // The operator id is stored as its decimal text and parsed back by getOperatorId, so 42
        // goes in as "42" and comes out as 42.
        this.fields.put("operator_id", String.valueOf(operatorId));
        this.fields.put("HW_ID", fingerprint);
        this.fields.put("token", token);
        this.clientInfo = new ClientInfo("N/A", clientIdentifier);
    }

    public boolean isAuthenticated() {
        return getToken() != null;
    }

    public String getUsername() {
        return (String) get("username");
    }

    public SecureString getPassword() {
        return (SecureString) get("password");
    }

    public String getToken() {
        return (String) get("token");
    }

    public int getOperatorId() {
        return Integer.valueOf((String) get("operator_id"));
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    /**
     * Builds a fresh map holding only the fingerprint under the same key, so callers never receive
     * the internal field map.
     */
    public Map getHardwareIdMap() {
        Map map = new HashMap();
        map.put("HW_ID", fields.get("HW_ID"));
        return map;
    }

    private Object get(String field) {
        return fields.get(field);
    }

    public String describe() {
        return "AuthenticationInfo{\n" +
               ", m_clientInfo=\n" + describeFields() + "\n" +
               ", m_clientIdentifier=" + clientInfo + '}';
    }

    private String describeFields() {
        return "Username: " + fields.get("username") + "\n" +
               "Password: " + fields.get("password") + "\n" +
               "Login token: " + (fields.get("token") == null ? "null" : "[hidden]") + "\n" +
               "OperatorId: " + fields.get("operator_id") + "\n" +
               describeFingerprint();
    }

    private String describeFingerprint() {
        Object hwId = fields.get("HW_ID");
        if (hwId == null) {
            return "Fingerprint: null";
        } else {
            return "Fingerprint: [length of print: " + ((String) hwId).length() + "]";
        }
    }
}
