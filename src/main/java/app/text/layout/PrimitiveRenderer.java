/*
 * Flattens a tree of chip slots and hands the result to a subclass. renderTree needs a
 * ChipStackModel at the root, collects every non-stack descendant depth-first in child order, and
 * passes that flat list to renderPrimitives. The stacks themselves never appear in the list.
 */
package app.text.layout;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public abstract class PrimitiveRenderer
{

    void renderTree(Graphics2D graphics, ChipSlot subject){
        // Any other root type is rejected with IllegalArgumentException before flattening.
        if(! (subject instanceof ChipStackModel)){
            throw new IllegalArgumentException("Top node to render has to be a GraphicsPrimitiveGroup");
        }
        List primitives = flatten(subject);
        renderPrimitives(graphics, primitives);
    }

    /** Renders the flat list of primitives collected from the tree. */
    abstract void renderPrimitives(Graphics2D graphics, List primitives);

    /** Creates a flat list of drawables from the tree that is rendered */
    private List flatten(ChipSlot subject) {
        List result = new ArrayList();
        collectLeaves((ChipStackModel) subject, result);
        return result;
    }

    /**
     * For example, children [A, stack[B, C], D] give A, B, C, D; an empty stack adds nothing.
     */
    private void collectLeaves(ChipStackModel subject, List acc) {
        ChipSlot[] chips = subject.getChildren();
        for(int i =0; i < chips.length; i++){
            if(! (chips[i] instanceof ChipStackModel) ){
            	acc.add(chips[i]);	
            }else{
            	collectLeaves((ChipStackModel)chips[i], acc);
            }
        }
    }
}
