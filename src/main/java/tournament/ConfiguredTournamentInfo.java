/*
 * Tournament description tied to a waiting-list schedule. createGame builds an AmountFlagMessage
 * from the schedule, the hidden flag and the table name. notifyStart tells the table manager that
 * the schedule has started before running the inherited start callback.
 */
package tournament;

import message2.AmountFlagMessage;

import messaging.Message2;

import waitinglist.WaitingListId;

import app.table.LobbyManager;

import credits.Credits;

public class ConfiguredTournamentInfo extends TournamentInfo {
    private WaitingListId schedule;

    public ConfiguredTournamentInfo(Credits buyIn, Credits fee, String name, boolean hidden, boolean frozen, long startTime, Runnable onStart, WaitingListId schedule, TournamentEventSink eventSink) {
        super(buyIn, fee, name, hidden, frozen, startTime, onStart, eventSink);
        this.schedule = schedule;
    }

    public WaitingListId getSchedule() {
        return schedule;
    }

    public Message2 createGame(String tableName) {
        return new AmountFlagMessage(schedule, this.isHidden(), tableName);
    }

    public void notifyStart(LobbyManager manager) {
        manager.getTableManager().onScheduleStarted(getSchedule());
        super.notifyStart(manager);
    }
}
