/*
 * Declares a single abstract operation that builds a Path from four float coordinates.
 */
package app.graphics;

import android.graphics.Path;

public abstract class PathFactory {

    public abstract Path createPath(float x1, float y1, float x2, float y2);
}
