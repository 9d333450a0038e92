/*
 * Response type for the question insert call: it extends ResponseBaseModel and adds a Result of
 * the inner wrapper type, which is null until setResult is called.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class InsertMelreRoQuestionDetailsResponser extends ResponseBaseModel {

    public InsertMelreRoQuestionDetailsResponser.InsertMelreRoQuestionDetailWrapper Result;

    public InsertMelreRoQuestionDetailsResponser.InsertMelreRoQuestionDetailWrapper getResult() {
        return Result;
    }

    public void setResult(InsertMelreRoQuestionDetailsResponser.InsertMelreRoQuestionDetailWrapper result) {
        Result = result;
    }

    /**
     * Non-static and without members, so an instance holds nothing beyond its link to the
     * enclosing response.
     */
    public class InsertMelreRoQuestionDetailWrapper {


    }

}
