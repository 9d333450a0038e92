package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to a recurring appointment booking. Its Result wrapper declares no fields, so any shared
 * status comes from ResponseBaseModel, and Result stays null until set.
 */
public class InsertRecurringAppointmentResponse extends ResponseBaseModel{

    public InsertRecurringAppointmentWrapper Result;

    public InsertRecurringAppointmentWrapper getResult() {
        return Result;
    }

    public void setResult(InsertRecurringAppointmentWrapper result) {
        Result = result;
    }

    public class InsertRecurringAppointmentWrapper{

    }
}
