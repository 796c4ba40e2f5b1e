/*
 * Carries the result of PushAlertParser.parseConfig: the enabled flag, whether the stored
 * frequency changed during this parse, and the frequency itself. The constructor is
 * package-private, so only code in package g can create one.
 */
package in.netcore.smartechfcm.g;

public class PushAlertConfig {

    public boolean enabled;
    public boolean frequencyChanged;
    public int frequency;

    PushAlertConfig(boolean enabled, boolean frequencyChanged, int frequency){
        this.enabled = enabled;
        this.frequencyChanged = frequencyChanged;
        this.frequency = frequency;
    }

}
