/*
 * Builds table info text as InfoTextBuilder does, except the hand-id line, which this override
 * fills with the fixed title given to the constructor.
 */
package app.mivetec;

import app.autopost.InfoTextBuilder;
import app.messages.MessageFormatter;
import app.table.Table;

public class TableTitleView extends InfoTextBuilder {
    private final String tableTitle;

    public TableTitleView(String informationLine1, Table hand, MessageFormatter messageFormatter, String tableTitle) {
        super(informationLine1, hand, messageFormatter);
        this.tableTitle = tableTitle;
    }

    @Override
    public void addHandIdLine() {
        addLine(tableTitle);
    }
}
