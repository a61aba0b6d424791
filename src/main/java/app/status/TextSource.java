/*
 * Supplies the string a StatusWindow shows on each refresh.
 */
package app.status;

public interface TextSource
{
    String getText();
}
