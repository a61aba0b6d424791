/*
 * Maps each update kind to the action attribute text written into request queries.
 */
package talmetor;

enum OperationType {
    CREATE("create"), DELETE("delete");

    private String value;

    OperationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
