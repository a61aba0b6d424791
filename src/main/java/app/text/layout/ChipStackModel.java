package app.text.layout;

import java.util.ArrayList;
import java.util.List;

/** A group of elements rendered in order, the first at the bottom */
public class ChipStackModel extends ChipSlot
{
	private final List children = new ArrayList();

	public ChipStackModel(ChipSlot... chips){
		super(Position.INVALID, new Size(0, 0));
		for(int i = 0; i < chips.length; i++){
			add(chips[i]);
		}
	}

	public void add(ChipSlot chip){
		children.add(chip);
	}

	public ChipSlot[] getChildren(){
		return (ChipSlot[]) children.toArray(new ChipSlot[children.size()]);
	}

	/** The number of elements in the group */
	public int getSize(){
		return children.size();
	}

	/** The box enclosing every element, from the origin; (0,0,0,0) for an empty group */
	@Override
	public BoxRect getBounds(){
		int width = 0;
		int height = 0;
		for(int i = 0; i < children.size(); i++){
			BoxRect box = ((ChipSlot) children.get(i)).getBounds();
			width = Math.max(width, box.getX() + box.getWidth());
			height = Math.max(height, box.getY() + box.getHeight());
		}
		return new BoxRect(0, 0, width, height);
	}

	/** Moves every element by the given position */
	@Override
	public ChipSlot withPosition(Position newPosition){
		ChipStackModel moved = new ChipStackModel();
		for(int i = 0; i < children.size(); i++){
			ChipSlot chip = (ChipSlot) children.get(i);
			moved.add(chip.withPosition(chip.getPosition().plus(newPosition)));
		}
		return moved;
	}

	@Override
	public void render(RenderContext context){
		for(int i = 0; i < children.size(); i++){
			((ChipSlot) children.get(i)).render(context);
		}
	}
}
