/*
 * Parcelable picture contract: full and thumbnail paths, title and description.
 */
package co.torsanor.gallery.model;

import android.os.Parcelable;

public interface Image extends Parcelable {

	String getPath();

	String getThumbPath();

	String getTitle();

	String getDescription();

}
