/*
 * Immutable pair of a lobby name and a key, used as a value. Equality compares both strings, and
 * hashCode XORs their 31-based polynomial hashes.
 */
package app.model;

public class Endpoint {
	private final String key;
	private final String lobbyName;

	public Endpoint(String lobbyName, String key) {
		this.lobbyName = lobbyName;
		this.key = key;
	}
	public String getKey() { return key; }
	public String getLobbyName() { return lobbyName; }
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Endpoint)) return false;
		return getKey().equals(((Endpoint) o).getKey()) && getLobbyName().equals(((Endpoint) o).getLobbyName());
	}
	@Override
	public int hashCode() {
		// Equivalent to key.hashCode() ^ lobbyName.hashCode(); for key "a" (97) and lobby "b"
		// (98), the result is 97 ^ 98 = 3.
		int result = 0;
		{
			int r2 = 0;
			for (int i=0; i<key.length(); i++) {
				r2 =  31 * r2 + key.charAt (i);
			}
			result ^=  r2;
		}
		{
			int r2 = 0;
			for (int i=0; i<lobbyName.length(); i++) {
				r2 =  31 * r2 + lobbyName.charAt (i);
			}
			result ^=  r2;
		}
		return result;
	}
}
