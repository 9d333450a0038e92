/*
 * Builds a name list whose rows stay index-aligned with a parallel list of assistant models, then
 * refills both from the server each time the fragment resumes. A tap looks up the model at the
 * tapped position, chooses the edit screen by its role and passes its id. The two buttons open
 * their forms empty. A reply that fails, fails signature verification, carries the error flag or
 * arrives after the fragment is detached leaves the list as it was.
 */
package assistantlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.FabMenuListBinding;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.assistant.createeditassistant.CreateEditAssistantActivity;
import apps.driefcasefordoctors.com.assistant.listassistant.model.AssistantRequestModel;
import apps.driefcasefordoctors.com.assistant.listassistant.model.AssistantResponseModel;
import apps.driefcasefordoctors.com.doctor.juniordoctor.AddJuniorDoctorActivity;
import apps.driefcasefordoctors.com.doctor.masterdoctor.EditMasterDoctorActivity;
import apps.driefcasefordoctors.com.models.AssistantModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Assistant list shown in ListAssistantActivity's container: the master doctor's doctors and
 * assistants (get_list_by_masterdoctorassistant_id); a row opens its edit screen by role, the
 * first button adds an assistant, the second a junior doctor.
 */
public class ListAssistantFragment extends Fragment {
    /**
     * Models behind the rows: position i here is row i of the adapter, and the click handler
     * relies on that.
     */
    final ArrayList<AssistantModel> assistants = new ArrayList<>();
    ArrayAdapter<String> adapter;
    FabMenuListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_assistant, container, false);
        // Starts empty, so nothing shows until the first reply from onResume arrives.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<>());
        binding.swipeList.setAdapter(adapter);
        binding.swipeList.setOnItemClickListener((parent, view, position, id) -> {
            int role = assistants.get(position).getRole();
            // Role 1 opens the master doctor editor and 2 the junior doctor screen; any other
            // value, such as 3 or 0, opens the assistant form.
            Class<?> screen = role == 1 ? EditMasterDoctorActivity.class : role == 2 ? AddJuniorDoctorActivity.class : CreateEditAssistantActivity.class;
            // Every role gets the row's id under the same extra key.
            startActivity(new Intent(getActivity(), screen).putExtra("masterAssistantId", assistants.get(position).getDoctorAssistantId()));
        });
        // Both buttons start their screens with no id extra.
        binding.primaryFab.setOnClickListener(v -> startActivity(new Intent(getActivity(), CreateEditAssistantActivity.class)));
        binding.secondaryFab.setOnClickListener(v -> startActivity(new Intent(getActivity(), AddJuniorDoctorActivity.class)));
        return binding.getRoot();
    }

    /** Reloads the list each time the page shows, so it reflects what the edit screens saved. */
    @Override
    public void onResume() {
        super.onResume();
        AssistantRequestModel request = new AssistantRequestModel();
        request.setCommandType("get_list_by_masterdoctorassistant_id");
        request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
        request.setLastCheckedDtm("");
        // The client is built from the request's JSON text, and the same request object is then
        // passed to getAssistant.
        ApiClientProvider.newInstance().getClient(new Gson().toJson(request)).getAssistant(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AssistantResponseModel model = new Gson().fromJson(response.body(), AssistantResponseModel.class);
                // The body is parsed before these checks, and a rejected reply returns here,
                // before SQLite or the list is touched.
                if (!response.isSuccessful() || !new RequestSigner().verifyResponse(response, response.body()) || model.isError() || !isAdded()) return;
                // Kept in SQLite too: the assistant form's doctor list and the signature screen read it there.
                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext()).addAssistantList(model.getResult().getDoctorAssistantList());
                // Replaces rather than appends, so repeated resumes do not duplicate rows.
                assistants.clear();
                assistants.addAll(model.getResult().getDoctorAssistantList());
                adapter.clear();
                // Rows are added in the same order as assistants, which keeps positions aligned;
                // each row reads "FirstName LastName".
                for (AssistantModel assistant : assistants) adapter.add(assistant.getFirstName() + " " + assistant.getLastName());
            }

            // On a network failure nothing is shown and the previous rows stay.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
