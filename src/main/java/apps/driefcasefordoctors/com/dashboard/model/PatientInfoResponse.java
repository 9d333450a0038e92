/*
 * Reply with one patient's first and last name, gender, city and age, all held as strings inside
 * an inner Result wrapper. Result is null until set, while each wrapper field starts as an empty
 * string. Age is a string, so any arithmetic on it needs parsing by the caller.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class PatientInfoResponse extends ResponseBaseModel{

    public PatientInfoWrapper Result;

    public PatientInfoWrapper getResult() {
        return Result;
    }

    public void setResult(PatientInfoWrapper result) {
        Result = result;
    }

    public class PatientInfoWrapper{

        String FirstName = "";
        String LastName = "";
        String CTGender = "";
        String City = "";
        String Age = "";

        public String getAge() {
            return Age;
        }

        public String getCTGender() {
            return CTGender;
        }

        public String getCity() {
            return City;
        }

        public String getFirstName() {
            return FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setAge(String age) {
            Age = age;
        }

        /**
         * The parameter shares the field's name, so "this." is needed; without it the assignment
         * would write the parameter to itself.
         */
        public void setCTGender(String CTGender) {
            this.CTGender = CTGender;
        }

        public void setCity(String city) {
            City = city;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }
    }
}
