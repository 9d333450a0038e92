/*
 * Holds shared state for the dashboard's network callbacks and receives the download service's
 * result. Callbacks write the letterhead lists, logo and document id into its package-private
 * fields. registerReceiver creates the DownloadResultReceiver that AwsTokenCallback puts into the
 * service intent. When the service reports back, onReceiveResult shows a loader and hands the
 * result bundle to DecryptAndOpenPdfTask on a new thread.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.services.DownloadResultReceiver;

import app.patientform.DashboardHost;

import java.util.ArrayList;
import java.util.Objects;

public final class PatientDashboardReceiver implements DownloadResultReceiver.Receiver {

  String logo = "";
  ArrayList<LetterHeadDoctorInfoModel> doctorInfoList = new ArrayList();
  ArrayList<LetterHeadClinicInfoModel> clinicInfoList = new ArrayList<>();
  String documentId = "";
  Context context;
  DownloadResultReceiver receiver;
  DashboardHost listener;

  public PatientDashboardReceiver(Context context, DashboardHost listener) {
    this.context = context;
    this.listener = listener;
  }

  public final void registerReceiver() {
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
    // and results are posted to that thread.
    this.receiver = new DownloadResultReceiver(new Handler());
    this.receiver.setReceiver(this);
  }

  @Override
  public final void onReceiveResult(int receiverType, Bundle resultData) {
    // The listener must be a PatientVaccineListFragment, or this cast throws ClassCastException. A
    // null listener passes the cast and then fails at requireNonNull.
    PatientVaccineListFragment listener = (PatientVaccineListFragment) this.listener;
    Objects.requireNonNull(listener);
    // A null bundle is ignored. Otherwise the decrypt work runs on its own thread, off the thread
    // that delivered the result.
    if (resultData != null) {
      LoaderDialog.getInstance(listener.getContext()).show();
      DecryptAndOpenPdfTask decrypt = new DecryptAndOpenPdfTask(listener, resultData);
      new Thread(decrypt).start();
    }
  }
}
