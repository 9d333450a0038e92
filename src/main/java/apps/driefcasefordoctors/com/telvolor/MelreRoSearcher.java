/*
 * Sends the two search requests behind the AddMelreRoQuestion autocomplete fields, one for headers
 * and one for default questions, and binds each result list to its field. Each search builds a
 * request model with a fixed command type and serialises it with buildGson to get a client from
 * ApiClientProvider. It then enqueues the call. Replies are parsed with Gson, checked by
 * RequestSigner and turned into model lists stored on the screen. The callback classes in this
 * package hold a MelreRoSearcher for its context and buildGson. Offline calls and failed requests
 * end without any message.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.content.Context;

import app.telvolor.ui.MelreRoHeaderAdapter;
import app.telvolor.ui.QuestionAdapter;
import listeners.BindingInitializer;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.telvolor.model.MelreRoHeaderModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoHeaderRequestModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoHeaderResponseModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionReponseModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionRequestModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs searches for AddMelreRoQuestion and fills its lists and adapters from the results.
 */
public final class MelreRoSearcher {
     /**
      * Package-visible so the callbacks can reach it; they cast it to Activity for alerts.
      */
     Context context;
    public MelreRoSearcher(Context context) {
        this.context=context;
    }

    /**
     * Returns with no callback when offline. The listener must be an AddMelreRoQuestion, because
     * the result handler casts it.
     */
    public final void searchMelreRoHeaders(String searchTerm, final BindingInitializer listener){
            if (!NetworkUtils.isNetworkConnected()) {
                return;
            }
            MelreRoHeaderRequestModel request = new MelreRoHeaderRequestModel();
            request.setCommandType("get_diet_form_header_by_searchtext");
            request.setSearchtext(searchTerm);

            // The JSON built here goes to getClient, so a client is obtained per request from this
            // exact body, and the same request object is then passed to the endpoint method.
            Call<String> call = ApiClientProvider.newInstance().getClient(buildGson().toJson(request)).getMelreRoHeaders(request);
            buildGson().toJson(request);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        MelreRoHeaderResponseModel responseModel = new MelreRoHeaderResponseModel();
                        responseModel = new Gson().fromJson(response.body(), MelreRoHeaderResponseModel.class);
                        buildGson().toJson(responseModel);


                        RequestSigner signer = new RequestSigner();
                        if (signer.verifyResponse(response, response.body())) {
                            // An error flag or a null Result keeps the previous header list and
                            // adapter in place.
                            if (!responseModel.isError() && responseModel.getResult() != null) {
                                ArrayList<MelreRoHeaderModel> headerList=new ArrayList<>();
                                for(int i=0;i<responseModel.getResult().MelreRoDefaultQuestionList.size();i++){
                                    // Header titles are trimmed before use, so surrounding spaces
                                    // from the server never reach the dropdown.
                                    headerList.add(new MelreRoHeaderModel(responseModel.getResult().MelreRoDefaultQuestionList.get(i).getTelvoLorHeaderId(), responseModel.getResult().MelreRoDefaultQuestionList.get(i).getTelvoLorHeader().trim()));

                                }
                                 // The screen gets a new list and a new adapter on every reply, so
                                 // a later search replaces earlier results. If two searches
                                 // overlap, whichever reply arrives last decides what is shown.
                                 // The activity is passed both as context and as the adapter's
                                 // listener.
                                 AddMelreRoQuestion activity=((AddMelreRoQuestion) listener);
                                activity.headerList=headerList;
                                MelreRoHeaderAdapter adapter=new MelreRoHeaderAdapter(((AddMelreRoQuestion) listener),activity.headerList,(AddMelreRoQuestion) listener);
                                activity.binding.secondAutoCompleteView.setAdapter(adapter);

                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                }
            });

    }


    /**
     * Same flow as searchMelreRoHeaders, applied to default questions.
     */
    public final void searchMelreRoQuestions(String searchTerm, final BindingInitializer listener){
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }
        MelreRoQuestionRequestModel request = new MelreRoQuestionRequestModel();
        request.setCommandType("get_diet_form_question_by_searchtext");
        request.setSearchText(searchTerm);


        // Same request flow as the header search, using the question endpoint.
        Call<String> call = ApiClientProvider.newInstance().getClient(buildGson().toJson(request)).getMelreRoQuestions(request);
        buildGson().toJson(request);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    MelreRoQuestionReponseModel responseModel = new MelreRoQuestionReponseModel();
                    responseModel = new Gson().fromJson(response.body(), MelreRoQuestionReponseModel.class);
                    buildGson().toJson(responseModel);


                    RequestSigner signer = new RequestSigner();
                    if (signer.verifyResponse(response, response.body())) {
                        // Same guard as the header search: an error or a null Result keeps the
                        // current question list.
                        if (!responseModel.isError() && responseModel.getResult() != null) {
                            ArrayList<MelreRoQuestionModel> questionList=new ArrayList<>();
                            for(int i=0;i<responseModel.getResult().getMelreRoDefaultQuestionList().size();i++){
                                    // Each entry keeps its default-question id and its trimmed
                                    // text.
                                    questionList.add(new MelreRoQuestionModel(responseModel.getResult().getMelreRoDefaultQuestionList().get(i).getTelvoLorDefaultQuestionId(), responseModel.getResult().getMelreRoDefaultQuestionList().get(i).getDefaultQuestion().trim()));

                            }
                            AddMelreRoQuestion activity=((AddMelreRoQuestion) listener);
                            activity.questionList=questionList;
                            QuestionAdapter adapter=new QuestionAdapter(((AddMelreRoQuestion) listener),activity.questionList,(AddMelreRoQuestion) listener);
                            // Unlike the header flow, the adapter is also stored on the screen as
                            // questionAdapter, so it can be reached after binding.
                            activity.questionAdapter=adapter;
                            activity.binding.firstAutoCompleteView.setAdapter(adapter);

                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });

    }


    public final Gson buildGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }

}
