/*
 * Carries one request's URL and body. With the two-argument constructor, rowId and status stay at
 * their initial -1.
 */
package in.netcore.smartechfcm.e;

public class PushRequest {

    public String url;
    public String body;

    public Long rowId = -1L;

    public int status = -1;


    public PushRequest(String url, String body){
        this.url = url;
        this.body = body;
    }

    /**
     * The rowId long is boxed into the Long field. Passing a null status throws
     * NullPointerException when it is unboxed into the int field.
     */
    public PushRequest(String url, String body, long rowId, Integer status){
        this.url = url;
        this.body = body;
        this.rowId = rowId;
        this.status = status;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
