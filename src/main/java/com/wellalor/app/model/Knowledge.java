/*
 * Read-only list of stored memories, where each Item holds a key, question, answer and expression;
 * getKnowledgeList returns null when no list was set.
 */
package com.wellalor.app.model;

import java.util.List;

/**
 * 记忆列表
 */
public class Knowledge {
	private List<Item> knowledgeList;

	public List<Item> getKnowledgeList() {
		return knowledgeList;
	}

	public static class Item {
		private String key;
		private String question;
		private String answer;
		private String expression;

		public String getKey() {
			return key;
		}

		public String getQuestion() {
			return question;
		}

		public String getAnswer() {
			return answer;
		}

		public String getExpression() {
			return expression;
		}
	}
}
