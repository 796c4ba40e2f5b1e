/*
 * Immutable holder pairing a text value with a fixed priority of 3; instances come only from
 * create.
 */
package in.netcore.smartechfcm.utils;

public class ConfigValue {

    private final String text;
    private final int priority;

    private ConfigValue(String text) {
        // set text
        this.text = text;
        // set priority 3
        priority = 3;
    }

    public static ConfigValue create(String text) {
        return new ConfigValue(text);
    }
}
