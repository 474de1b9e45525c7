/*
 * Adapts a list of FeedObject to rows of the listview_item layout. The list passed in is kept, not
 * copied, so a caller that adds to it and then notifies the adapter sees the new rows. getView
 * reuses a recycled row when one is given and refills all four texts, so no value from an earlier
 * item remains.
 */
package co.torsanor.college.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;

import java.util.List;

/**
 * Rows of the live feed: profile letter, title, content and time.
 */
public class ListViewAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<FeedObject> feedlist;

	public ListViewAdapter(Context context, List<FeedObject> feedlist) {
		this.inflater = LayoutInflater.from(context);
		this.feedlist = feedlist;
	}

	@Override
	public int getCount() {
		return feedlist.size();
	}

	@Override
	public Object getItem(int position) {
		return feedlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an item's id changes when items are inserted ahead of it.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflating with attachToRoot false lets the ListView add the row itself; a recycled row
		// skips this step and is only refilled.
		if (view == null) {
			view = inflater.inflate(R.layout.listview_item, parent, false);
		}
		FeedObject feed = feedlist.get(position);
		((TextView) view.findViewById(R.id.profile)).setText(feed.getProfile());
		((TextView) view.findViewById(R.id.title)).setText(feed.getTitle());
		((TextView) view.findViewById(R.id.content)).setText(feed.getContent());
		((TextView) view.findViewById(R.id.time)).setText(feed.getTime());
		return view;
	}
}
