/*
 * Makes one TableTitleView per table. The first information line is the formatted ring-game table
 * title, and every view shares the factory's formatter and fixed title string.
 */
package app.mivetec;

import app.autopost.InfoTextBuilder;
import app.autopost.InfoTextBuilderFactory;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.Table;

public class TableViewFactory implements InfoTextBuilderFactory {
    private final MessageFormatter formatter;
    private final String title;

    public TableViewFactory(MessageFormatter formatter, String title) {
        this.formatter = formatter;
        this.title = title;
    }

    @Override
    public InfoTextBuilder create(Table hand) {
        return new TableTitleView(formatter.format(LocalizationKey.TABLE_TITLE_RING_GAME), hand, formatter, title);
    }
}
