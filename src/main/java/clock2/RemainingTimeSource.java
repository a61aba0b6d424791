/*
 * Supplies a TimeInterval on request; LoginAwareTimer implements it with the time elapsed since
 * login.
 */
package clock2;

import clock.TimeInterval;

public interface RemainingTimeSource {

    public abstract TimeInterval getRemainingTime();

}
