/*
 * Single-method interface that receives a DateSelectDialog instance through setHandler.
 */
package app.callbacks2;

import app.util2.DateSelectDialog;

public interface HandlerHolder {
    void setHandler(DateSelectDialog instance);
}
