/*
 * Opens one plain TCP or TLS client socket per instance and runs a reader thread on it. It reports
 * each lifecycle event and each received chunk to a ConnectionListener. The constructor loads the
 * client key material once. connect then calls openSocket, which marks the connection CONNECTED,
 * starts a ReadLoop and calls onConnected. send, disconnect and dropConnection all use the socket
 * under one lock and share the state field, so a close and a read failure racing each other
 * produce at most one closing callback.
 */
package connection;

import com.melvanix.gfp.client.ErrorCode;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import logging.Logger2;
import logging.LoggerFactory;

/**
 * Internal representation of a socket connection class.
 */
class Connection {
    final Logger2 log = LoggerFactory.getLogger(Connection.class);
    private final ConnectionListener listener;
    /**
     * True only when the system property gc.use.plain.socket equals true, ignoring case;
     * openSocket then skips TLS entirely.
     */
    private boolean plainSocket = false;
    private Socket socket;
    private ConnectionState state;
    private final Object lock = new Object();
    /**
     * The same password unlocks the keystore in load and its private keys in
     * KeyManagerFactory.init.
     */
    private static final char[] keystorePassword = new char[]{'c', 'h', 'a', 'n', 'g', 'e', 'm', 'e'};
    /**
     * Client identity offered during TLS handshakes; any failure to build it makes the constructor
     * throw.
     */
    private KeyManager[] keyManagers = null;

    public Connection(ConnectionListener listener) {
        this.listener = listener;
        this.state = ConnectionState.NOT_CONNECTED;
        this.socket = null;

        try {
            // If a security manager denies property access, the default false stays, so TLS is
            // used.
            plainSocket = System.getProperty("gc.use.plain.socket", "false").equalsIgnoreCase("true");
        } catch (SecurityException e) {
            // ignore
        }

        try {
            String alg = KeyManagerFactory.getDefaultAlgorithm();
            // Read from the classpath; if the resource is absent the stream is null, load then
            // creates an empty store, and no client certificate is offered.
            InputStream storeStream = Connection.class.getClassLoader().getResourceAsStream("keystore.jks");
            KeyStore clientStore = KeyStore.getInstance("jks");
            try {
                clientStore.load(storeStream, keystorePassword);
            } finally {
                if (storeStream != null) {
                    storeStream.close();
                }
            }

            KeyManagerFactory kmf = KeyManagerFactory.getInstance(alg);
            kmf.init(clientStore, keystorePassword);

            keyManagers = kmf.getKeyManagers();

        } catch (GeneralSecurityException e) {
            log.error("Unable to read SSL identity from keystore", e);
            // Any keystore failure aborts construction, so no Connection exists without having
            // attempted its identity.
            throw new IllegalStateException("Unable to find client identity from keystore", e);
        } catch (IOException e) {
            log.error("Unable to load keystore", e);
            throw new IllegalStateException("Unable to find client identity from keystore", e);
        }
    }

    public void connect(String host, int port) {
        // Only a NOT_CONNECTED connection may connect; otherwise the caller gets onConnectFailed
        // and the current socket is left untouched.
        if (state != ConnectionState.NOT_CONNECTED) {
            log.debug("Attemt to connect a connection in state");
            listener.onConnectFailed(new IOException("Not possible to connect in state: " + state));
            return;

        }
        try {
            openSocket(host, port);
        } catch (SocketException e) {
            // a reset connection is retried once
            if (e.getMessage() != null && e.getMessage().contains("Connection reset")) {
                try {
                    openSocket(host, port);
                } catch (IOException e1) {
                    state = ConnectionState.NOT_CONNECTED;
                    listener.onConnectFailed(e);
                } catch (Exception e2) {
                    state = ConnectionState.NOT_CONNECTED;
                    listener.onConnectFailed(new IOException(e.getMessage()));
                }
            } else {
                state = ConnectionState.NOT_CONNECTED;
                listener.onConnectFailed(e);
            }
        } catch (IOException e) {
            state = ConnectionState.NOT_CONNECTED;
            listener.onConnectFailed(e);
        } catch (Exception e) {
            // Non-I/O failures, such as a missing TLS algorithm, are wrapped because the listener
            // only accepts IOException.
            state = ConnectionState.NOT_CONNECTED;
            listener.onConnectFailed(new IOException(e.getMessage()));
        }
    }

    private void openSocket(String host, int port) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        if (plainSocket) {
            socket = new Socket(host, port);
        } else {
            SSLContext context = SSLContext.getInstance("TLS");

            // Null trust managers and random source make JSSE use its default trust store and
            // randomness.
            context.init(keyManagers, null, null);

            SSLSocket sslSocket = (SSLSocket) context.getSocketFactory().createSocket(host, port);
            try {
                SSLParameters params = sslSocket.getSSLParameters();
                // HTTPS endpoint identification makes the handshake check the server certificate
                // against the host name.
                params.setEndpointIdentificationAlgorithm("HTTPS");
                sslSocket.setSSLParameters(params);
                // The handshake runs synchronously here, so certificate and protocol errors
                // surface inside connect rather than on the first read or write.
                sslSocket.startHandshake();
            } catch (IOException e) {
                try {
                    // A failed handshake closes the socket before the exception is rethrown to
                    // connect, so the half-open socket is not kept.
                    sslSocket.close();
                } catch (IOException ignore) {
                    // ignore
                }
                throw e;
            }
            socket = sslSocket;
        }
        // State must be CONNECTED before the reader starts; otherwise an immediate end of stream
        // would reach dropConnection in the wrong state and onConnectionLost would be skipped.
        state = ConnectionState.CONNECTED;
        ReadLoop readLoop = new ReadLoop(this, socket.getInputStream());
        new Thread(readLoop, "read-thread-" + host + ":" + port).start();
        // The reader thread is already running, so onData may be called before or during this
        // callback.
        listener.onConnected(this);
    }

    public void disconnect(ErrorCode reason) {
        synchronized (lock) {
            if (state == ConnectionState.CONNECTED) {
                // The listener hears of the close before the socket closes. Closing makes the
                // reader's blocked read throw, and its dropConnection waits for this lock and then
                // sees NOT_CONNECTED, so no onConnectionLost follows.
                listener.onConnectionClosed(reason);

                try {
                    socket.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            state = ConnectionState.NOT_CONNECTED;
        }
    }

    public void send(byte[] data) {
        OutputStream writer;
        synchronized (lock) {
            if (state == ConnectionState.CONNECTED) {
                try {
                    writer = socket.getOutputStream();
                    writer.write(data);
                    writer.flush();
                } catch (IOException e) {
                    // The lock is reentrant, so dropConnection can take it again from inside this
                    // block.
                    dropConnection();
                }
            }
        }
    }

    /**
     * Called from the reader thread without the lock, so onData runs on that thread.
     */
    final void deliver(byte[] data) {
        listener.onData(data);
    }

    final void dropConnection() {
        synchronized (lock) {
            if (state == ConnectionState.CONNECTED) {
                try {
                    socket.close();
                } catch (IOException ignore) {
                    // ignore
                } finally {
                    // The listener hears of the loss only after the socket is closed, whether or
                    // not close threw.
                    listener.onConnectionLost();
                }
            }
            state = ConnectionState.NOT_CONNECTED;
        }
    }

}
