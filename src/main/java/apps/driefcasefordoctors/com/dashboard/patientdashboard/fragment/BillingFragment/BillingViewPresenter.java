/*
 * Declares the callbacks a billing screen implements; nothing here has behaviour of its own. The
 * adapter in this package calls four of them while binding rows: setTotalAmount on every bind,
 * applyCardCharges after the last row's total, showPopup with an item from an edit icon, and
 * confirmDialogBox with a row index from a delete icon. The remaining methods take service,
 * payment, surcharge, product and manufacturer data, or request lookups, a storage permission
 * check and PDF output, all as the implementing class decides.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;
import apps.driefcasefordoctors.com.Billing.model.ProductBean;
import apps.driefcasefordoctors.com.dashboard.model.BillItemModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceNameModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceProviderListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public interface BillingViewPresenter {

    void getProductBillInfo();
    void getBillInfo();
    void setPaymentMode(ArrayList<PaymentModeModel> alPaymentModeModels);
    void setPaymentType(ArrayList<PaymentTypeModel> alPaymentTypeModels);
    void getServiceList(String strServiceId);
    void getServiceProviderList(String ServiceName);
    void showServiceList(ArrayList<ServiceNameModel> al);
    void showServiceProviderList(ArrayList<ServiceProviderListModel> al);

    /**
     * Receives the sum the adapter recomputes on every bind, so it may be called many times for
     * one list.
     */
    void setTotalAmount(double dAmmount);

    void showPopup(BillItemModel model);

    /**
     * The index is the adapter position from the row's last bind.
     */
    void confirmDialogBox(int index);
    void applyCardCharges();
    void setCardSurcharges(ArrayList<CardSurchargeModel> alCardSurcharge);
    void setAmountUnitSpinner(ArrayList<AmountUnitModel> albean);
    void checkStoragePermission();
    void printBillInPdf(String billType, String filename, ArrayList<LetterHeadDoctorInfoModel> billHeaderModels, ArrayList<LetterHeadClinicInfoModel> billClinicInfoModels, ArrayList al, String tableHeaderText, File destinationFolder );
    void setProductList(ArrayList<ProductBean> albean);
    void setManufacturer(String BillType, String editdiscount, String paymentmode, ArrayList<ManufacturerModel> alManuList, HashMap hmapQuantity);

}
