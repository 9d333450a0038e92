/*
 * Loads bill, receipt and patient data from the server and hands the results to a view. Each
 * public method first checks connectivity, then shows the shared loader dialog and enqueues an
 * asynchronous call whose client is built from the request's JSON. A reply is processed only when
 * UiHelper accepts it, its signature verifies and its error flag is clear; an error reply shows
 * its message in an alert, and a failed call or no connection shows the no-internet alert. For
 * bill info, the flat detail rows and receipt rows are grouped into lists and tables keyed by
 * patient ID, bill master ID and "<billMasterID>_<packageID>", then passed to the view in one
 * generateFile call. The context is cast to Activity for every alert, so it must be an Activity.
 */
package apps.driefcasefordoctors.com.Billing;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.NetworkUtils;

import R.UiHelper;

import app.ui.MiscUtilsKt;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.PatientBillDetailModel;
import apps.driefcasefordoctors.com.Billing.model.PatientBillInfoRequest;
import apps.driefcasefordoctors.com.Billing.model.PatientBillInfoResponse;
import apps.driefcasefordoctors.com.Billing.model.PatientModel;
import apps.driefcasefordoctors.com.Billing.model.PatientReceiptModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientlist.model.PatientListRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both fields are read inside the Retrofit callbacks, so they must still be valid when a reply
 * arrives, not only when the call is made.
 */
public class BillInvoiceHistoryApiImpl implements BillInvoiceHistoryApi {

    /**
     * Receives the grouped bill tables through generateFile and the patient list through
     * setPatient.
     */
    BillInvoiceHistoryView mView;
    Context context;

    /**
     * Neither argument is checked for null; both must be set before any request is made.
     */
    public BillInvoiceHistoryApiImpl(Context context,BillInvoiceHistoryView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getPatientBillInfo(PatientBillInfoRequest requestInfo) {
        // When offline, no request is sent and the loader is never shown, so the else branch has
        // nothing to dismiss.
        if(NetworkUtils.isNetworkConnected()){
            // onFailure dismisses this loader itself; onResponse passes the response to
            // UiHelper.dismissAndCheckSuccess instead.
            LoaderDialog.getInstance(context).show();
            Call<String> call;
            // The same request object is serialized with Gson for getClient and also passed as the
            // call body.
            call = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestInfo)).getPatientBillInfo(requestInfo);
            String incomingData = new Gson().toJson(requestInfo);
            // enqueue returns at once; everything below runs later, when the reply or failure
            // arrives.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Nothing further happens here unless the helper returns true.
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        PatientBillInfoResponse infoResponse = new PatientBillInfoResponse();
                        // The parsed body replaces the empty instance created on the line above.
                        infoResponse = new Gson().fromJson(response.body(), PatientBillInfoResponse.class);
                        String a = new Gson().toJson(infoResponse);
                        RequestSigner signer = new RequestSigner();
                        // When verification fails, the reply is dropped silently: no alert is
                        // shown and the view is not called.
                        boolean isAuthentic = signer.verifyResponse(response, response.body());
                        if (isAuthentic) {
                            // An error reply shows its message, and generateFile is not called.
                            if(infoResponse.isError()){
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,infoResponse.getMessage());
                            }else{
                                // patientIdList holds distinct patient IDs in first-seen order,
                                // billMasterIdList distinct bill IDs, and patientBillList maps
                                // each patient to the distinct bill IDs seen for them.
                                ArrayList<String> patientIdList = new ArrayList<>();
                                Hashtable<String, ArrayList<String>> patientBillList = new Hashtable<>();
                                ArrayList<String> billMasterIdList = new ArrayList<>();
                                // Rows without a package go to billMasterServiceList per bill;
                                // rows with one go to billPackgeServiceList per "<bill>_<package>"
                                // key, and billMasterPkgList maps each bill to its distinct
                                // package keys.
                                Hashtable<String,List<PatientBillDetailModel>> billMasterServiceList = new Hashtable<>();
                                Hashtable<String,List<PatientBillDetailModel>> billPackgeServiceList = new Hashtable<>();
                                Hashtable<String,ArrayList<String>> billMasterPkgList = new Hashtable<>();
                                // billMasterReceiptList holds receipts linked to a bill,
                                // patientReceiptList holds receipts with no bill, keyed by
                                // patient, and billMasterPaidAmount holds each bill's summed
                                // receipt amount as a string.
                                Hashtable<String,List<PatientReceiptModel>> billMasterReceiptList = new Hashtable<>();
                                Hashtable<String,List<PatientReceiptModel>> patientReceiptList = new Hashtable<>();
                                Hashtable<String,String> billMasterPaidAmount = new Hashtable<>();
                                // Every key is trimmed, so IDs that differ only in surrounding
                                // spaces, such as " 12" and "12", fall into the same group.
                                for(int i = 0; i<infoResponse.getResult().getBillDetailInfoList().size();i++){
                                    // ArrayList.contains is a linear scan; it keeps each ID once
                                    // while preserving first-seen order.
                                    if(!patientIdList.contains(infoResponse.getResult().getBillDetailInfoList().get(i).getPatientID().trim())){
                                        patientIdList.add(infoResponse.getResult().getBillDetailInfoList().get(i).getPatientID().trim());
                                    }
                                    if(!billMasterIdList.contains(infoResponse.getResult().getBillDetailInfoList().get(i).getBillMasterID().trim())){
                                        billMasterIdList.add(infoResponse.getResult().getBillDetailInfoList().get(i).getBillMasterID().trim());
                                    }
                                    // Example: rows (P1,B1), (P1,B1), (P1,B2), (P2,B3) give P1 ->
                                    // [B1, B2] and P2 -> [B3]; the repeated B1 is added only once.
                                    if(patientBillList.get(infoResponse.getResult().getBillDetailInfoList().get(i).getPatientID().trim())!=null) {
                                        ArrayList<String> billArray =patientBillList.get(infoResponse.getResult().getBillDetailInfoList().get(i).getPatientID().trim());
                                        if(!billArray.contains(infoResponse.getResult().getBillDetailInfoList().get(i).getBillMasterID().trim())){
                                            billArray.add(infoResponse.getResult().getBillDetailInfoList().get(i).getBillMasterID().trim());
                                        }
                                    }else{
                                        ArrayList<String> billArray = new ArrayList<>();
                                        billArray.add(infoResponse.getResult().getBillDetailInfoList().get(i).getBillMasterID().trim());
                                        patientBillList.put(infoResponse.getResult().getBillDetailInfoList().get(i).getPatientID().trim(),billArray);
                                    }

                                    // Only PackageID is null-checked; every other field is trimmed
                                    // directly, so each must be non-null in the reply.
                                    PatientBillDetailModel model = new PatientBillDetailModel();
                                    model.setPatientName(infoResponse.getResult().getBillDetailInfoList().get(i).getPatientName().trim());
                                    model.setEmail(infoResponse.getResult().getBillDetailInfoList().get(i).getEmail().trim());
                                    model.setMobileNumber(infoResponse.getResult().getBillDetailInfoList().get(i).getMobileNumber().trim());
                                    model.setBillMasterID(infoResponse.getResult().getBillDetailInfoList().get(i).getBillMasterID().trim());
                                    model.setPatientID(infoResponse.getResult().getBillDetailInfoList().get(i).getPatientID().trim());
                                    model.setInvoiceNumber(infoResponse.getResult().getBillDetailInfoList().get(i).getInvoiceNumber().trim());
                                    model.setBillDate(infoResponse.getResult().getBillDetailInfoList().get(i).getBillDate().trim());
                                    model.setTotalAmount(infoResponse.getResult().getBillDetailInfoList().get(i).getTotalAmount().trim());
                                    model.setAmountPaid(infoResponse.getResult().getBillDetailInfoList().get(i).getAmountPaid().trim());
                                    model.setBillDetailsID(infoResponse.getResult().getBillDetailInfoList().get(i).getBillDetailsID().trim());
                                    model.setServicesID(infoResponse.getResult().getBillDetailInfoList().get(i).getServicesID().trim());
                                    model.setServiceName(infoResponse.getResult().getBillDetailInfoList().get(i).getServiceName().trim());
                                    model.setAmount(infoResponse.getResult().getBillDetailInfoList().get(i).getAmount().trim());
                                    model.setServiceProvider(infoResponse.getResult().getBillDetailInfoList().get(i).getServiceProvider().trim());
                                    // A null PackageID becomes "", so null, empty and the literal
                                    // text "null" all count as "no package" in the test below.
                                    model.setPackageID(infoResponse.getResult().getBillDetailInfoList().get(i).getPackageID()!=null?infoResponse.getResult().getBillDetailInfoList().get(i).getPackageID().trim():"");
                                    model.setPackgename(infoResponse.getResult().getBillDetailInfoList().get(i).getPackgename().trim());
                                    model.setPackgeamount(infoResponse.getResult().getBillDetailInfoList().get(i).getPackgeamount().trim());
                                    // A fresh list is made for every row but is stored only when
                                    // its key is new, so each key gets its own list.
                                    List<PatientBillDetailModel> modelList = new ArrayList<>();
                                    // Service rows are never deduplicated; every row for a bill is
                                    // appended in reply order.
                                    if(model.getPackageID().trim().equals("")  || model.getPackageID().trim().equalsIgnoreCase("null")){
                                        if(billMasterServiceList.get(model.getBillMasterID().trim())!=null){
                                            List<PatientBillDetailModel> tempList =billMasterServiceList.get(model.getBillMasterID().trim());
                                            tempList.add(model);
                                        }else{
                                            modelList.add(model);
                                            billMasterServiceList.put(model.getBillMasterID().trim(),modelList);
                                            String a1 = model.getBillMasterID().trim();
                                            String b1 = model.getServiceName().trim();
                                        }
                                    }else{
                                        // Package services are keyed by "<billMasterID>_<packageID>"
                                        ArrayList<String> billMasterArray = new ArrayList<>();
                                        // Example: bill B1 with rows in packages K1, K1 and K2
                                        // gives B1 -> [B1_K1, B1_K2], while billPackgeServiceList
                                        // gets two rows under B1_K1 and one under B1_K2.
                                        if(billMasterPkgList.get(model.getBillMasterID().trim())!=null){
                                            ArrayList<String> billArray =billMasterPkgList.get(model.getBillMasterID().trim());
                                            if(!billArray.contains(model.getBillMasterID().trim()+"_"+model.getPackageID().trim())){
                                                billArray.add(model.getBillMasterID().trim()+"_"+model.getPackageID().trim());
                                            }
                                        }else{
                                            billMasterArray.add(model.getBillMasterID().trim()+"_"+model.getPackageID().trim());
                                            billMasterPkgList.put(model.getBillMasterID().trim(),billMasterArray);
                                        }
                                        if(billPackgeServiceList.get(model.getBillMasterID().trim()+"_"+model.getPackageID().trim())!=null){
                                            List<PatientBillDetailModel> tempList =billPackgeServiceList.get(model.getBillMasterID().trim()+"_"+model.getPackageID().trim());
                                            tempList.add(model);
                                        }else{
                                            modelList.add(model);
                                            billPackgeServiceList.put(model.getBillMasterID().trim()+"_"+model.getPackageID().trim(),modelList);
                                        }

                                    }
                                }
                                // Receipts are grouped in a second pass, after all detail rows,
                                // and can still add patients to patientIdList.
                                for(int i = 0; i<infoResponse.getResult().getBillReceiptList().size();i++){
                                    PatientReceiptModel model = new PatientReceiptModel();
                                    model.setReceiptID(infoResponse.getResult().getBillReceiptList().get(i).getReceiptID().trim());
                                    model.setReceiptDate(infoResponse.getResult().getBillReceiptList().get(i).getReceiptDate().trim());
                                    model.setReceiptNumber(infoResponse.getResult().getBillReceiptList().get(i).getReceiptNumber().trim());
                                    model.setAmount(infoResponse.getResult().getBillReceiptList().get(i).getAmount().trim());
                                    // A null BillMasterID becomes "", so receipts with a null,
                                    // empty or "null" bill ID are all treated as unlinked.
                                    model.setBillMasterID(infoResponse.getResult().getBillReceiptList().get(i).getBillMasterID()!=null?infoResponse.getResult().getBillReceiptList().get(i).getBillMasterID().trim():"");
                                    model.setFirstName(infoResponse.getResult().getBillReceiptList().get(i).getFirstName().trim());
                                    model.setLastName(infoResponse.getResult().getBillReceiptList().get(i).getLastName().trim());
                                    model.setEmail(infoResponse.getResult().getBillReceiptList().get(i).getEmail().trim());
                                    model.setPatientID(infoResponse.getResult().getBillReceiptList().get(i).getPatientID().trim());
                                    List<PatientReceiptModel> modelList = new ArrayList<>();
                                    // A patient who has only unlinked receipts is added to
                                    // patientIdList here, so they appear even without any bill
                                    // rows.
                                    if(model.getBillMasterID().trim().equals("") || model.getBillMasterID().trim().equalsIgnoreCase("null")){
                                        if(!patientIdList.contains(model.getPatientID().trim())){
                                            patientIdList.add(model.getPatientID().trim());;
                                        }
                                        if(patientReceiptList.get(model.getPatientID().trim())!=null){
                                            List<PatientReceiptModel> recepiptList =patientReceiptList.get(model.getPatientID().trim());
                                            recepiptList.add(model);
                                        }else{
                                            modelList.add(model);
                                            patientReceiptList.put(model.getPatientID().trim(),modelList);
                                        }
                                    }else{
                                        // Sum the receipt amounts paid against each bill
                                        Double totalAmount = 0.0;
                                        if(!model.getAmount().trim().equals("")){
                                            totalAmount = Double.parseDouble(model.getAmount());
                                        }
                                        // The running total is stored as a string, so receipts
                                        // "100" and "50.5" for B1 store "100.0" and then "150.5".
                                        if(billMasterPaidAmount.get(model.getBillMasterID().trim())!=null){
                                            Double previousStoredAmt = totalAmount + Double.parseDouble(billMasterPaidAmount.get(model.getBillMasterID().trim()).toString());
                                            billMasterPaidAmount.put(model.getBillMasterID().trim(),""+previousStoredAmt);
                                        }else{
                                            billMasterPaidAmount.put(model.getBillMasterID().trim(),""+totalAmount);
                                        }
                                        // Receipts for a bill keep reply order.
                                        if(billMasterReceiptList.get(model.getBillMasterID().trim())!=null){
                                            List<PatientReceiptModel> recepiptList =billMasterReceiptList.get(model.getBillMasterID().trim());
                                            recepiptList.add(model);
                                        }else{
                                            modelList.add(model);
                                            billMasterReceiptList.put(model.getBillMasterID().trim(),modelList);
                                        }
                                    }

                                }
                                // Called even when both lists are empty, in which case every
                                // collection passed is empty.
                                mView.generateFile(patientIdList,patientBillList,billMasterIdList,billMasterServiceList,billPackgeServiceList,billMasterPkgList,billMasterReceiptList,patientReceiptList,billMasterPaidAmount);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Any transport failure, whatever its cause, ends with the loader dismissed
                    // and the no-internet alert shown.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.no_internet_connection, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        }else{
            // Offline, the no-internet alert is shown without contacting the server.
            MiscUtilsKt.showAlertFromResource(context, R.string.no_internet_connection, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }

    /**
     * Requests the full patient list for the master doctor ID held by the application, with an
     * empty last-checked time.
     */
    @Override
    public void getPatientList() {
        if(NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance(context).show();
            Call<String> call;
            PatientListRequestModel patientListRequestModel =new PatientListRequestModel();
            patientListRequestModel.setCommandType("get_all_patient_list");
            patientListRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // Always sent as an empty string.
            String lastUpdatedTime = "";
            patientListRequestModel.setLastCheckedDtm(lastUpdatedTime);
            call = ApiClientProvider.newInstance().getClient(new Gson().toJson(patientListRequestModel)).getPatientList(patientListRequestModel);
            String a = new Gson().toJson(patientListRequestModel);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String responseS = response.toString();
                    // The helper decides whether the reply is handled; if it returns false,
                    // nothing else runs.
                    if (UiHelper.dismissAndCheckSuccess(context, response)) {
                        PatientListResponseModel adMyListResponseModel = new PatientListResponseModel();
                        adMyListResponseModel = new Gson().fromJson(response.body(), PatientListResponseModel.class);
                        RequestSigner signer = new RequestSigner();
                        boolean isAuthentic = signer.verifyResponse(response, response.body());
                        // Unlike the bill request, this path also guards a null parse result,
                        // which Gson returns for a null or empty body.
                        if (isAuthentic && adMyListResponseModel != null) {
                            if(!adMyListResponseModel.isError()){
                                ArrayList<PatientModel>patientModelArrayList = new ArrayList<>();
                                // A synthetic "All" entry with an empty ID always comes first, so
                                // the list is never empty and index 0 is never a real patient.
                                PatientModel model = new PatientModel("","All","",false);
                                patientModelArrayList.add(model);
                                for (int i = 0; i < adMyListResponseModel.getResult().getPatientList().size(); i++) {
                                    // Deleted patients are skipped, so every entry built here
                                    // carries isDeleted false.
                                    if(!adMyListResponseModel.getResult().getPatientList().get(i).isDeleted()){
                                        model = new PatientModel(adMyListResponseModel.getResult().getPatientList().get(i).getPatientId(),
                                                adMyListResponseModel.getResult().getPatientList().get(i).getFirstName(),
                                                adMyListResponseModel.getResult().getPatientList().get(i).getLastName(),
                                                adMyListResponseModel.getResult().getPatientList().get(i).isDeleted());
                                        patientModelArrayList.add(model);
                                    }
                                }
                                // The view receives the "All" entry followed by the non-deleted
                                // patients in reply order.
                                mView.setPatient(patientModelArrayList);
                            }else{
                                // An error reply shows its message, and setPatient is not called.
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, adMyListResponseModel.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The loader is dismissed here because dismissAndCheckSuccess is never reached
                    // on failure.
                    LoaderDialog.getInstance(context).dismiss();
                    MiscUtilsKt.showAlertFromResource(context, R.string.no_internet_connection, EvravoAlertDialog.getInstance(), (Activity) context);
                }
            });
        }else{
            // Same offline handling as getPatientBillInfo.
            MiscUtilsKt.showAlertFromResource(context, R.string.no_internet_connection, EvravoAlertDialog.getInstance(), (Activity) context);
        }
    }
}
