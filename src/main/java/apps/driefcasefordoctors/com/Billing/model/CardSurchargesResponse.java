/*
 * Extends the shared response base with a Result that holds two lists: card surcharge entries and
 * amount units. Surcharge entries and amount unit entries both carry an AmountUnitId field, so the
 * two lists can be paired on that value. Both lists and every string field start empty rather than
 * null, but Result itself is null until set.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class CardSurchargesResponse extends ResponseBaseModel {

    /**
     * Has no initializer, so it is null until setResult assigns a wrapper.
     */
    public CardSurchargesWrapper Result;

    public CardSurchargesWrapper getResult() {
        return Result;
    }

    public void setResult(CardSurchargesWrapper result) {
        this.Result = result;
    }

    /**
     * Non-static inner class, as are the two entry classes inside it. Each nesting level therefore
     * needs an enclosing instance to be created with new, e.g. wrapper.new AmountUnit().
     */
    public class CardSurchargesWrapper
    {
        /**
         * Starts as an empty list, so a loop over it before any data arrives runs zero times
         * instead of throwing.
         */
        ArrayList<CardSurcharges> CardSurchargesList = new ArrayList<>();
        ArrayList<AmountUnit> AmountUnitList = new ArrayList<>();

        public ArrayList<AmountUnit> getAmountUnitList() {
            return AmountUnitList;
        }

        public ArrayList<CardSurcharges> getCardSurchargesList() {
            return CardSurchargesList;
        }

        public void setAmountUnitList(ArrayList<AmountUnit> amountUnitList) {
            AmountUnitList = amountUnitList;
        }

        public void setCardSurchargesList(ArrayList<CardSurcharges> cardSurchargesList) {
            CardSurchargesList = cardSurchargesList;
        }

        /**
         * Entry for one card surcharge; all five fields default to empty strings.
         */
        public class CardSurcharges
        {
            String CardSurchargeId="";
            String CardName="";
            /**
             * Lower-case, unlike its siblings; the accessors are getCharges and setCharges. The
             * value is text, so any arithmetic must parse it first, and an unset "" throws
             * NumberFormatException under Double.parseDouble.
             */
            String charges="";
            String AmountUnitId="";
            String PaymentModeId="";

            public String getAmountUnitId() {
                return AmountUnitId;
            }

            public String getCardName() {
                return CardName;
            }

            public String getCardSurchargeId() {
                return CardSurchargeId;
            }

            public String getCharges() {
                return charges;
            }

            public String getPaymentModeId() {
                return PaymentModeId;
            }

            public void setAmountUnitId(String amountUnitId) {
                AmountUnitId = amountUnitId;
            }

            public void setCardName(String cardName) {
                CardName = cardName;
            }

            public void setCardSurchargeId(String cardSurchargeId) {
                CardSurchargeId = cardSurchargeId;
            }

            public void setCharges(String charges) {
                this.charges = charges;
            }

            public void setPaymentModeId(String paymentModeId) {
                PaymentModeId = paymentModeId;
            }
        }
        /**
         * Pairs an amount unit id with its type label, both stored as text.
         */
        public class AmountUnit
        {
            String AmountUnitId="";
            String AmountUnitType="";

            public String getAmountUnitId() {
                return AmountUnitId;
            }

            public String getAmountUnitType() {
                return AmountUnitType;
            }

            public void setAmountUnitId(String amountUnitId) {
                AmountUnitId = amountUnitId;
            }

            public void setAmountUnitType(String amountUnitType) {
                AmountUnitType = amountUnitType;
            }
        }

    }
}
