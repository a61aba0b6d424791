/*
 * Describes how long to wait between reconnect attempts and whether the number of attempts is
 * capped. Two shared presets exist: one capped at six attempts, and one unlimited, which is marked
 * by -1. Each delay is the base delay plus a random jitter below the jitter bound. getComponents
 * exposes the three settings as a list, and equality and hashing are handed to util helpers given
 * this object.
 */
package app.lobby.connection;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ReconnectDelayPolicy implements ChipCollection {
  public static final ReconnectDelayPolicy LIMITED_RETRY = new ReconnectDelayPolicy(2000L, 3000, 6);
  public static final ReconnectDelayPolicy UNLIMITED_RETRY = new ReconnectDelayPolicy(2000L, 4000, -1);
  private long baseDelayMillis;
  private int jitterMillis;
  private int maxAttempts;
  /**
   * Each policy owns one generator, so every user of a static preset draws from the same sequence.
   */
  private Random random = new Random(System.currentTimeMillis());
  // -1 means not computed yet
  private int cachedHash = -1;

  ReconnectDelayPolicy(long baseDelayMillis, int jitterMillis, int maxAttempts) {
    this.baseDelayMillis = baseDelayMillis;
    this.jitterMillis = jitterMillis;
    this.maxAttempts = maxAttempts;
  }

  public boolean hasAttemptLimit() {
    return maxAttempts != -1;
  }

  public int getMaxAttempts() {
    return maxAttempts;
  }

  /**
   * For example, LIMITED_RETRY gives 2000 plus 0 to 2999, so 2000 to 4999 ms; jitterMillis must be
   * positive, or nextInt throws.
   */
  public long nextDelayMillis() {
    int randomJitter = random.nextInt(jitterMillis);
    return baseDelayMillis + randomJitter;
  }

  @Override
  public List getComponents() {
    List result = new ArrayList();
    result.add(Long.valueOf(baseDelayMillis));
    result.add(Integer.valueOf(jitterMillis));
    result.add(Integer.valueOf(maxAttempts));
    return result;
  }

  @Override
  public boolean equals(Object other) {
    return Equality.sameFields(this, other);
  }

  private void computeHash() {
    cachedHash = HashCodes.hashFields(this);
  }

  @Override
  public int hashCode() {
    // A real hash that equals -1 is recomputed on every call, which returns the same value each
    // time.
    if (cachedHash == -1)
      computeHash();
    return cachedHash;
  }
}
