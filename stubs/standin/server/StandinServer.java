// Stand-in for the operator's game server, which is not rebuilt: a plain server on loopback that
// speaks the client's wire protocol (GFP frames over TCP) and answers login, lobby, table,
// tournament and HTTP-over-GFP service requests from the small data set in Casino, building its
// replies with the project's own message and codec classes. Its web side (WebServices: link
// server, token service, heartbeat, bug reports, ...) listens on 127.0.0.1 at port + 1.
//
//   java -cp <classes> standin.server.StandinServer [port] [--tls] [--maintenance]
//
// Without --tls it takes plain sockets: start the client with -Dgc.use.plain.socket=true. With
// --tls it takes TLS with the key store named by -Djavax.net.ssl.keyStore/-Password; the client
// then needs that certificate in its trust store (-Djavax.net.ssl.trustStore=...). With
// --maintenance it refuses every game login as under maintenance.
package standin.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import javax.net.ssl.SSLServerSocketFactory;

public final class StandinServer implements Runnable {
	private final ServerSocket serverSocket;
	private final Casino casino = new Casino();
	private final WebServices web;

	private StandinServer(ServerSocket serverSocket, int httpPort) throws IOException {
		this.serverSocket = serverSocket;
		this.web = new WebServices(casino, httpPort);
	}

	/**
	 * Listens on 127.0.0.1 at the given port (0 picks a free one, for the web side too) and starts
	 * accepting; the web side takes the port + 1.
	 */
	public static StandinServer start(int port, boolean tls) throws IOException {
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		ServerSocket socket = tls ? SSLServerSocketFactory.getDefault().createServerSocket(port, 50, loopback)
				: new ServerSocket(port, 50, loopback);
		StandinServer server = new StandinServer(socket, port == 0 ? 0 : port + 1);
		Thread thread = new Thread(server, "standin-accept");
		thread.setDaemon(true);
		thread.start();
		return server;
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public int getHttpPort() {
		return web.getPort();
	}

	/** Heartbeats taken with a valid token, and bug reports taken, so far. */
	public int heartbeats() {
		return web.heartbeats();
	}

	public int bugReports() {
		return web.bugReports();
	}

	public void stop() throws IOException {
		web.stop();
		serverSocket.close();
	}

	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				Socket client = serverSocket.accept();
				client.setTcpNoDelay(true);
				log("connection from " + client.getRemoteSocketAddress());
				Thread thread = new Thread(new GfpSession(client, casino), "standin-" + client.getPort());
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				if (!serverSocket.isClosed()) {
					log("accept failed: " + e);
				}
			}
		}
	}

	static void log(String line) {
		System.out.println("[standin] " + line);
	}

	public static void main(String[] args) throws Exception {
		int port = 4711;
		boolean tls = false;
		boolean maintenance = false;
		for (int i = 0; i < args.length; i++) {
			if ("--tls".equals(args[i])) {
				tls = true;
			} else if ("--maintenance".equals(args[i])) {
				maintenance = true;
			} else {
				port = Integer.parseInt(args[i]);
			}
		}
		StandinServer server = start(port, tls);
		server.casino.maintenance = maintenance;
		log("listening on 127.0.0.1:" + server.getPort() + (tls ? " (TLS)" : " (plain)") + ", web services on http://127.0.0.1:"
				+ server.getHttpPort());
		Thread.currentThread().join();
	}
}
