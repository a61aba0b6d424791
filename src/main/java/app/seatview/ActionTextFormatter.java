/*
 * Turns localized message keys into the captions and labels shown on a seat, mostly upper-cased.
 * Each call fetches the text from the MessageFormatter again and upper-cases it with the locale
 * from LocaleSource.current() at that moment, so nothing is cached and a locale change shows on
 * the next call. formatActivity dispatches on a betting action's type, and amount-carrying actions
 * get the Credits increment appended after a space. formatDescription swaps the shared
 * HandDescription.instance in for null arguments, then chooses between a "shows" summary and a
 * two-line high/low layout by comparing against that instance.
 */
package app.seatview;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import betting.BettingAction;
import credits.Credits;
import app.locale.LocaleSource;
import poker.HandDescription;

public class ActionTextFormatter {
	/**
	 * Source of every string here except the empty text; no result is stored, so each getter
	 * translates anew.
	 */
	private MessageFormatter translator;
	
	public ActionTextFormatter(MessageFormatter translator) {
		this.translator = translator;
	}
	
	public String getShowsCaption() {
		return translator.format(LocalizationKey.TABLE_DIALOG_MUCK_SHOWS_CAPTION).toUpperCase(LocaleSource.current());
	}

	private String getLowHandLabel() {
		return translator.format(LocalizationKey.LOW_HAND_SHORT_LABEL);
	}

	public String getMuckCaption() {
		return translator.format(LocalizationKey.TABLE_DIALOG_MUCK_MUCK_CAPTION).toUpperCase(LocaleSource.current());
	}

	public String getStandsCaption() {
		return translator.format(LocalizationKey.TABLE_DIALOG_STANDS_CAPTION).toUpperCase(LocaleSource.current());
	}

	/**
	 * The count goes in as its decimal string, e.g. 3 becomes "3", as the message argument; the
	 * whole result is then upper-cased.
	 */
	public String getCardsLabel(int cardCount) {
		return translator.format(LocalizationKey.AUDIT_CHANGES_CARDS_SHORT, Integer.toString(cardCount)).toUpperCase(LocaleSource.current());
	}
	
	public String getAllInLabel() {
		return translator.format(LocalizationKey.TABLE_DIALOG_ALL_IN).toUpperCase(LocaleSource.current());
	}
	
	public String getDeniesBlindsLabel() {
		return translator.format(LocalizationKey.TABLE_DIALOG_DENIES_BLINDS).toUpperCase(LocaleSource.current());
	}
	
	private String getCheckLabel() {
		return translator.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_CHECK).toUpperCase(LocaleSource.current());
	}
	
	private String getFoldLabel() {
		return translator.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_FOLD).toUpperCase(LocaleSource.current());
	}
	
	public String getAwayLabel() {
		return translator.format(LocalizationKey.TABLE_DIALOGS_PLAYERSTATES_AWAY).toUpperCase(LocaleSource.current());
	}
	
	public String getSittingOutLabel() {
		return translator.format(LocalizationKey.TABLE_DIALOGS_PLAYERSTATES_SITTING_OUT).toUpperCase(LocaleSource.current());
	}
	
	/**
	 * TableSeatPanel uses this as the initial text of its status label.
	 */
	public String getEmptyText() {
		return "";
	}
	
	/**
	 * Check and fold carry no amount; every other listed type yields the translated caption
	 * upper-cased, a space, then Credits.format() of the increment, which is not upper-cased.
	 */
	public String formatActivity(BettingAction activity) {
		switch (activity.getActivityType()) {
		case ACTIVITY_CHECK:
			return getCheckLabel();
		case ACTIVITY_FOLD:
			return getFoldLabel();
		case ACTIVITY_CALL:
			return getCallText(activity.getIncrement());
		case ACTIVITY_BET:
			return getBetText(activity.getIncrement());
		case ACTIVITY_RAISE:
			return getRaiseText(activity.getIncrement());
		case ACTIVITY_ANTE:
			return getAnteText(activity.getIncrement());
		case ACTIVITY_BLIND:
			return getBlindsText(activity.getIncrement());
		case ACTIVITY_BRING_IN:
			return getBringInText(activity.getIncrement());
		}
		// Reached for any activity type not matched above, giving empty text.
		return "";
	}
	
	/**
	 * Formats a hand description, adding the low hand on a second line when one is given.
	 */
	public String formatDescription(HandDescription handDesc, HandDescription lowHand) {
		// Nulls become the shared instance so that buildDescription can tell "no hand" apart by
		// reference.
		if(handDesc == null) {
			handDesc = HandDescription.instance;
		}
		if(lowHand == null) {
			lowHand = HandDescription.instance;
		}
		return buildDescription(handDesc, lowHand);
	}
	
	private String buildDescription(HandDescription handDesc, HandDescription lowHand) {
		// This is a reference test: only the exact shared instance counts as no low hand, so an
		// equal but separate object still takes the two-line path.
		if(lowHand != HandDescription.instance) {
			return buildTwoLineDescription(handDesc, lowHand);
		}
		return buildSummary(handDesc);
	}

	/**
	 * Two lines: the upper-cased shows caption, then the hand's upper short description; a null
	 * hand yields the shared instance's description.
	 */
	private String buildSummary(HandDescription handDesc) {
		StringBuilder handDescription = new StringBuilder();
		handDescription.append(getShowsCaption());
		handDescription.append("\n");
		handDescription.append(handDesc.getUpperShortDescription());
		return handDescription.toString();
	}
	
	/**
	 * The first line is the high hand, and the second is the low-hand label directly followed by
	 * lowHand.toString(), with nothing inserted between them.
	 */
	private String buildTwoLineDescription(HandDescription handDesc, HandDescription lowHand) {
		StringBuilder handDescription = new StringBuilder();
		handDescription.append(handDesc.getUpperShortDescription());
		handDescription.append("\n");
		handDescription.append(getLowHandLabel());
		handDescription.append(lowHand.toString());
		return handDescription.toString();
	}
	
	/**
	 * Same shape as the other amount texts: the caption is upper-cased, then a single space, then
	 * ante.format() as returned.
	 */
	public String getAnteText(Credits ante) {
		return (translator.format(LocalizationKey.TABLE_DIALOG_ANTES)).toUpperCase(LocaleSource.current()) + " " + ante.format();
	}

	public String getDeniesAnteLabel() {
		return (translator.format(LocalizationKey.TABLE_DIALOG_DENIES_ANTE)).toUpperCase(LocaleSource.current());  
	}
	
	public String getBlindsText(Credits blind) {
		return (translator.format(LocalizationKey.TABLE_DIALOG_BLINDS)).toUpperCase(LocaleSource.current()) + " " + blind.format();
	}
	
	public String getBringInText(Credits bringIn) {
		return (translator.format(LocalizationKey.TABLE_DIALOG_BRINGS_IN)).toUpperCase(LocaleSource.current()) + " " + bringIn.format();
	}
	
	private String getBetText(Credits bet) {
		return (translator.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_BET)).toUpperCase(LocaleSource.current()) + " " + bet.format();
	}
	
	private String getCallText(Credits call) {
		return (translator.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_CALL)).toUpperCase(LocaleSource.current()) + " " + call.format();
	}

	private String getRaiseText(Credits raise) {
		return (translator.format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_RAISE)).toUpperCase(LocaleSource.current()) + " " + raise.format();
	}

}
