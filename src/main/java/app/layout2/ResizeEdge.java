package app.layout2;

/**
 * The frame edge a drag resizes; NONE means drags are ignored.
 */
enum ResizeEdge {
    RIGHT, NONE, BOTTOM, CORNER
}
