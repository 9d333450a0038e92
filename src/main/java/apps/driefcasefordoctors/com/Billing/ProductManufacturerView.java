/*
 * Screen-side callbacks for the manufacturer flow, receiving the fetched list and each saved
 * record, and opening the add or edit dialog.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;

import java.util.ArrayList;

public interface ProductManufacturerView
{
    public void loadManufacturer(ArrayList<ManufacturerModel> alManufacturerList);

    public void showDialog(ManufacturerModel model);

    public void updateManufacturerInfo(String id,String manufacturerName,int isInsert);
}
