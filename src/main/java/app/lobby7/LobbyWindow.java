/*
 * Wraps an ImagePanel as a full-frame panel layer that starts hidden and shows itself once the
 * login manager reports LOGGED_IN. It subscribes to login state events in notifyController and
 * unsubscribes in dispose, so those two calls are meant to come in pairs. attachContent centers a
 * component on the panel, and sendMessage forwards text to the link sender.
 */
package app.lobby7;

import app.login.LoginManager;
import app.login.LoginStateEvent;
import app.login.LoginStateListener;
import app.login.LoginStateType;
import app.messages.MessageFormatter;
import app.model.convert.LayoutConstants;
import app.view.ImagePanel;
import app.view.PanelController;
import app.view.PanelLayer;
import deeplink.LinkSender;

import java.awt.Container;

import javax.swing.JComponent;

/**
 * Layer that stays hidden until the user has logged in
 */
public class LobbyWindow extends PanelLayer implements LoginStateListener
{
    private LoginManager eventBus;
    
    private LinkSender service;
    
    public LobbyWindow(ImagePanel window, MessageFormatter context, LoginManager eventBus, LinkSender service)
    {
        super(false, ZORDER_1, context);

        this.eventBus = eventBus;
        
        this.service = service;
        
        // The panel is given the full frame bounds before it becomes this layer.
        window.setBounds(LayoutConstants.FULL_FRAME_BOUNDS);
        
        setLayer(window);
            
        setController(new PanelController());
    }
    
    @Override
	public void notifyController()
    {
    	super.notifyController();
    	
        // The listener is registered here rather than in the constructor, so login events only
        // reach a layer that has been set up. The panel is then hidden until login.
        eventBus.addListener(this);
        
    	((ImagePanel) getLayer()).setVisible(false);
    }
    
    @Override
    public void dispose()
    {
    	super.dispose();
    	
        eventBus.removeListener(this);
    }
    
    /**
     * The container must be a JComponent, or the cast throws ClassCastException.
     */
    public void attachContent(Container container)
    {
    	((ImagePanel) getLayer()).addCentered((JComponent) container);
    }
    
    @Override
    public void onStateChanged(LoginStateEvent event)
    {
    	// Only LOGGED_IN shows the layer. No other state hides it again.
    	if (LoginStateType.LOGGED_IN.equals(event.getState()))
    	{
    		show();
    	}
    }
    
    public void sendMessage(String text)
    {
        service.send(text);
    }
}
