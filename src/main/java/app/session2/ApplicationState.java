package app.session2;

/**
 * Moves strictly forward. DISPOSED is final, and no call leaves it.
 */
enum ApplicationState {

    /**
     * State before {@link Application#onStart()} has been called.
     */
    UNINITIALIZED,

    /**
     * State reached after {@link Application#onStart()} has broadcast its
     * message to the delegate.
     */
    STARTED,

    /**
     * State reached after {@link Application#onPrepareDisposal()} has broadcast
     * its message to the delegate.
     */
    PREPARED_FOR_DISPOSAL,

    /**
     * State reached after {@link Application#onDispose()} has broadcast its
     * message to the delegate.
     */
    DISPOSED
}
