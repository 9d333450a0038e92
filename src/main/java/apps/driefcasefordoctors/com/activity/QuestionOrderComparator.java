/*
 * Orders OptionBean items ascending by question type order; orders 5 and 2 give 3, so the second
 * item sorts first.
 */
package apps.driefcasefordoctors.com.activity;

import apps.driefcasefordoctors.com.patientquetion.model.OptionBean;

import java.util.Comparator;

final class QuestionOrderComparator implements Comparator {

    @Override
    public int compare(Object leftObj, Object rightObj) {
        OptionBean left = (OptionBean) leftObj;
        OptionBean right = (OptionBean) rightObj;

        return (left.getQuestionTypeOrder() - right.getQuestionTypeOrder());
    }
}
