/*
 * Serializable list-like contract: emptiness check, adding Strings, inserting and removing
 * Objects.
 */
package app.callbacks2;

import java.io.Serializable;

public interface ObjectList extends Serializable {
    boolean isEmpty();

    void add(String item);

    void insert(Object object);

    void remove(Object object);
}
