package app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bootstrap.SchemeRegistry;
import app.client2.ClientSettings;
import app.login.LoginManager;
import app.net.ssl.HttpRequestFactory;
import app.session2.AuthenticationInfoBuilder;
import app.table.PlayerInfo;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import resources.ByteArrayResource;
import standin.server.StandinServer;

/**
 * The links of davinciconfig/Links.xml that name linkserver:// or crmserver:// are resolved by the
 * stand-in's link and CRM servers.
 */
public class LinkServerClientTest {
	/**
	 * All three fields are set once in startServer and shared by every test.
	 */
	private static StandinServer server;
	private static LinkServerClient client;
	private static String base;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandinServer.start(0, false);
		base = "http://127.0.0.1:" + server.getHttpPort();
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		try (InputStream in = LinkServerClientTest.class.getResourceAsStream("/davinciconfig/Links.xml")) {
			in.transferTo(xml);
		}
		LinkLoader links = new LinkLoader();
		// Rewriting the URLs points every link in the file at this server's port.
		links.load(new ByteArrayResource(xml.toString("UTF-8").replace("http://127.0.0.1:4712", base).getBytes("UTF-8")),
				null, Locale.UK, null);
		ClientSettings settings = new ClientSettings();
		// A LoginManager with a session builder but no login, used only for LinkUrlBuilder.
		LoginManager credentials = new LoginManager(null, null, settings,
				new AuthenticationInfoBuilder(() -> "HW_ID=V1-test", settings), new PlayerInfo(null), message -> {});
		client = new LinkServerClient(links, new HttpRequestFactory(false), SchemeRegistry.getInstance(),
				new LinkUrlBuilder(credentials, "JPC5", Locale.UK, 0, false, false, false));
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	@Test
	public void linkServerLinksResolveToTheServicesTheServerNames() throws Exception {
		LinkResult configureApi = client.fetch("CONFIGURE_API");
		assertEquals(StatusCode.SUCCESS, configureApi.getStatusCode());
		// The server names its own /api path under the same base.
		assertEquals(base + "/api", configureApi.getUrl());

		LinkResult image = client.fetch("CRMIMAGES", new params.ClientSettings("imageId", "UpperLeft"));
		assertEquals(StatusCode.SUCCESS, image.getStatusCode());
		// The imageId parameter value becomes the image's file name.
		assertEquals(base + "/crm/images/UpperLeft.png", image.getUrl());
	}

	@Test
	public void aDirectLinkCarriesEachParameterOnce() throws Exception {
		String cashier = client.fetch("CASHIER", new params.ClientSettings("tab", "deposit")).getUrl();
		// The cashier URL starts with the language and country taken from Locale.UK.
		assertTrue(cashier, cashier.startsWith(base + "/cashier?language=en&country=GB&"));
		String[] query = cashier.substring(cashier.indexOf('?') + 1).split("&");
		// Equal counts of parameters and distinct keys mean no key appears twice, tab included;
		// the URL is the failure message.
		assertEquals(cashier, query.length, Arrays.stream(query).map(p -> p.split("=")[0]).distinct().count());
	}
}
