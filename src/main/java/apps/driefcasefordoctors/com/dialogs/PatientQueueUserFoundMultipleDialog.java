/*
 * Shows the search matches as a tappable list and passes the tapped member to a
 * PataientDetailListener. openDialog makes one row for each entry in memberList, in the same
 * order, so a tap's position indexes memberList directly. Placeholder entries show the
 * add-family-member text instead of a name. A tap or Cancel closes the dialog, and only a tap
 * reaches the listener. setIsOpenFromAppoitment must be called before a tap to take effect.
 */
package apps.driefcasefordoctors.com.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel;

/**
 * Lists the members a search found, family by family; the placeholder row that closes each family
 * (isDummy) adds a member to that family. A pick closes the dialog and goes to the listener with
 * isToAddMember set for a placeholder, and isPatientQueue unless opened from an appointment.
 */
public class PatientQueueUserFoundMultipleDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface PataientDetailListener {
        void setPatientDetails(PatientSearchResponseModel.MemberList mResultMaster, boolean isToAddMember, boolean isPatientQueue);
    }

    private Context mContext;
    private PataientDetailListener mListener;
    private ArrayList<PatientSearchResponseModel.MemberList> memberList;
    private String message;
    private String selectedDoctorId;
    /**
     * Defaults to false, so without the setter every pick is reported with isPatientQueue true.
     */
    private boolean isOpenFromAppoitment;
    private boolean isEmailId;
    private boolean isMobileNo;
    private String emailid;
    private String mobileNo;
    private Dialog mDialog;

    public PatientQueueUserFoundMultipleDialog(Context context, PataientDetailListener listener,
                                               ArrayList<PatientSearchResponseModel.MemberList> memberList, String message) {
        this.mContext = context;
        this.mListener = listener;
        this.memberList = memberList;
        this.message = message;
    }

    /**
     * Runs the four-argument constructor first, then keeps selectedDoctorId.
     */
    public PatientQueueUserFoundMultipleDialog(Context context, PataientDetailListener listener,
                                               ArrayList<PatientSearchResponseModel.MemberList> memberList, String message,
                                               String selectedDoctorId) {
        this(context, listener, memberList, message);
        this.selectedDoctorId = selectedDoctorId;
    }

    public void setIsOpenFromAppoitment(boolean isOpenFromAppoitment) {
        this.isOpenFromAppoitment = isOpenFromAppoitment;
    }

    public void setIsEmailId(boolean isEmailId) {
        this.isEmailId = isEmailId;
    }

    public void setIsMobileNo(boolean isMobileNo) {
        this.isMobileNo = isMobileNo;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void openDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.patient_queue_user_found_multiple_dialog);
        // Cancelable stays at the Dialog default, so the back key can close the dialog with no
        // listener call.
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtMessage = mDialog.findViewById(R.id.txtUserFoundTitle);
        ListView listUsers = mDialog.findViewById(R.id.listUserFound);
        txtMessage.setText(message);
        ArrayList<String> rows = new ArrayList<>();
        for (PatientSearchResponseModel.MemberList member : memberList) {
            // A placeholder row shows the add_family_member string rather than its own name
            // fields.
            if (member.isDummy()) {
                rows.add(mContext.getString(R.string.add_family_member));
            } else {
                rows.add(member.getFirstName() + " " + member.getLastName());
            }
        }
        listUsers.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
        listUsers.setOnItemClickListener(this);
        mDialog.findViewById(R.id.btnUserFoundCancel).setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closed before the callback, so the listener may open another dialog.
        mDialog.dismiss();
        PatientSearchResponseModel.MemberList member = memberList.get(position);
        // Tapping a placeholder from an appointment gives isToAddMember true and isPatientQueue
        // false; tapping a real member outside an appointment gives false and true.
        mListener.setPatientDetails(member, member.isDummy(), !isOpenFromAppoitment);
    }

    @Override
    public void onClick(View v) {
        // Cancel only closes the dialog; the listener hears nothing.
        mDialog.dismiss();
    }
}
