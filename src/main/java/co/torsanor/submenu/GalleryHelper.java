package co.torsanor.submenu;

import co.torsanor.gallery.model.Image;
import co.torsanor.gallery.sample.models.CategoryItem;
import co.torsanor.gallery.sample.models.ImageItem;

import java.util.ArrayList;

/** Helper class to create the gallery albums from static definitions */
public class GalleryHelper {

	/** A list of albums. */
	private static ArrayList<CategoryItem> albumsList = new ArrayList<CategoryItem>();

	/**
	 * Returns a list of albums, built on first use.
	 * 
	 * @return A list of albums.
	 */
	public static ArrayList<CategoryItem> getAlbumsList() {

		// Built only while the static list is empty. Later calls return the same shared list for
		// the life of the process, so a caller that changes it changes it for all callers.
		if (albumsList.size() == 0) {

			ArrayList<Image> photoList;
			String albumName;
			photoList = new ArrayList<Image>();
			
			//EVENTS PHOTOS
			albumName="Avenues";
			String[] avenuesPhotos = new String[]{
					 "assets://img/1(1).jpg", 
					 "assets://img/1(2).jpg", 
					 "assets://img/1(3).jpg", 
					 "assets://img/1(4).jpg", 
					 "assets://img/1(5).jpg", 
					 "assets://img/1(6).jpg", 
					 "assets://img/1(7).jpg", 
					 "assets://img/1(8).jpg", 
					 "assets://img/1(9).jpg",
					 "assets://img/1(10).jpg", 
					 "assets://img/1(11).jpg", 
					 "assets://img/1(12).jpg", 
					 "assets://img/1(13).jpg", 
					 "assets://img/1(14).jpg", 
					 "assets://img/1(15).jpg", 
					 "assets://img/1(16).jpg", 
					 "assets://img/1(17).jpg", 
					 "assets://img/1(18).jpg", 
        };
			photoList = getPhotoList(avenuesPhotos, null, albumName);
			CategoryItem album1 = new CategoryItem(albumName, 0,albumName+" Photos", 0, photoList);
			albumsList.add(album1);
		}

		return albumsList;
	}

	/**
	 * Returns a list of photos for an album.
	 * 
	 * @param photoUrls the photo urls
	 * @param thumbnails the thumbnails (unused)
	 * @param photoName the photo name
	 * @return the photo list
	 */
	public static ArrayList<Image> getPhotoList( String[] photoUrls, String[] thumbnails, String photoName) {
		ArrayList<Image> photoList = new ArrayList<Image>();
		// An empty array yields an empty list, and a null array throws NullPointerException.
		for (int i = 0; i < photoUrls.length; i++) {
			ImageItem image = new ImageItem();
			// Names are 1-based, so the 18 "Avenues" photos become Avenues1 through Avenues18.
			image.setName(photoName + (i + 1));
			image.setPath(photoUrls[i]);
			photoList.add(image);
		}
		return photoList;
	}
}
