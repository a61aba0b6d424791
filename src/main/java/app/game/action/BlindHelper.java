package app.game.action;

import app.table.ClientInfo;
import credits.Credits;
import credits.CreditsFactory;
import poker.game.BlindType;
import poker.messages2.BlindsInfo;
import poker.messages2.BlindsType;

public class BlindHelper {

    /**
     * Sets the hand context's game state from the blind type, and its sit-out balance from the
     * blind amount.
     */
    public static void applyBlinds(ClientInfo clientInfo, BlindsInfo blindsInfo, CreditsFactory factory) {
        clientInfo.setGameState(toBlindType(blindsInfo.getType()));
        clientInfo.setSitOutBalance(computeBlindAmount(blindsInfo, factory));
    }

    private static Credits computeBlindAmount(BlindsInfo blindsInfo, CreditsFactory factory) {
        // Live plus dead, e.g. 20 live and 10 dead gives 30.
        return factory.create(blindsInfo.getLiveAmount().getAmount().longValue()).add(factory.create(blindsInfo.getDeadAmount().getAmount().longValue()));
    }

    private static BlindType toBlindType(BlindsType type) {

        final BlindType gameState;

        // Only values 0 to 4 map to a blind type. Any other value becomes UNDEFINED rather than
        // failing.
        switch (type.getValue()) {

            case 0: {
                gameState = BlindType.BIG_BLIND;
                break;
            }
            case 1: {
                gameState = BlindType.SMALL_BLIND;
                break;
            }
            case 2: {
                gameState = BlindType.ENTRANCE_BLIND;
                break;
            }
            case 3: {
                gameState = BlindType.PENALTY_SMALL_BLIND;
                break;
            }
            case 4: {
                gameState = BlindType.PENALTY_BIG_SMALL_BLIND;
                break;
            }
            default:
                gameState = BlindType.UNDEFINED;
                break;
        }

        return gameState;

    }

}
