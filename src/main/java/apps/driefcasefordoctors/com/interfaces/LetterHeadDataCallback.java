/*
 * Four callbacks give an implementer the assistant list, the work location list and the saved
 * letterhead, and report that an update finished. Nothing here fixes the order of the calls.
 */
package apps.driefcasefordoctors.com.interfaces;

import java.util.ArrayList;

import apps.driefcasefordoctors.com.letterhead.model.LetterHeadModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.models.AssistantModel;

/**
 * Data loaded for the letterhead set-up screen.
 */
public interface LetterHeadDataCallback {

    void onLetterHeadUpdated();

    void onAssistantsLoaded(ArrayList<AssistantModel> assistantsList);

    void onLocationsLoaded(ArrayList<LocationResponseModel.LocationList> locationList);

    void onLetterHeadLoaded(LetterHeadModel letterHead);
}
