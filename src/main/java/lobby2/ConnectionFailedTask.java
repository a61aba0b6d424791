/*
 * Closes all open tables, then reports CONNECTION_FAILED to the login manager, reaching both
 * through the login callback's owning lobby actions.
 */
package lobby2;

import app.session.LoginError;

class ConnectionFailedTask implements Runnable {
    final LoginCallback owner;
    
    ConnectionFailedTask(LoginCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.closeAllTables();
        owner.owner.loginManager.handleFailure(LoginError.CONNECTION_FAILED);
    }
    }
