/*
 * Holds one ticket type's price, capacity, booked count, status, event id and timestamps as a
 * serializable Model. Two derived methods compute remaining capacity from maxTicket minus
 * ticketBooked, with -1 as a sentinel result. getDiff also checks status first and reports 0 for
 * statuses 2 and 3.
 */
package teldevik.com.tap.events.models;

import java.io.Serializable;

import teldevik.com.tap.commons.Model;

public class TicketTypesModel extends Model implements Serializable {

    double basePrice;
    /**
     * Boxed, so it stays null until setId runs or a value is deserialized into it.
     */
    Integer id;
    int maxTicket;
    int status;
    int ticketBooked;
    String ticketDesc;
    String ticketName;
    int eventId;
    long createdAt;
    long updatedAt;

    @Override
    public String toString() {
        return "TicketTypesModel{" +
                "id=" + id +
                ", basePrice=" + basePrice +
                ", maxTicket=" + maxTicket +
                ", status=" + status +
                ", ticketBooked=" + ticketBooked +
                ", ticketDesc='" + ticketDesc + '\'' +
                ", ticketName='" + ticketName + '\'' +
                ", eventId=" + eventId +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                '}';
    }

    /**
     * A status of 2 or 3 returns 0 before capacity is read. Otherwise any negative maxTicket gives
     * -1, not only -1 itself. Example: maxTicket 50 and booked 12 gives 38, and maxTicket -1 gives
     * -1 whatever is booked.
     */
    public int getDiff() {
        if (status == 2 || status == 3)
            return 0;
        int m = 0;
        int b = 0;
        if (getMaxTicket() == -1)
            m = -1;
        else
            m = m + getMaxTicket();
        b = b + getTicketBooked();
        if (m < 0)
            return -1;
        return m - b;
    }

    /**
     * Unboxes the Integer field, so this throws NullPointerException while id is still null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public int getMaxTicket() {
        return maxTicket;
    }

    public void setMaxTicket(int maxTicket) {
        this.maxTicket = maxTicket;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTicketBooked() {
        return ticketBooked;
    }

    public void setTicketBooked(int ticketBooked) {
        this.ticketBooked = ticketBooked;
    }

    public String getTicketDesc() {
        return ticketDesc;
    }

    public void setTicketDesc(String ticketDesc) {
        this.ticketDesc = ticketDesc;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Unlike getDiff, this ignores status and treats only exactly -1 as the sentinel. Example: max
     * 10 and booked 10 gives 0, and max -5 and booked 2 gives -7.
     */
    public int getTicketsLeft() {
        if (maxTicket == -1)
            return -1;
        return maxTicket - ticketBooked;
    }
}
