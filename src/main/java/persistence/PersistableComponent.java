/*
 * A keyed string value that can be validated, set, and pushed to a ComboListener.
 */
package persistence;

public interface PersistableComponent {

    public abstract String getKey();

    public abstract String getValue();

    public abstract void setValue(String newValue);

    public abstract boolean isValid(String valueToTest);

    public abstract void persistTo(ComboListener listener);

}
