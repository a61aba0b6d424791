/*
 * Defines the numeric message codes used on the lobby connection as shared PropertyId constants,
 * from 1000 up to 1052. Most names come in COMMAND/RESPONSE pairs with the response one code above
 * the command, and a few stand alone as INDICATION or status codes. The numbers are assigned by
 * hand with gaps, so a code cannot be worked out from its position in the list.
 */
package app.net.codes;

import app.lobby2.PropertyId;

/**
 * Holds only static constants: each one is built once when the class is initialised, so every use
 * of a name such as MESSAGE_ACK shares that one instance.
 */
public class MessageTypes {
	
	/**
	 * 1000 opens the range, which stays clear of the 3000 to 3004 type codes that the message
	 * classes in app.net.messages write and MessageParser switches on.
	 */
	public final static PropertyId MESSAGE_NONE = new PropertyId(1000);
	
	/**
	 * ACK through PING (1001 to 1005) stand alone and have no paired command or response code.
	 */
	public final static PropertyId MESSAGE_ACK = new PropertyId(1001);
	
	public final static PropertyId MESSAGE_COMMAND_RESPONSE = new PropertyId(1002);
	
	public final static PropertyId MESSAGE_CONNECTION_READY = new PropertyId(1003);
	
	public final static PropertyId MESSAGE_ERROR = new PropertyId(1004);
	
	public final static PropertyId MESSAGE_PING = new PropertyId(1005);
	
	/**
	 * No constant takes 1006, so the login codes start at 1007 rather than straight after PING.
	 */
	public final static PropertyId MESSAGE_LOGIN_COMMAND = new PropertyId(1007);
	
	public final static PropertyId MESSAGE_ENTITLEMENT_INDICATION = new PropertyId(1008);
	
	public final static PropertyId MESSAGE_HWV_INDICATION = new PropertyId(1009);
	
	/**
	 * The login response is 1010, not 1008, because two indications sit between it and the login
	 * command.
	 */
	public final static PropertyId MESSAGE_LOGIN_RESPONSE = new PropertyId(1010);
	
	public final static PropertyId MESSAGE_GET_POCKETPLAYER_COMMAND = new PropertyId(1011);
	
	public final static PropertyId MESSAGE_GET_POCKETPLAYER_RESPONSE = new PropertyId(1012);
	
	public final static PropertyId MESSAGE_LOGOUT_COMMAND = new PropertyId(1013);
	
	public final static PropertyId MESSAGE_LOGOUT_INDICATION = new PropertyId(1014);
	
	public final static PropertyId MESSAGE_LOGOUT_RESPONSE = new PropertyId(1015);
	
	public final static PropertyId MESSAGE_PUSH_NOTIFICATION = new PropertyId(1016);
	
	public final static PropertyId MESSAGE_PUSH_NOTIFICATION_RESPONSE = new PropertyId(1017);
	
	public final static PropertyId MESSAGE_CLAIM_FACEBOOK_CREDIT_COMMAND = new PropertyId(1018);
	
	public final static PropertyId MESSAGE_CLAIM_FACEBOOK_CREDIT_RESPONSE = new PropertyId(1019);
	
	public final static PropertyId MESSAGE_CLAIM_FREE_CREDIT_COMMAND = new PropertyId(1020);
	
	public final static PropertyId MESSAGE_CLAIM_FREE_CREDIT_RESPONSE = new PropertyId(1021);
	
	public final static PropertyId MESSAGE_CASHIER_STATUS = new PropertyId(1022);
	
	public final static PropertyId MESSAGE_CASHIER_ERROR = new PropertyId(1023);
	
	public final static PropertyId MESSAGE_CASHIER_URL = new PropertyId(1024);
	
	public final static PropertyId MESSAGE_GET_BANK_HISTORY_COMMAND = new PropertyId(1025);
	
	public final static PropertyId MESSAGE_GET_BANK_HISTORY_RESPONSE = new PropertyId(1026);
	
	public final static PropertyId MESSAGE_GET_ORDER_HISTORY_COMMAND = new PropertyId(1027);
	
	public final static PropertyId MESSAGE_GET_ORDER_HISTORY_RESPONSE = new PropertyId(1028);
	
	public final static PropertyId MESSAGE_JETTON_UPDATE_COMMAND = new PropertyId(1029);
	
	public final static PropertyId MESSAGE_JETTON_UPDATE_RESPONSE = new PropertyId(1030);
	
	/**
	 * This command has no matching response code; the play-money request pair follows at 1032 and
	 * 1033.
	 */
	public final static PropertyId MESSAGE_PLAYMONEY_OFFERED_COMMAND = new PropertyId(1031);
	
	public final static PropertyId MESSAGE_PLAYMONEY_REQUEST_COMMAND = new PropertyId(1032);
	
	public final static PropertyId MESSAGE_PLAYMONEY_REQUEST_RESPONSE = new PropertyId(1033);
	
	public final static PropertyId MESSAGE_BONUS_UPDATE_COMMAND = new PropertyId(1034);
	
	public final static PropertyId MESSAGE_BONUS_UPDATE_RESPONSE = new PropertyId(1035);
	
	public final static PropertyId MESSAGE_BONUS_HAS_BONUS_INDICATION = new PropertyId(1036);
	
	public final static PropertyId MESSAGE_BONUS_UPDATED_INDICATION = new PropertyId(1037);
	
	/**
	 * No constant takes 1038 or 1039, so after the bonus indications the numbering jumps to 1040.
	 */
	public final static PropertyId MESSAGE_PREFETCHED_SERVER_TIME_COMMAND = new PropertyId(1040);
	
	public final static PropertyId MESSAGE_PREFETCHED_SERVER_TIME_RESPONSE = new PropertyId(1041);
	
	public final static PropertyId MESSAGE_JACKPOT_REQUEST_COMMAND = new PropertyId(1042);
	
	public final static PropertyId MESSAGE_JACKPOT_REQUEST_RESPONSE = new PropertyId(1043);
	
	public final static PropertyId MESSAGE_JACKPOT_UPDATE_COMMAND = new PropertyId(1044);
	
	public final static PropertyId MESSAGE_JACKPOT_UPDATE_RESPONSE = new PropertyId(1045);
	
	public final static PropertyId MESSAGE_PLAYER_BALANCE_INDICATION = new PropertyId(1046);
	
	public final static PropertyId MESSAGE_OREO_BALANCE_INDICATION = new PropertyId(1047);
	
	public final static PropertyId MESSAGE_SET_AVATAR_COMMAND = new PropertyId(1048);
	
	public final static PropertyId MESSAGE_SET_AVATAR_RESPONSE = new PropertyId(1049);
	
	/**
	 * Has neither a COMMAND, RESPONSE nor INDICATION suffix, like ERROR and PING.
	 */
	public final static PropertyId MESSAGE_NO_OPERATOR_CARD = new PropertyId(1050);
	
	public final static PropertyId MESSAGE_REQUEST_NUM_USERS_COMMAND = new PropertyId(1051);
	
	/**
	 * 1052 is the highest code defined here.
	 */
	public final static PropertyId MESSAGE_REQUEST_NUM_USERS_RESPONSE = new PropertyId(1052);
	
}
