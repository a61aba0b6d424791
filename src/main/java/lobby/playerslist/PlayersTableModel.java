/*
 * Supplies the players table with one RankedParticipant per row and four text columns: rank,
 * nickname, a status text and a table-link text. Sorting comparators are set for the first three
 * columns, and the rows are sorted by column 0 from the start. setPlayers replaces the rows with a
 * tournament's players.
 */
package lobby.playerslist;

import app.job.ChainedComparator;
import app.job.IntText;
import app.job.NameComparator;
import app.job.SeatComparator;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.notes.task.Config;
import app.swing.SortableTableModel;
import app.table.RankedParticipant;
import app.table.SeatConfig;
import app.table.Tournament;
import app.tablecolumns.RowFormatter;
import credits.Credits;
import credits.CreditsFormatter;
import ticket.Ticket;

public class PlayersTableModel extends SortableTableModel<RankedParticipant> {
    private final MessageFormatter strings;

    public PlayersTableModel(MessageFormatter strings, Config config) {
        super(config);
        this.strings = strings;
        SeatComparator seatComparator = new SeatComparator();
        NameComparator nameComparator = new NameComparator();
        // This chain orders by SeatComparator first and NameComparator second, the same as
        // seatAndName, so columns 0 and 2 sort alike; only column 1 puts the name first.
        ChainedComparator rankAndSeat = new ChainedComparator();
        rankAndSeat.addComparator(seatComparator);
        rankAndSeat.addComparator(nameComparator);
        ChainedComparator nameAndSeat = new ChainedComparator();
        nameAndSeat.addComparator(nameComparator);
        nameAndSeat.addComparator(seatComparator);
        ChainedComparator seatAndName = new ChainedComparator();
        seatAndName.addComparator(seatComparator);
        seatAndName.addComparator(nameComparator);
        setComparator(0, rankAndSeat);
        setComparator(1, nameAndSeat);
        setComparator(2, seatAndName);
        sortByColumn(0);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        RankedParticipant participant = getRows().get(rowIndex);
        switch (columnIndex) {
            case 0:
                return IntText.toTextOrEmpty(participant.getRank());
            case 1:
                return participant.getNickname();
            case 2:
                return getStatusText(participant);
            case 3:
                return getLinkText(participant);
        }
        return "";
    }

    private String getLinkText(RankedParticipant participant) {
        if (participant.hasTableNumber())
            return this.strings.format(LocalizationKey.SPECIFICLOBBY_PLAYERSLIST_TABLE_LINK);
        return "";
    }

    /**
     * There are three cases. No chips and not finished gives an empty cell; finished gives the
     * prize and tickets standing even if chips remain; otherwise the chip count is shown. Example:
     * a finished participant with chips goes to getPlayerDescription, never to getNoteText.
     */
    protected String getStatusText(RankedParticipant participant) {
        if (!participant.hasChips() && !participant.isFinished())
            return "";
        if (participant.isFinished())
            return getPlayerDescription(participant);
        return getNoteText(participant);
    }

    String getPlayerDescription(RankedParticipant participant) {
        Credits prize = participant.getPrize();
        Ticket[] cards = participant.getTickets();
        SeatConfig seatConfig = new SeatConfig(prize, cards);
        return RowFormatter.formatStanding(seatConfig);
    }

    /**
     * Returns an empty string when getChips is null, even if hasChips said otherwise.
     */
    String getNoteText(RankedParticipant participant) {
        if (participant.getChips() == null)
            return "";
        return participant.getChips().formatWith(CreditsFormatter.TRUNCATED_HIDING_ZERO);
    }


    public void setPlayers(Tournament session) {
        setRows(session.getPlayers());
    }


}
