/*
 * Each method casts the held view to PatientInfoActivity and calls one of its show methods. When
 * no view was given, the method does nothing, and a view of another type makes the cast throw.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import app.patientform.PatientInfoView;

public final class PatientInfoActions {

  PatientInfoView activity;

  PatientInfoActions(PatientInfoView activity) {
    this.activity = activity;
  }


  public final void showLoader(){
    if (activity!=null){
      ((PatientInfoActivity)activity).showVitals();
    }
  }
  public final void hideLoader() {
    if (activity!=null){
      ((PatientInfoActivity)activity).showHealthCard();
    }
  }
  public final void refresh() {
    if (activity!=null){
      ((PatientInfoActivity)activity).showTrackerFragment();
    }
  }


}
