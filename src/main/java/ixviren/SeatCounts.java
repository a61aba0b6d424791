package ixviren;

import app.game.rules.GameOption;
import app.lobby.filter.SngTableFilter;

import java.util.List;

public class SeatCounts {

    /**
     * Maps the filter's game type to its seat count, from 2 to 10; any other type gives -1.
     */
    public static Integer getSeatCount(SngTableFilter item)
    {
        GameOption result = item.getGameType();

        switch (result)
        {

        case HEADS_UP:
            return 2;
        case THREE_SEATS:
            return 3;
        case FOUR_SEATS:
            return 4;
        case FIVE_SEATS:
            return 5;
        case SIX_SEATS:
            return 6;
        case SEVEN_SEATS:
            return 7;
        case EIGHT_SEATS:
            return 8;
        case NINE_SEATS:
            return 9;
        case TEN_SEATS:
            return 10;
        default:
            return -1;
        }
    }


    /**
     * Returns the filter whose seat count is nearest to the given one; on a tie the later item wins.
     */
    public static SngTableFilter findClosestSeatCount(List items, double seatCount)
    {

        // Starts as far away as possible, so the first item is always taken; an empty list returns
        // null.
        int closestCount = Integer.MAX_VALUE;
        SngTableFilter result = null;


        for (Object item : items) {

            SngTableFilter filter = (SngTableFilter) item;
            int v = getSeatCount(filter);
            // Because of <= an equal distance replaces the earlier pick. For seatCount 6 with items
            // for 5 and 7, the item for 7 wins.
            if (Math.abs(seatCount - v) <= Math.abs(seatCount - closestCount)) {

                result = filter;
                closestCount = v;

            }
        }

        return result;
    }
}
