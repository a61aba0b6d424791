package lobby2;

class LoginTokenTask implements Runnable {
    final String token;
    final LoginCallback owner;

    LoginTokenTask(LoginCallback owner, String token) {
        super();
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // The token is set on the login manager before startHandshake() starts the handshake.
        owner.owner.loginManager.setToken(token);
        owner.owner.startHandshake();            
    }
}
