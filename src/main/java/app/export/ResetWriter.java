package app.export;

import q3.b_2;

/**
 * Overrides d and e only to make them final; both defer to b_2.
 */
public final class ResetWriter extends b_2 {
    @Override
    public final void d() {
        super.d();
    }

    @Override
    public final void e() {
        super.e();
    }
}
