package bsc.api.modules.core.model.common;

import bsc.api.modules.core.model.IModelCore;

/**
 * A pair of integer coordinates, for example a video resolution (width, height).
 */
public class Point implements IModelCore {

    private static final long serialVersionUID = 1904532318273418655L;

    private int x;
    private int y;

    public Point(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }
}
