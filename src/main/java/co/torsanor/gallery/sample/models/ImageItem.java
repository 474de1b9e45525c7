/*
 * Mutable picture record filled with setName and setPath and parcelled as name then path; the
 * Parcel constructor must read them in that order, and either may be null since writeString
 * accepts null.
 */
package co.torsanor.gallery.sample.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.torsanor.gallery.model.Image;

/**
 * A gallery picture: its name and its path ("assets://..." for bundled pictures). No thumbnails
 * or descriptions are made, so those getters give null.
 */
public class ImageItem implements Image {
	private String name;
	private String path;

	public ImageItem() {
	}

	/**
	 * Called only by CREATOR, when a list of images is read back from a parcel.
	 */
	private ImageItem(Parcel in) {
		name = in.readString();
		path = in.readString();
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public String getThumbPath() {
		return null;
	}

	/**
	 * The name is what the gallery shows as the picture's caption.
	 */
	@Override
	public String getTitle() {
		return name;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(path);
	}

	public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
		@Override
		public ImageItem createFromParcel(Parcel in) {
			return new ImageItem(in);
		}

		@Override
		public ImageItem[] newArray(int size) {
			return new ImageItem[size];
		}
	};
}
