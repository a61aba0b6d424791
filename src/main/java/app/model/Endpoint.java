package app.model;

public class Endpoint {
	private final String host;
	private final String port;

	public Endpoint(String port, String host) {
		this.port = port;
		this.host = host;
	}
	public String getHost() { return host; }
	public String getPort() { return port; }
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Endpoint)) return false;
		return getHost().equals(((Endpoint) o).getHost()) && getPort().equals(((Endpoint) o).getPort());
	}
	@Override
	public int hashCode() {
		int result = 0;
		{
			int r2 = 0;
			for (int i=0; i<host.length(); i++) {
				r2 =  31 * r2 + host.charAt (i);
			}
			result ^=  r2;
		}
		{
			int r2 = 0;
			for (int i=0; i<port.length(); i++) {
				r2 =  31 * r2 + port.charAt (i);
			}
			result ^=  r2;
		}
		return result;
	}
}
