/*
 * Maps the result codes of chip reservation, seat reservation, sit-down, rebuy and add-on attempts
 * to localized dialog titles and messages. Each lookup passes a LocalizationKey to the shared
 * formatter. The insufficient-credit cases also pass in the smallest amount the player must add,
 * which computeBuyInLimit works out from the table's reserve options and the client player's
 * stack. Unmatched rebuy and add-on codes are logged and get a generic out-of-service text.
 */
package table;

import app.logging.Log;

import poker.game.RebuyResult;
import poker.game.RebuyInfo;
import poker.game.AddonResult;

import app.table.ActionResult;
import app.table.Table;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

import results.CreditsResult;
import results.ReserveResult;
import results.SeatResult;

import credits.Credits;
import credits.CreditsFactory;

import app.reserve.ReserveMoneyOptions;

public class TableMessages {

  /**
   * Resolves every LocalizationKey used here; every text method except reservationText goes
   * through it.
   */
  private final MessageFormatter strings;
  
  public TableMessages(MessageFormatter formatter) {
    this.strings = formatter;
  }    
  
  /**
   * Only NOT_ENOUGH_CREDITS gets the deposit title. Every other code gets the same failed title
   * that reserveChipsFailedTitle returns.
   */
  public String reserveChipsTitle(CreditsResult result) {
    switch (result) {
    case NOT_ENOUGH_CREDITS:              
      return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_DEPOSIT_TITLE);
    default:
      return reserveChipsFailedTitle();            
    }
  }

  public String reserveChipsMessage(CreditsResult result, Table table) {
    switch (result) {
      case NOT_ENOUGH_CREDITS: 
        // The message is filled in with the formatted minimum top-up, so reading it needs the
        // table's reserve options and the client player's stack.
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_NOT_ENOUGH_CREDITS, computeBuyInLimit(table).format());
      case EXCEEDS_MAX: 
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_EXCEEDS_MAX);
      case NOT_ENOUGH_CREDITS_SESSION: 
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_SESSION_CAP_REACHED);
      case HAS_PENDING_ACCOUNT_REQUEST: 
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_HAS_PENDING_REQUEST);
      case RESPONSE_TIMEOUT:
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_RESPONSE_TIMEOUT);
      default:
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED);
    }
  }
  
  /**
   * The two insufficient-credit codes share the deposit title, the same key reserveChipsTitle uses
   * for NOT_ENOUGH_CREDITS. Unlisted codes fall back to the generic failed title.
   */
  public String seatReservationErrorTitle(SeatResult result) {
    switch (result) {
      case NOT_RM_ENABLED:
        return strings.format(LocalizationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_NOT_RM_ENABLED_TITLE);
      case IP_VALIDATION_FAILURE:
        return strings.format(LocalizationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_IP_VALIDATION_FAILED_TITLE);
      case VALIDATION_FAILURE:
        return strings.format(LocalizationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_VALIDATION_FAILED_TITLE);
      
      case TRANSACTION_SYSTEM_ERROR:
        return strings.format(LocalizationKey.TABLE_ERRORS_BALANCE_ERROR_TITLE);
      
      case NOT_ENOUGH_CREDITS:
      case NOT_ENOUGH_CREDITS_RATHOLER:                  
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_DEPOSIT_TITLE);
      
      default:
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_FAILED_TITLE); 
    }
  }
  
  public String seatReservationErrorMessage(SeatResult result, Table table) {
    switch (result) {
      case NOT_RM_ENABLED:
        return strings.format(LocalizationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_NOT_RM_ENABLED_MESSAGE);
      case IP_VALIDATION_FAILURE:
        return strings.format(LocalizationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_IP_VALIDATION_FAILED_MESSAGE);
      case VALIDATION_FAILURE:
        return strings.format(LocalizationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_VALIDATION_FAILED_MESSAGE);
      
      case TRANSACTION_SYSTEM_ERROR:
        return strings.format(LocalizationKey.TABLE_ERRORS_BALANCE_ERROR_MESSAGE);
        
      case NOT_ENOUGH_CREDITS:
      case NOT_ENOUGH_CREDITS_RATHOLER:                        
        // Same computed top-up as reserveChipsMessage. The rathole variant gets no different text.
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_BUY_NOT_ENOUGH_FUNDS, computeBuyInLimit(table).format());
      case SUCCESS:
        // SUCCESS yields a one-space string rather than a localized message.
        return " ";
      
      default:        
        return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_GENERIC_SIT_DOWN_FAILED);
    }
  }
  
  public String sitDownErrorMessage(ActionResult result) {
    // The generic sit-down failure text is formatted up front on every call. Each code listed
    // without its own branch below falls through to default and keeps it.
    String errorDescription = strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_GENERIC_SIT_DOWN_FAILED);
    switch (result) {    
    case SUCCESS:
      // As in seatReservationErrorMessage, success becomes a single space.
      errorDescription = " ";
      break;
    case ACCOUNT_REQUEST_PENDING:           
      errorDescription = strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_HAS_PENDING_REQUEST);
      break;
    case SUPERVISOR_DENIED:
      errorDescription = strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED);
      break;
    case WITHDRAW_LIMIT_EXCEEDED:
      errorDescription = strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED);
      break;
    case AMOUNT_GREATER_THAN_SESSION_MAX:
      errorDescription = strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_SESSION_CAP_REACHED);
      break;
    case PROBLEM_RESERVING_AMOUNT:
      errorDescription = strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED);
      break;
    case PLAYER_NOT_SEATED:
    case TRANSACTION_SYSTEM_ERROR:
    case AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP:
    case AMOUNT_OUTSIDE_LIMITS:
    case RESPONSE_TIMEOUT:
    case NO_SEAT_RESERVED:
    case GAME_PAUSED:              
    case GAME_SHUTDOWN:
    default:
      break;
    }      
    return errorDescription;
  }
  
  /**
   * Only these five codes get the rebuy-specific title. Every other code, such as EXCEEDED_QUOTA
   * or NOT_ENOUGH_FUNDS, gets the transfer-failed title.
   */
  public String rebuyErrorTitle(RebuyResult result) {
    switch (result) {
    case SUPERVISOR_DENIED:
    case SERVICE_TEMPORARILY_UNAVAILABLE:
    case SUPERVISOR_UNAVAILABLE:
    case REBUY_PERIOD_ENDED:
    case ERROR:
      return strings.format(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_TITLE);
    default:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_TITLE_ERROR_TRANSFER_FAILED);
    }
  }

  /**
   * info is read only for EXCEEDED_CHIPSTACK_LIMIT, where the limit is put into the text.
   */
  public String rebuyErrorMessage(RebuyResult result, RebuyInfo info) {
    switch (result) {
    case SUPERVISOR_DENIED:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SUPERVISOR_DENIED);
    case SERVICE_TEMPORARILY_UNAVAILABLE:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE);
    // SUPERVISOR_UNAVAILABLE shares the out-of-service text with SERVICE_TEMPORARILY_UNAVAILABLE.
    case SUPERVISOR_UNAVAILABLE:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE);
    case REBUY_PERIOD_ENDED:
      return strings.format(LocalizationKey.TABLE_DIALOGS_REBUY_ERROR_OUTSIDE_PERIOD);
    case EXCEEDED_CHIPSTACK_LIMIT:
      return exceededChipstackMessage(info);
    case EXCEEDED_QUOTA:
      return strings.format(LocalizationKey.TABLE_DIALOGS_REBUY_ERROR_EXCEEDED_QUOTA);
    case NOT_ENOUGH_FUNDS:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_NOT_ENOUGH_FUNDS);
    case NOT_ALLOWED_PENDING_CASHIER_RESPONSE:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_PENDING_CASHIER_RESPONSE);
    case WITHDRAW_LIMIT_EXCEEDED:
      return strings.format(LocalizationKey.TABLE_DIALOGS_REBUY_ERROR_WITHDRAW_LIMIT_EXCEEDED);
    default:
      // Codes without a case here are logged at info level, including ERROR, which only
      // rebuyErrorTitle lists. The user then sees the out-of-service text.
      logUnknownRebuyCode(result);
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE);
    }
  }
  
  /**
   * Same split as rebuyErrorTitle, with the add-on title for the four listed codes.
   */
  public String addonErrorTitle(AddonResult result) {
    switch (result) {
    case SUPERVISOR_DENIED:
    case SERVICE_TEMPORARILY_UNAVAILABLE:
    case SUPERVISOR_UNAVAILABLE:
    case ERROR:
      return strings.format(LocalizationKey.TABLE_DIALOGS_REBUY_ADDON_ADDON_TITLE);
    default:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_TITLE_ERROR_TRANSFER_FAILED);
    }
  }

  public String addonErrorMessage(AddonResult result) {
    switch (result) {
    case SUPERVISOR_DENIED:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SUPERVISOR_DENIED);
    case SERVICE_TEMPORARILY_UNAVAILABLE:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE);
    case SUPERVISOR_UNAVAILABLE:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE);
    // An inactive add-on reuses the rebuy outside-period text.
    case ADDON_NOT_ACTIVE:
      return strings.format(LocalizationKey.TABLE_DIALOGS_REBUY_ERROR_OUTSIDE_PERIOD);
    case NOT_ALLOWED_PENDING_CASHIER_RESPONSE:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_PENDING_CASHIER_RESPONSE);
    case WITHDRAW_LIMIT_EXCEEDED:
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_ERROR_WITHDRAW_LIMIT_EXCEEDED);
    default:
      // As for rebuys, unmatched codes, ERROR included, are logged and shown as out of service.
      logUnknownAddonCode(result);
      return strings.format(LocalizationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE);
    }
  }
  
  public String reserveChipsFailedTitle() {
    return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_FAILED_TITLE);
  }
  
  /**
   * Uses the text carried by the result itself and does not go through the formatter.
   */
  public String reservationText(ReserveResult result) {
    return result.getMessage();
  }
  
  public String amountAddedAfterHandMessage() {
    return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_ADDED_AFTER_HAND);
  }
  
  public String reserveFailedTitle() {
    return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_FAILED_TITLE);
  }
  
  public String timeoutMessage() {
    return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_TIMOUT);
  }
  
  public String registrationConfirmationTitle() {
    return strings.format(LocalizationKey.LOBBY_DIALOG_REGISTRATION_CONFIRMATION_TITLE);
  }
  
  public String registrationInfoMessage() {
    // Joins the two lobby registration texts with one blank line between them.
    StringBuilder buffer = new StringBuilder();
    buffer.append(strings.format(LocalizationKey.LOBBY_DIALOG_REGISTRATION_REGISTRATION_INFO));
    buffer.append("\n\n");
    buffer.append(strings.format(LocalizationKey.LOBBY_DIALOG_REGISTRATION_TABLE_INFO_GENERIC));        
    return buffer.toString();
  }
  
  /**
   * Info-level record of a rebuy code that rebuyErrorMessage has no case for.
   */
  private void logUnknownRebuyCode(RebuyResult result) {
    Log.getInstance().info("Unknown rebuy response code: " + result);       
  }
  
  private void logUnknownAddonCode(AddonResult result) {
    Log.getInstance().info("Unknown addon response code: " + result);       
  }
  
  /**
   * Formats the rebuy chip stack limit as tournament chips, not as the table's own credit type,
   * and puts it into the exceeded-chipstack text.
   */
  @SuppressWarnings("boxing")
  private String exceededChipstackMessage(RebuyInfo info) {
    Credits credits = CreditsFactory.forTournamentChips().create(info.getChipStackLimit());    
    return strings.format(LocalizationKey.TABLE_DIALOGS_REBUY_ERROR_EXCEEDED_CHIPSTACK, credits.format());
  }
  
  /**
   * Returns the least amount the client's player must add, and never less than one minimum interval.
   * With minBuyIn 100, minInterval 10 and stack 40, the result is max(100 - 40, 10) = 60. With
   * stack 95 it is max(5, 10) = 10. With a stack above 100 the difference is negative, so the
   * result is still 10.
   */
  Credits computeBuyInLimit(Table table) {
    // Options from the current hand come first. The variant's options are only a fallback when the
    // hand has none.
    ReserveMoneyOptions crl = table.getHandContext().getReserveMoneyOptions();
    if (crl == null) {
      crl = table.getVariant().getReserveMoneyOptions();
    }
    Credits stack = table.getClientPlayer().getStack(); 
    // The inner max lifts the target to minInterval when minInterval exceeds minBuyIn. With
    // minBuyIn 5, minInterval 20 and stack 0, the result is max(20 - 0, 20) = 20, not 5.
    long amount = Math.max(Math.max(crl.getMinBuyIn().getAmount(), crl.getMinInterval().getAmount()) - stack.getAmount(), crl.getMinInterval().getAmount());
    // The result takes its credit type from minBuyIn, whatever type the stack has.
    return new Credits(amount, crl.getMinBuyIn().getType());
  }

  public String noLimitText() {
    return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_NONE);    
  }

  /**
   * Formats the given amount into the limited-reservation text. noLimitText is its unlimited
   * counterpart.
   */
  public String limitedText(Credits amount) {
    return strings.format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_LIMITED, amount.format());
  }
  
}
