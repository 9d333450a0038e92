/*
 * Response to the save call. The wrapper has no fields, so only the fields of ResponseBaseModel
 * can carry data.
 */
package apps.driefcasefordoctors.com.Paytm;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class PaymentSettingResponse extends ResponseBaseModel {

    public PaymentSettingWrapper Result;

   public PaymentSettingWrapper getResult() {
       return Result;
   }

   public void setResult(PaymentSettingWrapper result) {
       Result = result;
   }

   public class PaymentSettingWrapper{

   }
}
