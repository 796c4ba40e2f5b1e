package teldevik.com.tap.commons.Views.step;

/**
 * One step as HorizontalStepView draws it.
 */
public class StateModel {
    public boolean isEnabled;
    public String text;
    public boolean isSelected;
    public boolean isNegative;

    public StateModel(boolean isEnabled, String text, boolean isSelected, boolean isNegative) {
        this.isEnabled = isEnabled;
        this.text = text;
        this.isSelected = isSelected;
        this.isNegative = isNegative;
    }
}
