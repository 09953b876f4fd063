/*
 * Serializable record for one question: its text, optional picture and url strings, a list of
 * answer strings, an int answer code, and a choice that starts at -1 and changes only through its
 * setter.
 */
package app.model.task;

import java.io.Serializable;
import java.util.List;

public class QuestionItem implements Serializable {

    /**
     * The id is public and has no accessors, so callers read and write it directly, unlike every
     * other field.
     */
    public int id;
    private List<String> answerlist;
    private int answercode;
    private String pic;
    private String question;

    private String url;
    private int choice;

    /**
     * Choice starts at -1 instead of the int default 0, so a fresh item can be told from one whose
     * choice was set to 0.
     */
    public QuestionItem() {
        this.choice = -1;
    }

    public int getAnswercode() {
        return answercode;
    }

    public List<String> getAnswerlist() {
        return answerlist;
    }

    public int getChoice() {
        return choice;
    }

    public String getPic() {
        return pic;
    }

    public String getQuestion() {
        return question;
    }

    public String getUrl() {
        return url;
    }

    public void setAnswercode(int answercode) {
        this.answercode = answercode;
    }

    public void setAnswerlist(List<String> answerlist) {
        this.answerlist = answerlist;
    }

    public void setChoice(int choice) {
        this.choice = choice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
