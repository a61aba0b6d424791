package jabber.connection;

import static org.junit.Assert.assertTrue;

import java.util.Properties;
import java.util.concurrent.Executors;

import org.junit.Test;

import app.logging.Log;
import app.logging.LoggerAdapter;
import app.net.connection.ConnectionFactoryImpl;
import noop.NoOpChatConnection;

/**
 * The chat settings of common/config.properties: a port that is not a number leaves the client
 * without chat instead of failing its start.
 */
public class XmppConnectionProviderTest {

	@Test
	public void aPortThatIsNotANumberGivesNoChat() {
		Properties properties = new Properties();
		properties.setProperty("jabber.host", "localhost");
		properties.setProperty("jabber.port", "5222x");
		properties.setProperty("jabber.live", "0");

		Object chat = new XmppConnectionProvider(new PropertiesConnectionSettings(properties),
				new LoggerAdapter(Log.getInstance())).execute(new ConnectionFactoryImpl(Executors.newSingleThreadExecutor()));

		assertTrue(chat instanceof NoOpChatConnection);
	}
}
