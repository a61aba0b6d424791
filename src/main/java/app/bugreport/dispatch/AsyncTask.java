/*
 * Unit of background work whose result and tag are read after execute returns.
 */
package app.bugreport.dispatch;

public interface AsyncTask {
    public void execute();

    public Object getTag();

    public Object getResult();
}
