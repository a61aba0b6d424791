package persistence;

/**
 * Receives a component's value whenever the component changes.
 */
public interface ComboListener {
    void persist(PersistableComponent component);
}
