/*
 * One FAQ entry: a question and its answer.
 */
package com.cyvatra.app.app.model;

/**
 * 常见问题
 */
public class ProblemBean {

    public String question;
    public String answer;
}
