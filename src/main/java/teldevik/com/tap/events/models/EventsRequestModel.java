package teldevik.com.tap.events.models;

/** Paging of an event list: offset, page size and whether upcoming (1) or past (0) events. */
public class EventsRequestModel {

    int offset;
    int size;
    int upcoming;

    public EventsRequestModel() {
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(int upcoming) {
        this.upcoming = upcoming;
    }
}
