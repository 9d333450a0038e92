/*
 * Turns a list of search matches into a tappable list of names in a dialog and hands the chosen
 * entry back through PataientDetailListener. openDialog builds one display string per member in
 * memberList order. That is why onItemClick can use a tapped row's position to index memberList
 * directly. The cancel button only closes the dialog.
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
 * Lists the users a search found, family by family; the placeholder row that closes each family
 * (isDummy) adds a member to that family. A pick closes the dialog and goes to the listener with
 * isToAddMember set for a placeholder.
 */
public class UserFoundMulipleNewDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface PataientDetailListener {
        void setPatientDetails(PatientSearchResponseModel.MemberList data, boolean isToAddMember);
    }

    private Context mContext;
    private PataientDetailListener mListener;
    private ArrayList<PatientSearchResponseModel.MemberList> memberList;
    private String searchString;
    private Dialog mDialog;

    public UserFoundMulipleNewDialog(Context context, PataientDetailListener listener,
                                     ArrayList<PatientSearchResponseModel.MemberList> memberList, String searchString) {
        this.mContext = context;
        this.mListener = listener;
        this.memberList = memberList;
        this.searchString = searchString;
    }

    public void openDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.user_found_muliple_new_dialog);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView txtTitle = mDialog.findViewById(R.id.txtUserFoundTitle);
        ListView listUsers = mDialog.findViewById(R.id.listUserFound);
        txtTitle.setText(searchString);
        // names must stay index-aligned with memberList. Each member adds exactly one entry: a
        // fixed add-member label for a placeholder, or first and last name joined by a space. For
        // example, first "A" and last "B" become "A B".
        ArrayList<String> names = new ArrayList<>();
        for (PatientSearchResponseModel.MemberList member : memberList) {
            if (member.isDummy()) {
                names.add(mContext.getString(R.string.add_family_member));
            } else {
                names.add(member.getFirstName() + " " + member.getLastName());
            }
        }
        // The built-in simple_list_item_1 layout shows each string as a single text row.
        listUsers.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
        listUsers.setOnItemClickListener(this);
        mDialog.findViewById(R.id.btnUserFoundCancel).setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is already closed when the listener runs. position is the row index, which
        // equals the member's index in memberList.
        mDialog.dismiss();
        PatientSearchResponseModel.MemberList member = memberList.get(position);
        mListener.setPatientDetails(member, member.isDummy());
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered here, so this just closes the dialog.
        mDialog.dismiss();
    }
}
