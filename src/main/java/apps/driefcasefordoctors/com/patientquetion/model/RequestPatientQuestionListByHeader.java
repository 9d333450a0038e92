/*
 * Request carrying a question header id and a doctor id. Both fields are public and start as "",
 * and they can be reached directly or through the accessors.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestPatientQuestionListByHeader extends RequestBaseModel {
    public String QuestionHeadersId = "", DoctorId = "";

    public String getDoctorId() {
        return DoctorId;
    }

    public String getQuestionHeadersId() {
        return QuestionHeadersId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setQuestionHeadersId(String questionHeadersId) {
        QuestionHeadersId = questionHeadersId;
    }
}
