/*
 * Hosts a game applet inside this applet when the running Java is at least 1.8. Otherwise it shows
 * a message and a button that opens the Java download page in a new browser window. init creates
 * the game applet by reflection, hands it this launcher and calls its init. start shows a
 * LoadingAnimation while the game's start runs, then swaps the animation for the game panel.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import app.javaversion.JavaVersion;

public class Launcher extends java.applet.Applet implements ActionListener {

	private Applet gameApplet;
	/**
	 * True unless init found Java older than 1.8; start returns at once when false, so the message
	 * screen is left as it is.
	 */
	private boolean ready;
	
	@Override
	public void init() {		
		ready = true;		
		
		if (JavaVersion.isJavaVersionAtLeast( "1.8" )) {
			try {				
				gameApplet = (Applet)Class.forName("testdriver.applet.Poker5Applet").newInstance();
				// Finds the game's public one-argument method that takes an Applet, caching that
				// Class in appletClass, and invokes it with this launcher before the game's own
				// init runs.
				gameApplet.getClass().getMethod( "obfuscationReflectionSetLauncherApplet", (appletClass == null ? (appletClass = loadClass( "java.applet.Applet" )) : appletClass) ).invoke( gameApplet, this );
				gameApplet.init();				
			} catch (Exception e) {
				showError(e);
			}
		} else {   
			ready = false;

			// Null layout so the message area and button sit at the fixed bounds set below, e.g.
			// the button at x 190, y 150.
			this.setLayout(null);
			String strError = "You need Java version 1.8 or above installed to play. Please upgrade your Java using the link below.";
			this.setBackground(Color.white);
			TextArea messageArea = new TextArea(strError, 10, 80, TextArea.SCROLLBARS_NONE);
			messageArea.setBounds(20,20,500,100);          
			messageArea.setBackground(Color.white);
			messageArea.setForeground(Color.black);
			messageArea.setEditable(false);
			add(messageArea);

			String strButton = "Download Java";
			Button butt = new Button();
			butt.setLabel(strButton);          
			butt.setBounds(190,150,100,20);
			butt.addActionListener(this);
			add(butt);
		}
	}

	@Override
	public void start() {

		if (!ready) {   
			return;
		}
		
		LoadingAnimation loading = null;
		try {	
			setBackground(Color.LIGHT_GRAY);	
			setVisible(true);
			setLayout( null );
			loading = new LoadingAnimation( getWidth(), getHeight() );
			add( loading );
			loading.start();

			// Runs on the calling thread while the animation's own thread keeps drawing; only
			// after it returns is the animation removed and the game added in the centre.
			gameApplet.start();

			remove( loading );
			setLayout( new BorderLayout() );
			add( gameApplet, BorderLayout.CENTER );
			
		} catch (Exception e) {
			showError(e);
		} finally {
			// Stops the animation thread even when starting the game throws.
			if (loading != null) {
				loading.stop();
			}
		}

	}

	@Override
	public void stop() {
		stopApplet();
	}

	@Override
	public void destroy() {
		stopApplet();	
	}

	public void actionPerformed(ActionEvent e) {              
		try {         	
			getAppletContext().showDocument(new URL("https://java.com/download/"), "_blank");
		} catch (MalformedURLException ee) {
			getAppletContext().showStatus("A problem occurred with the download url. " +
					"Please visit https://java.com/download/");
		}                 
	}

	/**
	 * Destroys the game applet and clears the field, so a second call from stop or destroy does
	 * nothing.
	 */
	private void stopApplet() {
		if (gameApplet != null) {
			gameApplet.destroy();  
			gameApplet = null;				
		}
	}

	private void showError(Exception e) {
		e.printStackTrace();
		getAppletContext().showStatus("Error starting the game. Please retry.");
	}	

	static Class loadClass( String className ) {
		try {
			return Class.forName( className );
		} catch ( ClassNotFoundException ee ) {
			// Rethrows as NoClassDefFoundError, an unchecked Error carrying the same message.
			throw new NoClassDefFoundError( ee.getMessage() );
		}
	}

	static Class appletClass;
}
