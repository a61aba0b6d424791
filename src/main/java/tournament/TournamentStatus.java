/*
 * Lists tournament and sit-and-go states, decodes them from two separate wire index sets and
 * answers category questions about them. Labels are mutable state on each constant, filled by
 * initLabels from a MessageFormatter, so getLabel returns null until that has run. The live set is
 * built once in the static block and only read afterwards.
 */
package tournament;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

import java.util.HashSet;
import java.util.Set;

public enum TournamentStatus
{
  ANNOUNCED,
  OPEN,
  RUNNING,
  FROZEN,
  FINISHED,
  CANCELLED,
  OPEN_UNREGISTRATION_CLOSED,
  ACTIVE,
  INACTIVE,
  INACTIVATING,
  UNAVAILABLE,
  LATEREG;

  private String label;
  /**
   * isLive tests membership in this set of RUNNING, FINISHED and FROZEN.
   */
  private static Set liveStatuses = new HashSet();
  static
  {
    liveStatuses.add(RUNNING);
    liveStatuses.add(FINISHED);
    liveStatuses.add(FROZEN);
  }

  /**
   * OPEN_UNREGISTRATION_CLOSED and ACTIVE reuse the OPEN key and so show the same text. Calling
   * again overwrites the labels for every user of the enum.
   */
  public static void initLabels(MessageFormatter formatter)
  {
    ANNOUNCED.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_ANNOUNCED));
    OPEN.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_OPEN));
    RUNNING.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_RUNNING));
    FROZEN.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_FROZEN));
    FINISHED.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_FINISHED));
    CANCELLED.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_CANCELLED));
    OPEN_UNREGISTRATION_CLOSED.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_OPEN));
    ACTIVE.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_OPEN));
    INACTIVE.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_INACTIVE));
    INACTIVATING.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_INACTIVATING));
    UNAVAILABLE.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_UNAVAILABLE));
    LATEREG.setLabel(formatter.format(LocalizationKey.TOUR_STATUS_LATEREG));

  }

  /**
   * Public, so a single label can be replaced after initLabels has run.
   */
  public void setLabel(String label)
  {
    this.label = label;
  }

  public String getLabel()
  {
    return label;
  }

  public boolean isLive()
  {
    return liveStatuses.contains(this);
  }

  public boolean isRunning()
  {
    return RUNNING.equals(this);
  }

  public boolean isFinished()
  {
    return FINISHED.equals(this);
  }

  public boolean isActive()
  {
    return ACTIVE.equals(this);
  }

  /**
   * A seat can still be given up: the tournament is neither over nor gone.
   */
  public boolean isStandable()
  {
    // Every other status, ANNOUNCED and LATEREG included, returns true.
    return this != FINISHED && this != CANCELLED && this != UNAVAILABLE;
  }

  public boolean isOpen()
  {
    // ACTIVE is not counted, even though it shares OPEN's label.
    return equals(OPEN) || equals(OPEN_UNREGISTRATION_CLOSED);
  }

  public static TournamentStatus fromIndex(int tTourStatusIndex)
  {
    // Indices 0 to 6 map in declaration order from ANNOUNCED to OPEN_UNREGISTRATION_CLOSED;
    // anything else throws.
    switch (tTourStatusIndex)
    {
    case 0:
      return ANNOUNCED;
    case 1:
      return OPEN;
    case 2:
      return RUNNING;
    case 3:
      return FROZEN;
    case 4:
      return FINISHED;
    case 5:
      return CANCELLED;
    case 6:
      return OPEN_UNREGISTRATION_CLOSED;
    default:
      throw new RuntimeException("Not a known T_TourStatus");
    }
  }

  public static TournamentStatus fromSngStateIndex(int sngStateKeyIndex)
  {
    // Indices 0 to 3 map to ACTIVE through UNAVAILABLE; neither decoder yields LATEREG.
    switch (sngStateKeyIndex)
    {
    case 0:
      return ACTIVE;
    case 1:
      return INACTIVE;
    case 2:
      return INACTIVATING;
    case 3:
      return UNAVAILABLE;
    default:
      throw new RuntimeException("Not a known SnGStateKey");
    }
  }
}
