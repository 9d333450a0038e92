/*
 * Response model that adds a single LetterHeadModel under Result to the ResponseBaseModel fields;
 * Result stays null until set or filled.
 */
package apps.driefcasefordoctors.com.letterhead.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class GetLetterHeadResponseModel extends ResponseBaseModel
{
    private LetterHeadModel Result;

    public LetterHeadModel getResult() {
        return this.Result;
    }

    public void setResult(LetterHeadModel result) {
        this.Result = result;
    }
}
