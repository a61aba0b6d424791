package app.http2;

public class RequestIdGenerator
{
  /**
   * Static, so every generator instance draws from one shared sequence that starts at 0.
   */
  private static int counter = 0;
  
  public int next()
  {
    return counter++;
  }
}
