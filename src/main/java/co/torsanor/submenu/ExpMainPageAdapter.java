/*
 * Serves an ExpandableListView from a header list and a map from each header text to its child
 * texts: groups are found by position in the list, their children by that header's text in the
 * map. Rows reuse a recycled view when one is given, and layouts and ids are found by name through
 * RWrapper.
 */
package co.torsanor.submenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import co.torsanor.main.common.RWrapper;

import java.util.HashMap;
import java.util.List;

/**
 * Groups are the header texts; the children of a group are the list under its header.
 */
public class ExpMainPageAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final List<String> headers;
	/**
	 * Keyed by header text, so every header needs an entry here, and two equal headers share one
	 * child list.
	 */
	private final HashMap<String, List<String>> children;

	public ExpMainPageAdapter(Context context, List<String> headers, HashMap<String, List<String>> children) {
		this.context = context;
		this.headers = headers;
		this.children = children;
	}

	@Override
	public int getGroupCount() {
		return headers.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A header with no entry in the map makes this throw, and getChild too.
		return children.get(headers.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return headers.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(headers.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions; with hasStableIds false the list does not rely on them across
		// data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		return row(view, parent, "R.layout.list_group", "R.id.lblListHeader", (String) getGroup(groupPosition));
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		return row(view, parent, "R.layout.list_item", "R.id.lblListItem", (String) getChild(groupPosition, childPosition));
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Shared by group and child rows: it inflates only when no recycled view is passed, then
	 * always sets the text, so a recycled row never shows a stale label.
	 */
	private View row(View view, ViewGroup parent, String layout, String textId, String text) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(RWrapper.get(layout), parent, false);
		}
		((TextView) view.findViewById(RWrapper.get(textId))).setText(text);
		return view;
	}
}
