/*
 * Startup modes of a tournament, decoded from a wire byte.
 */
package tournament;

public enum StartupType
{
  SIT_N_GO,
  SCHEDULED;

  /**
   * Only codes 0 and 1 are known; any other byte throws RuntimeException.
   */
  public static StartupType fromCode(byte code)
  {
    switch (code)
    {
      case 0:
        return SIT_N_GO;
      case 1:
        return SCHEDULED;
      default:
        throw new RuntimeException("Not a known T_StartupType");
    }
  }
}
