package callbacks;

import java.util.ArrayList;

import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.models.AssistantModel;

/**
 * Receives the doctors and locations selected in the letterhead lists.
 */
public interface SelectionCallback {

    void setAssistants(ArrayList<AssistantModel> assistants);

    void setLocations(ArrayList<LocationResponseModel.LocationList> locations);
}
