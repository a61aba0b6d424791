/*
 * Process-wide singleton that maps twelve fixed Credits amounts to chip values and keeps the same
 * amounts sorted largest first. loadDefaults fills both and can be called again to restore them.
 */
package app.chips;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import credits.Credits;

public class ChipValueRegistry {

  
  private final Map valueByAmount = new HashMap();
  private List sortedAmounts;
  /**
   * Created during class initialization. The constructor can use valueByAmount because instance
   * field initializers run before its body.
   */
  private static final ChipValueRegistry instance = new ChipValueRegistry();
  
  private ChipValueRegistry() {
   
    loadDefaults();
    
  }
  
  public void loadDefaults() {
    
    valueByAmount.clear();
    valueByAmount.put(new Credits(1L), ChipValue.CHIP_1);
    valueByAmount.put(new Credits(5L), ChipValue.CHIP_2);
    valueByAmount.put(new Credits(25L), ChipValue.CHIP_3);
    valueByAmount.put(new Credits(100L), ChipValue.CHIP_4);
    valueByAmount.put(new Credits(500L), ChipValue.CHIP_5);
    valueByAmount.put(new Credits(2500L), ChipValue.CHIP_6);
    valueByAmount.put(new Credits(10000L), ChipValue.CHIP_7);
    valueByAmount.put(new Credits(50000L), ChipValue.CHIP_8);
    valueByAmount.put(new Credits(250000L), ChipValue.CHIP_9);
    valueByAmount.put(new Credits(1000000L), ChipValue.CHIP_10);
    valueByAmount.put(new Credits(2500000L), ChipValue.CHIP_11);
    valueByAmount.put(new Credits(10000000L), ChipValue.CHIP_12);

    // Resulting order: 10000000, 2500000, 1000000 and so on down to 1. Sorting with reverseOrder
    // needs Credits to be Comparable.
    sortedAmounts = sortDescending(valueByAmount.keySet());
  }

  /**
   * Returns null for an amount that is not one of the keys; the lookup relies on the equals and
   * hashCode of Credits.
   */
  public ChipValue getChip(Credits amount) {
    return (ChipValue) valueByAmount.get(amount);
  }

  public List getAmounts() {
    // The view wraps the list current at call time. A later loadDefaults assigns a new list, so an
    // older view keeps the old contents.
    return Collections.unmodifiableList(sortedAmounts);
  }
  
  public static ChipValueRegistry getInstance() {
    return instance;
  }

  private List sortDescending(Set amounts) {
    ArrayList list = new ArrayList(amounts);
    Collections.sort(list, Collections.reverseOrder());
    return list;
  }

}
