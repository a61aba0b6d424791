package app.table;

public enum PaymentMethod {
    CASH,

    TICKET,

    ANY;

    public static PaymentMethod fromCode(model2.PaymentMethod paymentMethod) {
        switch (paymentMethod.getValue()) {
            case 0: return CASH;
            case 1: return TICKET;
            case 2: return ANY;
            default: throw new IllegalArgumentException("Unhandled payment method: " + paymentMethod);
        }
    }
}
