/*
 * Builds the ticket-booking request body from an event presenter's cart state and the user's
 * details. Only ticket types with a cart count above zero are included, and their counts and
 * amounts are totalled.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class BookEventRequestModel {

    String userPhone;
    String userName;
    String userEmail;
    Integer paymentVendorId;
    double amount;
    Integer eventId;
    String userId;
    Integer brandId;
    @Expose
    @SerializedName("ticketTypes")
    public ArrayList<TicketTypesSummaryModel> ticketTypes = null;
    /**
     * Every request built here sends 2, because getRequestFromEventsModel never changes it.
     */
    Integer channel = 2;
    /**
     * Public so EventsManager can read it for the booking analytics event.
     */
    public int totalTickets = 0;

    public BookEventRequestModel(ArrayList<TicketTypesSummaryModel> ticketTypes) {
        this.ticketTypes = ticketTypes;
    }

    /**
     * With cart counts 2, 0 and 1 on three ticket types, two summaries are kept and totalTickets
     * is 3, while amount sums getTotalCount of those two. The user id is turned into a string by
     * concatenation, and missing name parts or ids appear as "null".
     */
    public static BookEventRequestModel getRequestFromEventsModel(EventsModelPresenter model, Integer brandId, Integer paymentVendorId, UserDetails userDetails) {
        List<TicketsModelPresenter> tickets = model.getTicketTypes();
        ArrayList<TicketTypesSummaryModel> listModel = new ArrayList<>();
        int totalTickets = 0;
        // Summed as an Integer and only widened to double when stored in the amount field.
        Integer amount = 0;
        for (TicketsModelPresenter presenter : tickets) {
            // A summary is built for every type but added only when its cart count is positive.
            TicketTypesSummaryModel presenterModel = new TicketTypesSummaryModel(presenter.getBasePrice(), presenter.cartAddCount, presenter.getId());
            if (presenter.cartAddCount > 0) {
                listModel.add(presenterModel);
                amount += presenter.getTotalCount();
                totalTickets += presenter.cartAddCount;
            }
        }
        BookEventRequestModel bookEventRequestModel = new BookEventRequestModel(listModel);
        bookEventRequestModel.totalTickets = totalTickets;
        bookEventRequestModel.brandId = brandId;
        bookEventRequestModel.eventId = model.getId();
        bookEventRequestModel.paymentVendorId = paymentVendorId;
        bookEventRequestModel.userEmail = userDetails.getEmail();
        bookEventRequestModel.userId = userDetails.getUserId() + "";
        bookEventRequestModel.userName = userDetails.getFirstName() + " " + userDetails.getLastName();
        bookEventRequestModel.userPhone = userDetails.getPhoneNumber();
        bookEventRequestModel.amount = amount;
        return bookEventRequestModel;
    }

    public double getAmount() {
        return amount;
    }
}
