package tableview;

class SeatClickTask implements Runnable {

    final Integer seatIndex;
    final SeatPanelController owner;

    SeatClickTask(SeatPanelController owner, Integer seatIndex) {
        this.owner = owner;
        this.seatIndex = seatIndex;
    }

    public void run() {
        // The wait-for-big-blind choice saved by now goes with the sit-in after this seat's buy-in.
        owner.table.getTable().getHandContext().setWaitingForBigBlind(owner.table.getPreferences().isWaitForBigBlind());
        // The clicked index is a view index, so it is unrotated to a SeatId before the model is
        // told.
        owner.model.onPlayerSeatChanged(owner.table.getTable(), ((HandSeatsController)owner.getController()).getSeat(seatIndex.intValue()));
    }

}
