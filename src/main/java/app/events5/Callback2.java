/*
 * Single-method callback that receives one value of any type.
 */
package app.events5;

public interface Callback2
{
    public void accept(Object value);
}
