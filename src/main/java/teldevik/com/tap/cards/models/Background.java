package teldevik.com.tap.cards.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A card background: key "color" (one colour), "gradient" (colours) or "image" (URL). */
public class Background {

    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private List<String> value;

    public String getKey() {
        return key;
    }

    public List<String> getValue() {
        return value;
    }
}
