/*
 * Names a lobby and carries the request id the server assigns at join, which stays null until
 * then.
 */
package app.async;

public class LobbyKey {
   private final String name;
   private Integer requestId;

   public LobbyKey(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }

   public void setRequestId(Integer requestId) {
      this.requestId = requestId;
   }

   public Integer getRequestId() {
      return requestId;
   }
}
