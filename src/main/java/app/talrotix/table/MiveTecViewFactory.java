/*
 * Makes an InfoTextBuilder for a table, titled with the ring-game title and handed the same
 * formatter for its other text.
 */
package app.talrotix.table;

import app.autopost.InfoTextBuilder;
import app.autopost.InfoTextBuilderFactory;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

import app.table.Table;

public class MiveTecViewFactory implements InfoTextBuilderFactory {

    private final MessageFormatter titleSource;

    public MiveTecViewFactory(MessageFormatter messageFormatter) {
        this.titleSource = messageFormatter;
    }

    @Override
    public InfoTextBuilder create(Table table) {
        // The title is formatted again on each create call rather than once in the constructor.
        return new InfoTextBuilder(
                this.titleSource.format(LocalizationKey.TABLE_TITLE_RING_GAME),
                table,
                this.titleSource
        );
    }
}
