/*
 * Plain holder that pairs a ticket type id with a ticket count and an amount.
 */
package teldevik.com.tap.events.models;

public class TicketTypesSummaryModel {

    double amount = 0;
    Integer noOfTicket = 0;
    Integer ticketTypeId;

    /**
     * The 0 initialisers are always overwritten here. A null amount throws NullPointerException
     * when it is unboxed into the primitive field, while a null count is stored as is.
     */
    public TicketTypesSummaryModel(Double amount, Integer noOfTicket, Integer ticketTypeId) {
        this.amount = amount;
        this.noOfTicket = noOfTicket;
        this.ticketTypeId = ticketTypeId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Integer getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(Integer noOfTicket) {
        this.noOfTicket = noOfTicket;
    }

    public Integer getTicketTypeId() {
        return ticketTypeId;
    }

    public void setTicketTypeId(Integer ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }
}
