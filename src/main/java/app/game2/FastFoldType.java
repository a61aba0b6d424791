package app.game2;

/**
 * An enum representing fast fold options
 */
public enum FastFoldType {

    /**
     * Stands for no fast fold option; FastFoldMapper maps FoldType.NoValue here.
     */
    NO_VALUE,
    FAST_FOLD,
    VIEW_FOLD

}
