/*
 * Holds one notice as plain strings: an id, a key, link, subject, reference, date, body, author,
 * image address and ten category values. Every field starts null and changes only through its
 * setter, with no checks. PostDatabaseHandler.getAllNotices fills one instance per row and
 * addNotice writes each getter back into its column. ListPostsActivity uses the subject, date,
 * key, body and first category to build a list row.
 */
package co.torsanor.main.post;

public class Post {
    
    //private variables
    private String notice_id;
    /**
     * notice_key is what addNotice compares to skip duplicates; notice_id is the database row id,
     * kept here as text.
     */
    private String notice_key;
    private String notice_image_url;
    private String notice_author;
    private String notice_link;
    private String notice_subject;
    private String notice_reference;
    private String notice_date;
    private String notice_body;

    /**
     * The ten category fields map to the columns notice_custom1 to notice_custom10; getAllNotices
     * with a category returns a notice when any one of them equals it.
     */
    private String notice_cat1;
    private String notice_cat2;
    private String notice_cat3;
    private String notice_cat4;
    private String notice_cat5;
    private String notice_cat6;
    private String notice_cat7;
    private String notice_cat8;
    private String notice_cat9;
    private String notice_cat10;
     
    /**
     * Set by getAllNotices from the INTEGER primary key read as text; deleteNotice binds this
     * value to find the row, so a Post built elsewhere has a null id until it is loaded.
     */
    public String getNoticeID() {
        return this.notice_id;
    }

    public void setNoticeID(String notice_id) {
        this.notice_id = notice_id;
    }
    
    public String getNoticeKey() {
        return this.notice_key;
    }

    public void setNoticeKey(String notice_key) {
        this.notice_key = notice_key;
    }
    
    public String getNoticeImageUrl() {
        return this.notice_image_url;
    }

    public void setNoticeImageUrl(String notice_image_url) {
        this.notice_image_url = notice_image_url;
    }

    public void setNoticeLink(String notice_link) {
        this.notice_link = notice_link;
    }


    public void setNoticeSubject(String notice_subject) {
        this.notice_subject = notice_subject;
    }
    
    public void setNoticeDate(String notice_date) {
        this.notice_date = notice_date;
    }

    public void setNoticeReference(String notice_reference) {
        this.notice_reference = notice_reference;
    }
            
    public void setNoticeBody(String notice_body) {
        this.notice_body = notice_body;
    }

    public void setNoticeAuthor(String notice_author) {
        this.notice_author = notice_author;
    }

    public void setNoticeCat1(String notice_cat1) {
        this.notice_cat1 = notice_cat1;
    }

    public void setNoticeCat2(String notice_cat2) {
        this.notice_cat2 = notice_cat2;
    }

    public void setNoticeCat3(String notice_cat3) {
        this.notice_cat3 = notice_cat3;
    }

    public void setNoticeCat4(String notice_cat4) {
        this.notice_cat4 = notice_cat4;
    }

    public void setNoticeCat5(String notice_cat5) {
        this.notice_cat5 = notice_cat5;
    }

    public void setNoticeCat6(String notice_cat6) {
        this.notice_cat6 = notice_cat6;
    }

    public void setNoticeCat7(String notice_cat7) {
        this.notice_cat7 = notice_cat7;
    }

    public void setNoticeCat8(String notice_cat8) {
        this.notice_cat8 = notice_cat8;
    }

    public void setNoticeCat9(String notice_cat9) {
        this.notice_cat9 = notice_cat9;
    }

    public void setNoticeCat10(String notice_cat10) {
        this.notice_cat10 = notice_cat10;
    }
    
    
    public String getNoticeLink() {
        return this.notice_link;
    }

    public String getNoticeSubject() {
        return this.notice_subject;
    }
    
    public String getNoticeReference() {
        return this.notice_reference;
    }

    public String getNoticeDate() {
        return this.notice_date;
    }
    
    public String getNoticeBody() {
        return this.notice_body;
    }
    
    public String getNoticeAuthor() {
        return this.notice_author;
    }

    
    /**
     * The list screen shows this first category value in the row's R.id.link view.
     */
    public String getNoticeCat1() {
        return this.notice_cat1;
    }

    public String getNoticeCat2() {
        return this.notice_cat2;
    }

    public String getNoticeCat3() {
        return this.notice_cat3;
    }

    public String getNoticeCat4() {
        return this.notice_cat4;
    }

    public String getNoticeCat5() {
        return this.notice_cat5;
    }

    public String getNoticeCat6() {
        return this.notice_cat6;
    }

    public String getNoticeCat7() {
        return this.notice_cat7;
    }

    public String getNoticeCat8() {
        return this.notice_cat8;
    }

    public String getNoticeCat9() {
        return this.notice_cat9;
    }

    public String getNoticeCat10() {
        return this.notice_cat10;
    }


}
