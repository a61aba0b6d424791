/*
 * Privileged action that sets the system property gc.disable.cv to true and returns null, for use
 * with AccessController.doPrivileged.
 */
package app.wiring;

import java.security.PrivilegedExceptionAction;

final class GcDisableAction implements PrivilegedExceptionAction {

  @Override
  public Object run() {
    System.setProperty("gc.disable.cv", "true");
    return null;
  }
}
