package app.export;

import jxl.write.biff.x0_2;

import v3.e_2;
import v3.f;
import v3.l;
import v3.m_2;

public final class TableFormat extends x0_2 {
    public static final Marker BORDER_NONE = new Marker();
    public static final Holder LAYOUT_MARKER = new Holder();

    /**
     * Defaults to m_2.c, e_2.d and l.c.
     */
    public TableFormat() {
        this(m_2.c, e_2.d, l.c);
    }

    public TableFormat(m_2 first, e_2 second, l third) {
        super(first.b(), second.b(), third.b());
    }

    @Override
    public final boolean c() {
        return super.c();
    }

    static final class Holder {
    }

    /**
     * Constructor is package-private, so only app.export can create markers.
     */
    public static final class Marker {
        Marker() {
        }
    }

    public TableFormat(f format) {
        super(format);
    }
}
