package apps.driefcasefordoctors.com.prescription.model;

import java.io.Serializable;

public class Investigation implements Serializable {
}
