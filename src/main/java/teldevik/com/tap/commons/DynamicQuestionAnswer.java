package teldevik.com.tap.commons;

/**
 * The answer sent back for one question of a dynamic form; empty when there is none.
 */
public class DynamicQuestionAnswer {
    private String answer;
    private String questionInfo;
    private Integer questionID;
    private String questionType;

    public DynamicQuestionAnswer() {
    }

    public DynamicQuestionAnswer(String answer, String questionInfo, Integer questionID, String questionType) {
        this.answer = answer;
        this.questionInfo = questionInfo;
        this.questionID = questionID;
        this.questionType = questionType;
    }
}
