/*
 * Arial font at the default point size, neither bold nor italic, whose underline, colour and
 * script style are chosen per instance.
 */
package app.export;

import jxl.format.Colour;
import jxl.format.Font;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.write.WritableFont;

public final class TableFormat extends WritableFont {
    /**
     * Shared instance; Marker's package-private constructor stops other packages from creating
     * more.
     */
    public static final Marker BORDER_NONE = new Marker();
    public static final Holder LAYOUT_MARKER = new Holder();

    /**
     * Defaults to UnderlineStyle.NO_UNDERLINE, Colour.BLACK and ScriptStyle.NORMAL_SCRIPT.
     */
    public TableFormat() {
        this(UnderlineStyle.NO_UNDERLINE, Colour.BLACK, ScriptStyle.NORMAL_SCRIPT);
    }

    public TableFormat(UnderlineStyle first, Colour second, ScriptStyle third) {
        super(ARIAL, DEFAULT_POINT_SIZE, NO_BOLD, false, first, second, third);
    }

    @Override
    public final boolean isStruckout() {
        return super.isStruckout();
    }

    /**
     * A class with no members; LAYOUT_MARKER holds an instance of it.
     */
    static final class Holder {
    }

    public static final class Marker {
        Marker() {
        }
    }

    /**
     * Copies an existing font instead of applying the Arial defaults.
     */
    public TableFormat(Font format) {
        super(format);
    }
}
