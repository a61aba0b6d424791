/*
 * White panel that shows a status label centred in the given size while a LoadingInfo reports
 * background loading. The panel registers itself as the loader's listener when it is built. A DONE
 * event, or a direct call to showConnecting, changes the text to the connecting message,
 * unregisters the panel and fires onDone. detach unregisters the panel and fires onCancel instead.
 */
package app.loading;

import app.events2.BackgroundLoadingEvent;
import app.events2.BackgroundLoadingListener;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.progress.StatusProgressPanel;
import app.table.LoadingInfo;
import app.ui.actions.ComponentFactory;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class LoadingPanel extends JPanel implements
    BackgroundLoadingListener {
  private LoadingInfo loader;
  private LoadingCallbacks callbacks;
  private MessageFormatter messages;
  private JLabel messageLabel;

  public LoadingPanel(LoadingCallbacks callbacks,
      LoadingInfo loader, Dimension dimension, double alpha,
      StatusProgressPanel statusPanel, ComponentFactory factory) {
    // Null layout manager, so children are placed only by the setBounds and setLocation calls
    // below.
    super(null, /* isDoubleBuffered */true);
    this.callbacks = callbacks;
    this.loader = loader;

    this.messages = factory.getContext();

    setBounds(0, 0, dimension.width, dimension.height);
    setBackground(Color.WHITE);

    messageLabel = factory.createTextLabelComponent(statusPanel.status);
    // Centres the label using its size at creation: a 400x300 panel and a 100x20 label give (150,
    // 140), and a label of zero size lands on the exact centre point.
    Point location = new Point(
        dimension.width / 2 - messageLabel.getWidth() / 2,
        dimension.height / 2 - messageLabel.getHeight() / 2);
    messageLabel.setLocation(location);
    add(messageLabel);

    // Registered last, so events arrive only after the label exists.
    this.loader.addListener(this);
  }

  /**
   * Stops listening for loading events and notifies the callbacks of
   * the cancellation.
   */
  public void detach() {
    loader.removeListener(this);
    callbacks.onCancel();
  }

  public void onBackgroundLoading(BackgroundLoadingEvent e) {

    // Event types other than these two are ignored.
    switch (e.getType()) {

    case BACKGROUND_LOADING_UPDATED:
      updateProgress(e.getProgress());
      break;

    case BACKGROUND_LOADING_DONE:
      showConnecting();
      break;

    }
  }

  private void updateProgress(int progress) {
  }

  public void showConnecting() {
    messageLabel.setText(messages.format(
        LocalizationKey.CONNECTING_TO_TABLE));

    // Unregisters so that no further loading events reach a panel that has already reported
    // completion.
    loader.removeListener(this);
    callbacks.onDone();
  }
}
