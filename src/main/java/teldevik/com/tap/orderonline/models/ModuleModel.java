package teldevik.com.tap.orderonline.models;

/** A module entry of a profile menu: its id and title. */
public class ModuleModel {

    private int moduleId;
    private String moduleName;

    public ModuleModel(int moduleId, String moduleName) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }
}
