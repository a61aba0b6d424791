/*
 * Builds and scales the break overlay. buildLayout reads a template from the avatar source and
 * creates a translucent content panel. The panel holds a header label, an explanation label, a
 * countdown label and a progress box, and gets a MouseBlocker listener. The countdown view updates
 * the overlay through setProgress, setCountdownText and setComingUp. onFractionChanged rescales
 * the outer panel, the inner container and every child from the template's positions and sizes, so
 * the whole layout follows the given scale fraction.
 */
package app.breaks;

import app.layout2.InterpolationUtil;
import app.messages.LocalizationKey;
import app.model.convert.LayoutConstants;
import app.swing.ProgressCirclePanel;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import dialog.timer.TimerPanel;
import input.MouseBlocker;
import java.awt.Container;
import java.awt.Rectangle;
import javax.swing.JLabel;
import skin.AvatarSource;

public class BreakInfoPanel extends ImagePanel {

    private JLabel explanationLabel;
    private JLabel countdownLabel;
    /**
     * Inner container that holds every label and the progress box; it is created with the
     * template's background colour and a 0.5f translucency argument.
     */
    private Container panel;
    private ProgressCirclePanel rectangleView;
    /**
     * Template with the position, size and text settings that both buildLayout and
     * positionChildren read, so it must be set before any rescaling.
     */
    private TimerPanel layout;
    private JLabel headerLabel;



    public BreakInfoPanel(ComponentFactory componentFactory, AvatarSource source) {
        super(false, componentFactory, new DefaultButtonFactory());
        buildLayout(source);
    }



    private void buildLayout(AvatarSource source) {
        layout = source.tableTemplate.ui.blackoutPanel;

        panel = getComponentFactory().createTranslucentPanel(LayoutConstants.CONTENT_BOUNDS, layout.background.fillColor, 0.5f);

        headerLabel = getComponentFactory().createTextLabelComponent(layout.text);
        headerLabel.setText(getMessages().format(LocalizationKey.TOUR_BREAK_HEADER));

        explanationLabel = getComponentFactory().createTextLabelComponent(layout.explanText);
        explanationLabel.setText(layout.explanText.key);
        // The localized explanation replaces the template key set on the line above.
        explanationLabel.setText(getMessages().format(LocalizationKey.TOUR_BREAK_EXPLANATION));

        rectangleView = getComponentFactory().createBox(new Rectangle((int) layout.timePieChart.position.getX(),
                (int) layout.timePieChart.position.getY(),
                (int) layout.timePieChart.size.getWidth(),
                (int) layout.timePieChart.size.getHeight()));

        countdownLabel = getComponentFactory().createTextLabelComponent(layout.timeLeft);
        // Stays empty until the first timer tick supplies the remaining time.
        countdownLabel.setText("");

        panel.add(headerLabel);
        panel.add(countdownLabel);
        panel.add(explanationLabel);
        panel.add(rectangleView);

        panel.setBounds(LayoutConstants.CONTENT_BOUNDS);
        setBounds(LayoutConstants.CONTENT_BOUNDS);
        panel.addMouseListener(new MouseBlocker());

        add(panel);
    }


    public void setProgress(double progress) {
        if (rectangleView != null) {
            rectangleView.setProgress(progress);
        }
    }


    public void setCountdownText(String time) {
        countdownLabel.setText(time);
    }


    /**
     * True hides the progress box and countdown and shows the break-coming-up text; false shows
     * both again with the break explanation.
     */
    public void setComingUp(boolean modify) {

        if (modify) {
            rectangleView.setVisible(false);
            countdownLabel.setVisible(false);
            explanationLabel.setText(getMessages().format(LocalizationKey.GAMEPLAYINFO_BREAK_IS_COMING_UP));

        } else {
            rectangleView.setVisible(true);
            countdownLabel.setVisible(true);
            explanationLabel.setText(getMessages().format(LocalizationKey.TOUR_BREAK_EXPLANATION));
        }

    }


    @Override
    public void onFractionChanged(double fraction) {
        // The containers are resized first, and then the children are placed at the same fraction
        // inside them.
        super.onFractionChanged(fraction);
        resizePanel(fraction);
        positionChildren(fraction);
    }


    private void positionChildren(double fraction) {
        InterpolationUtil.scaleComponent(explanationLabel, layout.explanText.position, layout.explanText.size, fraction);
        InterpolationUtil.scaleComponent(countdownLabel, layout.timeLeft.position, layout.timeLeft.size, fraction);
        InterpolationUtil.scaleComponent(rectangleView, layout.timePieChart.position, layout.timePieChart.size, fraction);

        InterpolationUtil.scaleComponent(headerLabel, layout.text.position, layout.text.size, fraction);
    }


    private void resizePanel(double fraction) {
        // Example: at fraction 0.5 the panel and the inner container both become half the width
        // and half the height of CONTENT_BOUNDS, anchored at 0,0. The int cast truncates.
        setBounds(0, 0, (int) (LayoutConstants.CONTENT_BOUNDS.width * fraction),
                (int) (LayoutConstants.CONTENT_BOUNDS.height * fraction));

        panel.setBounds(0, 0,
                (int) (LayoutConstants.CONTENT_BOUNDS.width * fraction),
                (int) (LayoutConstants.CONTENT_BOUNDS.height * fraction));

    }



}
