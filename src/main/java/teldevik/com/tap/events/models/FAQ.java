package teldevik.com.tap.events.models;

import java.io.Serializable;

import teldevik.com.tap.commons.Model;

/**
 * One question of an event's FAQ with its answer.
 */
public class FAQ extends Model implements Serializable {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
