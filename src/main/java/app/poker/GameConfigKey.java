/*
 * Assigns each game configuration key a PropertyId built from the integer code given with its
 * constant, and getProperty returns that instance. Codes sit in three ranges: 1001 to 1031, 2001
 * to 2011, and 2020 to 2023. A static initializer copies every constant's PropertyId into a
 * private list. Java runs it after all constants are constructed, so no getProperty call there
 * sees a null id.
 */
package app.poker;

import app.lobby2.PropertyId;

import java.util.ArrayList;
import java.util.List;

public enum GameConfigKey {
    /**
     * The number in parentheses becomes the PropertyId. This range skips 1012, 1015, 1016 and
     * 1020, so a code cannot be derived from ordinal(): gameSpeed has ordinal 11 but code 1013.
     */
    monetaryType(1001),
    currency(1002),
    gameType(1003),
    bettingType(1004),
    minPlayers(1005),
    maxPlayers(1006),
    minBuyIn(1007),
    maxBuyIn(1008),
    noOfSeats(1009),
    smallestChip(1010),
    name(1011),
    gameSpeed(1013),
    operatorGroup(1014),
    ipValidation(1017),
    fraudValidation(1018),
    sessionMaxBuyIn(1019),
    strobeRef(1021),
    gameContainerId(1022),
    maxPlayersInPool(1023),
    maxNoSessionsPerPlayerInPool(1024),
    playerWaitTimeMs(1025),
    maxTimeBank(1026),
    lifeCycleStrategy(1027),
    shutdownTime(1028),
    tableId(1029),
    gameContainerType(1030),
    outerContext(1031),

    numberOfPlayers(2001),
    averagePotSize(2002),
    flopPercentage(2003),
    handsPerHour(2004),
    smallBet(2005),
    ante(2006),
    largestStack(2007),
    smallestStack(2008),
    smallBlindFactor(2009),
    bigBlindFactor(2010),
    bigBetFactor(2011),

    /**
     * Codes jump from 2011 to 2020 here; nothing in this enum uses 2012 to 2019.
     */
    rakeFactor(2020),
    maxRakeValue(2021),
    preflopRakeFactor(2022),
    preflopMaxRakeValue(2023)
    ;


    /**
     * Raw-typed list of PropertyId objects, filled only by the static block below.
     */
    private static List allProperties = new ArrayList();
    /**
     * Assigned only in the constructor.
     */
    private PropertyId propertyId;

    static {
        // One add per constant, in declaration order, 42 in all; a new constant must also be added
        // here or the list will miss it.
        allProperties.add(monetaryType.getProperty());
        allProperties.add(currency.getProperty());
        allProperties.add(gameType.getProperty());
        allProperties.add(bettingType.getProperty());
        allProperties.add(minPlayers.getProperty());
        allProperties.add(maxPlayers.getProperty());
        allProperties.add(minBuyIn.getProperty());
        allProperties.add(maxBuyIn.getProperty());
        allProperties.add(noOfSeats.getProperty());
        allProperties.add(smallestChip.getProperty());
        allProperties.add(name.getProperty());
        allProperties.add(gameSpeed.getProperty());
        allProperties.add(operatorGroup.getProperty());

        allProperties.add(ipValidation.getProperty());
        allProperties.add(fraudValidation.getProperty());
        allProperties.add(sessionMaxBuyIn.getProperty());
        allProperties.add(strobeRef.getProperty());
        allProperties.add(gameContainerId.getProperty());

        allProperties.add(maxPlayersInPool.getProperty());
        allProperties.add(maxNoSessionsPerPlayerInPool.getProperty());
        allProperties.add(playerWaitTimeMs.getProperty());

        allProperties.add(maxTimeBank.getProperty());
        allProperties.add(lifeCycleStrategy.getProperty());
        allProperties.add(shutdownTime.getProperty());
        allProperties.add(tableId.getProperty());
        allProperties.add(gameContainerType.getProperty());
        allProperties.add(outerContext.getProperty());

        allProperties.add(numberOfPlayers.getProperty());
        allProperties.add(averagePotSize.getProperty());
        allProperties.add(flopPercentage.getProperty());
        allProperties.add(handsPerHour.getProperty());
        allProperties.add(smallBet.getProperty());
        allProperties.add(ante.getProperty());
        allProperties.add(largestStack.getProperty());
        allProperties.add(smallestStack.getProperty());
        allProperties.add(smallBlindFactor.getProperty());
        allProperties.add(bigBlindFactor.getProperty());
        allProperties.add(bigBetFactor.getProperty());

        allProperties.add(rakeFactor.getProperty());
        allProperties.add(maxRakeValue.getProperty());
        allProperties.add(preflopRakeFactor.getProperty());
        allProperties.add(preflopMaxRakeValue.getProperty());
    }

    /**
     * Runs once per constant during class initialization, so getProperty always returns the same
     * PropertyId instance for a given key.
     */
    GameConfigKey(int id){
        this.propertyId = new PropertyId(id);
    }

    public PropertyId getProperty() {
        return this.propertyId;
    }
}
