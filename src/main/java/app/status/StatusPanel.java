/*
 * Image panel holding one text label whose position follows a fraction given to onFractionChanged.
 * The skin-only constructor uses a default PointFunction, and the template constructor replaces it
 * with one built from the small, default and large table time positions.
 */
package app.status;

import app.layout2.PointFunction;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import skin.parse.TextSkin;

import javax.swing.JLabel;

public class StatusPanel extends ImagePanel
{
    private JLabel statusLabel;
    private PointFunction positioner;
    
    public StatusPanel(final ComponentFactory factory, final TextSkin skin)
    {
        super(false, factory, new DefaultButtonFactory());
        this.statusLabel = getComponentFactory().createTextLabelComponent(skin);
        
        add(statusLabel);
        
        this.positioner = new PointFunction();
        
        setBounds(getBounds2());
        
        centerContents();  

    }
    
    public StatusPanel(final ComponentFactory factory, final TableTemplate template)
    {
        this(factory, template.time);
        
        // Overwrites the default positioner set by the delegated constructor; positions are passed
        // in small, default, large order.
        this.positioner = new PointFunction(template.smallTable.time.position,
                template.time.position, 
                template.largeTable.time.position);
    }
    
    public void setStatusText(final String text)
    {
        statusLabel.setText(text);
    }

    @Override
    public void onFractionChanged(final double fraction)
    {
        setLocation(positioner.evaluate(fraction));
    }
}
