package persistence;

import app.logging.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * This component stores the values supplied by all registered
 * components (via the persist() method) and restores them on request.
 * Registered change listeners are notified on every update.
 * 
 */
public class PersistableStore implements ComboListener, PersistableRestorer {
	
	private final static Log LOG = Log.getInstance();
	/**
	 * Keys from loaded properties and from persisted components share one map, and a later put
	 * overwrites an earlier one.
	 */
	private Map values = new HashMap();
	private List listeners = new LinkedList();
	
	
	public PersistableStore() {
	}
	
	/**
	 * Each component is asked to persist itself into this store; an empty call does nothing.
	 */
	public void registerAll(PersistableComponent ... persistableComponents) {
		for (PersistableComponent pc: persistableComponents) {
			pc.persistTo(this);
		}
	}
	
	/**
	 * The live map, not a copy; changes made through it affect later restores.
	 */
	public Map getValues() {
		return values;
	}
	
	/**
	 * Keys and values are cast to String, so any other type throws ClassCastException. Only the
	 * table's own entries are read, not its defaults.
	 */
	public void loadProperties(Properties props) {
		Iterator i = props.entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			values.put((String) entry.getKey(), (String) entry.getValue());
		}
	}
	
	/**
	 * Restores the component to the stored value. A stored value that the
	 * component does not accept is removed.
	 */
	@Override
	public void restore(PersistableComponent component) {
		String key = component.getKey();
		String value = (String) values.get(key);
		// A missing key leaves the component unchanged; a rejected value is also dropped from the
		// map.
		if (value == null || !component.isValid(value)) {
		    if (value != null) { 
		        LOG.warn(this, String.format("The data for persistable component: %s was not valid: %s, and will be removed", key, value));
		    }
			// Remove the value
			values.remove(key);
		} else {
			component.setValue(value);
		}
	}
	
	public void addListener(Persistable listener) {
		listeners.add(listener);
	}
	
	@Override
	public void persist(PersistableComponent component) {
		// The value is stored before listeners run, so they can read it from getValues. Listeners
		// are told even when the value did not change.
		values.put(component.getKey(), component.getValue());
		Iterator i = listeners.iterator();
		while (i.hasNext()) {
			Persistable listener = (Persistable) i.next();
			listener.persist();
		}
		if (Log.isDebug(this)) {
			LOG.debug(this, "persistableUpdated: <" + component.getKey() + ", " + component.getValue() + ">");
		}
	}


}
