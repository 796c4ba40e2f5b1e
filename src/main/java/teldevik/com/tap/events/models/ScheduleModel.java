package teldevik.com.tap.events.models;

import java.io.Serializable;

/** When an event starts and ends, in epoch seconds. */
public class ScheduleModel implements Serializable {

    long startDateTime;
    long endDateTime;

    public long getStartDateTime() {
        return startDateTime;
    }

    public long getEndDateTime() {
        return endDateTime;
    }
}
