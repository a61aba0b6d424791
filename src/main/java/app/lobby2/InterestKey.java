package app.lobby2;

/**
 * Identifies a lobby node that interests are registered at; the value goes on the wire as the
 * node id.
 */
public interface InterestKey {
  long getValue();
}
