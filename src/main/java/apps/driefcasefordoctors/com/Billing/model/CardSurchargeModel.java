/*
 * Holds one card surcharge entry as five strings: card id, card name, charge, amount unit id and
 * payment mode id. The fields are public, so the accessors and direct field access reach the same
 * values.
 */
package apps.driefcasefordoctors.com.Billing.model;

public class CardSurchargeModel
{
    /**
     * Arguments are positional and all strings, so swapping two of them still compiles. The order
     * is card id, name, charges, amount unit id, then payment mode id.
     */
    public CardSurchargeModel(String cardId, String cardname, String cardCharges, String amountUnitId, String paymentModeId) {
        CardId = cardId;
        Cardname = cardname;
        CardCharges = cardCharges;
        AmountUnitId = amountUnitId;
        PaymentModeId = paymentModeId;
    }

    public String getAmountUnitId() {
        return AmountUnitId;
    }

    public String getCardCharges() {
        return CardCharges;
    }

    public String getCardId() {
        return CardId;
    }

    public String getCardname() {
        return Cardname;
    }

    public String getPaymentModeId() {
        return PaymentModeId;
    }

    public void setAmountUnitId(String amountUnitId) {
        AmountUnitId = amountUnitId;
    }

    public void setCardCharges(String cardCharges) {
        CardCharges = cardCharges;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public void setCardname(String cardname) {
        Cardname = cardname;
    }

    public void setPaymentModeId(String paymentModeId) {
        PaymentModeId = paymentModeId;
    }

    /**
     * Declared after the methods; the constructor is the one place that sets all five together.
     */
    public String CardId;
    public String Cardname ;
    public String CardCharges ;
    public String AmountUnitId ;
    public String PaymentModeId ;
}
