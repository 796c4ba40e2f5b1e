/*
 * Maps the events-list response, which has a "result" object holding "event_detail_list" and
 * "count" plus a "status" code; getResult and getCount reach through result.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class EventsResponseModel {

    @SerializedName("result")
    Result result;
    @SerializedName("status")
    int status;

    /**
     * Throws NullPointerException when the response carried no result object.
     */
    public ArrayList<EventsModelPresenter> getResult() {
        return result.getEventsDetailList();
    }

    /**
     * Creates the Result on first use, so a list can be set on an instance that was not built from
     * JSON; count then stays 0.
     */
    public void setResult(ArrayList<EventsModelPresenter> result) {
        if (this.result == null)
            this.result = new Result();
        this.result.eventsDetailList = result;
    }

    public static class Result {

        public ArrayList<EventsModelPresenter> getEventsDetailList() {
            return eventsDetailList;
        }

        @SerializedName("event_detail_list")
        ArrayList<EventsModelPresenter> eventsDetailList;


        @SerializedName("count")
        int count;

        public int getCount() {
            return count;
        }
    }

    public int getCount() {
        return result.getCount();
    }


    @Override
    public String toString() {
        return "EventsModelPresenter{" +
                "results=" + result.toString() +
                ", status=" + status +
                '}';
    }
}
