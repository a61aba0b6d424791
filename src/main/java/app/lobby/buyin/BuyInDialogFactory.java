/*
 * Each factory method fills one DialogInfo with localized texts from the MessageFormatter,
 * building the cost line from the tournament's buy-in and fee. The ready and inTournament flags
 * are fixed per factory and apply to every dialog it builds. Only the deposit state swaps the
 * terms for deposit text and uses the DEPOSIT command, and the account-waiting state always has
 * its button disabled.
 */
package app.lobby.buyin;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import tournament.TournamentInfo;

/**
 * Builds the states of the tournament buy-in dialog: with a ticket, a freeroll, waiting for the
 * account, not enough funds (deposit), and enough funds. Registration is confirmable only while
 * the session can be polled, or always in ready mode. Outside a tournament table the terms are
 * shown under the buttons.
 */
public class BuyInDialogFactory {

    /**
     * Command strings carried in DialogInfo; every state except deposit uses CONFIRM.
     */
    static final String CONFIRM = "ACTION_CONFIRM";
    static final String DEPOSIT = "ACTION_DEPOSIT";

    private final MessageFormatter messages;
    private final boolean ready;
    private final boolean inTournament;

    public BuyInDialogFactory(MessageFormatter messages, boolean ready, boolean inTournament) {
        this.messages = messages;
        this.ready = ready;
        this.inTournament = inTournament;
    }

    /**
     * The cost content still comes from the option, but the button caption carries no amount,
     * unlike registerText.
     */
    public DialogInfo createTicketDialog(TournamentInfo option, boolean pollable) {
        return new DialogInfo(text(LocalizationKey.LOBBY_DIALOG_BUY_IN_YOU_HAVE_TICKET),
                text(LocalizationKey.LOBBY_DIALOG_BUY_IN_TICKET_WILL_BE_USED), costText(), costContent(option),
                terms(), text(LocalizationKey.REGISTER_WITH_TICKET_BUTTON_CAPTION), CONFIRM, confirmable(pollable));
    }

    /**
     * Both detail slots are empty strings, and the freeroll caption replaces the buy-in and fee
     * line.
     */
    public DialogInfo createFreerollDialog(boolean pollable, TournamentInfo option) {
        return new DialogInfo("", "", costText(), text(LocalizationKey.LOBBY_TOUR_BUYIN_FREEROLL_CAPTION), terms(),
                registerText(option), CONFIRM, confirmable(pollable));
    }

    /**
     * Passes false, so the button is disabled whatever ready or pollable are.
     */
    public DialogInfo createConfirmDialog(TournamentInfo option) {
        return new DialogInfo(text(LocalizationKey.LOBBY_DIALOG_FUNDS_AVAILABLE),
                text(LocalizationKey.LOBBY_DIALOG_WAITING_FOR_ACCOUNT), costText(), costContent(option), terms(),
                registerText(option), CONFIRM, false);
    }

    /**
     * The status slot holds the not-enough-money and deposit texts joined by one space instead of
     * the terms, and the button is always enabled.
     */
    public DialogInfo createDepositDialog(String status, TournamentInfo option) {
        return new DialogInfo(text(LocalizationKey.LOBBY_DIALOG_FUNDS_AVAILABLE), status, costText(),
                costContent(option), text(LocalizationKey.LOBBY_DIALOG_NOT_ENOUGH_MONEY_TEXT) + " "
                        + text(LocalizationKey.LOBBY_DIALOG_BUY_IN_DEPOSIT_TEXT),
                text(LocalizationKey.LOBBY_DIALOG_DEPOSIT), DEPOSIT, true);
    }

    public DialogInfo createFundsDialog(String status, TournamentInfo option, boolean pollable) {
        return new DialogInfo(text(LocalizationKey.LOBBY_DIALOG_FUNDS_AVAILABLE), status, costText(),
                costContent(option), terms(), registerText(option), CONFIRM, confirmable(pollable));
    }

    /**
     * For example, ready false with pollable false gives a disabled button; either flag being true
     * enables it.
     */
    private boolean confirmable(boolean pollable) {
        return ready || pollable;
    }

    private String terms() {
        return inTournament ? "" : text(LocalizationKey.LOBBY_DIALOG_BUY_IN_TERMS_AND_CONDITIONS);
    }

    private String costText() {
        return text(LocalizationKey.LOBBY_DIALOG_BUY_IN_COST_CAPTION);
    }

    /**
     * option must not be null; its buy-in and fee are formatted and passed as the caption's two
     * arguments.
     */
    private String costContent(TournamentInfo option) {
        return messages.format(LocalizationKey.LOBBY_DIALOG_BUY_IN_COST_CONTENTS_CAPTION, option.getBuyIn().format(),
                option.getFee().format());
    }

    private String registerText(TournamentInfo option) {
        return messages.format(LocalizationKey.REGISTER_BUTTON_CAPTION, option.getBuyIn().format());
    }

    private String text(LocalizationKey key) {
        return messages.format(key);
    }
}
