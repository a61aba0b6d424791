package app.chips;

/**
 * The chip denominations, smallest first; ChipValueRegistry maps each to its amount.
 */
public enum ChipValue {
  CHIP_1, CHIP_2, CHIP_3, CHIP_4, CHIP_5, CHIP_6, CHIP_7, CHIP_8, CHIP_9, CHIP_10, CHIP_11, CHIP_12
}
