/*
 * Builds and caches a single photo album for a store gallery from bundled asset images. On its
 * first call, getAlbumsList fills the static albumsList: it turns parallel arrays of asset paths
 * and display names into ImageItem objects through getPhotoList and wraps them in one
 * CategoryItem. Later calls return the same list without rebuilding it. Because the cache is
 * static, every caller in the process shares it.
 */
package co.torsanor.submenu;

import co.torsanor.gallery.model.Image;
import co.torsanor.gallery.sample.models.CategoryItem;
import co.torsanor.gallery.sample.models.ImageItem;

import java.util.ArrayList;

public class StoreHelper {
	
	/**
	 * Returned to callers directly rather than copied, so a caller that changes it changes what
	 * later calls return.
	 */
	private static ArrayList<CategoryItem> albumsList = new ArrayList<CategoryItem>();
	
	public static ArrayList<CategoryItem> getAlbumsList() {
		// An empty list means the album has not been built yet; if a caller empties the returned
		// list, the next call rebuilds the album and adds it again.
		if(albumsList.size()==0)
		{
			ArrayList<Image> photoList = new ArrayList<Image>();
			String storePhotos[] = { 
			
				"assets://store/2(1).jpg","assets://store/2(2).jpg","assets://store/2(3).jpg",
				"assets://store/2(4).jpg","assets://store/2(5).jpg", "assets://store/2(6).jpg",
				"assets://store/2(7).jpg","assets://store/2(8).jpg","assets://store/2(9).jpg",
				"assets://store/2(10).jpg","assets://store/2(11).jpg"
			};
			// Names pair with storePhotos by index: the 11 paths need 11 names. Each name
			// carries <br> markup for display.
			String storePhotoNames[] = { "Qutub Minor Miniature <br>Price: 549<br>Logon to www.printshop.example/fest to order this","Art of Living Museum<br>Price: 1099<br> Logon to www.printshop.example/fest to order this","Inter Locking Circles Key Chain<br>Price: 149<br> Logon to www.printshop.example/fest to order this","3D Cube Paper Weight<br>Price: 349<br> Logon to www.printshop.example/fest to order this","Customised Alphabet  KeyChain<br>Price: 99<br> Logon to www.printshop.example/fest to order this","The Eternal Buddha <br>Price: 349<br> Logon to www.printshop.example/fest to order this","Iphone 4S Case – Seating Buddha Stencil<br>Price: 399<br> Logon to www.printshop.example/fest to order this","Nature Pen Holder <br>Price: 299<br> Logon to www.printshop.example/fest to order this","Stick-able Doll Hanger<br>Price: 99<br> Logon to www.printshop.example/fest to order this","Gate Way of India Miniature<br>Price: 849<br> Logon to www.printshop.example/fest to order this","Customised Alphabet  KeyChain<br>Price: 99<br> Logon to www.printshop.example/fest to order this" };

		
			// getting photo list
			photoList = getPhotoList(storePhotos,null,
					storePhotoNames);

			CategoryItem album1 = new CategoryItem("Print Shop", 0, "Avenues Photos",
					0, photoList);
			albumsList.add(album1);
		}
		return albumsList;
	}		
	
	/**
	 * Walks photosUrl by index and reads photosName at the same index, so photosName must be at
	 * least as long as photosUrl, or the loop throws ArrayIndexOutOfBoundsException. Each returned
	 * item is a new ImageItem holding one name and path.
	 */
	public static ArrayList<Image> getPhotoList(String photosUrl[], String thumbnailUrl[], String photosName[]) {
		ArrayList<Image> photos = new ArrayList<Image>();

		for (int i = 0; i < photosUrl.length; i++) {
			ImageItem photo = new ImageItem(); 
			photo.setName(photosName[i]);
			photo.setPath(photosUrl[i]);
			photos.add(photo);
		}

		return photos;
	}
}
