/*
 * Turns a BlindsInfo message into the hand context's blind type and total blind amount;
 * applyBlinds sets both.
 */
package app.game.action;

import app.table.ClientInfo;
import credits.Credits;
import credits.CreditsFactory;
import poker.game.BlindType;
import poker.messages2.BlindsInfo;
import poker.messages2.BlindsType;

public class BlindHelper {

    /**
     * Sets the hand context's blind type, and its blind amount from the
     * blind amount.
     */
    public static void applyBlinds(ClientInfo clientInfo, BlindsInfo blindsInfo, CreditsFactory factory) {
        clientInfo.setBlindType(toBlindType(blindsInfo.getType()));
        clientInfo.setBlindAmount(computeBlindAmount(blindsInfo, factory));
    }

    /**
     * Adds the live and dead amounts, each built by the factory; for example, live 10 and dead 5
     * give 15.
     */
    private static Credits computeBlindAmount(BlindsInfo blindsInfo, CreditsFactory factory) {
        return factory.create(blindsInfo.getLiveAmount().getAmount().longValue()).add(factory.create(blindsInfo.getDeadAmount().getAmount().longValue()));
    }

    /**
     * Maps message codes 0 to 4 to big, small, entrance, penalty small and penalty big-small
     * blinds. Any other code gives UNDEFINED rather than failing.
     */
    private static BlindType toBlindType(BlindsType type) {

        final BlindType blindType;

        switch (type.getValue()) {

            case 0: {
                blindType = BlindType.BIG_BLIND;
                break;
            }
            case 1: {
                blindType = BlindType.SMALL_BLIND;
                break;
            }
            case 2: {
                blindType = BlindType.ENTRANCE_BLIND;
                break;
            }
            case 3: {
                blindType = BlindType.PENALTY_SMALL_BLIND;
                break;
            }
            case 4: {
                blindType = BlindType.PENALTY_BIG_SMALL_BLIND;
                break;
            }
            default:
                blindType = BlindType.UNDEFINED;
                break;
        }

        return blindType;

    }

}
