/*
 * Table event holding a type and either a label or a number, depending on which constructor built
 * it; the other field stays null. Only type and message can be read, and message is null until
 * setMessage is called.
 */
package app.events2;

public class TableEvent {

    private Long number;
    private String label;
    private TableEventType type;
    private String message;

    public TableEvent(TableEventType type, String label) {
        this(type);
        this.label = label;
    }

    public TableEvent(TableEventType type, Long number) {
        this(type);
        this.number = number;
    }

    public TableEvent(TableEventType type) {
        this.type = type;
    }

    public TableEventType getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
