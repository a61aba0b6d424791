/*
 * Wraps a fixed array of chip amounts as a ChipCollection and maps each amount to its ChipValue
 * through the shared registry. Equality and hashing are delegated to the Equality and HashCodes
 * helpers, and the hash is kept after its first computation.
 */
package app.chips;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import credits.Credits;

public class ChipAmountList implements ChipCollection {

  private Credits[] amounts;
  private int cachedHash = -1;   // NOTE -1 for not yet hashed

  /**
   * The list is copied into a new array, so later changes to the list don't show here. A
   * non-Credits element makes toArray throw ArrayStoreException.
   */
  ChipAmountList(List amounts) {
    this.amounts = (Credits[]) amounts.toArray(new Credits[amounts.size()]);
  }

  public ChipValue[] getChips() {
    return toChips(amounts);
  }

  @Override
  public boolean equals(Object other) {
    return Equality.isEqual(this, other);
  }

  /**
   *  Once hashed, the value is reused
   */
  private void computeHash() {
    cachedHash = HashCodes.of(this);
  }

  @Override
  public int hashCode() {
    if (-1 == cachedHash) {
      computeHash();
    }
    
    return cachedHash;
  }

  @Override
  public String toString() {
    return Arrays.toString(amounts);
  }

  /**
   * A fresh list is built on each call, so callers may change it without touching the stored
   * amounts.
   */
  @Override
  public List getComponents() {
    ArrayList list = new ArrayList();
    Collections.addAll(list, amounts);
    
    return list;
  }
  
  /**
   * An amount the registry has no chip for yields a null entry at that index.
   */
  private ChipValue[] toChips(Credits[] amounts) {
    ChipValue[] chips = new ChipValue[amounts.length];
    for (int i = 0; i < chips.length; i++) {
      chips[i] = toChip(amounts[i]);
    }

    return chips;
  }

  private ChipValue toChip(Credits amount) {
    return ChipValueRegistry.getInstance().getChip(amount);
  }
  
}
