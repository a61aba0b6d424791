/*
 * Enumerates the kinds of automatic player action, plus an INVALID value; it holds no behaviour.
 */
package poker.action;

/**
 * 
 * @see ActionType  
 */
public enum AutoActionType {

  INVALID, 
  AUTO_FOLD, 
  AUTO_CHECK_FOLD, 
  AUTO_CALL, 
  AUTO_CHECK, 
  AUTO_CALL_ANY, 
  AUTO_BET, 
  AUTO_COMPLETE, 
  AUTO_RAISE, 
  AUTO_BET_RAISE_ANY;

}
