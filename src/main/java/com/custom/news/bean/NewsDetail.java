package com.custom.news.bean;

/**
 * One article in full, the row of EMK_knowledge_One (asked for by the article's KnowledgeID): its
 * title, the text of its page (Content, HTML), the page's address and its date.
 */
public class NewsDetail {

    private String KnowledgeID;
    private String Title;
    private String Content;
    private String ContentUrl;
    private String CreatedDate;

    public String getKnowledgeID() {
        return KnowledgeID;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getContentUrl() {
        return ContentUrl;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }
}
