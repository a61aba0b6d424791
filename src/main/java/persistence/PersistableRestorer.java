package persistence;

/**
 * This interface is used to restore values to a persistable component
 * 
 */
public interface PersistableRestorer {
	
	/**
	 * Call this method to restore this component
	 * 
	 * @param component the component to restore
	 */
	void restore(PersistableComponent component);

}
