/*
 * Eight callbacks split a letterhead save into steps: a required-format prompt, the save itself, a
 * success message or saved result, three kinds of error, and a reload request.
 */
package apps.driefcasefordoctors.com.interfaces;

import apps.driefcasefordoctors.com.letterhead.model.AddLetterHeadResponseBaseModel;

/**
 * Save steps and results of the letterhead set-up screen.
 */
public interface LetterHeadSaveCallback {

    void showFormatRequired();

    void saveLetterHead();

    void onSaveSuccess(String message);

    void showError(String error);

    void onGenericError();

    void onNetworkError();

    void onLetterHeadSaved(AddLetterHeadResponseBaseModel.Result result);

    void reloadLetterHead();
}
