package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;

public class Details implements Serializable {
}
