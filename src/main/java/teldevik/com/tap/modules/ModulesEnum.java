package teldevik.com.tap.modules;

/**
 * The app modules that take payments; the backend knows each by its constant's name.
 */
public enum ModulesEnum {
    EVENTS,
    OO;

    public String getModuleName() {
        return name();
    }
}
