/*
 * Describes one rectangular clip of a texture package: its name, package path, position and size,
 * with the centre precomputed at construction.
 */
package com.melbelix.engine.iworld2d.template;

public class CTxgClipTpl {

    private String name;
    private String txgpathFile;
    private int nx;
    private int ny;
    private int nwidth;
    private int nheight;

    private int ncenterx;
    private int ncentery;

    public CTxgClipTpl(String sName, String txgPathFile, int x, int y, int width, int height) {
        this.name = sName;
        this.txgpathFile = txgPathFile;
        this.nx = x;
        this.ny = y;
        this.nwidth = width;
        this.nheight = height;
        // Integer division rounds down: width 5 gives centre x 2.
        this.ncenterx = width / 2;
        this.ncentery = height / 2;
    }

    public int getX() {
        return nx;
    }

    public int getY() {
        return ny;
    }

    public int getWidth() {
        return nwidth;
    }

    public int getHeight() {
        return nheight;
    }

    int getCenterX() {
        return ncenterx;
    }

    int getCenterY() {
        return ncentery;
    }

    String getName() {
        return name;
    }

    String getTxgName() {
        return txgpathFile;
    }

    /**
     * Joins path and name as "path|name", e.g. "ui.txg" and "btn" give "ui.txg|btn".
     */
    public String getTxgClipName() {
        return txgpathFile + "|" + name;
    }
}
