package talmetor;

import chat.LoginCallback;

/**
 * Told of local tournament and talrotix changes; each implementation decides whether to forward
 * them.
 */
public interface TalmeTorListener extends LoginCallback {

    void addTournament(String ref, long expiryTime);

    void removeTournament(String ref);

    void addTalrotix(Long gameContainer);

    void removeTalrotix(Long gameContainer);

    boolean isActive();
}
