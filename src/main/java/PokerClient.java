/*
 * Command-line entry point that checks the running Java against a per-platform minimum. If the
 * check passes, it uses reflection to call a static method of the same name on a poker frame
 * class, passing the arguments on. main and xmain differ only in which method name they forward.
 * Failures show a modal error dialog, and a too-old Java on Mac OS X also opens the Java download
 * page and exits.
 */
import system.DefaultOsChecker;

import app.logging.Log;

import app.javaversion.JavaVersion;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This program allows you to play poker
 */
public class PokerClient {

  private static void showErrorDialog( String pMessage ) {
    final JOptionPane optionPane = new JOptionPane(pMessage);
    final JFrame owner = new JFrame();
    final JDialog dialog = optionPane.createDialog( owner, "Error" );
    // The dialog is modal, so this blocks until the user closes it; the hidden owner frame is then
    // disposed as well.
    dialog.setVisible( true );
    dialog.dispose();
    owner.dispose();
  }

  private static boolean launchFrame( String pMethodName, String[] pArgs ) {
    boolean success = false;

    final String frameClassName = "testdriver.application.PokerFrame";

    try {
      Class cls = Class.forName( frameClassName );
      // Looks up a declared method taking String[], whose class is named by the JVM descriptor
      // "[Ljava.lang.String;" and cached in frameClass.
      Method mainMethod = cls.getDeclaredMethod( pMethodName, frameClass == null ? (frameClass = loadClass( "[Ljava.lang.String;" )) : frameClass );
      // Wraps pArgs in an Object[] so the whole array is passed as the one parameter rather than
      // spread as separate arguments.
      mainMethod.invoke( null, new Object[] { pArgs } );

      success = true;
    } catch ( Exception e ) {
      Log.getInstance().error("Can't start client, method "+pMethodName+" not found in class "+frameClassName);
    }

    return success;
  }

  private static void startClient( String pMethodName, String[] pArgs ) {
    final String requiredVersion = requiredJavaVersion();
    final boolean javaVersionOK = JavaVersion.isJavaVersionAtLeast( requiredVersion );
    if ( javaVersionOK ) {
      final boolean success = launchFrame(pMethodName, pArgs);
      if ( ! success ) {
        final String msg = "Could not start client.";
        showErrorDialog(msg);
      }
    }
    else {
      showErrorDialog("Minimum requirement for Java not met ("+requiredVersion+")");
      openDownloadPage();
    }

  }

  private static String requiredJavaVersion() {
    final String version;
    // Windows, the accept.bundled.java.version system property set to true, or Linux need 1.7;
    // anything else, such as Mac OS X, needs 1.8.
    if ( isWindows() || Boolean.getBoolean("accept.bundled.java.version") ) {
      version = "1.7";
    } else {
      if ( new DefaultOsChecker().isLinux() )
        version = "1.7";
      else
        version = "1.8";
    }
    return version;
  }

  private static boolean isWindows() {
    return System.getProperty("os.name").toLowerCase().startsWith("windows");
  }

  private static void openDownloadPage() {
    String nativeOSName = System.getProperty("os.name");

    if ( nativeOSName.equals( "Mac OS X" ) ) {
      try {
        String[] command = {"open", "https://java.com/download/"};
        Runtime.getRuntime().exec(command);
        System.exit(0);
      }
      catch ( IOException e ) {
      }
    }
  }

  public static void main( String[] args ) {
    startClient( "main", args );
  }

  public static void xmain( String[] args ) {
    startClient( "xmain", args );
  }

  static Class loadClass( String className ) {
    try {
      return Class.forName( className );
    } catch ( ClassNotFoundException ee ) {
      throw new NoClassDefFoundError( ee.getMessage() );
    }
  }

  static Class frameClass;
}
