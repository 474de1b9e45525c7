/*
 * Turns resource names into the app's integer resource ids in two ways. getResId reads a public
 * static int field, by its bare name, from a class passed in through reflection, and returns 0
 * when that fails. get compares a full dotted name such as "R.id.btn_1" against a fixed chain of
 * string literals and returns the matching id from the generated R class, or -1 for a name it does
 * not list. The two methods share no state, but each caller must test for the miss value of the
 * method it uses.
 */
package co.torsanor.main.common;

import co.torsanor.event.bitsbosm.R;

import java.lang.reflect.Field;

public class RWrapper {
	
	/**
	 * Reflection lookup: getResId("btn_1", R.id.class), for example, reads the public static field
	 * R.id.btn_1. Any failure, such as a missing or non-public field or one that can't be read as
	 * an int, is printed and leaves the result at 0.
	 */
	public static int getResId(String variableName, Class<?> c) {

	    Field field;
	    int resId = 0;
	    try {
	        field = c.getField(variableName);

	        try {
	            // The null receiver works because resource fields are static; reading an instance
	            // field this way throws, and the exception is caught below.
	            resId = field.getInt(null);
	        }
	        catch (Exception e) {
	            e.printStackTrace();
	        }

	    }
	    catch (Exception e) {
	        e.printStackTrace();
	    }
	    return resId;
	}

	/**
	 * Exact, case-sensitive match on the full name, including the "R." prefix and the resource
	 * type, so "btn_1" alone or "r.id.btn_1" falls through to -1.
	 */
	public static int get(String variableName) {
		int resId;
		// Tests run top to bottom and the first equal string decides the id; a null name matches
		// nothing, because equals is called on the literals, and gives -1.
		if ("R.layout.list_item".equals(variableName)) {
		    resId = R.layout.list_item;
		}else if ("R.id.lblListItem".equals(variableName)) {
		    resId = R.id.lblListItem;
		}else if ("R.layout.list_group".equals(variableName)) {
		    resId = R.layout.list_group;
		}else if ("R.id.lblListHeader".equals(variableName)) {
		    resId = R.id.lblListHeader;
		}else if ("R.layout.activity_main_dashboard".equals(variableName)) {
		    resId = R.layout.activity_main_dashboard;
		}else if ("R.id.btn_1".equals(variableName)) {
		    resId = R.id.btn_1;
		}else if ("R.id.btn_2".equals(variableName)) {
		    resId = R.id.btn_2;
		}else if ("R.id.btn_3".equals(variableName)) {
		    resId = R.id.btn_3;
		}else if ("R.id.btn_4".equals(variableName)) {
		    resId = R.id.btn_4;
		}else if ("R.id.btn_5".equals(variableName)) {
		    resId = R.id.btn_5;
		}else if ("R.id.btn_6".equals(variableName)) {
		    resId = R.id.btn_6;
		}else if ("R.id.btn_7".equals(variableName)) {
		    resId = R.id.btn_7;
		}else if ("R.id.btn_8".equals(variableName)) {
		    resId = R.id.btn_8;
		}else if ("R.id.btn_9".equals(variableName)) {
		    resId = R.id.btn_9;
		}else if ("R.id.btn_101".equals(variableName)) {
		    resId = R.id.btn_101;
		}else if ("R.id.btn_102".equals(variableName)) {
		    resId = R.id.btn_102;
		}else if ("R.id.btn_103".equals(variableName)) {
		    resId = R.id.btn_103;
		}else if ("R.id.btn_104".equals(variableName)) {
		    resId = R.id.btn_104;
		}else if ("R.id.btn_105".equals(variableName)) {
		    resId = R.id.btn_105;
		}else if ("R.id.btn_106".equals(variableName)) {
		    resId = R.id.btn_106;
		}else if ("R.id.btn_107".equals(variableName)) {
		    resId = R.id.btn_107;
		}else if ("R.id.btn_108".equals(variableName)) {
		    resId = R.id.btn_108;
		}else if ("R.id.btn_109".equals(variableName)) {
		    resId = R.id.btn_109;
		}else if ("R.string.header_6".equals(variableName)) {
		    resId = R.string.header_6;
		}else if ("R.string.header_5".equals(variableName)) {
		    resId = R.string.header_5;
		}else if ("R.string.header_4".equals(variableName)) {
		    resId = R.string.header_4;
		}else if ("R.string.header_3".equals(variableName)) {
		    resId = R.string.header_3;
		}else if ("R.string.header_2".equals(variableName)) {
		    resId = R.string.header_2;
		}else if ("R.string.header_1".equals(variableName)) {
		    resId = R.string.header_1;
		}else if ("R.string.display_name".equals(variableName)) {
		    resId = R.string.display_name;
		}else if ("R.string.categories".equals(variableName)) {
		    resId = R.string.categories;
		}else if ("R.string.TITLE_NAME".equals(variableName)) {
		    resId = R.string.TITLE_NAME;
		}else if ("R.string.theme3".equals(variableName)) {
		    resId = R.string.theme3;
		}else if ("R.string.THEME".equals(variableName)) {
		    resId = R.string.THEME;
		}else if ("R.string.display_name".equals(variableName)) {
		    resId = R.string.display_name;
		}else if ("R.layout.notice".equals(variableName)) {
		    resId = R.layout.notice;
		}else if ("R.id.webpage_title".equals(variableName)) {
		    resId = R.id.webpage_title;
		}else if ("R.id.webpage_html_content".equals(variableName)) {
		    resId = R.id.webpage_html_content;
		}else if ("R.layout.rss_item_list".equals(variableName)) {
		    resId = R.layout.rss_item_list;
		}else if ("R.id.title".equals(variableName)) {
		    resId = R.id.title;
		}else if ("R.id.rss_item_content".equals(variableName)) {
		    resId = R.id.rss_item_content;
		}else if ("R.layout.rss_item_list_row".equals(variableName)) {
		    resId = R.layout.rss_item_list_row;
		}else if ("R.id.title".equals(variableName)) {
		    resId = R.id.title;
		}else if ("R.id.pub_date".equals(variableName)) {
		    resId = R.id.pub_date;
		}else if ("R.id.link".equals(variableName)) {
		    resId = R.id.link;
		}else if ("R.id.rss_item_guid".equals(variableName)) {
		    resId = R.id.rss_item_guid;
		}else if ("R.id.rss_item_content".equals(variableName)) {
		    resId = R.id.rss_item_content;
		}else {
		    // -1 marks a name that is not listed here, unlike getResId, which signals a miss with
		    // 0.
		    resId = -1;
		}
		return resId;
	}
}
