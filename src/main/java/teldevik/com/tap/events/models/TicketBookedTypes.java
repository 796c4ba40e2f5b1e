package teldevik.com.tap.events.models;

import java.io.Serializable;

import teldevik.com.tap.events.presenter.TicketsModelPresenter;

/** Tickets of one type in a booking, with the amount paid per ticket. */
public class TicketBookedTypes implements Serializable {

    String amount;
    Integer noOfTicket;
    TicketsModelPresenter eventTicketType;

    public String getAmount() {
        return amount;
    }

    public Integer getNoOfTicket() {
        return noOfTicket;
    }

    public TicketsModelPresenter getEventTicketType() {
        return eventTicketType;
    }
}
