/*
 * Holds one diet time: its id, label and an int order. There is no no-argument constructor, so
 * every instance is created with all three values, which the setters can later change. It has the
 * same three fields as DietTimeDetail in ResponseGetDietplanTimeList, but as a top-level class it
 * needs no enclosing instance.
 */
package apps.driefcasefordoctors.com.telvolor.model;

public class MelreRoTimeModel {

    String DietTimeId, DietTime;
    int DietTimeOrder;

    public MelreRoTimeModel(String dietTimeId, String dietTime, int dietTimeOrder) {
        DietTimeId = dietTimeId;
        DietTime = dietTime;
        DietTimeOrder = dietTimeOrder;
    }

    public String getDietTime() {
        return DietTime;
    }

    public String getDietTimeId() {
        return DietTimeId;
    }

    public int getDietTimeOrder() {
        return DietTimeOrder;
    }

    public void setDietTime(String dietTime) {
        DietTime = dietTime;
    }

    public void setDietTimeId(String dietTimeId) {
        DietTimeId = dietTimeId;
    }

    public void setDietTimeOrder(int dietTimeOrder) {
        DietTimeOrder = dietTimeOrder;
    }
}
