/*
 * Lists the event kinds, each tied to a fixed integer code that getCode returns. From
 * NOTIFICATION_DELIVERED onward the code is not equal to ordinal(), so NOTIFICATION_DELIVERED has
 * ordinal 8 but code 9.
 */
package in.netcore.smartechfcm.e;

public enum EventType {

    REGISTER(0),
    LOGIN(1),
    LOGOUT(2),
    PROFILE_PUSH(3),
    APP_EVENT_TRACK(4),
    NGN_APP_EVENT_TRACK(5),
    NOTIFICATION_OPEN(6),
    NOTIFICATION_REPLY(7),
    NOTIFICATION_DELIVERED(9),
    UPDATE(10),;

    private int code;
    EventType(int evenType) {
        this.code = evenType;
    }

    public int getCode() {
        return code;
    }
}
