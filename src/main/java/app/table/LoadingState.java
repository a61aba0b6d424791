/*
 * Phases of LoadingInfo: determinate progress, indeterminate progress, or finished.
 */
package app.table;

enum LoadingState {
    LOADING_DETERMINATE,
    LOADING_INDETERMINATE,
    LOADING_DONE
}
