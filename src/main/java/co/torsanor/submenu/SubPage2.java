/*
 * Empty Activity subclass with no layout, fields or lifecycle overrides.
 */
package co.torsanor.submenu;

import android.app.Activity;

public class SubPage2 extends Activity{
}
