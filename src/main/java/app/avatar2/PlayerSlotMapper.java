/*
 * Derives a default avatar id as player id modulo slot count: player 27 with 8 slots gives 3.
 */
package app.avatar2;

class PlayerSlotMapper {
    private int slotCount;

    public PlayerSlotMapper(int slotCount) {
        this.slotCount = slotCount;
    }

    public Integer slotFor(long playerId) {
        return computeSlot(playerId);
    }

    private int computeSlot(long playerId) {
        return ((int) playerId) % slotCount;
    }
}
