/*
 * Builds a ChipPanel for the dealer button from the table template. Each value is read in three
 * variants (small table, normal and large table) and combined into a function of scale. There is
 * one ScaleFunction for the image and one PointFunction per seat for the position. These go into a
 * ChipPanelState, which the panel queries whenever the scale or the seat changes.
 */
package app.view.seat;

import app.model.convert.ModelConverter;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;

import app.layout2.PointFunction;

import skin.parse.BaseSkin;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import animation.AnimationFactory;
import animation.ModifierRunner;

import tablemodel.ScaleFunction;
import tablemodel.ViewSeatIndex;

public class ChipPanelFactory {
    private TableTemplate table;
    private ComponentFactory context;
    private AnimationFactory animationFactory;
    private ModifierRunner runner;

    public ChipPanelFactory(TableTemplate table, ComponentFactory context, AnimationFactory animationFactory, ModifierRunner runner) {
        this.table = table;
        this.context = context;
        this.animationFactory = animationFactory;
        this.runner = runner;
    }

    public ChipPanel createChipPanel() {
        BufferedImage image = this.table.dealerButtonPic.image;
        Rectangle bounds = ModelConverter.imageBoxToRectangle(this.table.dealerButtonPic);
        // The image scale uses the first entry of each of the three dealer-button lists.
        double smallTableScale = ((BaseSkin) this.table.smallTable.dealerButton.get(0)).scale;
        double largeTableScale = ((BaseSkin) this.table.largeTable.dealerButtons.get(0)).scale;
        double dealerButtonScale = ((BaseSkin) this.table.dealerButton.get(0)).scale;
        // Arguments go in the order small, normal, large; each PointFunction below follows the
        // same order.
        ScaleFunction scaleFunction = new ScaleFunction(smallTableScale, dealerButtonScale, largeTableScale);
        Map locations = new HashMap();
        Point dealerPosition = this.table.tableCenter.position;
        Point smallPosition = this.table.smallTable.tableCenter.position;
        Point largePosition = this.table.largeTable.tableCenter.position;
        PointFunction dealerFunction = new PointFunction(smallPosition, dealerPosition, largePosition);
        locations.put(ViewSeatIndex.ZERO.getIndex(), dealerFunction);
        // Location keys are the seat indices from 0 up to the size of table.dealerButton. The
        // small and large lists need at least as many entries, or List.get throws
        // IndexOutOfBoundsException.
        List imageBoxes = this.table.dealerButton;
        for(int i = 0; i < imageBoxes.size(); i++) {
            Point buttonPosition = ((BaseSkin) imageBoxes.get(i)).position;
            Point smallPos = ((BaseSkin) this.table.smallTable.dealerButton.get(i)).position;
            Point largePos = ((BaseSkin) this.table.largeTable.dealerButtons.get(i)).position;
            PointFunction function = new PointFunction(smallPos, buttonPosition, largePos);
            locations.put(i, function);
        }
        ChipPanelState state = new ChipPanelState(image, bounds, scaleFunction, locations);
        return newChipPanel(state);
    }

    private ChipPanel newChipPanel(ChipPanelState state) {
        return new ChipPanel(this.context, state, this.animationFactory, this.runner);
    }
}
