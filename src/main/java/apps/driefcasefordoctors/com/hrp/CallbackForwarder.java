/*
 * Lets one object act as either a LiveData observer or an image folder listener, handing each
 * callback to a method that receives the target.
 */
package apps.driefcasefordoctors.com.hrp;

/**
 * Routes a LiveData result or an image folder callback to the target chosen by kind.
 */
public final class CallbackForwarder implements androidx.lifecycle.Observer,
        pickerlistener.ImageFolderListener {
    public final int kind;
    public final Object target;

    public CallbackForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onImageFolder(pickermodel.ImageFolder folder) {
        app.picker.PickerController.handleImageFolder((app.picker.PickerController) target, folder);
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 sends the value to CreateAbhaProfileActivity as a CreateMobileHealthIdResponse.
        // Any other kind casts the value to an AbhaProfileResponse and sends it to
        // DisplayAbhaCard. A wrong target or value type throws ClassCastException.
        switch (kind) {
            case 0:
                apps.driefcasefordoctors.com.hrp.CreateAbhaProfileActivity.onCreateMobileHealthIdResponse(
                        (apps.driefcasefordoctors.com.hrp.CreateAbhaProfileActivity) target,
                        (apps.driefcasefordoctors.com.hrp.model.CreateMobileHealthIdResponse) value);
                break;
            default:
                ((apps.driefcasefordoctors.com.hrp.DisplayAbhaCard) target).onAbhaProfileResponse(
                        (apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse) value);
                break;
        }
    }
}
