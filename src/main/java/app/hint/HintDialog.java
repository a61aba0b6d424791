/*
 * Layer at z-order 15 that shows the hint text held by HintPresenter in a HintView. dismiss copies
 * the presenter's text into the view, and dispose unregisters the presenter's listener.
 */
package app.hint;

import skin.AvatarSource;
import app.view.PanelLayer;
import table.TableContext;

public class HintDialog extends PanelLayer {

    public HintDialog(TableContext context, AvatarSource model) {
        super(false, ZORDER_15, context.getMessageFormatter());
        setLayer(new HintView(model, context.getComponentFactory()));
        setController(new HintPresenter(this, context));
    }

    @Override
    public void notifyController() {
        super.notifyController();
        ((HintView) getLayer()).getContainer().setVisible(false);
    }

    @Override
    public void dispose() {
        ((HintPresenter) getController()).unregister();
    }

    @Override
    public void dismiss() {
        ((HintView) getLayer()).setText(((HintPresenter) getController()).getText());
    }
}
