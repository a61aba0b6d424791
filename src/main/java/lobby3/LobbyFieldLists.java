/*
 * Holds fixed arrays of property ids for each lobby and answers which ones to request for a
 * lobby's items and for its summary. fieldsFor returns only the item array. For cash games,
 * scheduled tournaments and waiting lists, summaryFieldsFor returns a list built once at class
 * load by passing the item array and then the summary array to ListUtils.concat. Strobe uses one
 * array for both lookups, and quick seat has only an item list. Lookups compare LobbyId with
 * equals, and any other id raises IllegalArgumentException.
 */
package lobby3;

import app.lobby2.PropertyId;
import app.poker.GameConfigKey;
import app.protocol.types.MessageTypes;

import app.lobby4.LobbyId;

import app.net.ports.Ports;

import waitinglistlobby.WaitingListProperties;

import util.collect.ListUtils;

import java.util.Arrays;
import java.util.List;

/**
 * This class builds the lists
 * of properties for each lobby
 *
 */
public class LobbyFieldLists {


	/**
	 * Item fields for the quick-seat lobby. It has no summary counterpart, so summaryFieldsFor
	 * rejects quick seat.
	 */
	static PropertyId[] torraTroFields = {
		MessageTypes.TYPE_2001,
		MessageTypes.TYPE_1006,
		MessageTypes.TYPE_1014,
		MessageTypes.TYPE_1011
		};


		/**
		 * Item fields for the cash-games lobby, 15 ids. They also form the first part of
		 * talroTixQueryLists.
		 */
		static PropertyId[] talroTixFields = {
		    MessageTypes.NONE,
		    MessageTypes.TYPE_1011,
		    MessageTypes.TYPE_1001,
		    MessageTypes.TYPE_1010,
		    MessageTypes.TYPE_2005,
		    MessageTypes.TYPE_2009,
		    MessageTypes.TYPE_2010,
		    MessageTypes.TYPE_2001,
		    MessageTypes.TYPE_1006,
		    MessageTypes.TYPE_2002,
		    MessageTypes.TYPE_2003,
		    MessageTypes.TYPE_2004,
		    MessageTypes.TYPE_1003,
		    MessageTypes.TYPE_1004,
		    MessageTypes.TYPE_1014
		    };

		/**
		 * Never returned alone; only appended after talroTixFields in talroTixQueryLists.
		 */
		static PropertyId[] talroTixSummaryFields = {
		    MessageTypes.TYPE_3001,
		    MessageTypes.TYPE_3002,
		    MessageTypes.TYPE_3003,
		    MessageTypes.TYPE_3004,
		    MessageTypes.TYPE_3005,
		    MessageTypes.TYPE_3006,
		    MessageTypes.TYPE_3007,
		    MessageTypes.TYPE_3008,
		    MessageTypes.TYPE_3009,
		    MessageTypes.TYPE_3010,
		    MessageTypes.TYPE_3015,
		    MessageTypes.TYPE_3017
		    };

		/**
		 * Item fields for the scheduled-tournaments lobby, 26 ids. They are the first input to
		 * scheduledTournamentQueryLists.
		 */
		static PropertyId[] scheduledTournamentFields = {
		    Ports.PORT_5001,
		    Ports.PORT_6000,
		    Ports.PORT_6010,
		    Ports.PORT_6008,
		    Ports.PORT_6009,
		    Ports.PORT_6007,
		    Ports.PORT_6005,
		    Ports.PORT_6006,
		    Ports.PORT_6002,
		    Ports.PORT_6022,
		    Ports.PORT_6013,
		    Ports.PORT_6021,
		    Ports.PORT_6023,
		    Ports.PORT_6051,
		    Ports.PORT_6055,
		    Ports.PORT_6020,
		    Ports.PORT_6040,
		    Ports.PORT_6041,
		    Ports.PORT_6042,
		    Ports.PORT_6043,
		    Ports.PORT_6044,
		    Ports.PORT_6045,
		    Ports.PORT_6046,
		    Ports.PORT_6047,
		    Ports.PORT_6048,
		    Ports.PORT_6049
		    };

		/**
		 * Summary fields, 22 ids, reached only through scheduledTournamentQueryLists, where they
		 * come after the item fields.
		 */
		static final PropertyId[] scheduledTournamentSummaryFields = {
		    Ports.PORT_6012,
		    Ports.PORT_6024,
		    Ports.PORT_6025,
		    Ports.PORT_6014,
		    Ports.PORT_6001,
		    Ports.PORT_6019,
		    Ports.PORT_6015,
		    Ports.PORT_6016,
		    Ports.PORT_6017,
		    Ports.PORT_6003,
		    Ports.PORT_6004,
		    Ports.PORT_6033,
		    Ports.PORT_6035,
		    Ports.PORT_6036,
		    Ports.PORT_6038,
		    Ports.PORT_6034,
		    Ports.PORT_6037,
		    Ports.PORT_6027,
		    Ports.PORT_6029,
		    Ports.PORT_6031,
		    Ports.PORT_6030,
		    Ports.PORT_6028
		    };


			/**
			 * Item fields for the waiting-lists lobby, 24 ids. They are the first input to
			 * waitingListQueryLists.
			 */
			static PropertyId[] waitingListFields = {
	    WaitingListProperties.messageType1007,
	    WaitingListProperties.messageType1000,
	    WaitingListProperties.messageType1021,
	    WaitingListProperties.messageType1010,
	    WaitingListProperties.messageType1004,
	    WaitingListProperties.messageType1003,
	    WaitingListProperties.messageType1001,
	    WaitingListProperties.messageType1002,
	    WaitingListProperties.messageType1005,
	    WaitingListProperties.messageType1009,
	    WaitingListProperties.messageType1012,
	    WaitingListProperties.messageType1014,
	    WaitingListProperties.messageType1051,
	    WaitingListProperties.messageType1013,
	    WaitingListProperties.messageType1040,
	    WaitingListProperties.messageType1041,
	    WaitingListProperties.messageType1042,
	    WaitingListProperties.messageType1043,
	    WaitingListProperties.messageType1044,
	    WaitingListProperties.messageType1045,
	    WaitingListProperties.messageType1046,
	    WaitingListProperties.messageType1047,
	    WaitingListProperties.messageType1048,
	    WaitingListProperties.messageType1049
	    };


			/**
			 * Summary fields, 17 ids, reached only through waitingListQueryLists, after the
			 * waiting-list item fields.
			 */
			static final PropertyId[] waitingListSummaryFields = {
	    WaitingListProperties.messageType1016,
	    WaitingListProperties.messageType1015,
	    WaitingListProperties.messageType1020,
	    WaitingListProperties.messageType1017,
	    WaitingListProperties.messageType1018,
	    WaitingListProperties.messageType1019,
	    WaitingListProperties.messageType1031,
	    WaitingListProperties.messageType1033,
	    WaitingListProperties.messageType1034,
	    WaitingListProperties.messageType1036,
	    WaitingListProperties.messageType1032,
	    WaitingListProperties.messageType1035,
	    WaitingListProperties.messageType1025,
	    WaitingListProperties.messageType1027,
	    WaitingListProperties.messageType1029,
	    WaitingListProperties.messageType1028,
	    WaitingListProperties.messageType1026
	    };






		/**
		 * Each id is resolved through GameConfigKey when the class loads. The same array serves
		 * both fieldsFor and summaryFieldsFor for the strobe lobby.
		 */
		static PropertyId[] strobeFields = {
		    GameConfigKey.gameContainerId.getProperty(),
		    GameConfigKey.name.getProperty(),
		    GameConfigKey.strobeRef.getProperty(),
		    GameConfigKey.bettingType.getProperty(),
		    GameConfigKey.gameType.getProperty(),
		    GameConfigKey.monetaryType.getProperty(),
		    GameConfigKey.smallBet.getProperty(),
		    GameConfigKey.smallBlindFactor.getProperty(),
		    GameConfigKey.bigBlindFactor.getProperty(),
		    GameConfigKey.maxPlayers.getProperty(),
		    GameConfigKey.numberOfPlayers.getProperty(),
		    GameConfigKey.handsPerHour.getProperty()
		    };

		/**
		 * These concatenated lists must stay below the arrays they read, because static fields
		 * initialize in declaration order. The 26 item ids are passed to ListUtils.concat before
		 * the 22 summary ids.
		 */
		static final List scheduledTournamentQueryLists = ListUtils.concat(
	    new List[] {
	        Arrays.asList(scheduledTournamentFields),
	        Arrays.asList(scheduledTournamentSummaryFields)
	        }
	    );

		/**
		 * The 24 waiting-list item ids are passed first, then the 17 summary ids.
		 */
		static final List waitingListQueryLists = ListUtils.concat(
	    new List[] {
	        Arrays.asList(waitingListFields),
	        Arrays.asList(waitingListSummaryFields)
	        }
	    );

		/**
		 * The 15 cash-game item ids are passed first, then the 12 summary ids.
		 */
		static final List talroTixQueryLists = ListUtils.concat(
	    new List[] {
	        Arrays.asList(talroTixFields),
	        Arrays.asList(talroTixSummaryFields)
	        }
	    );

    /**
     * All members are static, so an instance holds no state.
     */
    public LobbyFieldLists() {
    }

    /**
     * Returns an Arrays.asList view, a fixed-size list backed by the static array. A null lobby
     * throws NullPointerException from equals, and an unlisted lobby reaches the
     * IllegalArgumentException.
     */
    public static List fieldsFor(LobbyId lobby) {
        if (lobby.equals(LobbyId.CASH_GAMES)) {
            return Arrays.asList(talroTixFields);
        }
        if (lobby.equals(LobbyId.SCHEDULED_TOURNAMENTS)) {
            return Arrays.asList(scheduledTournamentFields);
        }
        if (lobby.equals(LobbyId.WAITING_LISTS)) {
            return Arrays.asList(waitingListFields);
        }
        if (lobby.equals(LobbyId.QUICK_SEAT)) {
            return Arrays.asList(torraTroFields);
        }
        if (lobby.equals(LobbyId.STROBE)) {
            return Arrays.asList(strobeFields);
        }
        throw new IllegalArgumentException("Not a known lobby id: " + lobby);
    }

    /**
     * Cash games, tournaments and waiting lists get the same shared list object on every call.
     * QUICK_SEAT has no branch here and falls through to the exception.
     */
    public static List summaryFieldsFor(LobbyId lobby) {
        if (lobby.equals(LobbyId.CASH_GAMES)) {
            return (talroTixQueryLists);
        }
        if (lobby.equals(LobbyId.SCHEDULED_TOURNAMENTS)) {
            return (scheduledTournamentQueryLists);
        }
        if (lobby.equals(LobbyId.WAITING_LISTS)) {
            return (waitingListQueryLists);
        }
        if (lobby.equals(LobbyId.STROBE)) {
            return Arrays.asList(strobeFields);
        }
        throw new IllegalArgumentException("Not a known lobby id: " + lobby);
    }

}
