package app.text.layout;

/** The corners of one slice of an image: (x1,y1) top left, (x2,y2) bottom right, exclusive */
class SliceBounds
{
	private final int x1;
	private final int y1;
	private final int x2;
	private final int y2;

	SliceBounds(int x1, int y1, int x2, int y2){
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	int getX1(){
		return x1;
	}

	int getY1(){
		return y1;
	}

	int getX2(){
		return x2;
	}

	int getY2(){
		return y2;
	}
}
