package app.pool2;

/**
 * A visitor that operates on seat indexes.
 */
interface IndexConsumer {

    /**
     * Operate on a single seat index.
     */
    void accept( int index );

}
