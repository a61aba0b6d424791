package app.table2;

/**
 * Declares an empty package-private class with no fields or methods.
 */
class TableHelpers {}
