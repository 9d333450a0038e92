/*
 * Wraps the network calls behind a video call: getting a session token, reserving a recording
 * resource, starting, polling and stopping a cloud recording, and logging the finished call. Most
 * methods first check connectivity and build a request model. They serialise it with Gson, pass
 * that same JSON to getClient of ApiClientProvider or RetrofitAPIHelper, and enqueue an
 * asynchronous Retrofit call. Results reach the screen only through the AgoraViewPresenter in
 * mView. Recording has a required order that the screen must drive: getResourceId delivers an id
 * through setResourceId, and startRecording needs that id plus a token from getRTCtoken.
 * startRecording then reports a sid through setSID, and the stop calls need both the sid and the
 * resource id. A single shared LoaderDialog is shown before most requests and closed from their
 * callbacks.
 */
package apps.driefcasefordoctors.com.agora.agoralistener;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.ui.MiscUtilsKt;

import app.util2.NetworkUtils;

import android.content.Context;
import android.os.AsyncTask;

import apps.driefcasefordoctors.com.agora.api.RetrofitAPIHelper;
import apps.driefcasefordoctors.com.agora.model.ClientRequest;
import apps.driefcasefordoctors.com.agora.model.ClientRequestForRecording;
import apps.driefcasefordoctors.com.agora.model.RecordingConfigration;
import apps.driefcasefordoctors.com.agora.model.RecordingInfo;
import apps.driefcasefordoctors.com.agora.model.RequestGetRecordingStatus;
import apps.driefcasefordoctors.com.agora.model.RequestGetResourceId;
import apps.driefcasefordoctors.com.agora.model.RequestInsertCallDetails;
import apps.driefcasefordoctors.com.agora.model.RequestStartRecording;
import apps.driefcasefordoctors.com.agora.model.RequestStopRecording;
import apps.driefcasefordoctors.com.agora.model.ResponseGetRecordingStatus;
import apps.driefcasefordoctors.com.agora.model.ResponseGetResourceId;
import apps.driefcasefordoctors.com.agora.model.ResponseInsertCallDetails;
import apps.driefcasefordoctors.com.agora.model.ResponseStartRecording;
import apps.driefcasefordoctors.com.agora.model.ResponseStopRecording;
import apps.driefcasefordoctors.com.agora.model.StopRecordingClientRequest;
import apps.driefcasefordoctors.com.agora.model.StorageConfiguration;
import apps.driefcasefordoctors.com.agora.model.TranscodingConfiguration;
import apps.driefcasefordoctors.com.dashboard.model.RequestGetRTCtoken;
import apps.driefcasefordoctors.com.dashboard.model.ResponseGetRTCtoken;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method starts its own request and keeps no per-call state, so several requests can be in
 * flight at once and their callbacks run in whatever order the responses arrive.
 */
public class AgoraAPIImpl implements AgoraApiView {
    /**
     * The callbacks use this presenter after the calling method has returned, so it can still be
     * called after the screen has moved on.
     */
    AgoraViewPresenter mView;
    Context mContext;
    public AgoraAPIImpl(Context mContext, AgoraViewPresenter mView){
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getRTCtoken(String chennalName, String uid) {
        // When there is no network, nothing is sent, no loader appears and the view never gets a
        // token, so the caller receives no callback of any kind.
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance().show();
            RequestGetRTCtoken requestGetRTCtoken = new RequestGetRTCtoken();
            requestGetRTCtoken.setCommandType("get_agora_token");
            requestGetRTCtoken.setChannelName(chennalName);
            requestGetRTCtoken.setUserId(uid);
            // The token lifetime is 86400 seconds, which is 24 × 3600, or 24 hours.
            requestGetRTCtoken.setTokenExpiredTimeInSecond(86400);
            String requestString = new Gson().toJson(requestGetRTCtoken);

            // getClient receives the same JSON that the body is serialised to, so the request
            // object must not change between these two serialisations.
            ApiClientProvider.newInstance().getClient(new Gson().toJson(requestGetRTCtoken)).getRTCtoken(requestGetRTCtoken).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {

                        ResponseGetRTCtoken responseGetRTCtoken = new ResponseGetRTCtoken();
                        // fromJson returns null for an empty body and throws on malformed JSON,
                        // and this callback has no try block around it.
                        responseGetRTCtoken = new Gson().fromJson(response.body(), ResponseGetRTCtoken.class);
                        String s = new Gson().toJson(responseGetRTCtoken);

                        RequestSigner responseSigner = new RequestSigner();
                        // verifyResponse is given the raw body string exactly as received, not the
                        // parsed object.
                        boolean response_verified = responseSigner.verifyResponse(response, response.body());
// also check that there is no error in the response's body
                        if (response_verified && !responseGetRTCtoken.isError()) {
                            // use the response result body
                            String token = responseGetRTCtoken.getResult().getToken();
                            String token1 = responseGetRTCtoken.getResult().getToken();
                            // '|' in the token is replaced by '+'
                            if (token1.indexOf("|") != -1) {
                                // String.replace changes every '|', not only the first: "ab|cd|e"
                                // becomes "ab+cd+e".
                                token = token1.replace("|", "+");
                            } else {
                                token = token1;
                            }

                            // This is the only path that reaches the view; a failed check or an
                            // error flag in the body leaves the view without a token.
                            mView.setRtcRcordingToken(token);

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure only closes the loader, and the view is not told that the
                    // token request failed.
                    LoaderDialog.getInstance().dismiss();
                }
            });
        }
    }

    @Override
    public void getRecordingStatus(String Sid , String ResourceId) {
        // Unlike the other requests, this one checks no connectivity and shows no loader; the
        // empty request object is serialised only for getClient.
        RequestGetRecordingStatus requestGetRTCtoken = new RequestGetRecordingStatus();
        String requestJsonString = new Gson().toJson(requestGetRTCtoken);

        // The resource id is passed before the sid here, which is the reverse of this method's
        // parameter order; "mix" is the same mode string used by the start and stop calls.
        RetrofitAPIHelper.getInstance().getClient(new Gson().toJson(requestGetRTCtoken)).checkRecordingSatus("YOUR_AGORA_APP_ID",
                ResourceId, Sid, "mix").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Only the HTTP status is checked here, with no signature verification.
                if (response.isSuccessful()) {
                    try {
                        ResponseGetRecordingStatus responseGetRTCtoken = new ResponseGetRecordingStatus();
                        responseGetRTCtoken = new Gson().fromJson(response.body(), ResponseGetRecordingStatus.class);

                        String s = new Gson().toJson(responseGetRTCtoken);
                        String resourceId1 = responseGetRTCtoken.getResourceId();
                        String sid1 = responseGetRTCtoken.getSid();

                        // A null server response or a null file list raises a
                        // NullPointerException, which the catch below absorbs.
                        for (int i = 0; i < responseGetRTCtoken.getServerResponse().getFileList().size(); i++) {
                            responseGetRTCtoken.getServerResponse().getFileList().get(i).getFilename();
                            responseGetRTCtoken.getServerResponse().getFileList().get(i).getIsPlayable();
                            responseGetRTCtoken.getServerResponse().getFileList().get(i).getMixedAllUser();
                            responseGetRTCtoken.getServerResponse().getFileList().get(i).getSliceStartTime();
                            responseGetRTCtoken.getServerResponse().getFileList().get(i).getTrackType();
                            responseGetRTCtoken.getServerResponse().getFileList().get(i).getUid();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    @Override
    public void getResourceId(String chennalName, String uid) {
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance().show();
            RequestGetResourceId requestGetRTCtoken = new RequestGetResourceId();

            requestGetRTCtoken.setCname(chennalName);
            requestGetRTCtoken.setUid(uid);
            // An empty ClientRequest is still set, so the serialised body carries a clientRequest
            // object.
            requestGetRTCtoken.setClientRequest(new ClientRequest());
            String requestString = new Gson().toJson(requestGetRTCtoken);

            RetrofitAPIHelper.getInstance().getClient(new Gson().toJson(requestGetRTCtoken)).getResourceId("YOUR_AGORA_APP_ID",
                    requestGetRTCtoken).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        ResponseGetResourceId responseGetRTCtoken = new ResponseGetResourceId();
                        responseGetRTCtoken = new Gson().fromJson(response.body(), ResponseGetResourceId.class);
                        String s = new Gson().toJson(responseGetRTCtoken);
                        String resourceId = responseGetRTCtoken.getResourceId();

                        // If the body has no resourceId, null is passed on to the view as is.
                        mView.setResourceId(responseGetRTCtoken.getResourceId());


                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On failure the loader closes and the view never receives a resource id, so a
                    // recording cannot start.
                    LoaderDialog.getInstance().dismiss();
                }
            });
        }
    }

    /**
     * Logs the call on the backend. Doctor and patient ids come from EvraVoDoctorApplication,
     * not from the parameters. No loader is shown and no result reaches the view.
     */
    @Override
    public void insertCallDetails(String userDetailId, String callStartTime, String callEndTime, String callType, boolean isPatientReceiveCall, String agoraChannelId, ArrayList<RecordingInfo> recordingFileList, String recordingDate) {
        if (NetworkUtils.isNetworkConnected()){
            RequestInsertCallDetails requestInsertCallDetails = new RequestInsertCallDetails();
            requestInsertCallDetails.setDoctorAssistantID(EvraVoDoctorApplication.getDoctorId());
            requestInsertCallDetails.setCommandType("insert_video_voice_log");
            requestInsertCallDetails.setPatientID(EvraVoDoctorApplication.getPatientId());
            requestInsertCallDetails.setUserDetailID(userDetailId);
            requestInsertCallDetails.setCallStartTime(callStartTime);
            requestInsertCallDetails.setCallEndTime(callEndTime);
            requestInsertCallDetails.setCallType(callType);
            // The boolean is sent as the string "1" for true and "0" for false.
            String  isreciverMute = "0";
            if (isPatientReceiveCall){
                isreciverMute = "1";
            }else {
                isreciverMute = "0";
            }
            requestInsertCallDetails.setIsPatientReceiveCall(isreciverMute);
            requestInsertCallDetails.setAgoraChannelId(agoraChannelId);
            requestInsertCallDetails.setRecordingFileList(recordingFileList);
            requestInsertCallDetails.setRecordingDate(recordingDate);
            String requestBody = new Gson().toJson(requestInsertCallDetails);
            ApiClientProvider.newInstance().getClient(new Gson().toJson(requestInsertCallDetails)).insertVideoVoiceCallLog(requestInsertCallDetails).
                    enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {

                            if (response.isSuccessful()) {

                                // Verify the API Response from server
                                ResponseInsertCallDetails  apiResponse = new Gson().fromJson(response.body(), ResponseInsertCallDetails.class);
                                String s = new Gson().toJson(apiResponse);
                                RequestSigner responseSigner = new RequestSigner();
                                boolean response_verified = responseSigner.verifyResponse(response, response.body());
                                // The verification result only decides whether the message is
                                // read; nothing is shown or returned either way.
                                if(response_verified) {
                                    apiResponse.getMessage();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {

                        }
                    });

        }
    }

    @Override
    public void startRecording(String resourceId, String cname, String uid, String token, String bucket, String access_key,
                               String secret_key, String filenameSuffix) {
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance().show();
            TranscodingConfiguration transcodingConfig = new TranscodingConfiguration();
            // The recording configuration is attached with its default field values.
            RecordingConfigration recordingConfig = new RecordingConfigration();
            StorageConfiguration storageConfig = new StorageConfiguration();
            storageConfig.setAccessKey(access_key);
            storageConfig.setBucket(bucket);
            storageConfig.setSecretKey(secret_key);
            // The prefix parts are the doctor id and the patient id with every '-' removed, then
            // the suffix. For example, doctor "12-34", patient "ab-cd" and suffix "x" give
            // {"1234","abcd","x"}. A null id throws here, before any request is sent.
            String [] fileNamePrefix = {EvraVoDoctorApplication.getDoctorId().replace("-",""),
                    EvraVoDoctorApplication.getPatientId().replace("-",""),filenameSuffix};
            storageConfig.setFileNamePrefix(fileNamePrefix);
            ClientRequestForRecording clientRequest = new ClientRequestForRecording();

            clientRequest.setRecordingConfig(recordingConfig);
            clientRequest.setStorageConfig(storageConfig);
            clientRequest.setToken(token);
            RequestStartRecording requestStartTranscoder = new RequestStartRecording();
            requestStartTranscoder.setClientRequest(clientRequest);
            requestStartTranscoder.setCname(cname);
            requestStartTranscoder.setUid(uid);
            String requestString = new Gson().toJson(requestStartTranscoder);

            // This call needs the resource id from getResourceId and uses the same "mix" mode as
            // the status and stop calls.
            RetrofitAPIHelper.getInstance().getClient(new Gson().toJson(requestStartTranscoder)).startRecording("YOUR_AGORA_APP_ID", resourceId,
                    "mix", requestStartTranscoder).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
                        try {

                            ResponseStartRecording responseStartTranscoder = new ResponseStartRecording();
                            responseStartTranscoder = new Gson().fromJson(response.body(), ResponseStartRecording.class);
                            String s = new Gson().toJson(responseStartTranscoder);

                            String sid = responseStartTranscoder.getSid();
                            // A blank sid means no recording started, and the view is not told. A
                            // null sid throws a NullPointerException, which the catch handles.
                            if (!responseStartTranscoder.getSid().trim().equals("")) {
                                String resourceID = responseStartTranscoder.getResourceId();
                                // The view receives both ids here, and the status and stop calls
                                // need both later.
                                mView.setSID(sid, resourceID);

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                }
            });


        }
    }

    /**
     * Stops the recording and then always closes the screen. finishActivity runs after a parsed
     * success, after an HTTP error or parse exception, after a network failure, and straight away
     * when offline.
     */
    public void stopCallRecording(String resourceId, String sid, String cname,String uid) {
        if (NetworkUtils.isNetworkConnected()){

            LoaderDialog.getInstance().show();

            RequestStopRecording requestAcquire = new RequestStopRecording();
            requestAcquire.setCname(cname);
            requestAcquire.setUid(uid);
            requestAcquire.setClientRequest(new StopRecordingClientRequest());
            String requestString = new Gson().toJson(requestAcquire);

            // In this path call the sid comes before the resource id, the reverse of the status
            // call.
            RetrofitAPIHelper.getInstance().getClient(new Gson().toJson(requestAcquire)).
                    stopRecording("YOUR_AGORA_APP_ID", sid, resourceId,
                            "mix",requestAcquire).enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The loader is closed before the status is checked, so it closes for any HTTP
                    // status.
                    LoaderDialog.getInstance().dismiss();

                    if (response.isSuccessful()) {
                        try {

                            ResponseStopRecording responseGetRTCtoken = new ResponseStopRecording();
                            responseGetRTCtoken = new Gson().fromJson(response.body(), ResponseStopRecording.class);
                            String s = new Gson().toJson(responseGetRTCtoken);
                            s = responseGetRTCtoken.getServerResponse().getFileList();
                            String fileList = responseGetRTCtoken.getServerResponse().getFileList();
                            // The file list arrives as a single String and is passed to the view
                            // with isStopped true.
                            mView.setRecordingFile(fileList,true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This runs whether or not the parsing above succeeded.
                    mView.finishActivity();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    mView.finishActivity();

                }
            });

        }else {
            mView.finishActivity();

        }

    }

    /**
     * Sends the same stop request as stopCallRecording but keeps the screen open, reporting the
     * outcome as a status text instead.
     */
    @Override
    public void stopRecordingManually(String resourceId, String sid, String cname, String uid) {
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance().show();

            RequestStopRecording requestAcquire = new RequestStopRecording();
            requestAcquire.setCname(cname);
            requestAcquire.setUid(uid);
            requestAcquire.setClientRequest(new StopRecordingClientRequest());
            String requestString = new Gson().toJson(requestAcquire);

            RetrofitAPIHelper.getInstance().getClient(new Gson().toJson(requestAcquire)).
                    stopRecording("YOUR_AGORA_APP_ID", sid, resourceId,
                            "mix",requestAcquire).enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    LoaderDialog.getInstance().dismiss();

                    // A non-success HTTP status produces no status message; only a parse exception
                    // or a network failure reports "Something went wrong!".
                    if (response.isSuccessful()) {
                        try {

                            ResponseStopRecording responseGetRTCtoken = new ResponseStopRecording();
                            responseGetRTCtoken = new Gson().fromJson(response.body(), ResponseStopRecording.class);
                            String s = new Gson().toJson(responseGetRTCtoken);
                            s = responseGetRTCtoken.getServerResponse().getFileList();
                            String fileList = responseGetRTCtoken.getServerResponse().getFileList();
                            mView.setRecordingFile(fileList,true);
                            mView.showStopRecordingStatus("Recording stoped successfully");

                        } catch (Exception e) {
                            mView.showStopRecordingStatus("Something went wrong!");
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance().dismiss();
                    mView.showStopRecordingStatus("Something went wrong!");
                }
            });

        }
    }

    /**
     * Delegates to stopCallRecording, so stopping through the interface also finishes the
     * activity.
     */
    @Override
    public void stopRecording(String resourceId, String sid, String cname, String uid) {
        stopCallRecording(resourceId,sid,cname,uid);
    }


    /**
     * Background poller that repeatedly waits and then calls getRecordingStatus from its worker
     * thread; the responses are handled by the Retrofit callbacks.
     */
    public class CheckRecordingStatusTast extends AsyncTask<String, String, String> {

        String ResourceId ;
        String Sid ;

        public CheckRecordingStatusTast(String ResourceId ,  String sid){
            this.ResourceId = ResourceId;
            this.Sid = sid;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // polls the recording status every 10 seconds while enabled
                while (isCheckStatus) {


                    // The wait is 10 × 1000 ms = 10 s. The flag is checked only before the sleep,
                    // so clearing it can still let one more status request go out. An interrupt
                    // during the sleep ends the loop through the catch.
                    Thread.sleep(1000 * 10);
                    getRecordingStatus(Sid,ResourceId);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }
    /**
     * This flag starts false and is read by the poller on its worker thread; the loop runs only
     * while it is true.
     */
    boolean isCheckStatus = false ;

}
