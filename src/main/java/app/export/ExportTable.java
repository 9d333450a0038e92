/*
 * Final subclass that declares no members beyond those b_2 supplies.
 */
package app.export;

import x3.b_2;

public final class ExportTable extends b_2 {
}
