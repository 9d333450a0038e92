/*
 * Computes a patient's age in whole years from a birth date, comparing it with the current moment
 * as given by Calendar.getInstance in the default time zone.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.content.Context;

import app.patientform.PatientInfoView;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds the view, the selected tab index and the context that DoctorFormListCallback reads.
 */
public final class PatientAgeHelper {

  final String tag = PatientAgeHelper.class.getSimpleName();

  PatientInfoView activity;

  /**
   * Starts at 0 and is passed to setupTabs by DoctorFormListCallback, and nothing in this class
   * changes it.
   */
  int selectedIndex = 0;

  Context context;

  public PatientAgeHelper(Context context, PatientInfoView activity) {
    this.context = context;
    this.activity = activity;
  }

  public final int calculateAge(Date birthDate) {
    Calendar now = Calendar.getInstance();
    Calendar dob = Calendar.getInstance();
    dob.setTime(birthDate);
    // A birth date later than now is rejected with IllegalArgumentException instead of yielding a
    // negative age.
    if (dob.after(now)) {
      throw new IllegalArgumentException("Can't be born in the future");
    }
    int year1 = now.get(Calendar.YEAR);
    int year2 = dob.get(Calendar.YEAR);
    // Example: a year difference of 24 with the same month, birth day 20 and today's day 10
    // returns 23, while a birth month earlier than the current month returns 24.
    int age = year1 - year2;
    int days = dob.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
    int month1 = now.get(Calendar.MONTH);
    int month2 = dob.get(Calendar.MONTH);
    int day1 = now.get(Calendar.DAY_OF_MONTH);
    int day2 = dob.get(Calendar.DAY_OF_MONTH);
    // birthday not yet reached this year
    if (days > 3 || month2 > month1 || month1 == month2 && day2 > day1) {
      return age - 1;
    }
    return age;
  }
}
