/*
 * Maps one booking from the user's events list, with its payment, refund and cancellation fields
 * plus the booked event and per-type ticket counts. updateEventsDetailsBooking rewrites the
 * embedded event's ticket types from the booked ones so the event presenter can show a booking
 * summary. getTicketsBooked runs that rewrite before reading the ticket types back.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.commons.Model;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class MyEventsModel extends Model {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    @SerializedName("createdAt")
    @Expose
    private Integer createdAt;
    @SerializedName("noOfTickets")
    @Expose
    private Integer noOfTickets;
    /**
     * Typed as Object, so Gson fills it with whatever JSON value arrives, such as a string, number
     * or map; cancelReasonOther works the same way.
     */
    @SerializedName("paymentReferenceId")
    @Expose
    private Object paymentReferenceId;
    @SerializedName("paymentStatus")
    @Expose
    private Integer paymentStatus;
    @SerializedName("paymentVendorId")
    @Expose
    private Integer paymentVendorId;
    @SerializedName("refundAmount")
    @Expose
    private String refundAmount;
    @SerializedName("refundStatus")
    @Expose
    private Integer refundStatus;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("updatedAt")
    @Expose
    private Integer updatedAt;
    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userPhone")
    @Expose
    private String userPhone;
    @SerializedName("paymentMode")
    @Expose
    private Integer paymentMode;
    @SerializedName("cancelReasonOther")
    @Expose
    private Object cancelReasonOther;
    @SerializedName("cancelReasonCode")
    @Expose
    private Integer cancelReasonCode;
    @SerializedName("eventDetails")
    @Expose
    private EventsModelPresenter eventDetails;
    @SerializedName("ticketTypes")
    @Expose
    private ArrayList<TicketBookedTypes> ticketTypes = null;

    @Override
    public String toString() {
        return "MyEventsModel{" +
                "id=" + id +
                ", amount='" + amount + '\'' +
                ", brandId=" + brandId +
                ", createdAt=" + createdAt +
                ", noOfTickets=" + noOfTickets +
                ", paymentReferenceId=" + paymentReferenceId +
                ", paymentStatus=" + paymentStatus +
                ", paymentVendorId=" + paymentVendorId +
                ", refundAmount='" + refundAmount + '\'' +
                ", refundStatus=" + refundStatus +
                ", status=" + status +
                ", transactionId='" + transactionId + '\'' +
                ", updatedAt=" + updatedAt +
                ", userEmail='" + userEmail + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", paymentMode=" + paymentMode +
                ", cancelReasonOther=" + cancelReasonOther +
                ", cancelReasonCode=" + cancelReasonCode +
                ", eventDetails=" + eventDetails +
                ", ticketTypes=" + ticketTypes +
                '}';
    }

    public Integer getPaymentVendorId() {
        return paymentVendorId;
    }

    public EventsModelPresenter getEventDetails() {
        return eventDetails;
    }

    public ArrayList<TicketBookedTypes> getTicketTypes() {
        return ticketTypes;
    }

    /**
     * For each booked type, takes its ticket-type presenter and changes it in place. The base
     * price becomes the booked amount, the cart count becomes the tickets booked, and the summary
     * and booked flags are set. The event details' list is then replaced with these presenters. A
     * null ticketTypes or eventDetails throws NullPointerException.
     */
    public void updateEventsDetailsBooking() {
        List<TicketsModelPresenter> list = new ArrayList<>();
        for (TicketBookedTypes ticketBookedTypes : getTicketTypes()) {
            TicketsModelPresenter ticketsModelPresenter = ticketBookedTypes.getEventTicketType();
            // A null or non-numeric amount makes parseDouble throw; the exception is caught, so
            // that type keeps its existing base price and is still added.
            try {
                ticketsModelPresenter.setBasePrice(Double.parseDouble(ticketBookedTypes.getAmount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ticketsModelPresenter.cartAddCount = ticketBookedTypes.getNoOfTicket();
            ticketsModelPresenter.isSummary = true;
            ticketsModelPresenter.isBookedEvent = true;
            list.add(ticketsModelPresenter);
        }
        getEventDetails().setTicketTypes(list);
    }


    /**
     * Redoes the rewrite on every call, then returns the list it has just set on the event
     * details.
     */
    public List<TicketsModelPresenter> getTicketsBooked() {
        updateEventsDetailsBooking();
        return getEventDetails().getTicketTypes();
    }

    /**
     * Unboxes the Integer, so a status missing from the JSON throws NullPointerException here.
     */
    public int getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Sums the per-type counts instead of returning the noOfTickets field; for example, types with
     * 2 and 3 tickets give 5, and an empty list gives 0.
     */
    public Integer getNoOfTickets() {
        Integer totalTickets = 0;
        for (TicketBookedTypes ts : ticketTypes) {
            totalTickets += ts.getNoOfTicket();
        }
        return totalTickets;
    }

    /**
     * Returned as the raw string from the response, with no parsing.
     */
    public String getAmount() {
        return amount;
    }
}
