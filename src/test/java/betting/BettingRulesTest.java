/*
 * These tests check two classes. ActionResolver picks one of the offered BettingAction codes for a
 * player's ActionType and amount, and BetAmountCalculator gives the limit-game amounts. In every
 * resolver test, the code that wins depends on whether the chosen amount equals the 100 chips that
 * the resolver was built with.
 */
package betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.job.BettingType;
import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import org.junit.Test;
import poker.action.ActionType;
import poker.messages2.BettingAction;

/**
 * The rules that map the player's choice onto the offered actions, and the amounts offered.
 */
public class BettingRulesTest {

    /**
     * Every amount in these tests comes from this one play-money factory, so the equality checks
     * always compare credits of the same type.
     */
    private final CreditsFactory chips = new CreditsFactory(MonetaryType.PLAY_MONEY);

    /**
     * Wraps each code in a BettingAction and keeps the order the codes were given in; no codes
     * give an empty array.
     */
    private static BettingAction[] offered(int... types) {
        BettingAction[] actions = new BettingAction[types.length];
        for (int i = 0; i < types.length; i++) {
            actions[i] = new BettingAction(types[i]);
        }
        return actions;
    }

    private ActionResolver resolver(int... types) {
        // The resolve calls below show that this 100 is the amount each choice is compared
        // against.
        return new ActionResolver(offered(types), chips.create(100));
    }

    @Test
    public void callMatchingTheCurrentBetTakesTheAllInCallWhenOffered() {
        // The amount 100 equals the resolver's 100 and code 6 is offered, so 6 wins. With 40 the
        // choice falls back to 1, and without 6 it is 1 even at 100.
        assertEquals(6, resolver(1, 6).resolve(ActionType.CALL, chips.create(100)).getValue());
        assertEquals(1, resolver(1, 6).resolve(ActionType.CALL, chips.create(40)).getValue());
        assertEquals(1, resolver(1).resolve(ActionType.CALL, chips.create(100)).getValue());
    }

    @Test
    public void betPrefersTypeFiveThenTheCurrentBetVariantsThenThePlainBet() {
        // Code 5 beats 8 and 3 when it is offered. Without 5, code 8 beats 7 at 100, and 7 wins
        // when 8 is missing. At 60 the plain 3 is chosen even though 7 and 8 are offered.
        assertEquals(5, resolver(3, 5, 8).resolve(ActionType.LIMIT_BET, chips.create(100)).getValue());
        assertEquals(8, resolver(3, 7, 8).resolve(ActionType.NO_LIMIT_BET, chips.create(100)).getValue());
        assertEquals(7, resolver(3, 7).resolve(ActionType.NO_LIMIT_BET, chips.create(100)).getValue());
        assertEquals(3, resolver(3, 7, 8).resolve(ActionType.LIMIT_BET, chips.create(60)).getValue());
    }

    @Test
    public void raiseTakesTypeNineOnlyForTheCurrentBet() {
        assertEquals(9, resolver(4, 9).resolve(ActionType.LIMIT_RAISE, chips.create(100)).getValue());
        // At 250 the amount differs from 100, so 4 is chosen even though 9 is offered.
        assertEquals(4, resolver(4, 9).resolve(ActionType.NO_LIMIT_RAISE, chips.create(250)).getValue());
    }

    @Test
    public void foldAndCheckIgnoreTheAmount() {
        ActionResolver resolver = resolver(0, 2);
        assertEquals(2, resolver.resolve(ActionType.FOLD, chips.create(999)).getValue());
        assertEquals(0, resolver.resolve(ActionType.CHECK, chips.create(0)).getValue());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTypeThatIsNoBettingChoiceIsRejected() {
        // The action type itself is rejected here, even though codes 0 and 2 are offered.
        resolver(0, 2).resolve(ActionType.DISCARD, chips.create(0));
    }

    @Test(expected = RuntimeException.class)
    public void aChoiceThatWasNotOfferedThrows() {
        // A valid choice whose code (0, by the check above) is missing from the offered list fails
        // with a runtime error.
        resolver(2).resolve(ActionType.CHECK, chips.create(0));
    }

    @Test
    public void fixedLimitAmountsStayAsGivenAndAnteAndBringInAddTheCall() {
        Credits call = chips.create(20);
        // The arguments are positional: 500, then min 40, max 80, ante 5, bring-in 0, the 20 call,
        // and LIMIT. The asserts show the ante as 5 + 20 = 25, while min and max come back as
        // given.
        BetAmountCalculator calculator = new BetAmountCalculator(chips.create(500), chips.create(40),
                chips.create(80), chips.create(5), chips.create(0), call, BettingType.LIMIT);
        assertEquals(chips.create(40), calculator.getMinBet());
        assertEquals(chips.create(80), calculator.getMaxBet());
        assertEquals(chips.create(25), calculator.getAnte());
        // Zero stays zero rather than becoming the call total.
        assertEquals(chips.create(0), calculator.getBringIn());
        // For CALL the calculator returns the call object itself and ignores the 7 it was passed.
        assertSame(call, calculator.adjustAmount(ActionType.CALL, chips.create(7)));
        // Free actions and zero amounts come back unchanged.
        Credits zero = chips.create(0);
        assertSame(zero, calculator.adjustAmount(ActionType.LIMIT_BET, zero));
    }
}
