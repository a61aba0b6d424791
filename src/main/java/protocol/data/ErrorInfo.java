package protocol.data;

/**
 * A game container id plus its name. ErrorResponse wraps it for MessageVisitor dispatch.
 */
public final class ErrorInfo {
   
   private final RequestId gameContainerId;
   private final String name;
   
   public ErrorInfo(RequestId gameContainerId, String name) {
      this.gameContainerId = gameContainerId;
      this.name = name;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public String getName() {
      return name;
   }
}
