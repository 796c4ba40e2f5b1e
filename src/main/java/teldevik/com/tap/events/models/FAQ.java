package teldevik.com.tap.events.models;

import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.Model;

/** A question of an event's FAQ and its answer. */
public class FAQ extends Model {

    String question;
    public String answer;

    public String getQuestion() {
        return question;
    }

    @Bindable
    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
        notifyPropertyChanged(BR.answer);
    }
}
