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
 * Lists the users a search found, by name. A pick closes the dialog and reports the row and
 * whether the user is a family member (1) rather than the account holder (0).
 */
public class UserFoundMulipleNewDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context mContext;
    private UserFoundMulipleDialog.PataientDetailListener mListener;
    private ArrayList<PatientSearchResponseModel.MemberList> memberList;
    private String searchString;
    private Dialog mDialog;

    public UserFoundMulipleNewDialog(Context context, UserFoundMulipleDialog.PataientDetailListener listener,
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
        TextView txtTitle = (TextView) mDialog.findViewById(R.id.txtUserFoundTitle);
        ListView listUsers = (ListView) mDialog.findViewById(R.id.listUserFound);
        txtTitle.setText(searchString);
        ArrayList<String> names = new ArrayList<>();
        for (PatientSearchResponseModel.MemberList member : memberList) {
            names.add(member.getFirstName() + " " + member.getLastName());
        }
        listUsers.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
        listUsers.setOnItemClickListener(this);
        mDialog.findViewById(R.id.btnUserFoundCancel).setOnClickListener(this);
        mDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mDialog.dismiss();
        mListener.onItemClickListner(position, memberList.get(position).isMaster() ? 0 : 1);
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
    }
}
