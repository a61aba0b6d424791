package app.table;

import clock.Clock;
import credits.Credits;
import credits.CreditsType;
import credits.MonetaryType;

/**
 * Represents the amount of money in a bank account the last
 * time it was updated.
 */
public class AccountBalance implements AmountHolder {

    /**
     * Creates a new <tt>AccountBalance</tt> object of the given monetary
     * type.
     * 
     * @param currencyType the monetary type of the balance.
     */
    public AccountBalance(MonetaryType currencyType, Clock timeSource) {

        this(new CreditsType(currencyType), timeSource);
    }

    /**
     * Creates a new <tt>AccountBalance</tt> object of the given credits
     * type.
     * 
     * @param creditsType the credits of the balance.
     */
    public AccountBalance(final CreditsType creditsType, Clock timeSource) {

        assert (creditsType.getMonetaryType().isRealMoney()
                || creditsType.getMonetaryType().isPlayMoney()) 
                : "The monetary type of must be either real money or play money, and was: "
                    + creditsType.getMonetaryType();

        currency = creditsType;

        this.timeSource = timeSource;

        // Starts at zero in the balance's own type, so the type check in setAmount holds from the
        // start.
        balance = new Credits(0L, currency);
    }

    /**
     * Gets the monetary amount.
     * 
     * @return the amount of money.
     */
    @Override
    public Credits getAmount() {

        return balance;
    }

    /**
     * Sets the monetary amount and records the time of the update.
     * 
     * @param amount the monetary amount.
     */
    @Override
    public void setAmount(Credits amount) {

        // Only checked when assertions are enabled.
        assert currency.equals(amount.getType()) 
                : "Trying to set the account balance to with a value of the wrong type. Expected type is: "
                    + currency + ", actual type is: " + amount.getType();

        this.balance = amount;

        // lastUpdate 0 means never set, so a clock reading of 0 here counts as no update.
        lastUpdate = timeSource.millis();
    }

    /**
     * Tells whether the balance has been updated at or after the given time.
     *  
     * @return true if a balance update happened and it is not older than
     *         the given time.
     */
    public boolean canAfford(long millis) {

        // With lastUpdate = 5000, canAfford(5000) and canAfford(4000) are true and canAfford(6000)
        // is false. Before any setAmount the result is always false.
        return (lastUpdate > 0) && (millis <= lastUpdate);
    }

    /**
     * Gets the account balance's credits type.
     * 
     * @return the account balance's credits type.
     */
    public CreditsType getCurrency() {

        return currency;
    }

    private Credits balance;
    private final CreditsType currency;
    private final Clock timeSource;
    private long lastUpdate = 0;
}
