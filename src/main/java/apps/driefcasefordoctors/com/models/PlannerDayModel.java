/*
 * Serializable model of one calendar day, holding day, month and year as numeric strings plus a
 * current-month flag, a today flag and an int status. Both constructors that take a date work out
 * the today flag by comparing the parsed strings with a calendar created along with the object.
 * That comparison, like getMonthName, treats the month in java.util.Calendar's form, which counts
 * from 0. Equality and the hash use only day, month and year.
 */
package apps.driefcasefordoctors.com.models;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class PlannerDayModel implements Serializable {

  public PlannerDayModel() {
  }

  /**
   * Parses year, Day and month with Integer.parseInt, so each must be a plain integer string; a
   * null value, as after the no-argument constructor, throws NumberFormatException. The flag is
   * set true only when the year, the 0-based month and the day of month all match the calendar.
   */
  private void updateTodayDateFlag(){
      int convYea=Integer.parseInt(year);
      int convDay=Integer.parseInt(Day);
      int convMonth=Integer.parseInt(getMonth());

      if(convYea==calendar.get(Calendar.YEAR)){
          if(convMonth==calendar.get(Calendar.MONTH)){
              if(convDay==calendar.get(Calendar.DAY_OF_MONTH)){
                  setTodayDate(true);
              }else{
                  setTodayDate(false);
              }
          }else{
              setTodayDate(false);
          }
      }else{
          setTodayDate(false);
      }

  }

  /**
   * Status becomes -1 when none is given; the today flag is worked out last, after the fields it
   * reads have been assigned.
   */
  public PlannerDayModel(String day, String month, String year, boolean isCurrentMonth){
    this.Day =day;
    this.month = month;
    this.year =year;
    this.IsCurrentMonth = isCurrentMonth;
    this.status = -1;
    updateTodayDateFlag();
  }

  public PlannerDayModel(String day, String month, String year,int status, boolean isCurrentMonth){
    this.Day =day;
    this.month = month;
    this.year =year;
    this.IsCurrentMonth = isCurrentMonth;
    this.status = status;
    updateTodayDateFlag();
  }



  public Date getDate(){
      return null;
  }


  private String Day;
  private String month;
  private String year;
  private boolean IsCurrentMonth;
  private boolean IsTodayDate;
  private String monthName;
  private int status;


  /**
   * Field initializers run before any constructor body, so this calendar already holds the
   * creation time when updateTodayDateFlag reads it; nothing here refreshes it later.
   */
  Calendar calendar = new GregorianCalendar();

  /**
   *
   * @param o other object this object should be compare with
   * @return true if both object is same, false otherwise
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PlannerDayModel)) return false;

    PlannerDayModel dayModel = (PlannerDayModel) o;
    // Compares only the three date strings, so status and the flags are ignored and "05" and "5"
    // count as different days; throws NullPointerException if this object's Day, month or year is
    // null.
    return Day.equals(dayModel.Day) &&
        month.equals(dayModel.month) &&
        year.equals(dayModel.year);
  }

  /**
   * @return generated hashcode for this object properties
   */

  @Override public int hashCode() {
    // Uses the same three fields as equals, as
    // 31*(31*Day.hashCode()+month.hashCode())+year.hashCode(), so equal objects always have equal
    // hashes.
    int result = Day.hashCode();
    result = 31 * result + month.hashCode();
    result = 31 * result + year.hashCode();
    return result;
  }

  /**
   * @return readable String of the day's flags and date
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("DayModel{");
    sb.append(", IsCurrentMonth=").append(IsCurrentMonth);
    sb.append(", IsTodayDate=").append(IsTodayDate);
    sb.append(", Date =").append(year).append(" / ").append(month).append(" / ").append(Day);
    sb.append('}');
    return sb.toString();
  }


  public String getDay() {
    return Day;
  }
  public void setDay(String day) {
    Day = day;
  }

  public String getMonth() {
    return month;
  }

  public void setMonth(String month) {
    this.month = month;
  }

  public String getYear() {
    return year;
  }

  public void setYear(String year) {
    this.year = year;
  }

  public boolean isCurrentMonth() {

    return IsCurrentMonth;
  }

  public void setCurrentMonth(boolean currentMonth) {
    IsCurrentMonth = currentMonth;
  }

  public boolean isTodayDate() {
    return IsTodayDate;
  }

  public void setTodayDate(boolean todayDate) {
    IsTodayDate = todayDate;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getMonthName() {

    Calendar cal = Calendar.getInstance();
    int year = Integer.parseInt(this.year);
    int month = Integer.parseInt(getMonth());
    int dayofmonth = Integer.parseInt(getDay());
    // Calendar is lenient by default, so a day past the end of the month rolls forward: month 1
    // with day 31 in a non-leap year lands in month 2, and the name of that month is returned.
    cal.set(year,month,dayofmonth);
    String month_name = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    // Adds a space and the stored year string, so month "0" gives the locale's long name for
    // January followed by the year text.
    month_name =month_name+" "+this.year;
    return month_name;



  }
}
