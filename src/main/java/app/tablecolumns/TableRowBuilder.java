/*
 * Turns a tournament's level structure into rows of level number, blinds with an optional ante,
 * and duration. buildRowsFor calls buildRows with a default time formatter and the tournament's
 * betting type and credits factory, then drops the levels before the current one.
 */
package app.tablecolumns;

import app.job.BettingType;
import app.levelup.LevelUpConfig;
import app.levelup.LevelSetting;
import app.levelup.LevelUpType;
import app.messages.DefaultTimeFormatter;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.messages.TimeFormatter;
import app.table.Tournament;
import credits.Credits;
import credits.CreditsFactory;
import credits.CreditsFormatter;

import java.util.List;

public class TableRowBuilder
{
    private MessageFormatter formatter;

    public TableRowBuilder(MessageFormatter formatter)
    {
        this.formatter = formatter;
    }

    /**
     * Returns null for a null config; otherwise one three-cell row per level item, in item order.
     */
    public String[][] buildRows(LevelUpConfig levelUpConfig, TimeFormatter formatter, BettingType bettingType, CreditsFactory creditsFactory)
    {
        if ( levelUpConfig == null)
        {
            return null;
        }
        LevelUpType setting = levelUpConfig.getSetting();
        // Computed once from the shared setting, so every row shows the same duration.
        long duration = setting.getLength();

        // hand-based levels show the number of hands instead of the length
        if (setting.getType() == 0)
        {
            duration = setting.getHands();
        }
        List items = levelUpConfig.getItems();
        String[][] level_table = new String[items.size()][];
        for (int i = 0; i < level_table.length; i++)
        {
            LevelSetting item = (LevelSetting) items.get(i);
            level_table[i] = new String[3];
            // Level numbers are one-based: the first item is level 1.
            level_table[i][0] = String.valueOf(i + 1);
            // Amounts come from the item's blind level and the betting type, truncated, and are
            // joined as small/big, e.g. 10/20.
            String smallBlindOfCurrentLevel = Tournament.smallBlindFor(item.getBlindLevel(), bettingType, creditsFactory).formatWith(CreditsFormatter.TRUNCATED);
            String bigBlindOfCurrentLevel = Tournament.bigBlindFor(item.getBlindLevel(), bettingType, creditsFactory).formatWith(CreditsFormatter.TRUNCATED);
            level_table[i][1] = (smallBlindOfCurrentLevel + "/" + bigBlindOfCurrentLevel);

            if (item.getAnte() > 0)
            {
                Credits anteValueCredits = new Credits(item.getAnte());
                // this.formatter is the message formatter field; the bare formatter in this method
                // is the time formatter parameter, which shadows it.
                String anteValueString = this.formatter.format(LocalizationKey.CAPTION_ANTE_DETAILS, anteValueCredits.formatWith(CreditsFormatter.TRUNCATED));
                level_table[i][1] = (level_table[i][1] + " " + anteValueString);
            }
            level_table[i][2] = setting.getType() == 0 ? String.valueOf(duration) : formatter.formatElapsedShort(duration);
        }
        return level_table;
    }

    public String[][] buildRowsFor(Tournament tournament)
    {
        String[][] levelRows = buildRows(tournament.getLevelStructure(), new DefaultTimeFormatter(), tournament.getBettingType(), tournament.getCreditsFactory());
        // A null or empty table, or a first row with no cells, gives an empty array rather than
        // null.
        if ( levelRows == null || levelRows.length == 0 || levelRows[0].length == 0)
        {
            return new String[0][0];
        }
        int currentLevelNumber = tournament.getLevelNumber();
        return skipRows(levelRows, currentLevelNumber);
    }

    // drops the rows before the given one-based level number
    private static String[][] skipRows(String[][] inputTable, int number)
    {
        // Expects a one-based number from 1 to length plus 1: 5 rows and level 2 give size 4 with
        // rows 2 to 5 copied, and level 6 gives an empty array.
        int size = inputTable.length - number + 1;
        String[][] result = new String[size][];
        for (int i = number - 1, j = 0; i < inputTable.length; i++, j++)
        {
            result[j] = inputTable[i];
        }
        return result;
    }
}
