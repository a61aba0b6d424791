/*
 * Holds one table's configuration (currency, money type, game type, betting style, seat limit,
 * small bet, maximum buy-in and an operator group list) and renders every field in toString.
 */
package app.game;

import java.io.Serializable;
import java.util.List;

public class TableType implements Serializable {
    private Currency currency;
    private MoneyType moneyType;
    private GameType gameType;
    private BettingType bettingType;
    private int maxPlayers;
    private long smallBet;
    private long maxBuyIn;
    /**
     * A raw List; because the class is Serializable, its elements must be serializable too, or
     * writing the object fails with NotSerializableException.
     */
    private List operatorGroup;

    @Override
    public String toString() {
        return "TableType{" + "currency=" + currency +
                "moneyType=" + moneyType +
                "gameType=" + gameType +
                "bettingType=" + bettingType +
                "maxPlayers=" + maxPlayers +
                "smallBet=" + smallBet +
                "maxBuyIn=" + maxBuyIn +
                "operatorGroup=" + operatorGroup +
                "}";
    }
}
