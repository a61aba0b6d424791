/*
 * Collects the lines of a hand summary from the hand table and its variant, then formats a title
 * pattern with those lines as arguments in the order they were added. Callers choose which lines
 * to add and in what order, and subclasses can insert extra lines around the base ones.
 */
package app.autopost;

import credits.Credits;
import credits.CreditsFormatter;
import app.job.GameType;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.table.AbstractTable;
import app.table.Table;
import java.util.ArrayList;
import java.util.List;

public class InfoTextBuilder {

    private String title;
    private List lines;
    private Table hand;
    private AbstractTable table;
    private MessageFormatter translator;

    public InfoTextBuilder(String title, Table hand, MessageFormatter textFormatter) {
        this.title = title;
        lines = new ArrayList();
        this.hand = hand;
        this.table = hand.getVariant();
        this.translator = textFormatter;
    }

    public void addHandIdLine() {
        addLine(this.hand.getLabel());
    }

    public void addPotLine() {
        addLine(table.getBettingType().getFullName());
    }

    public void addDealerLine() {
        GameType gameType = table.getGameType();
        String s = gameType != null ? (gameType.getFullName()) : ("");
        addLine(s);
    }

    public void addBlindsAnteLine() {
        // Both blinds use the truncated credit format, so blinds formatted as 1 and 2 start the
        // line as 1/2. A positive ante then appends a space and the localized ante caption, which
        // holds the formatted ante amount.
        String s = table.getEffectiveSmallBlind().formatWith(CreditsFormatter.TRUNCATED) + "/" + table.getEffectiveBigBlind().formatWith(CreditsFormatter.TRUNCATED);
        Credits ante = table.getAnteAmount();
        // getAnteAmount must not return null, because its amount is read here before any check.
        if (ante.getAmount() > 0) {
            String antePart = translator.format(LocalizationKey.CAPTION_ANTE_DETAILS, ante.formatWith(CreditsFormatter.TRUNCATED));
            s += " " + antePart;
        }
        addLine(s);
    }

    public void addCurrencyLine() {
        if (table.getCurrency().isRealMoney()) {
            addLine(translator.format(LocalizationKey.MONETARY_TYPE_RM));
        } else {
            addLine(translator.format(LocalizationKey.MONETARY_TYPE_PM));
        }
    }

    public void addBoardLine() {
        String board = hand.getHandId();
        addLine(board);
    }


    public void addLine(String text) {
        // A null becomes an empty string, so later lines keep their argument positions in the
        // pattern.
        if (text == null) {
            lines.add("");
        } else {
            lines.add(text);
        }
    }


    public String build() {
        return translator.formatPattern(title, lines.toArray());
    }


}
