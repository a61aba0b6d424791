package app.text.layout;

/** An element placed at a position with a slot size, which renders itself into a context */
public abstract class ChipSlot
{
	protected Position position;
	protected Size slotSize;

	protected ChipSlot(Position position, Size slotSize){
		this.position = position;
		this.slotSize = slotSize;
	}

	public Position getPosition(){
		return position;
	}

	public float getWidth(){
		return slotSize.getWidth();
	}

	public float getHeight(){
		return slotSize.getHeight();
	}

	/** The box the element takes: its position and slot size */
	public BoxRect getBounds(){
		return new BoxRect(position, slotSize);
	}

	public abstract ChipSlot withPosition(Position newPosition);

	public abstract void render(RenderContext context);
}
