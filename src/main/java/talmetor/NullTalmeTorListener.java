/*
 * Returned by TalmeTorConnectionFactory when there is no connection: it ignores every update and
 * login result and reports itself inactive, so nothing is sent.
 */
package talmetor;

class NullTalmeTorListener implements TalmeTorListener {
    @Override
    public void addTournament(String ref, long expiryTime) {
    }

    @Override
    public void removeTournament(String ref) {
    }

    @Override
    public void addTalrotix(Long gameContainer) {
    }

    @Override
    public void removeTalrotix(Long gameContainer) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
