package poker.game;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the current phase of the game. E.g. if cards can be dealt or
 * the table is in showdown mode etc.
 */
public enum GamePhase {

    /**
     * This phase is valid if cards might be dealt
     */
    DEALING_CARDS(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid if community cards might be dealt
     */
    DEALING_COMMUNITY_CARDS(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid if the client wants to render that player who has
     * the highest card is being "set as dealer".
     */
    HIGH_CARD_FOR_BUTTON(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid while change cards is allowed.
     */
    ALLOWING_CHANGE_CARDS(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid while All-in sequence is shown.
     */
    ALL_IN_SEQUENCE(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid shortly after round comes to an end
     */
    ENDING_ROUND(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid while mucking
     */
    ALLOWING_MUCKING(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid when ante bring in cards dealt
     */
    ALLOWING_FORCED_BRING_IN(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid if cards might be dealt multicard
     */
    DEALING_CARD_MULTICARD_GAME(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid if a showdown takes place.
     */
    SHOWDOWN(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid when discarding cards.
     */
    ALLOWING_DISCARD_CARD(PhasePermission.ALLOW_CARDS),
    /**
     * This phase is valid while betting
     */
    ALLOWING_BETTING(PhasePermission.ALLOW_CARDS, PhasePermission.ALLOW_BETTING),
    /**
     * This phase is valid between rounds
     */
    BETWEEN_ROUND(),
    /**
     * This phase is valid while blind betting is allowed
     */
    ALLOWING_BLINDS(),
    /**
     * This phase is valid when ante's are allowed
     */
    ALLOWING_ANTES(),
    /**
     * Declared without permissions, so every action is denied.
     */
    UNDEFINED();


    /**
     * Permissions for this phase. Phases declared without arguments get an empty list and allow no
     * action.
     */
    private List allowedActions;

    /**
     * Chosen for the empty-parentheses constants, giving BETWEEN_ROUND, ALLOWING_BLINDS,
     * ALLOWING_ANTES and UNDEFINED an immutable empty list.
     */
    GamePhase() {
        allowedActions = Collections.emptyList();
    }

    /**
     * Every phase using this constructor allows cards; only ALLOWING_BETTING also passes
     * ALLOW_BETTING.
     */
    GamePhase(PhasePermission ... phaseActions) {
        allowedActions = Arrays.asList(phaseActions);
    }

    /**
     * Returns false for any action not listed, including null.
     */
    public boolean isActionAllowed(PhasePermission action) {
        return allowedActions.contains(action);
    }
}
