/*
 * Hand-start line writer for one table. Each line passed to writeLine is extended with the table's
 * game, stakes, client nickname and seated players. The result is then handed to the executor, so
 * the file write happens off the calling thread.
 */
package dalrino;

import app.table.Table;
import app.writer.LineWriter;
import solneno.ChipFormatter;

import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.ExecutorService;

import seating.SeatId;

public class SolneNoWriter extends LineWriter {

    private static final String NEWLINE = System.getProperty("line.separator");
    private final Table table;
    /**
     * Package-private so SolneNoWriteTask can write to it; the recorder passes the same file to
     * every writer it creates.
     */
    final RandomAccessFile file;
    private final ExecutorService executor;

    public SolneNoWriter(
            Table table, RandomAccessFile file, ExecutorService executor) {
        this.table = table;
        this.file = file;
        this.executor = executor;
    }

    @Override
    public void writeLine(String line) {
        StringBuilder text = new StringBuilder();
        // Resulting shape: line,gameName,bettingType,tableName,sb/bb,user=[nick],maxSeats=n,seat
        // entries, then the platform newline. Both blinds are formatted by ChipFormatter.
        text.append(line).append(",");
        text.append(table.getVariant().getGameType().getFullName()).append(",");
        text.append(table.getVariant().getBettingType()).append(",");
        text.append(table.getTableName()).append(",");
        text.append(ChipFormatter.format(table.getVariant().getSmallBlind())).append("/");
        text.append(ChipFormatter.format(table.getVariant().getBigBlind())).append(",");
        text.append("user=[").append(table.getClientPlayer().getNickname()).append("],");
        text.append("maxSeats=").append(table.getMaxSeatsCount()).append(",");
        text.append(formatSeats());
        text.append(NEWLINE);
        // The builder is not touched after it is submitted; the task converts it to text only when
        // it runs.
        executor.submit(new SolneNoWriteTask(this, text));
    }

    private String formatSeats() {
        StringBuilder seatsTxt = new StringBuilder();
        for (SeatId id: (List<SeatId>) table.getSeatsInHand()) {
            // For seats 1 and 3 held by a and b, this builds seat1=[a],seat3=[b], once the last
            // comma is removed.
            seatsTxt.append("seat").append(id.getNumber()).append("=[");
            seatsTxt.append(table.getSeat(id).getPlayer().getNickname()).append("],");
        }
        // drop the trailing separator
        seatsTxt.replace(seatsTxt.length()-1, seatsTxt.length(), "");
        return seatsTxt.toString();
    }

}
