// Stands in for a renamed Apache POI lookup class (no POI jar holds this name): app/util2/MiscUtils
// only passes it through and calls c(int).
package org.apache.poi.util;

public interface a_2 {
    String c(int key);
}
