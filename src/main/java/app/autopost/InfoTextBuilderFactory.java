/*
 * Creates the summary builder for a given hand table; HandInfoUpdater calls it once for each post.
 */
package app.autopost;

import app.table.Table;

public interface InfoTextBuilderFactory {
    InfoTextBuilder create(Table hand);
}
