/*
 * Parcelable album contract: a title, an icon resource id and images.
 */
package co.torsanor.gallery.model;

import android.os.Parcelable;

import java.util.ArrayList;

public interface Category extends Parcelable {

	String getTitle();

	int getIconRes();

	ArrayList<Image> getImages();

}
