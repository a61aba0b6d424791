/*
 * States a seated session can be in: sitting out, sitting in or busted.
 */
package poker.session;

public enum SessionState {
    SITTING_OUT,
    SITTING_IN,
    BUSTED,
}
