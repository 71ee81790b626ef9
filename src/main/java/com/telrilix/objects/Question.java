/*
 * Immutable record of one question, set once by the constructor and read through getters.
 * optionKeys, isAnswered and userAnswer are kept but have no getter.
 */
package com.telrilix.objects;

import java.util.ArrayList;

/**
 * A practice question with its options, the right answer and the user's answer.
 */
public class Question {

    private final String subquestion;
    private final int realAnswer;
    private final String[] optionKeys;
    /**
     * Can be null: CommonTest expects getFillUpQuestions to return a question without options.
     */
    private final ArrayList<String> options;
    private final String mainHeading;
    private final boolean isAnswered;
    private final boolean isCorrect;
    private final int userAnswer;
    private final String userAnswerText;
    private final String realAnswerText;
    private final String explanation;

    /**
     * Keeps the array and list it receives by reference, so later changes by the caller show in
     * this question. No value is checked, so nulls pass through, as SummaryAdapterTest does for
     * optionKeys and options.
     */
    public Question(String subquestion, int realAnswer, String[] optionKeys, ArrayList<String> options,
                    String mainHeading, boolean isAnswered, boolean isCorrect, int userAnswer,
                    String userAnswerText, String realAnswerText, String explanation) {
        this.subquestion = subquestion;
        this.realAnswer = realAnswer;
        this.optionKeys = optionKeys;
        this.options = options;
        this.mainHeading = mainHeading;
        this.isAnswered = isAnswered;
        this.isCorrect = isCorrect;
        this.userAnswer = userAnswer;
        this.userAnswerText = userAnswerText;
        this.realAnswerText = realAnswerText;
        this.explanation = explanation;
    }

    public String getSubquestion() {
        return subquestion;
    }

    public int getRealAnswer() {
        return realAnswer;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public String getMainHeading() {
        return mainHeading;
    }

    public String getUserAnswerText() {
        return userAnswerText;
    }

    public String getRealAnswerText() {
        return realAnswerText;
    }

    public String getExplanation() {
        return explanation;
    }

    /**
     * Fixed at construction; it is not worked out from userAnswer and realAnswer.
     */
    public boolean getIsCorrect() {
        return isCorrect;
    }
}
