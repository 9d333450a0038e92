package app.export;

import jxl.write.Boolean;

import jxl.Cell;

/**
 * Adds only the Cell interface to Boolean; passes column, row and value unchanged to it.
 */
public final class BooleanCell extends Boolean implements Cell {
    public BooleanCell(int column, int row, boolean value) {
        super(column, row, value);
    }
}
