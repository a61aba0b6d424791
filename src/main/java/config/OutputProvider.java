package config;

/**
 * Source of the device fingerprint the login sends as HW_ID.
 */
public interface OutputProvider {
	String getOutput();
}
