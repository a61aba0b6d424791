/*
 * Lifecycle states a FrameContainer moves through, from creation to disposal.
 */
package app.layout2;

enum FrameState {
    CREATED, OPEN, DISPOSED
}
