/*
 * Contract for handlers that report whether they accept an Address and then try to open it.
 */
package app.address;

import java.io.IOException;

public interface OpenHandler {
	boolean accepts(Address address);
	boolean open(Address address) throws IOException;
}
