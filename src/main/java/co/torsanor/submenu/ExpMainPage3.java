/*
 * Builds the same 14-group expandable menu as ExpMainPage2, with identical group labels, child
 * labels and page titles. It differs in three ways: it inflates expand_view3, takes page file
 * names from the file_3xx resources and opens each page with the header extra "4". onCreate fills
 * all data through prepareListData first, then hands listDataHeader and listDataChild to an
 * ExpMainPageAdapter. A child tap starts DynamicPageActivity, looking up the file name and title
 * in urls and titles by the reported group and child positions, so those two arrays must match the
 * child lists entry for entry.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import co.torsanor.event.bitsbosm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpMainPage3 extends Activity {	
	ExpandableListView expListView;
	/**
	 * Rows follow the header order and hold one file name per child; a row shorter than its child
	 * list makes a tap on the extra child throw ArrayIndexOutOfBoundsException.
	 */
	String[][] urls;
	/**
	 * Same row lengths as urls; both are read with the same pair of indices in the child click
	 * handler.
	 */
	String[][] titles;
	ExpMainPageAdapter listAdapter;
	/**
	 * Keyed by header text, so two equal header strings would collapse into one map entry holding
	 * only the list put last.
	 */
	HashMap<String, List<String>> listDataChild;
	/**
	 * Position i of this list is treated by the click handler as row i of urls and titles.
	 */
	List<String> listDataHeader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expand_view3);
		// setAdapter below throws NullPointerException if expand_view3 has no lvExp view, because
		// findViewById then returns null.
		expListView =(ExpandableListView)findViewById(R.id.lvExp);
		// Allocates the header list and child map, so it has to come before the adapter that takes
		// them.
		prepareListData();
		listAdapter=new ExpMainPageAdapter(this, listDataHeader, listDataChild);
		expListView.setAdapter(listAdapter);
		
		expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// False lets ExpandableListView apply its default group toggle on the tap.
				return false;
			}
		});
		expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				
			}
		});
		expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			
			@Override
			public void onGroupCollapse(int groupPosition) {
								
			}
		});
		expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Worked case: group 7, child 3 reads urls[7][3], the file_308_4 string, and
				// titles[7][3], the head_108_4 string.
				Intent about = new Intent(ExpMainPage3.this, DynamicPageActivity.class);
			 about.putExtra("fileName", urls[groupPosition][childPosition]);
			 about.putExtra("title", titles[groupPosition][childPosition]);
			 // The literal "4" distinguishes these pages from ExpMainPage2's "3" in the extras
			 // DynamicPageActivity receives.
			 about.putExtra("header", "4");
			 startActivity(about);
				// Returned after startActivity, so the click is reported as unhandled even though
				// a page opened.
				return false;
			}
		});			
	}	
	
	private void prepareListData() {
        // Created fresh for this activity instance; nothing here is shared with ExpMainPage2,
        // which builds its own copies from the same resources.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
 
        // Adding header data
        listDataHeader.add(this.getString(R.string.exp_101));
        listDataHeader.add(this.getString(R.string.exp_102));
        listDataHeader.add(this.getString(R.string.exp_103));
        listDataHeader.add(this.getString(R.string.exp_104));
        listDataHeader.add(this.getString(R.string.exp_105));
        listDataHeader.add(this.getString(R.string.exp_106));
        listDataHeader.add(this.getString(R.string.exp_107));
        listDataHeader.add(this.getString(R.string.exp_108));
        listDataHeader.add(this.getString(R.string.exp_109));
        listDataHeader.add(this.getString(R.string.exp_110));
        listDataHeader.add(this.getString(R.string.exp_111));
        listDataHeader.add(this.getString(R.string.exp_112));
        listDataHeader.add(this.getString(R.string.exp_113));
        listDataHeader.add(this.getString(R.string.exp_114));
        
        // Adding child data        
        List<String> items1 = new ArrayList<String>();
        // Group child counts in order are 4, 1, 1, 1, 2, 1, 2, 4, 3, 1, 1, 1, 1, 1, and each row
        // of urls and titles below must keep those counts.
        items1.add(this.getString(R.string.exp_101_1));
        items1.add(this.getString(R.string.exp_101_2));
        items1.add(this.getString(R.string.exp_101_3));
        items1.add(this.getString(R.string.exp_101_4));
        List<String> items2 = new ArrayList<String>();
        items2.add(this.getString(R.string.exp_102_1));
        List<String> items3 = new ArrayList<String>();
        items3.add(this.getString(R.string.exp_103_1));
        List<String> items4 = new ArrayList<String>();
        items4.add(this.getString(R.string.exp_104_1));
        List<String> items5 = new ArrayList<String>();
        items5.add(this.getString(R.string.exp_105_1));
        items5.add(this.getString(R.string.exp_105_2));
        List<String> items6 = new ArrayList<String>();
        items6.add(this.getString(R.string.exp_106_1));
        List<String> items7 = new ArrayList<String>();
        items7.add(this.getString(R.string.exp_107_1));
        items7.add(this.getString(R.string.exp_107_2));
        List<String> items8 = new ArrayList<String>();
        items8.add(this.getString(R.string.exp_108_1));
        items8.add(this.getString(R.string.exp_108_2));
        items8.add(this.getString(R.string.exp_108_3));
        items8.add(this.getString(R.string.exp_108_4));
        List<String> items9 = new ArrayList<String>();
        items9.add(this.getString(R.string.exp_109_1));
        items9.add(this.getString(R.string.exp_109_2));
        items9.add(this.getString(R.string.exp_109_3));
        List<String> items10 = new ArrayList<String>();
        items10.add(this.getString(R.string.exp_110_1));
        List<String> items11 = new ArrayList<String>();
        items11.add(this.getString(R.string.exp_111_1));
        List<String> items12 = new ArrayList<String>();
        items12.add(this.getString(R.string.exp_112_1));
        List<String> items13 = new ArrayList<String>();
        items13.add(this.getString(R.string.exp_113_1));
        List<String> items14 = new ArrayList<String>();
        items14.add(this.getString(R.string.exp_114_1));
        
 
        // Header i is paired with items(i+1) through the header text; a header absent from these
        // puts has no map entry, so getting it returns null.
        listDataChild.put(listDataHeader.get(0), items1); // Header, Child data
        listDataChild.put(listDataHeader.get(1), items2);
        listDataChild.put(listDataHeader.get(2), items3); 
        listDataChild.put(listDataHeader.get(3), items4);
        listDataChild.put(listDataHeader.get(4), items5); 
        listDataChild.put(listDataHeader.get(5), items6);
        listDataChild.put(listDataHeader.get(6), items7); 
        listDataChild.put(listDataHeader.get(7), items8);
        listDataChild.put(listDataHeader.get(8), items9); 
        listDataChild.put(listDataHeader.get(9), items10);
        listDataChild.put(listDataHeader.get(10), items11); 
        listDataChild.put(listDataHeader.get(11), items12);
        listDataChild.put(listDataHeader.get(12), items13); 
        listDataChild.put(listDataHeader.get(13), items14);
        
       // Page file names and titles per child
        urls=new String[][]{
                {this.getString(R.string.file_301_1),this.getString(R.string.file_301_2),this.getString(R.string.file_301_3),this.getString(R.string.file_301_4)},
                {this.getString(R.string.file_302_1)},
                {this.getString(R.string.file_303_1)},
                {this.getString(R.string.file_304_1)},
                {this.getString(R.string.file_305_1),this.getString(R.string.file_305_2)},
                {this.getString(R.string.file_306_1)},
                {this.getString(R.string.file_307_1),this.getString(R.string.file_307_2)},
                {this.getString(R.string.file_308_1),this.getString(R.string.file_308_2),this.getString(R.string.file_308_3),this.getString(R.string.file_308_4)},
                {this.getString(R.string.file_309_1),this.getString(R.string.file_309_2),this.getString(R.string.file_309_3)},
                {this.getString(R.string.file_310_1)},
                {this.getString(R.string.file_311_1)},
                {this.getString(R.string.file_312_1)},
                {this.getString(R.string.file_313_1)},
                {this.getString(R.string.file_314_1)},
        };
        // The titles reuse the head_1xx resources shared with ExpMainPage2, so only the file names
        // differ between the two menus.
        titles=new String[][]{
        		{this.getString(R.string.head_101_1),this.getString(R.string.head_101_2),this.getString(R.string.head_101_3),this.getString(R.string.head_101_4)},
                  {this.getString(R.string.head_102_1)},
                  {this.getString(R.string.head_103_1)},
                  {this.getString(R.string.head_104_1)},
                  {this.getString(R.string.head_105_1),this.getString(R.string.head_105_2)},
                  {this.getString(R.string.head_106_1)},
                  {this.getString(R.string.head_107_1),this.getString(R.string.head_107_2)},
                  {this.getString(R.string.head_108_1),this.getString(R.string.head_108_2),this.getString(R.string.head_108_3),this.getString(R.string.head_108_4)},
                  {this.getString(R.string.head_109_1),this.getString(R.string.head_109_2),this.getString(R.string.head_109_3)},
                  {this.getString(R.string.head_110_1)},
                  {this.getString(R.string.head_111_1)},
                  {this.getString(R.string.head_112_1)},
                  {this.getString(R.string.head_113_1)},
                  {this.getString(R.string.head_114_1)},
          };
    }
}
