/*
 * Reply listing the available languages: Result points to a wrapper whose Language list holds one
 * inner LenguageDetail per language, each with a name and a numeric id. Result is null until set,
 * while the list starts empty.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class LenguageResponseModel extends ResponseBaseModel {

    public LenguageResponseWrapper Result;

    public LenguageResponseWrapper getResult() {
        return Result;
    }

    public void setResult(LenguageResponseWrapper result) {
        Result = result;
    }

    public class LenguageResponseWrapper {

        public ArrayList<LenguageDetail> Language = new ArrayList<>();

        public ArrayList<LenguageDetail> getLanguage() {
            return Language;
        }

        public void setLanguage(ArrayList<LenguageDetail> language) {
            Language = language;
        }

        public class LenguageDetail {

            public String LanguageName = "";

            /**
             * Defaults to 1 rather than 0, so a detail whose id was never set reports 1.
             */
            public int LanguageId = 1;

            public int getLanguageId() {
                return LanguageId;
            }

            public String getLanguageName() {
                return LanguageName;
            }

            public void setLanguageId(int languageId) {
                LanguageId = languageId;
            }

            public void setLanguageName(String languageName) {
                LanguageName = languageName;
            }
        }
    }
}
