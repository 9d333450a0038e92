/*
 * Starts the questions-with-answers request for a MelreRo id and receives the result of a file
 * download for its host. requestMelreRo shows a loader and enqueues the request with
 * MelreRoQuestionsCallback, but only when the network is connected. createReceiver wires a new
 * DownloadResultReceiver back to this object, and onReceiveResult passes the result bundle to
 * PdfOpenTask on a background thread. The context, receiver, documentId and documentName fields
 * are shared with the callbacks in this package, which read and set them.
 */
package app.patientform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionsWithAnsRequest;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public final class MelreRoDownloader implements DownloadResultReceiver.Receiver {
  /**
   * Must be an Activity, because the loader and the callbacks cast it.
   */
  Context context;
  DownloadResultReceiver receiver;
  /**
   * Host that receives results; onReceiveResult requires it to be a MelreRoFragment.
   */
  MelreRoCallback host;
  /**
   * Empty until AwsTokenCallback assigns a random UUID for a download.
   */
  String documentId = "";
  String documentName = "";

  public MelreRoDownloader(Context context, MelreRoCallback host) {
    new ArrayList<>();
    new ArrayList<>();
    this.context = context;
    this.host = host;
  }

  public final void requestMelreRo(String melreRoId) {
    // With no connection the method returns without a loader, a request or a message.
    if (NetworkUtils.isNetworkConnected()) {
      LoaderDialog.getInstance((Activity) context).show();
      MelreRoQuestionsWithAnsRequest request = new MelreRoQuestionsWithAnsRequest();
      request.setCommandType("diet_form_question_with_ans");
      request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
      request.setPatientId(EvraVoDoctorApplication.getPatientId());
      request.setMelreRoId(melreRoId);
      // The client is built from the request's JSON, and the call itself then carries the request
      // object.
      Call<String> call =
          ApiClientProvider.newInstance().getClient(new Gson().toJson(request))
              .getMelreRoQuestionsWithAns(request);

      String json = new Gson().toJson(request);
      call.enqueue(new MelreRoQuestionsCallback(this));
    }
  }

  /**
   * Returns a Gson that leaves characters such as <, > and & unescaped in its output.
   */
  public final Gson buildGson() {
    GsonBuilder builder = new GsonBuilder();
    builder.disableHtmlEscaping();
    return builder.create();
  }

  public final void createReceiver() {
    // A Handler built with no arguments binds to the calling thread's Looper. This must therefore
    // run on a thread that has one, such as the main thread, and results are delivered on that
    // thread.
    receiver = new DownloadResultReceiver(new Handler());
    receiver.setReceiver(this);
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    // Every result code leads to PdfOpenTask. this.host must be a MelreRoFragment. The PDF work
    // runs on a new thread, not the main thread.
    MelreRoFragment host = (MelreRoFragment) this.host;
    LoaderDialog.getInstance(host.getContext()).show();
    Thread thread = new Thread(new PdfOpenTask(host, resultData));
    thread.start();
  }
}
