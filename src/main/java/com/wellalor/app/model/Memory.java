/*
 * A single reply: the answer text and its expression name.
 */
package com.wellalor.app.model;

/**
 * 回答
 */
public class Memory {
	private String answer;
	private String expression;

	public String getAnswer() {
		return answer;
	}

	public String getExpression() {
		return expression;
	}
}
