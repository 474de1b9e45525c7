/*
 * Plain holder for one feed row, filled through its setters and read by ListViewAdapter, each
 * field going to one TextView of the row; nothing is checked, so any field may be null, and time
 * is kept as text already formatted.
 */
package co.torsanor.college.feed;

/**
 * One live-feed row: the post's title and content, the letter shown as its profile, and its time
 * relative to now.
 */
public class FeedObject {
	private String title;
	private String content;
	private String profile;
	private String time;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
