/*
 * Checks that a WaitingListId read from the wire text "WL-42" equals one built from 42 and has the
 * same hash code. toWireString must give that text back, and a Long of the same number or null
 * must not be equal.
 */
package waitinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class WaitingListIdTest {

    @Test
    public void theWireFormAndTheNumberNameTheSameList() {
        WaitingListId fromWire = new WaitingListId("WL-42");
        WaitingListId fromNumber = new WaitingListId(42L);

        assertEquals(fromWire, fromNumber);
        assertEquals(fromWire.hashCode(), fromNumber.hashCode());
        assertEquals("WL-42", fromNumber.toWireString());
    }

    @Test
    public void otherListsAndOtherValuesDiffer() {
        WaitingListId list = new WaitingListId(42L);

        assertNotEquals(list, new WaitingListId(43L));
        assertFalse(list.equals(Long.valueOf(42L)));
        assertFalse(list.equals(null));
    }
}
