/*
 * Has no kind field. As a LiveData observer it passes an AbhaAddressSearchResponse to a
 * CreateAbhaActivity target, and as an a3.a_2.a_3 listener it passes target and the event to
 * E2.a_2.a, so target's type decides which role can work.
 */
package apps.driefcasefordoctors.com.hrp;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse;

public final class AddressSearchObserver implements Observer, a3.a_2.a_3 {

    public final Object target;

    public AddressSearchObserver(Object target) {
        this.target = target;
    }

    @Override
    public final void b(a3.b_2 event) {
        E2.a_2.a((E2.a_2) target, event);
    }

    @Override
    public final void onChanged(Object value) {
        ((CreateAbhaActivity) target).handleAbhaAddressSearchResponse19((AbhaAddressSearchResponse) value);
    }
}
