/*
 * Immutable pair of disease id and name with no setters; the constructor takes the id first, then
 * the name.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class DiseasesBean {
    String Name, DiseaseId;

    public DiseasesBean(String diseaseId, String name) {
        Name = name;
        DiseaseId = diseaseId;
    }

    public String getDiseaseId() {
        return DiseaseId;
    }

    public String getName() {
        return Name;
    }


}
