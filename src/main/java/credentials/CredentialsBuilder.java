package credentials;

import config.OutputProvider;
import resources.ResourceLoader;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The device fingerprint the login sends as HW_ID: "V1-" and a SHA-1 over the hardware addresses
 * of the network interfaces, the operating system and the user.
 */
public class CredentialsBuilder implements OutputProvider {

	/**
	 * The resources carry nothing the fingerprint needs in this build; it is read from the machine.
	 */
	public static CredentialsBuilder forResources(ResourceLoader resources) {
		return new CredentialsBuilder();
	}

	public String getOutput() {
		StringBuilder source = new StringBuilder();
		try {
			List interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (Iterator i = interfaces.iterator(); i.hasNext();) {
				byte[] address = ((NetworkInterface) i.next()).getHardwareAddress();
				if (address != null) source.append(toHex(address));
			}
		} catch (Exception e) {
			// no readable interfaces: the print rests on the system properties alone
		}
		source.append(System.getProperty("os.name")).append(System.getProperty("user.name"));
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			return "V1-" + toHex(digest.digest(source.toString().getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException("SHA-1 is not available", e);
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) hex.append(String.format("%02x", b));
		return hex.toString();
	}
}
