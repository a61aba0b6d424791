package talmetor;

/**
 * One player listed by the talmetor service: numeric user id, full user JID and nick.
 */
class PlayerInfo {
    final int userId;
    final String user;
    final String nick;

    PlayerInfo(int userId, String user, String nick) {
        this.userId = userId;
        this.user = user;
        this.nick = nick;
    }
}
