/*
 * Response for the default question list: Result wraps a list of MelreRoQuestion entries, each
 * with an id and question text. Result is null until set, while the wrapper's list and each
 * entry's strings start empty, so readers must check Result before reaching the list.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class MelreRoQuestionReponseModel extends ResponseBaseModel {

    public MelreRoQuestionWrapper Result;

    public MelreRoQuestionReponseModel.MelreRoQuestionWrapper getResult() {
        return Result;
    }

    public void setResult(MelreRoQuestionReponseModel.MelreRoQuestionWrapper result) {
        Result = result;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing
     * MelreRoQuestionReponseModel instance.
     */
    public class MelreRoQuestionWrapper {

        /**
         * Public and initialized to an empty list, so a new wrapper returns an empty list rather
         * than null; the getter hands out this same list.
         */
        public ArrayList<MelreRoQuestionWrapper.MelreRoQuestion> MelreRoDefaultQuestionList = new ArrayList<MelreRoQuestionWrapper.MelreRoQuestion>();

        public ArrayList<MelreRoQuestionWrapper.MelreRoQuestion> getMelreRoDefaultQuestionList() {
            return MelreRoDefaultQuestionList;
        }

        public void setMelreRoDefaultQuestionList(ArrayList<MelreRoQuestionWrapper.MelreRoQuestion> melreRoDefaultQuestionList) {
            MelreRoDefaultQuestionList = melreRoDefaultQuestionList;
        }

        /**
         * Also non-static, so each entry needs an enclosing MelreRoQuestionWrapper instance, which
         * in turn needs a response instance.
         */
        public class MelreRoQuestion {

            /**
             * Starts as "", so an entry whose id was never set reads as empty rather than null.
             */
            public String TelvoLorDefaultQuestionId = "";

            public String DefaultQuestion = "";

            public String getDefaultQuestion() {
                return DefaultQuestion;
            }

            public String getTelvoLorDefaultQuestionId() {
                return TelvoLorDefaultQuestionId;
            }

            public void setDefaultQuestion(String defaultQuestion) {
                DefaultQuestion = defaultQuestion;
            }

            public void setTelvoLorDefaultQuestionId(String telvoLorDefaultQuestionId) {
                TelvoLorDefaultQuestionId = telvoLorDefaultQuestionId;
            }
        }

    }

}
