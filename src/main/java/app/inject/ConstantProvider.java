/*
 * Provider that ignores the container and returns the value it was built with on every call.
 */
package app.inject;

public final class ConstantProvider implements AlertDismissCallback {
    public final Object value;
    public ConstantProvider(Object value) {
        this.value = value;
    }
    @Override
    public final Object get(Container container) {
        return value;
    }
}
