/*
 * Sends one string, dataForEncrypt, alongside the RequestBaseModel fields; it has no initializer,
 * so it is null until set.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class EncryptDataRequest extends RequestBaseModel
{
    public String dataForEncrypt;

    public String getDataForEncrypt()
    {
        return dataForEncrypt;
    }

    public void setDataForEncrypt(String dataForEncrypt)
    {
        this.dataForEncrypt = dataForEncrypt;
    }
}
