/*
 * Wraps one list entry that is either a section header string or a QuoreTag row. Each factory sets
 * only one of the two, and the getter for the other returns null. isRow tells callers which getter
 * to use.
 */
package com.CymeFen.morefollower.liker.Quoreadapter;

import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;

public class SectionOrRow{
	private String section;
	private QuoreTag row;
	private boolean isRow = false;
	
	public static SectionOrRow createSection(String section)
	{
		SectionOrRow sectionOrRow = new SectionOrRow();
		sectionOrRow.section = section;
		sectionOrRow.isRow = false;
		return sectionOrRow;
	}
	
	public static SectionOrRow createRow(QuoreTag row)
	{
		SectionOrRow sectionOrRow = new SectionOrRow();
		sectionOrRow.row = row;
		sectionOrRow.isRow = true;
		return sectionOrRow;
	}
	
	public String getSection()
	{
		return section;
	}

	public boolean isRow() {
		return isRow;
	}

	public QuoreTag getRow()
	{
		return row;
	}
}
