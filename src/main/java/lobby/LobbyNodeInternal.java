/*
 * Holds one lobby node, an InterestKey plus a map from PropertyId to PropertyDefinition, and
 * serves it through the PropertySet interface. Lookups go straight to the map: getProperty throws
 * InvalidPropertyException for an absent id, while hasProperty only reports whether it is there.
 * equals and hashCode are delegated to the Equality and HashCodes helpers, and getComponents
 * exposes the key and the map as a two-element list. The hash is computed once and then cached.
 */
package lobby;

import app.lobby2.InterestKey;
import app.lobby2.InvalidPropertyException;
import app.lobby2.PropertyDefinition;
import app.lobby2.PropertyId;
import app.lobby2.PropertySet;
import util.ChipCollection;
import util.Equality;
import util.HashCodes;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LobbyNodeInternal implements PropertySet, ChipCollection
{
	private InterestKey nodeId;
	private Map properties;
	/**
	 * -1 marks "not yet computed"; once computed, the value is kept and is never recomputed for
	 * this object.
	 */
	private int cachedHash = -1;


	public LobbyNodeInternal(InterestKey id, Map properties)
	{
		Preconditions.checkNotNull(id);
		Preconditions.checkNotNull(properties);
		this.nodeId = id;
		// The caller's map is stored as given, so later changes to it are seen by this node.
		this.properties = properties;
	}

	@Override
	public InterestKey getLobby()
	{
		return nodeId;
	}

	@Override
	public Collection getProperties()
	{
		// Builds a new set on each call, so changing the result does not touch the node;
		// definitions that are equal under different ids collapse to one entry.
		return new HashSet(properties.values());
	}

	@Override
	public PropertyDefinition getProperty(PropertyId id)
	{
		Preconditions.checkNotNull(id);

		// containsKey is checked first so that an absent id throws instead of returning null.
		if (!properties.containsKey(id))
		{
			throw new InvalidPropertyException(id);
		}
		return (PropertyDefinition) properties.get(id);
	}

	@Override
	public boolean hasProperty(PropertyId id)
	{
		return properties.containsKey(id);
	}


	/**
	 * Each node starts with its own empty HashMap; LobbyNodeList uses this to wrap each key it is
	 * given.
	 */
	public static PropertySet create(InterestKey key)
	{
		return new LobbyNodeInternal(key, new HashMap());
	}

	@Override
	public String toString()
	{
		return "LobbyNodeInternal{" +
		       "m_id=" + nodeId +
		       ", m_properties=" + properties +
		       '}';
	}

	@Override
	public boolean equals(Object obj)
	{
		return Equality.areEqual(this, obj);
	}

	private void computeHash()
	{
		cachedHash = HashCodes.hashOf(this);
	}

	@Override
	public int hashCode()
	{
		if (cachedHash == -1)
		{
			computeHash();
		}
		return cachedHash;
	}

	@Override
	public List getComponents()
	{
		// The key comes first, then the map itself rather than a copy.
		List list = new ArrayList();
		list.add(nodeId);
		list.add(properties);
		return list;
	}
}
