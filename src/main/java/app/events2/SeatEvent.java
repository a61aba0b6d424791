/*
 * Seat event pairing a SeatEventType with the SeatId it concerns. The constructor takes the seat
 * first and the type second.
 */
package app.events2;

import seating.SeatId;

public class SeatEvent {

    private SeatEventType type;
    private SeatId context;
    
    public SeatEvent(SeatId context, SeatEventType type) {
        this.type = type;
        this.context = context;
    }

    public SeatEventType getType() {
        return type;
    }

    public SeatId getContext() {
        return context;
    }

}
