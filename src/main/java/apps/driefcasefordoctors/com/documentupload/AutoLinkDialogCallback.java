/*
 * Handles the auto-link prompt: declining unticks the link checkbox, clears the link-to-ABHA flag,
 * marks auto-link pending and linking in process, then submits the document anyway; accepting
 * changes nothing.
 */
package apps.driefcasefordoctors.com.documentupload;

import app.callbacks2.ConfirmListener;

final class AutoLinkDialogCallback implements ConfirmListener {

    final DocumentUpload activity;

    AutoLinkDialogCallback(DocumentUpload activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        activity.binding.linkCheckBox.setChecked(false);
        DocumentUpload documentUpload = activity;
        documentUpload.isLinkToAbha = false;
        documentUpload.isAutolinkPending = true;
        documentUpload.isLinkOnProcess = true;
        documentUpload.isLinkAfterProcess = false;
        activity.submitDocument();
    }

    @Override
    public void onPositive() {
    }
}
