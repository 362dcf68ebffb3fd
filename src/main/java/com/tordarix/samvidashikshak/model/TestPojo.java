/*
 * One quiz question with four options, filled by Gson and read only through getters.
 */
package com.tordarix.samvidashikshak.model;

/** One quiz question as the bank holds it, read by Gson. */
public class TestPojo {

    /**
     * The field names match the bank's JSON keys, because Gson maps by field name unless told
     * otherwise, so renaming a field stops Gson from filling it.
     */
    private String Question;
    private String CorrectAnswer;
    private String A;
    private String B;
    private String C;
    private String D;

    public String getQuestion() {
        return Question;
    }

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public String getA() {
        return A;
    }

    public String getB() {
        return B;
    }

    public String getC() {
        return C;
    }

    public String getD() {
        return D;
    }
}
