/*
 * Builds and caches the gallery's fixed albums from asset image paths. getAlbumsList fills the
 * static albumsList on first use by passing each album's path array and a base name to
 * getPhotoList, then wrapping the returned ImageItem list in a CategoryItem with two text labels.
 * Later calls return that same list object without rebuilding it. Four albums are built, holding
 * 5, 16, 7 and 9 images.
 */
package co.torsanor.main.common;

import co.torsanor.gallery.model.Image;
import co.torsanor.gallery.sample.models.CategoryItem;
import co.torsanor.gallery.sample.models.ImageItem;

import java.util.ArrayList;

public class GalleryHelper {

	/**
	 * One cache for the whole process; getAlbumsList hands out this very list, so any change a
	 * caller makes to it is seen by every later caller.
	 */
	private static ArrayList<CategoryItem> albumsList = new ArrayList<CategoryItem>();

	public static ArrayList<CategoryItem> getAlbumsList() {

		// Builds only while the cache is empty; once the four albums are in, later calls go
		// straight to the return, while a list emptied by a caller would be built again.
		if (albumsList.size() == 0) {

			ArrayList<Image> photoList = new ArrayList<Image>();

			String[] orientationdayPhotos = {
											"assets://img/orientationday/1(1).jpg",
											"assets://img/orientationday/1(2).jpg",
											"assets://img/orientationday/1(3).jpg",
											"assets://img/orientationday/1(4).jpg",
											"assets://img/orientationday/1(5).jpg" };

			String[] orientationdayPhotoThumb = null;

			// Each album takes the same steps: build images from its path array, wrap them in a
			// CategoryItem and append, so the order of these blocks is the order of the list.
			photoList = getPhotoList(orientationdayPhotos, orientationdayPhotoThumb, "Orientationday");
			CategoryItem album = new CategoryItem("Orientationday", 0,
					"Orientationday Photos", 0, photoList);
			albumsList.add(album);

			String[] womanhoodPhotos = {
										"assets://img/womanhood/2(1).jpg",
										"assets://img/womanhood/2(2).jpg",
										"assets://img/womanhood/2(3).jpg",
										"assets://img/womanhood/2(4).jpg",
										"assets://img/womanhood/2(5).jpg",
										"assets://img/womanhood/2(6).jpg",
										"assets://img/womanhood/2(7).jpg",
										"assets://img/womanhood/2(8).jpg",
										"assets://img/womanhood/2(9).jpg",
										"assets://img/womanhood/2(10).jpg",
										"assets://img/womanhood/2(11).jpg",
										"assets://img/womanhood/2(12).jpg",
										"assets://img/womanhood/2(13).jpg",
										"assets://img/womanhood/2(14).jpg",
										"assets://img/womanhood/2(15).jpg",
										"assets://img/womanhood/2(16).jpg" };

			String[] womanhoodPhotoThumb = null;
			photoList = getPhotoList(womanhoodPhotos, womanhoodPhotoThumb, "Womanhood");
			CategoryItem album1 = new CategoryItem("womanhood", 0, "womanhood Photos", 0, photoList);
			albumsList.add(album1);

			String[] antardhvaniPhotos = {
											"assets://img/antardhvani/3(1).jpg",
											"assets://img/antardhvani/3(2).jpg",
											"assets://img/antardhvani/3(3).jpg",
											"assets://img/antardhvani/3(4).jpg",
											"assets://img/antardhvani/3(5).jpg",
											"assets://img/antardhvani/3(6).jpg",
											"assets://img/antardhvani/3(7).jpg" };

			String[] antardhvaniPhotoThumb = null;
			photoList = getPhotoList(antardhvaniPhotos, antardhvaniPhotoThumb, "antardhvani");
			CategoryItem album2 = new CategoryItem("antardhvani", 0, "antardhvani Photos", 0, photoList);
			albumsList.add(album2);

			String[] InternationalPhotos = {
											"assets://img/international/4(1).jpg",
											"assets://img/international/4(2).jpg",
											"assets://img/international/4(3).jpg",
											"assets://img/international/4(4).jpg",
											"assets://img/international/4(5).jpg",
											"assets://img/international/4(6).jpg",
											"assets://img/international/4(7).jpg",
											"assets://img/international/4(8).jpg",
											"assets://img/international/4(9).jpg" };
			String[] InternationalPhotoThumb = null;
			photoList = getPhotoList(InternationalPhotos, InternationalPhotoThumb, "International Conference");
			CategoryItem album3 = new CategoryItem("International Conference", 0, "International Conference Photos", 0, photoList);
			albumsList.add(album3);
		}

		return albumsList;
	}

	/**
	 * Creates one ImageItem per path, in array order; an empty path array gives an empty list.
	 */
	public static ArrayList<Image> getPhotoList(String[] photoUrls,
			String[] thumbnails, String photoName) {
		ArrayList<Image> photoList = new ArrayList<Image>();

		for (int i = 0; i < photoUrls.length; i++) {
			ImageItem image = new ImageItem();
			// Names are the base name plus a one-based index with no separator, so "Womanhood" at
			// index 0 gives "Womanhood1".
			image.setName(photoName + (i + 1));
			image.setPath(photoUrls[i]);
			photoList.add(image);
		}

		return photoList;
	}
}
