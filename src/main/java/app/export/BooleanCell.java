package app.export;

import jxl.write.biff.V_2;

import q3.a_2;

/**
 * Adds only the q3.a_2 interface to V_2; declares no constructors.
 */
public final class BooleanCell extends V_2 implements a_2 {
}
