package protocol.data;

/**
 * A request id plus message text. ErrorResponse wraps it for MessageVisitor dispatch.
 */
public final class ErrorInfo {
   
   private final RequestId requestId;
   private final String message;
   
   public ErrorInfo(RequestId requestId, String message) {
      this.requestId = requestId;
      this.message = message;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public String getMessage() {
      return message;
   }
}
