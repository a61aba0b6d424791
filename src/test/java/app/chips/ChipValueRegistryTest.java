/*
 * Checks how the shared ChipValueRegistry maps amounts to chip values, and how ChipAmountList
 * stacks compare.
 */
package app.chips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import credits.Credits;

import java.util.Arrays;

import org.junit.Test;

/**
 * The chip denominations stacks are built from.
 */
public class ChipValueRegistryTest {

    @Test
    public void onlyADenominationHasAChipAndDenominationsComeLargestFirst() {
        ChipValueRegistry chips = ChipValueRegistry.getInstance();

        assertEquals(ChipValue.CHIP_1, chips.getChip(new Credits(1L)));
        assertEquals(ChipValue.CHIP_12, chips.getChip(new Credits(10000000L)));
        // 3 is not a denomination, so getChip gives null rather than the nearest chip.
        assertNull(chips.getChip(new Credits(3L)));

        // Twelve denominations, listed largest first: 10000000 at index 0 and 1 at index 11.
        assertEquals(12, chips.getAmounts().size());
        assertEquals(new Credits(10000000L), chips.getAmounts().get(0));
        assertEquals(new Credits(1L), chips.getAmounts().get(11));
    }

    @Test
    public void stacksOfTheSameAmountsInTheSameOrderAreEqual() {
        ChipAmountList stack = new ChipAmountList(Arrays.asList(new Credits(25L), new Credits(5L)));

        assertEquals(new ChipAmountList(Arrays.asList(new Credits(25L), new Credits(5L))), stack);
        assertEquals(new ChipAmountList(Arrays.asList(new Credits(25L), new Credits(5L))).hashCode(), stack.hashCode());
        // The same amounts in reverse order are not equal, so order is part of a stack's identity.
        assertNotEquals(new ChipAmountList(Arrays.asList(new Credits(5L), new Credits(25L))), stack);
        // getChips keeps list order, mapping 25 to CHIP_3 and 5 to CHIP_2.
        assertEquals(Arrays.asList(ChipValue.CHIP_3, ChipValue.CHIP_2), Arrays.asList(stack.getChips()));
    }
}
