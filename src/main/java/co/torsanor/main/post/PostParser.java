/*
 * Downloads a feed over HTTP and walks it with a pull parser, opening a Post at each item start
 * and adding it to the result at the item's end. Elements outside an item, such as the channel's
 * own title, are skipped because no Post is open then.
 */
package co.torsanor.main.post;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an RSS 2.0 feed into Post objects: guid is the key, title the subject, pubDate the date,
 * content:encoded (else description) the body, dc:creator the author and the categories, in
 * order, cat1 to cat10.
 */
public class PostParser {

	public List<Post> getPosts(String feedUrl) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(feedUrl).openConnection();
		try {
			InputStream in = connection.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			// With namespace processing off, prefixed names arrive as written, such as
			// "content:encoded", and are matched as plain strings.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser take it from the XML declaration.
			parser.setInput(in, null);
			return readItems(parser);
		} finally {
			// The connection is closed whether parsing succeeds or throws; any error reaches the
			// caller.
			connection.disconnect();
		}
	}

	private List<Post> readItems(XmlPullParser parser) throws Exception {
		List<Post> posts = new ArrayList<Post>();
		Post post = null;
		String description = null;
		List<String> categories = new ArrayList<String>();
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			String name = parser.getName();
			if (event == XmlPullParser.START_TAG && "item".equals(name)) {
				post = new Post();
				// Per-item state is reset here so nothing carries over from the previous item.
				description = null;
				categories.clear();
			} else if (event == XmlPullParser.END_TAG && "item".equals(name) && post != null) {
				// content:encoded wins over description whatever their order: an item with
				// description "d" then content:encoded "c" gets body "c", and one with only
				// description gets "d".
				if (post.getNoticeBody() == null) post.setNoticeBody(description);
				setCategories(post, categories);
				posts.add(post);
				post = null;
			} else if (event == XmlPullParser.START_TAG && post != null) {
				// nextText leaves the parser on this element's end tag, and the loop's next()
				// moves past it. The text is trimmed, and a tag not listed below is read and
				// dropped.
				String text = parser.nextText().trim();
				if ("guid".equals(name)) post.setNoticeKey(text);
				else if ("link".equals(name)) post.setNoticeLink(text);
				else if ("title".equals(name)) post.setNoticeSubject(text);
				else if ("pubDate".equals(name)) post.setNoticeDate(text);
				else if ("content:encoded".equals(name)) post.setNoticeBody(text);
				else if ("description".equals(name)) description = text;
				else if ("dc:creator".equals(name)) post.setNoticeAuthor(text);
				else if ("category".equals(name)) categories.add(text);
			}
		}
		return posts;
	}

	/**
	 * Fills the ten category slots in order, leaving missing ones null and dropping any past the
	 * tenth: three categories set cat1 to cat3 and leave cat4 to cat10 null.
	 */
	private static void setCategories(Post post, List<String> c) {
		post.setNoticeCat1(c.size() > 0 ? c.get(0) : null);
		post.setNoticeCat2(c.size() > 1 ? c.get(1) : null);
		post.setNoticeCat3(c.size() > 2 ? c.get(2) : null);
		post.setNoticeCat4(c.size() > 3 ? c.get(3) : null);
		post.setNoticeCat5(c.size() > 4 ? c.get(4) : null);
		post.setNoticeCat6(c.size() > 5 ? c.get(5) : null);
		post.setNoticeCat7(c.size() > 6 ? c.get(6) : null);
		post.setNoticeCat8(c.size() > 7 ? c.get(7) : null);
		post.setNoticeCat9(c.size() > 8 ? c.get(8) : null);
		post.setNoticeCat10(c.size() > 9 ? c.get(9) : null);
	}
}
