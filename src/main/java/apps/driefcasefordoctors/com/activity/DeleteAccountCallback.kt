/*
 * Handles the result of the delete-account request. Both outcomes first dismiss the shared loader.
 * A successful body is a JSON string that Gson parses into DeleteAccountResponse, which is then
 * logged. One of several dialogs is chosen from IsError, Result and Result.ErrorCode. The two
 * nested listeners finish the activity when the success or error dialog is confirmed.
 */
package apps.driefcasefordoctors.com.activity

import android.app.Activity
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog
import apps.driefcasefordoctors.com.hrp.model.DeleteAccountRequest
import apps.driefcasefordoctors.com.hrp.model.DeleteAccountResponse
import app.callbacks2.ConfirmListener
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.AppUtils

class DeleteAccountCallback internal constructor(
    val request: DeleteAccountRequest,
    val activity: DeleteAccountActivity
) : Callback<String?> {
    override fun onResponse(call: Call<String?>, response: Response<String?>) {
        LoaderDialog.getInstance().dismiss()
        // For a non-2xx status, only the loader is dismissed and no dialog appears.
        if (response.isSuccessful) {
            val code = response.code()
            val responseString = response.body()
            val json = Gson()
            // This instance only supplies its class to Gson as the target type, and its values are
            // never read.
            val deleteAccountResponse = DeleteAccountResponse(false, 0, "", null)
            val response2: DeleteAccountResponse = json.fromJson(
                response.body(),
                deleteAccountResponse.javaClass
            )


            AppUtils.logApiResponse(
                response.code(),
                "addaccountdeleterequest Response",
                Gson().toJson(request),
                Gson().toJson(response2),
                "/addaccountdeleterequest",
                "",
                "Response",
                ""
            )

            // The cases are checked in this order: IsError shows the message, a missing Result
            // shows a generic alert, ErrorCode 0 means success, and any other code shows
            // Result.ErrorMessage.
            if(response2.IsError){
                EvravoAlertDialog.getInstance()
                    .onShowAlertDialog(
                        activity.getContext() as Activity,
                        response2.Message
                    )
            }else{
                if(response2.Result!=null){
                    // For example, ErrorCode 0 opens the success dialog, while ErrorCode 3 opens
                    // ShowAlertDialog with the server's ErrorMessage and the error listener.
                    if(response2.Result?.ErrorCode==0){
                        ShowAlertDialog(
                            activity.getContext(),
                            "Your account deletion request has been taken and same will reflect for your account in 2 working days.\n\nYou will not be able to login to your account after 2 working days." ,
                            DeleteSuccessDialogListener(activity)
                        ).openDialog()

                    }else{
                        ShowAlertDialog(
                            activity.getContext(),
                            response2.Result?.ErrorMessage ,
                            DeleteErrorDialogListener(activity)

                        ).openDialog()

                    }
                }else{
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(
                            activity.getContext() as Activity,
                            "Something went wrong!"
                        )
                }
            }

        }
    }
    /**
     * Confirming the dialog finishes the activity, and the negative action does nothing, so the
     * screen stays open.
     */
    class DeleteErrorDialogListener(private val activity: DeleteAccountActivity) :ConfirmListener {
        override fun onNegative() {

        }

        override fun onPositive() {
            activity.finish()
        }

    }

    /**
     * Same behaviour as the error listener, used after a successful request so that confirming
     * leaves the screen.
     */
    class DeleteSuccessDialogListener(private val activity: DeleteAccountActivity) :ConfirmListener {
        override fun onNegative() {

        }

        override fun onPositive() {
            activity.finish()
        }


    }

    /**
     * On a network or conversion failure, the loader is dismissed but the user sees no message and
     * the activity stays open.
     */
    override fun onFailure(call: Call<String?>, t: Throwable) {
        LoaderDialog.getInstance().dismiss()
    }



}
