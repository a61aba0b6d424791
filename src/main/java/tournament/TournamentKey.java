package tournament;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifies a tournament by its key string.
 */

public class TournamentKey implements ChipCollection
{
  private String key;

  // lazily computed, -1 until first use
  private int cachedHash = -1;

  /**
   * @param key
   *          a string that identifies a tournament.
   */
  public TournamentKey(String key)
  {
    this.key = key;
  }

  public String getKey()
  {
    return key;
  }

  /**
   * The key string is the only identity field, so equality and the hash depend on it alone.
   */
  @Override
  public List getComponents()
  {
    List ret = new ArrayList();
    ret.add(key);
    return ret;
  }

  public boolean equals(Object arg0)
  {
    return Equality.areEqual(this, arg0);
  }

  private void computeHash()
  {
    cachedHash = HashCodes.hashOf(this);
  }

  /**
   * The key is only set in the constructor, so the cached hash stays valid once computed.
   */
  public int hashCode()
  {
    if (cachedHash == -1)
    {
      computeHash();
    }
    return cachedHash;
  }
}
