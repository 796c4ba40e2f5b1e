package teldevik.com.tap.events.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.events.presenter.MyEventsPresentor;

/** A page of the user's bookings. */
public class MyEventResponseModel {

    @SerializedName("result")
    ArrayList<MyEventsPresentor> result;

    public ArrayList<MyEventsPresentor> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "MyEventResponseModel{result=" + result + '}';
    }
}
