package permissions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.PatientClickListener;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;

import java.util.ArrayList;

/**
 * The rights grid of the assistant and junior doctor forms: one checkbox per permission. A tick
 * is stored on the permission itself; each tap is reported through onItemClick().
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionHolder> {
    private final ArrayList<PermissionModel> permissions;
    private final PatientClickListener listener;

    public PermissionAdapter(ArrayList<PermissionModel> permissions, PatientClickListener listener) {
        this.permissions = permissions;
        this.listener = listener;
    }

    // The junior doctor form also passes its screen type (2); the grid looks the same for both.
    public PermissionAdapter(ArrayList<PermissionModel> permissions, int type, PatientClickListener listener) {
        this(permissions, listener);
    }

    @Override
    public PermissionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PermissionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(PermissionHolder holder, int position) {
        PermissionModel permission = permissions.get(position);
        holder.checkBox.setText(permission.getPermissionName());
        holder.checkBox.setChecked(permission.isChecked());
    }

    @Override
    public int getItemCount() {
        return permissions == null ? 0 : permissions.size();
    }

    final class PermissionHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        PermissionHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkPermission);
            checkBox.setOnClickListener(v -> {
                permissions.get(getAdapterPosition()).setChecked(checkBox.isChecked());
                listener.onItemClick();
            });
        }
    }
}
