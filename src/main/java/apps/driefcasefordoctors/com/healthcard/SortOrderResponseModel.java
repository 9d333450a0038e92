/*
 * Answer to the sort-order call; Result wraps an empty class, so only the ResponseBaseModel fields
 * carry data.
 */
package apps.driefcasefordoctors.com.healthcard;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SortOrderResponseModel extends ResponseBaseModel {

    public SortOrderResponseWrapper Result;

public SortOrderResponseWrapper getResult(){
return Result;
}

    public void setResult(SortOrderResponseWrapper result) {
        Result = result;
    }

    public class SortOrderResponseWrapper{
        public SortOrderResponseWrapper(){

        }

    }

}
