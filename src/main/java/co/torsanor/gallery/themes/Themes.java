/*
 * Style ids sent as the THEME extra: THEME1, the default, is light Material; THEME3 is dark
 * Material.
 */
package co.torsanor.gallery.themes;

/**
 * The themes the gallery screens apply; they come under the THEME extra.
 */
public class Themes {
	public static final int THEME1 = android.R.style.Theme_Material_Light;
	public static final int THEME3 = android.R.style.Theme_Material;
}
