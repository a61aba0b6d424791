/*
 * Starts a local chat host for a test by running a shell script, passing it a fresh temporary data
 * directory and a free port through the environment, and returns a handle once that port accepts
 * TCP connections. start must be called first; settings then builds client properties aimed at
 * that port, and stop ends the host process.
 */
package jabber.connection;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Assume;

/**
 * Runs the stand-in chat host (stubs/xmpp/start-chat-host.sh: prosody) on a free loopback port for a
 * test; the test is skipped where prosody is not installed.
 */
public class StandinChatHost {
	private final Process process;
	private final int port;

	private StandinChatHost(Process process, int port) {
		this.process = process;
		this.port = port;
	}

	public static StandinChatHost start() throws Exception {
		boolean installed = false;
		// Looks for an executable named prosody in every PATH directory; the flag is ORed, so a
		// single hit keeps it true.
		for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
			installed |= new File(dir, "prosody").canExecute();
		}
		Assume.assumeTrue("prosody is not installed", installed);
		int port;
		// Binding port 0 lets the system pick a free port, and the socket is closed at once so the
		// host can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		File data = Files.createTempDirectory("chat-host").toFile();
		ProcessBuilder builder = new ProcessBuilder("sh", "stubs/xmpp/start-chat-host.sh").redirectErrorStream(true)
				.redirectOutput(new File(data, "start.log"));
		// The script learns where to keep its data and which port to use only from these two
		// variables.
		builder.environment().put("CHAT_DATA", data.toString());
		builder.environment().put("CHAT_PORT", String.valueOf(port));
		StandinChatHost host = new StandinChatHost(builder.start(), port);
		// Polls up to 100 times, 100 ms apart, for about 10 seconds in all, until a connection to
		// the port succeeds.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return host;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
		host.stop();
		throw new IllegalStateException("the chat host did not start");
	}

	/** The client's chat settings (common/config.properties) pointing at this host. */
	public Properties settings() {
		Properties properties = new Properties();
		properties.setProperty("jabber.host", "localhost");
		properties.setProperty("jabber.port", String.valueOf(port));
		properties.setProperty("jabber.live", "0");
		return properties;
	}

	public void stop() {
		process.destroy();
	}
}
