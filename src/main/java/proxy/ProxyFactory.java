package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.LinkedList;
import java.util.List;

/**
 * Создание новых проксей для объектов
 */
public class ProxyFactory {

    /**
     * Получает все интерфейсы класса.
     *
     * @param clazz класс
     * @return Массив Classes, представляющий все его интерфейсы
     */
    static Class[] getAllInterfaces(Class clazz) {
        List interfaces = new LinkedList();
        collectInterfaces(clazz, interfaces);
        Class[] array = new Class[interfaces.size()];
        interfaces.toArray(array);
        return array;
    }

    /**
     * Рекурсивно включает все интрефейсы класса и всех его предков в список.
     *
     * @param clazz     класс, интерфейсы которого мы получаем
     * @param interfaces Список, куда мы складываем интерфейсы
     */
    private static void collectInterfaces(Class clazz, List interfaces) {
        for (Class iface : clazz.getInterfaces()) {
            if (!interfaces.contains(iface)) {
                interfaces.add(iface);
            }
        }

        Class superClass = clazz.getSuperclass();
        if (superClass != null) {
            collectInterfaces(superClass, interfaces);
        }
    }

    /**
     * Возвращает новую прокси-сущность
     *
     * @param target  целевая сущность
     * @param handler обработчик прокси вызовов
     * @return прокси сущность
     */
    public static Object newProxy(Object target, InvocationHandler handler) {
        return Proxy.newProxyInstance(
                target.getClass().getClassLoader(), getAllInterfaces(target.getClass()), handler);
    }
}
