package events;

/**
 * Интерфейс регистратора событий.
 */
public interface EventSink {

    /**
     * Протоколирует событие.
     *
     * @param operationName имя операции
     * @param tag           метка
     */
    void report(Object operationName, String tag);

    /**
     * Регистрирует событие.
     *
     * @param operationName имя операции
     * @param tag           метка
     */
    void publish(Object operationName, String tag);


    /**
     * Записывает сообщение.
     *
     * @param operationName имя операции
     * @param tag           метка
     */
    void dispatch(Object operationName, String tag);

    /**
     * Разбрасывает сообщение.
     *
     * @param operationName имя операции
     * @param tag           метка
     */
    void broadcast(Object operationName, String tag);
}
