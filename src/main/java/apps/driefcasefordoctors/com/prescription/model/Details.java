package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;

/**
 * One investigation line of a prescription: the test (data), its comment, and whether it is to be
 * done fasting. selected marks it in the investigation pickers.
 */
public class Details implements Serializable {

    private int id;
    private String data;
    private String comments;
    private boolean fasting;
    private boolean selected;

    public Details() {
    }

    public Details(String data, String comments) {
        this.data = data;
        this.comments = comments;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isFasting() {
        return fasting;
    }

    public void setFasting(boolean fasting) {
        this.fasting = fasting;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
