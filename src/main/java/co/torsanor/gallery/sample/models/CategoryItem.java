/*
 * Immutable album record that travels between activities as a Parcelable: writeToParcel writes its
 * five fields and the private Parcel constructor reads them back in the same order, the one rule
 * to keep when adding a field. The images list is the one handed in, not a copy.
 */
package co.torsanor.gallery.sample.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.torsanor.gallery.model.Category;
import co.torsanor.gallery.model.Image;

import java.util.ArrayList;

/**
 * A gallery album: title, icon resource, description, a second int that every caller passes as
 * 0, and its pictures.
 */
public class CategoryItem implements Category {
	private final String title;
	private final int iconRes;
	private final String description;
	private final int extra;
	private final ArrayList<Image> images;

	public CategoryItem(String title, int iconRes, String description, int extra, ArrayList<Image> images) {
		this.title = title;
		this.iconRes = iconRes;
		this.description = description;
		this.extra = extra;
		this.images = images;
	}

	/**
	 * Read order must equal write order: string, int, string, int, list; the ImageItem class
	 * loader lets the list's entries be rebuilt as ImageItem.
	 */
	@SuppressWarnings("unchecked")
	private CategoryItem(Parcel in) {
		this(in.readString(), in.readInt(), in.readString(), in.readInt(),
				in.readArrayList(ImageItem.class.getClassLoader()));
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public int getIconRes() {
		return iconRes;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public ArrayList<Image> getImages() {
		return images;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeInt(iconRes);
		dest.writeString(description);
		// extra goes through the parcel as well, so a rebuilt album keeps the value it was made
		// with.
		dest.writeInt(extra);
		// writeList stores each image as a Parcelable, which is why the images must be parcelable
		// too.
		dest.writeList(images);
	}

	public static final Parcelable.Creator<CategoryItem> CREATOR = new Parcelable.Creator<CategoryItem>() {
		@Override
		public CategoryItem createFromParcel(Parcel in) {
			return new CategoryItem(in);
		}

		@Override
		public CategoryItem[] newArray(int size) {
			return new CategoryItem[size];
		}
	};
}
