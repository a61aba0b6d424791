/*
 * Declares everything a presenter can do to the running-tournament panel. It sets each caption and
 * text, shows or hides the info panel, progress bar and late-registration ticker, and grows or
 * shrinks the level and blinds fonts. The interface has only these calls and carries no state.
 */
package app.lobby.tour;

/**
 * The running-tournament panel of the tournament details: captions, level and blinds texts, the
 * late registration ticker and the progress bar.
 */
public interface LobbyTourView {
    void setMessage(String text);
    void hideInfoPanel();
    void showInfoPanel();
    void setLateRegTicker(String text);
    void hideLateRegTicker();
    /**
     * A fraction of progress goes here. TournamentDataAdapter reports late-registration progress
     * from 0 to 1, or -1 when there is none.
     */
    void setProgress(double progress);
    void hideProgress();
    void showProgress();
    void setRegisterText(String caption);
    void setUnregisterText(String caption);
    void setBonusCaption(String caption);
    void setLevelText(String number);
    void setBlindsText(String blinds);
    void setNextLevelText(String ante);
    void setTimeText(String time);
    void setGameInfoText(String gameInfo);
    void setBlindLevelText(String tableStruckture);
    void setBlindSmallText(String prize);
    void setBlindBigText(String payment);
    void showRunningDetails();
    void setStatusText(String status);
    void showWaitingDetails();
    void setInfoText(String info);
    void setInfoExtraText(String info);
    void setSubtitle(String caption);
    void setBlindAnteText(String captionText);
    /**
     * The grow and shrink calls come in pairs, one pair for the level text and one for the blinds
     * text.
     */
    void growLevelFont();
    void growBlindsFont();
    void shrinkLevelFont();
    void shrinkBlindsFont();
}
