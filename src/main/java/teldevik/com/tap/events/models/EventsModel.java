/*
 * Holds one event's data and derives display values from it: cover, gallery and detail images,
 * formatted date and time, the lowest price, tickets remaining, booking-window and sold-out
 * messages, a map URI, and whether cancellation is still open. bookingStartDate, bookingEndDate
 * and lastDayToCancel are treated as seconds: each is multiplied by 1000 and compared with the
 * current time in milliseconds. The location and schedule helpers read only the first entry of
 * their lists.
 */
package teldevik.com.tap.events.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import teldevik.com.tap.commons.Model;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;
import teldevik.com.tap.events.presenter.FAQPresentor;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class EventsModel extends Model {
    long bookingEndDate;
    long bookingStartDate;
    int brandId;
    String description;
    String email;
    List<FAQPresentor> faqsObject;
    int inviteOnly;
    long lastDayToCancel;
    String name;
    String phone;
    int reminderDate;
    int reminderSource;

    int singleDayEvent;
    int status;
    String termsConditions;
    int paymentOption;
    List<TicketsModelPresenter> ticketTypes;
    List<LocationModel> location;
    List<EventGalleryPresenter> images;
    List<ScheduleModel> schedule;



    int id;


    long createdAt;
    long updatedAt;

    public HashMap<String, String> externalPageLinkObject;
    public static final int EVENT_AVAILABLE = 1;
    public static final int EVENT_NOT_AVAILABLE = 2;
    public static final int EVENT_SOLD_OUT = 3;

    public static final int EVENT_IS_INVITE_ONLY = 1;

    public List<TicketsModelPresenter> getTicketTypes() {
        return ticketTypes;
    }

    public List<FAQPresentor> getFaqsObject() {
        return faqsObject;
    }

    @Override
    public String toString() {
        return "EventsModel{" +
                "id=" + id +
                ", bookingEndDate=" + bookingEndDate +
                ", bookingStartDate=" + bookingStartDate +
                ", brandId=" + brandId +
                ", description='" + description + '\'' +
                ", email='" + email + '\'' +
                ", faqsObject=" + faqsObject +
                ", inviteOnly=" + inviteOnly +
                ", lastDayToCancel=" + lastDayToCancel +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", reminderDate=" + reminderDate +
                ", reminderSource=" + reminderSource +
                ", singleDayEvent=" + singleDayEvent +
                ", status=" + status +
                ", termsConditions='" + termsConditions + '\'' +
                ", paymentOption=" + paymentOption +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", externalPageLinkObject=" + externalPageLinkObject +
                ", ticketTypes=" + ticketTypes +
                ", location=" + location +
                ", images=" + images +
                ", schedule=" + schedule +
                '}';
    }

    /**
     * Returns the URL of the first image flagged as cover, or an empty string when none is, so
     * callers never get null from a missing cover.
     */
    public String getCoverImage() {
        for (ImagesModel eventGalleryPresenter : images) {
            if (eventGalleryPresenter.isCoverImage()) {
                return eventGalleryPresenter.imageUrl;
            }
        }
        return "";
    }

    /**
     * Builds a new list on each call and keeps the images' original order; getEventDetailImages
     * works the same way with the detail flag.
     */
    public List<EventGalleryPresenter> getGalleryImages() {
        List<EventGalleryPresenter> list = new ArrayList<>();
        for (EventGalleryPresenter eventGalleryPresenter : images) {
            if (eventGalleryPresenter.isGalleryImage()) {
                list.add(eventGalleryPresenter);
            }
        }
        return list;
    }

    public List<EventGalleryPresenter> getEventDetailImages() {
        List<EventGalleryPresenter> list = new ArrayList<>();
        for (EventGalleryPresenter eventGalleryPresenter : images) {
            if (eventGalleryPresenter.isDetailImage()) {
                list.add(eventGalleryPresenter);
            }
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the first location is used; an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public LocationModel getLocation() {
        return location.get(0);
    }

    /**
     * Every date helper below goes through this, so an event with an empty schedule list throws
     * there too.
     */
    public ScheduleModel getSchedule() {
        return schedule.get(0);
    }

    public String getEventDateDay(Context context) {
        return Utils.getTime(context, getSchedule().getStartDateTime(), "dd");
    }

    public String getEventDateMonth(Context context) {
        // "MMM" gives the abbreviated month, which is upper-cased for display.
        return Utils.getTime(context, getSchedule().getStartDateTime(), "MMM").toUpperCase();
    }

    public String getEventTime(Context context) {
        long startDateTime = getSchedule().getStartDateTime();
        // Joins two formats of the same start time. The time part begins with a space and is
        // upper-cased so its AM/PM marker shows in capitals, and the trailing comma of the date
        // part separates the two.
        return Utils.getTime(context, startDateTime, "EEEE, dd MMMM,") + Utils.getTime(context, startDateTime, " h:mm a").toUpperCase();
    }

    // 0 when no ticket type is open, -1 when tickets are unlimited, otherwise the tickets left
    public int getDiff() {
        int booked = 0;
        int available_ticket = 0;
        int ticket_infinite = 0;
        for (TicketTypesModel ticket : getTicketTypes()) {
            // Only types with status 1 count as open. The open count decides the zero case, but
            // capacity and bookings below are summed over every type, closed ones included.
            if (ticket.getStatus() == 1)
                available_ticket = available_ticket + 1;

            // Once any type has maxTicket -1 the total is pinned at -1, and later types no longer
            // add to it.
            if (ticket_infinite != -1) {
                if (ticket.getMaxTicket() == -1)
                    ticket_infinite = -1;
                else
                    ticket_infinite = ticket_infinite + ticket.getMaxTicket();
            }
            booked += ticket.getTicketBooked();
        }
        if (available_ticket == 0)
            return 0;

        // For example, with maxTicket 50 and 30, booked 20 and 5, and at least one type open, the
        // result is 80 - 25 = 55.
        if (ticket_infinite < 0)
            return -1;
        else
            return ticket_infinite - booked;
    }

    public String getErrorMessage() {
        String error_message = "";
        // The start check comes first, so before the window opens the result is always "Booking
        // Starts Soon". Inside the window the result is an empty string.
        if (bookingStartDate * 1000 > System.currentTimeMillis())
            error_message = "Booking Starts Soon";
        else if (bookingEndDate * 1000 < System.currentTimeMillis())
            error_message = "Booking Ended";
        return error_message;
    }

    /**
     * Returns "Sold Out" whenever getDiff is 0, which includes the case where no ticket type has
     * status 1.
     */
    public String getError() {
        if (getDiff() == 0)
            return "Sold Out";
        return "";
    }

    /**
     * Sums capacity over all types whatever their status. For example, maxTicket 50 and 30 with 75
     * booked gives "Only 5 ticket(s) left". Ten or more left, an unlimited type, or none left
     * gives an empty string.
     */
    public String getWarningMessage() {
        int total = 0, booked = 0;
        for (TicketTypesModel ticket : getTicketTypes()) {
            if (total != -1) {
                if (ticket.getMaxTicket() == -1)
                    total = -1;
                else
                    total = total + ticket.getMaxTicket();
            }
            booked += ticket.getTicketBooked();
        }
        int diff = total - booked;
        if (total >= 0 && diff > 0 && diff < 10)
            return "Only " + diff + " ticket(s) left";
        return "";
    }

    public String getGeoIntentString() {
        double lat = getLocation().getLatitude();
        double lng = getLocation().getLongitude();
        // For latitude 12.5, longitude 77.1 and name "Gala" this yields
        // "geo:12.5,77.1?q=12.5,77.1(Gala)", a geo URI that centres the map on the point and
        // labels the pin.
        return "geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + getName() + ")";
    }

    /**
     * Starts from the first type and keeps the lowest base price, so an empty list throws from
     * get(0). The price goes to Utils.getPriceText via String.valueOf, so 250 arrives as "250.0".
     */
    public String getPriceFormatted(Context mContext) {
        double price = ticketTypes.get(0).getBasePrice();
        for (TicketsModelPresenter ticket : this.ticketTypes)
            if (ticket.getBasePrice() < price)
                price = ticket.getBasePrice();

        return Utils.getPriceText(mContext, String.valueOf(price));
    }

    public void setTicketTypes(List<TicketsModelPresenter> ticketTypes) {
        this.ticketTypes = ticketTypes;
    }


    public String getPhone() {
        return phone;
    }

    public int getInviteOnly() {
        return inviteOnly;
    }

    /**
     * True only when inviteOnly equals 1; any other value counts as open.
     */
    public boolean isInviteOnly() {
        return inviteOnly == EVENT_IS_INVITE_ONLY;
    }

    public String getPlace() {
        return getLocation().getAddress();
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public int getPaymentOption() {
        return paymentOption;
    }

    public long getLastDayToCancel() {
        return lastDayToCancel;
    }

    /**
     * Stays true up to and including the deadline second, once the deadline is converted from
     * seconds to milliseconds.
     */
    public boolean canCancelEvent() {
        return (lastDayToCancel * 1000 >= System.currentTimeMillis());
    }

}
