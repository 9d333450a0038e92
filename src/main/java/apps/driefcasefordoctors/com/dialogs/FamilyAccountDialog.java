/*
 * The constructor keeps the data, and openDialog turns each account into one text row with its
 * mapped members beneath. onClick maps the checked row back to accountList by index, which works
 * because the rows are built in the same order. openDialog must run before any click, because
 * listAccounts and mDialog are set there.
 */
package apps.driefcasefordoctors.com.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.MemberDetails;

/**
 * Lets the user pick the family account, among those on this mobile number, that a new patient
 * joins. Each row is an account holder with the members mapped to its id. OK reports the chosen
 * account's id, or "" when none is chosen, and leaves closing to the listener (dismissDialog);
 * Cancel closes the dialog.
 */
public class FamilyAccountDialog implements View.OnClickListener {

    public interface IPatientDetailListener {
        void onClickOk(String memberOfUserId);

        void onClickCancel();
    }

    private Context mContext;
    private String mobileNumber;
    private ArrayList<MemberDetails> accountList;
    private HashMap<String, ArrayList<MemberDetails>> memberMap;
    private IPatientDetailListener mListener;
    private Dialog mDialog;
    private ListView listAccounts;

    public FamilyAccountDialog(Context context, String mobileNumber, ArrayList<MemberDetails> accountList,
                               HashMap<String, ArrayList<MemberDetails>> memberMap, IPatientDetailListener listener) {
        this.mContext = context;
        this.mobileNumber = mobileNumber;
        // Null lists or maps become empty ones, so openDialog shows an empty list instead of
        // failing.
        this.accountList = accountList != null ? accountList : new ArrayList<MemberDetails>();
        this.memberMap = memberMap != null ? memberMap : new HashMap<String, ArrayList<MemberDetails>>();
        this.mListener = listener;
    }

    public void openDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.family_account_dialog);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside do not close it, but the dialog stays cancelable, so the back key closes
        // it without calling either listener method.
        mDialog.setCanceledOnTouchOutside(false);
        TextView txtMobile = mDialog.findViewById(R.id.txtFamilyMobile);
        listAccounts = mDialog.findViewById(R.id.listFamilyAccount);
        txtMobile.setText(mobileNumber);
        ArrayList<String> rows = new ArrayList<>();
        for (MemberDetails account : accountList) {
            // For a holder with two mapped members, the row is the holder's full name followed by
            // two lines, each made of a newline, two spaces and a member's name.
            StringBuilder row = new StringBuilder(account.getFirstName() + " " + account.getLastName());
            // Members are looked up by the holder's member id; an id missing from the map adds no
            // lines.
            ArrayList<MemberDetails> members = memberMap.get(account.getMemberId());
            if (members != null) {
                for (MemberDetails member : members) {
                    row.append("\n  ").append(member.getFirstName()).append(" ").append(member.getLastName());
                }
            }
            rows.add(row.toString());
        }
        listAccounts.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listAccounts.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, rows));
        mDialog.findViewById(R.id.btnFamilyOk).setOnClickListener(this);
        mDialog.findViewById(R.id.btnFamilyCancel).setOnClickListener(this);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnFamilyOk) {
            // INVALID_POSITION means no row was checked.
            int position = listAccounts.getCheckedItemPosition();
            // The dialog stays open here; the listener calls dismissDialog when it is done.
            mListener.onClickOk(position == ListView.INVALID_POSITION ? "" : accountList.get(position).getMemberId());
        } else {
            // Closed before the callback, so the listener sees the dialog already gone.
            dismissDialog();
            mListener.onClickCancel();
        }
    }
}
