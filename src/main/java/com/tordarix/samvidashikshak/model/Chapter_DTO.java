/*
 * Immutable row data for a subject list: the constructor sets every field once, and which fields
 * matter depends on the kind of entry.
 */
package com.tordarix.samvidashikshak.model;

/** One entry of a subject list: a quiz range, a single-answer file or a grammar topic. */
public class Chapter_DTO {

    private final String title;
    private final boolean singleAnswer;
    private final String singleFilePath;
    private final String type;
    private final int from;
    private final int to;

    /**
     * Arguments are stored as given with no checks, so a null title, or a from greater than to, is
     * kept as it is.
     */
    public Chapter_DTO(String title, boolean singleAnswer, String singleFilePath, String type, int from, int to) {
        this.title = title;
        this.singleAnswer = singleAnswer;
        this.singleFilePath = singleFilePath;
        this.type = type;
        this.from = from;
        this.to = to;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSingleAnswer() {
        return singleAnswer;
    }

    public String getSingleFilePath() {
        return singleFilePath;
    }

    public String getType() {
        return type;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }
}
