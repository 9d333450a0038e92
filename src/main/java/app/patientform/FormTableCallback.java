/*
 * Handles the reply to one get_patient_form_table_data request made by FormDataLoader. A verified,
 * non-error reply is copied into a PatientFormTableDataModel, with column headers keyed by column
 * number and cell values keyed by row and column. The model is stored in the loader's tableDataMap
 * under headerId + "_" + questionId. Whatever the outcome, including a transport failure, the
 * callback calls loadNextFormTable so the loader moves on to the next question.
 */
package app.patientform;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.PatientFormTableDataModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientFormTableData;
import apps.driefcasefordoctors.com.dashboard.model.TableCellDataModel;
import apps.driefcasefordoctors.com.dashboard.model.TableHeaderModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    /**
     * One instance serves one request; owner is the loader whose map receives the result and whose
     * chain is resumed.
     */
    final class FormTableCallback implements Callback<String>{
        final FormDataLoader owner;
        /**
         * Invoked when a network exception occurred talking to the server or when an unexpected
         * exception occurred creating the request or processing the response.
         */
        @Override
        public final void onFailure(Call<String> call, Throwable t) {
            // The failed question gets no table entry, but the chain still continues so the
            // remaining questions load.
            LoaderDialog.getInstance(owner.context).dismiss();
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) owner.context, owner.context.getString(R.string.internet_is_slow));
            this.owner.loadNextFormTable();
        }

        /**
         * Invoked for a received HTTP response.
         * <p>Note: An HTTP response may still indicate an application-level failure such as a 404 or 500.
         * Call {@link Response#isSuccessful()} to determine if the response indicates success.
         */
        @Override
        public final void onResponse(Call<String> call, Response<String> response) {
            response.toString();
            // The loader is dismissed before any checks, so it closes on every HTTP response.
            LoaderDialog.getInstance(owner.context).dismiss();
            // Non-2xx replies skip storage and fall through to loadNextFormTable.
            if(response.isSuccessful()){
                ResponsePatientFormTableData responsePatientFormTableData = new ResponsePatientFormTableData();
                responsePatientFormTableData = new Gson().fromJson(response.body(), ResponsePatientFormTableData.class);
                new Gson().toJson(responsePatientFormTableData);
                // Table data is stored only when the signature check passes.
                boolean isValid = new RequestSigner().verifyResponse(response, response.body());
                if(isValid) {
                    if (responsePatientFormTableData.isError()) {
                        // A server error is shown, but the chain still continues at the end of
                        // this method.
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, responsePatientFormTableData.getMessage());
                    } else {

                        // Copies the scalar fields of the result into a fresh model.
                        PatientFormTableDataModel dataModel = new PatientFormTableDataModel();
                        dataModel.setDoctorFormListId(responsePatientFormTableData.getResult().getDoctorFormListId());
                        dataModel.setQuestionId(responsePatientFormTableData.getResult().getQuestionId());
                        dataModel.setQuestionTableId(responsePatientFormTableData.getResult().getQuestionTableId());
                        dataModel.setDynamicRows(responsePatientFormTableData.getResult().isDynamicRows());
                        dataModel.setHeaderId(responsePatientFormTableData.getResult().getHeaderId());
                        dataModel.setQuestionTableColumns(responsePatientFormTableData.getResult().getQuestionTableColumns());
                        dataModel.setQuestionTableRows(responsePatientFormTableData.getResult().getQuestionTableRows());

                        // Headers are keyed by column number as a string, e.g. column 2 becomes
                        // "2"; if a column number repeats, the later entry wins.
                        HashMap<String, TableHeaderModel> headerMap = new HashMap<>();
                        for (int i = 0; i < responsePatientFormTableData.getResult().getPatientQuestionTableColumnType().size(); i++) {
                            TableHeaderModel headerModel = new TableHeaderModel();
                            headerModel.setQuestionTableColumnName(responsePatientFormTableData.getResult().getPatientQuestionTableColumnType().get(i).getQuestionTableColumnName());
                            headerModel.setQuestionTableColumnNo(responsePatientFormTableData.getResult().getPatientQuestionTableColumnType().get(i).getQuestionTableColumnNo());
                            headerModel.setQuestionTableColumnSize(responsePatientFormTableData.getResult().getPatientQuestionTableColumnType().get(i).getQuestionTableColumnSize());
                            headerModel.setQuestionTableColumnTypeId(responsePatientFormTableData.getResult().getPatientQuestionTableColumnType().get(i).getQuestionTableColumnTypeId());
                            headerModel.setQuestionTableId(responsePatientFormTableData.getResult().getPatientQuestionTableColumnType().get(i).getQuestionTableId());
                            headerModel.setQuestionTypeId(responsePatientFormTableData.getResult().getPatientQuestionTableColumnType().get(i).getQuestionTypeId());
                            headerMap.put("" + headerModel.getQuestionTableColumnNo(), headerModel);
                        }

                        // Cells are keyed row_column, e.g. row 3, column 1 becomes "3_1"; a
                        // repeated position overwrites the earlier cell.
                        HashMap<String, TableCellDataModel> cellDataModelHashMap = new HashMap<>();
                        for (int i = 0; i < responsePatientFormTableData.getResult().getPatientQuestionTableCellValue().size(); i++) {
                            TableCellDataModel model = new TableCellDataModel();
                            model.setQuestionTableSettingId(responsePatientFormTableData.getResult().getPatientQuestionTableCellValue().get(i).getQuestionTableSettingId());
                            model.setQuestionTableColumnNo(responsePatientFormTableData.getResult().getPatientQuestionTableCellValue().get(i).getQuestionTableColumnNo());
                            model.setQuestionTableRowNo(responsePatientFormTableData.getResult().getPatientQuestionTableCellValue().get(i).getQuestionTableRowNo());
                            model.setQuestionTableId(responsePatientFormTableData.getResult().getPatientQuestionTableCellValue().get(i).getQuestionTableId());
                            model.setQuestionCellValue(responsePatientFormTableData.getResult().getPatientQuestionTableCellValue().get(i).getQuestionCellValue());
                            cellDataModelHashMap.put(model.getQuestionTableRowNo() + "_" + model.getQuestionTableColumnNo(), model);
                        }
                        dataModel.setTableHeader(headerMap);
                        dataModel.setTableCellValue(cellDataModelHashMap);

                        dataModel.getQuestionTableRows();
                        dataModel.getQuestionTableColumns();

                        FormDataLoader loader = this.owner;
                        // Uses the same key format as the loader's map, built from the ids in the
                        // reply rather than those in the request.
                        String tableKey = responsePatientFormTableData.getResult().getHeaderId() + "_" + responsePatientFormTableData.getResult().getQuestionId();
                        loader.tableDataMap.put(tableKey, dataModel);

                    }
                }
            }
            // Runs for every HTTP response, whether or not it succeeded, so the loader always
            // proceeds to the next question.
            this.owner.loadNextFormTable();

        }

        /**
         * owner supplies the context for dialogs and receives the parsed table.
         */
        FormTableCallback(FormDataLoader owner) {
            this.owner = owner;
        }
    }
