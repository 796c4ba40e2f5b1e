package teldevik.com.tap.home.models.appconfiguration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A module of the app shown in the bottom navigation; rank orders the entries. */
public class Module {

    @Expose
    @SerializedName("moduleId")
    private int moduleId;
    @Expose
    @SerializedName("moduleName")
    private String moduleName;
    @Expose
    @SerializedName("rank")
    private int rank;

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getRank() {
        return rank;
    }
}
