/*
 * Maps a game state key to a GamePhase, one value per key from 0 to 15. Key 14 and any unlisted
 * key both give UNDEFINED instead of throwing.
 */
package poker.translate;

import poker.game.GamePhase;
import poker.messages2.GameStateType;

public class RoundTypeMapper {

    public static GamePhase toRoundType(GameStateType gameState) {
        switch (gameState.getKey()) {
            case 0: return GamePhase.BETWEEN_ROUND;
            case 1: return GamePhase.DEALING_CARDS;
            case 2: return GamePhase.DEALING_COMMUNITY_CARDS;
            case 3: return GamePhase.HIGH_CARD_FOR_BUTTON;
            case 4: return GamePhase.ALLOWING_BETTING;
            case 5: return GamePhase.ALLOWING_CHANGE_CARDS;
            case 6: return GamePhase.ALL_IN_SEQUENCE;
            case 7: return GamePhase.ALLOWING_BLINDS;
            case 8: return GamePhase.ENDING_ROUND;
            case 9: return GamePhase.ALLOWING_MUCKING;
            case 10: return GamePhase.ALLOWING_ANTES;
            case 11: return GamePhase.ALLOWING_FORCED_BRING_IN;
            case 12: return GamePhase.DEALING_CARD_MULTICARD_GAME;
            case 13: return GamePhase.SHOWDOWN;
            case 14: return GamePhase.UNDEFINED;
            case 15: return GamePhase.ALLOWING_DISCARD_CARD;
        }

        // For example, key 13 gives SHOWDOWN, while key 16 or -1 falls through to UNDEFINED here.
        // A null gameState throws NullPointerException on getKey.
        return GamePhase.UNDEFINED;
    }
}
