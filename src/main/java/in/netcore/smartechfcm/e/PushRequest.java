package in.netcore.smartechfcm.e;

public class PushRequest {

    public String appId;
    public String pushId;

    /**
     * Stays -1 when built with the two-argument constructor; -1 marks "not set".
     */
    public Long timestamp = -1L;

    public int status = -1;


    public PushRequest(String appId, String pushId){
        this.appId = appId;
        this.pushId = pushId;
    }

    public PushRequest(String appId, String pushId, long ts, Integer status){
        this.appId = appId;
        this.pushId = pushId;
        this.timestamp = ts;
        // Auto-unboxes, so passing a null status throws NullPointerException.
        this.status = status;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
